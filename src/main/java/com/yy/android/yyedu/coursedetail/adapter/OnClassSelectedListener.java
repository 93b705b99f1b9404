/*
 * Callback that receives the newly chosen class index when a different class tab is clicked.
 */
package com.yy.android.yyedu.coursedetail.adapter;

public interface OnClassSelectedListener {
    void onClassSelected(int position);
}
