package com.yy.android.yyedu.course.models;

/**
 * One class notice from the config broadcast: its id (rising with time), whether it is enabled
 * (1), its text and an optional link. Notices sort by id, oldest first.
 */
public class CourseNotice implements Comparable<CourseNotice> {
    private long id;
    private int enabled;
    private String text;
    private String link;

    public long getId() {
        return id;
    }

    public int getEnabled() {
        return enabled;
    }

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }

    @Override
    public int compareTo(CourseNotice another) {
        return id < another.id ? -1 : (id == another.id ? 0 : 1);
    }
}
