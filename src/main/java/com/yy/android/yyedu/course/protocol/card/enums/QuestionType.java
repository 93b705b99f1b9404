package com.yy.android.yyedu.course.protocol.card.enums;

/**
 * 题目类型
 *
 */
public class QuestionType {
    /**
     * 主观题
     */
    public final static int SUBJECTIVE_QUESTION = 0;
    /**
     * 2选1
     */
    public final static int TWO_CHOOSE_ONE = 2;
    /**
     * 3选1
     */
    public final static int THREE_CHOOSE_ONE = 3;
    /**
     * 4选1
     */
    public final static int FOUR_CHOOSE_ONE = 4;
    /**
     * 5选1
     */
    public final static int FIVE_CHOOSE_ONE = 5;
}
