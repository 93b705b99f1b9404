package com.yy.android.yyedu.widget;

public interface PullToRefreshListView$OnRefreshListener {

    /**
     * fromTop is true for the header pull and false for the bottom footer load. Call
     * onRefreshComplete() when done.
     */
    public void onRefresh(PullToRefreshListView parent, boolean fromTop);

}
