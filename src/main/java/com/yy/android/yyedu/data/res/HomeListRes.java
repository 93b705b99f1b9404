package com.yy.android.yyedu.data.res;

/**
 * The course-center list reply as CourseCenterDateCache keeps it; nothing reads its fields.
 */
public class HomeListRes {
}
