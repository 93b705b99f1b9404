/*
 * Carries a subjective-answer broadcast with the same shape as BroadcastStudentObjectiveAnswer,
 * except that its result array holds SubjectAnswerResult entries.
 */
package com.yy.android.yyedu.course.protocol.card;

import java.util.Arrays;

public class BroadcastStudentSubjectAnswer {

    private long questionId;
    private int type;
    private int flowers;
    /**
     * The setter keeps the caller's array itself, so edits to it show through getResult. toString
     * renders a null array as null and prints each element through its own toString.
     */
    private SubjectAnswerResult[] result;

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFlowers() {
        return flowers;
    }

    public void setFlowers(int flowers) {
        this.flowers = flowers;
    }

    public SubjectAnswerResult[] getResult() {
        return result;
    }

    public void setResult(SubjectAnswerResult[] result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "BroadcastStudentSubjectAnswer{" +
                "questionId=" + questionId +
                ", type=" + type +
                ", flowers=" + flowers +
                ", result=" + Arrays.toString(result) +
                '}';
    }
}
