/*
 * Wraps hotCourseList, a list of Course entries. The setter stores the given reference, the getter
 * returns it, and toString prints it as HotCourseData{hotCourseList=...}.
 */
package com.yy.android.yyedu.data;

import java.util.List;

public class HotCourseData {

    private List<Course> hotCourseList;

    public List<Course> getHotCourseList() {
        return hotCourseList;
    }

    public void setHotCourseList(List<Course> hotCourseList) {
        this.hotCourseList = hotCourseList;
    }

    @Override
    public String toString() {
        return "HotCourseData{" +
                "hotCourseList=" + hotCourseList +
                '}';
    }
}
