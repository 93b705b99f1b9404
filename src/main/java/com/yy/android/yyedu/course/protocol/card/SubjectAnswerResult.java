/*
 * Holds one entry of a subjective-answer broadcast: the answer id, the student's uid and the nick
 * and answer text. The getters return nick and answer exactly as received, still Base64, so a
 * caller decodes them before showing them.
 */
package com.yy.android.yyedu.course.protocol.card;

/**
 * One student's subjective answer in a broadcast; answer and nick are Base64.
 */
public class SubjectAnswerResult {
    private long answerId;
    private long uid;
    private String nick;
    private String answer;

    public long getAnswerId() {
        return answerId;
    }

    public long getUid() {
        return uid;
    }

    public String getNick() {
        return nick;
    }

    public String getAnswer() {
        return answer;
    }

    @Override
    public String toString() {
        return "SubjectAnswerResult{" +
                "answerId=" + answerId +
                ", uid=" + uid +
                ", nick='" + nick + '\'' +
                ", answer='" + answer + '\'' +
                '}';
    }
}
