/*
 * Wraps one list of HomeCourseCategory under the name categoryList. The getter returns the stored
 * reference, which stays null until setCategoryList runs, and toString prints the list through its
 * own toString.
 */
package com.yy.android.yyedu.data;

import java.util.List;

public class HomeCourseCategoryList {

    private List<HomeCourseCategory> categoryList;

    public List<HomeCourseCategory> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<HomeCourseCategory> categoryList) {
        this.categoryList = categoryList;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("HomeCourseCategoryList{");
        sb.append("categoryList=").append(categoryList);
        sb.append('}');
        return sb.toString();
    }
}
