/*
 * Wraps a list of DynamicCourseList under the field homeCourseList. The accessors hand the list
 * reference in and out unchanged, and it stays null until setHomeCourseList is called.
 */
package com.yy.android.yyedu.data;

import java.util.List;

public class HomeDynamicCourseList {

    private List<DynamicCourseList> homeCourseList;

    public List<DynamicCourseList> getHomeCourseList() {
        return homeCourseList;
    }

    public void setHomeCourseList(List<DynamicCourseList> homeCourseList) {
        this.homeCourseList = homeCourseList;
    }

    @Override
    public String toString() {
        // Prints as HomeDynamicCourseList{homeCourseList=...}, with the list rendered by its own
        // toString.
        final StringBuffer sb = new StringBuffer("HomeDynamicCourseList{");
        sb.append("homeCourseList=").append(homeCourseList);
        sb.append('}');
        return sb.toString();
    }
}
