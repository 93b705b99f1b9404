package com.yy.android.yyedu.data.push;

/**
 * Push telling that the user's timetable changed; the receiver reloads it, reading nothing from
 * the payload.
 */
public class CourseInfoChanged {
}
