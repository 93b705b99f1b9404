/*
 * Carries only the error message of the rating reply, read through its getter and printed by
 * toString.
 */
package com.yy.android.yyedu.course.protocol.card;

/**
 * 提交听课反馈评分回执 (card cmd 133).
 */
public class AppraiseCourseResp {
    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "AppraiseCourseResp{" +
                "errorMsg='" + errorMsg + '\'' +
                '}';
    }
}
