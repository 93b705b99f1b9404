package com.yy.android.yyedu.course.protocol.card;

/**
 * 老师公布正确答案广播 (card cmd 111): the answer (Unicode-escaped Base64; "1" to "5" for options A to E) and the flowers given for a right one.
 */
public class TeacherPubAnswer {
    private long questionId;
    private String answer;
    private int flowers;

    public long getQuestionId() {
        return questionId;
    }

    public String getAnswer() {
        return answer;
    }

    public int getFlowers() {
        return flowers;
    }

    @Override
    public String toString() {
        return "TeacherPubAnswer{" +
                "questionId=" + questionId +
                ", answer='" + answer + '\'' +
                ", flowers=" + flowers +
                '}';
    }
}
