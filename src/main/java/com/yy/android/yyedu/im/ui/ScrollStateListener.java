/*
 * Reports a question-list scroll to StatReporter each time scrolling comes to rest; per-frame
 * scroll callbacks are ignored.
 */
package com.yy.android.yyedu.im.ui;

import android.widget.AbsListView;

import com.yy.android.yyedu.stat.StatReporter;

class ScrollStateListener implements AbsListView.OnScrollListener{
    final ConsultFragment owner;
    ScrollStateListener(ConsultFragment owner){
        this.owner = owner;
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    	// Only the idle state counts, so one scroll gesture reports once rather than on every
    	// state change.
    	if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
    		StatReporter.reportQuestionScroll();
    	}
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }
}
