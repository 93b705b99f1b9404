package com.yy.android.yyedu.course.protocol.card;

/**
 * 课程基本信息 (card cmd 209). The reply is only checked for presence, so no field is read.
 */
public class GetChannelCourseInfoResp {

    @Override
    public String toString() {
        return "GetChannelCourseInfoResp{}";
    }
}
