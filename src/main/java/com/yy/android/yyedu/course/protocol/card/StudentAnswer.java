/*
 * Carries one student's answer to a question (type, answer text, mic state, nickname and question
 * id), set through the constructor or the setters. toString renders it as a JSON string literal
 * holding a JSON object, so it can be nested inside another JSON document, which is why the two
 * text fields are escaped twice.
 */
package com.yy.android.yyedu.course.protocol.card;

public class StudentAnswer {

    /* 题目类型 */
    private int type;
    // 答案
    private String answer;
    /* 学生上麦状态 */
    private int mic;
    /* 昵称 */
    private String nick;
    /* 老师布置的题目ID */
    private long questionId;

    public StudentAnswer(int type, String answer, int mic, String nick, long questionId) {
        this.type = type;
        this.answer = answer;
        this.mic = mic;
        this.nick = nick;
        this.questionId = questionId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getMic() {
        return mic;
    }

    public void setMic(int mic) {
        this.mic = mic;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    @Override
    public String toString() {
        // Example: answer A, nick n1, questionId 5, mic 1 and type 2 give
        // "{\"answer\":\"A\",\"nick\":\"n1\",\"questionId\":\"5\",\"mic\":1,\"type\":2}" including
        // the outer quotes. questionId is quoted as a string, while mic and type stay numbers.
        return "\"{" +
                "\\\"answer\\\":\\\"" + escapeJson(escapeJson(answer)) + "\\\"" +
                ",\\\"nick\\\":\\\"" + escapeJson(escapeJson(nick)) + "\\\"" +
                ",\\\"questionId\\\":\\\"" + questionId + "\\\"" +
                ",\\\"mic\\\":" + mic +
                ",\\\"type\\\":" + type +
                "}" +
                "\"";
    }

    /**
     * Same escaping as in CourseEvaluationReq: quote and backslash get a leading backslash, chars
     * below 0x20 become a backslash-u code with four hex digits, and null passes through as null.
     */
    private static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
