/*
 * Scroll listener created with an ExplainFragment; its two callbacks take no action on scroll
 * state or on position.
 */
package com.yy.android.yyedu.activity.fragment;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
    final ExplainFragment fragment;

    ListScrollListener(ExplainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int state) {
        switch (state) {
            default:
                break;
        }

    }


    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
