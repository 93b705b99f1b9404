package com.yy.android.yyedu.data.req;

/**
 * 报名课程参数实体类
 * 
 */
public class CourseApplyReq {

}
