/*
 * Int codes for four question types, 1 to 4: choice, blank filling, judgement and matching.
 */
package com.yy.android.yyedu.data;

public class EnumItemType {
    /**
     * 选择题
     */
    final public static int CHOICE_QUESTION = 1;

    /**
     * 填空题
     */
    final public static int BLANK_FILLING = 2;

    /**
     * 判断题
     */
    final public static int JUDGEMENT = 3;

    /**
     * 匹配题
     */
    final public static int MATCHING = 4;
}
