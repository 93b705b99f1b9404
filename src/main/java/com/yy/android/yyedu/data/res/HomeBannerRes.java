package com.yy.android.yyedu.data.res;

/**
 * The course-center banner reply as CourseCenterDateCache keeps it; nothing reads its fields.
 */
public class HomeBannerRes {
}
