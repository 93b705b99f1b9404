/*
 * Rect-change listener for the login screen that hides the notice text, the optional
 * service-protocol text and an optional extra view whenever the reported rectangle has positive
 * height, and shows them again otherwise.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

import com.yy.android.yyedu.adapter.RectChangeListener;

/**
 * <br> Location: com.yy.android.yyedu.activity
 */
class ScrollVisibilityListener implements RectChangeListener {
    
    final LoginActivity activity;
    /**
     * Optional extra view toggled together with the texts; null is allowed and skipped.
     */
    final View view;

    ScrollVisibilityListener(LoginActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onRectChanged(int left, int top, int right, int bottom) {
        // Only top and bottom are compared: top 100, bottom 400 hides the views, while equal edges
        // such as top 400, bottom 400 show them again.
        if (bottom > top) {
            activity.noticeText.setVisibility(View.INVISIBLE);
            if (activity.serverProtocolText != null) {
                activity.serverProtocolText.setVisibility(View.INVISIBLE);
            }
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        } else {
            activity.noticeText.setVisibility(View.VISIBLE);
            if (activity.serverProtocolText != null) {
                activity.serverProtocolText.setVisibility(View.VISIBLE);
            }
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
    
}
