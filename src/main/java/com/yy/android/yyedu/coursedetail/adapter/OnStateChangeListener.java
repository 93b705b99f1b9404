/*
 * Callback that gets one boolean, named error, when a state change is reported.
 */
package com.yy.android.yyedu.coursedetail.adapter;

public interface OnStateChangeListener {
    void onStateChanged(boolean error);
}
