package com.yy.android.yyedu.course.models;

import java.util.List;

/**
 * The notice list carried as JSON in a config item's value.
 */
public class CourseNotices {
    private List<CourseNotice> notices;

    public List<CourseNotice> getNotices() {
        return notices;
    }
}
