package com.yy.android.yyedu.course.protocol.card;

/**
 * 老师公布学生主观题答案 (card cmd 115): the id of the answer shown.
 */
public class PubStudentSubjectAnswer {
    private long answerId;

    public long getAnswerId() {
        return answerId;
    }

    @Override
    public String toString() {
        return "PubStudentSubjectAnswer{" +
                "answerId=" + answerId +
                '}';
    }
}
