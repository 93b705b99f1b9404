package com.yy.android.yyedu.course.protocol.card;

/**
 * 老师发题广播 (card cmd 102): the question's id and type (0 subjective, 2 to 5 the number of options).
 */
public class TeacherPubQuestion {
    private long questionId;
    private int type;

    public long getQuestionId() {
        return questionId;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "TeacherPubQuestion{" +
                "questionId=" + questionId +
                ", type=" + type +
                '}';
    }
}
