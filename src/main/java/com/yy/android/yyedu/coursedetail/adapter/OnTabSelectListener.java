/*
 * Callback that gets a single int when a tab selection is reported.
 */
package com.yy.android.yyedu.coursedetail.adapter;

public interface OnTabSelectListener {
    void onTabSelected(int i);
}
