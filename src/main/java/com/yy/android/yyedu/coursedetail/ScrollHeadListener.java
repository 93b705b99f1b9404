/*
 * Links a ScrollRelateLayout's vertical scroll to a list's scroll position. When the list view is
 * visible, listViewVisible is true and a layout is set, the layout is pinned at getScrollHeight
 * once the first item has scrolled away. Otherwise it scrolls by how far the first item's top sits
 * above zero, capped at getScrollHeight. onScrollStateChanged applies the same rule only when the
 * list goes idle or touch scrolling starts, and without the cap.
 */
package com.yy.android.yyedu.coursedetail;

import android.view.View;
import android.widget.AbsListView;

public class ScrollHeadListener implements AbsListView.OnScrollListener {

    /**
     * While false, both callbacks leave the layout alone, so a caller can pause the linking
     * without removing the listener.
     */
    protected boolean listViewVisible = true;
    protected ScrollRelateLayout scrollLayout;

    /**
     * With this constructor the layout stays null, and both callbacks do nothing until
     * setScrollLayout is called.
     */
    public ScrollHeadListener(){}

    public ScrollHeadListener(ScrollRelateLayout scrollLayout){
        this.scrollLayout = scrollLayout;
    }

    public boolean isListViewVisibility() {
        return listViewVisible;
    }

    public void setListViewVisibility(boolean listViewVisible) {
        this.listViewVisible = listViewVisible;
    }

    public ScrollRelateLayout getScrollLayout() {
        return scrollLayout;
    }

    public void setScrollLayout(ScrollRelateLayout scrollLayout) {
        this.scrollLayout = scrollLayout;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view.getVisibility() == View.VISIBLE && isListViewVisibility() && scrollLayout != null) {
            if (firstVisibleItem > 0) {

                // Skips scrollTo when the layout is already at or past getScrollHeight.
                if (scrollLayout.getScrollHeight() > scrollLayout.getScrollY()) {
                    scrollLayout.scrollTo(0,scrollLayout.getScrollHeight());
                }
            } else {
                View firstVisibleItemView = view.getChildAt(0);
                if (null != firstVisibleItemView) {
                    // Example: with getScrollHeight 200, a first-item top of -80 scrolls the
                    // layout to 80, and -250 caps it at 200; a top above zero leaves the layout
                    // unchanged.
                    int itemTop = firstVisibleItemView.getTop();
                    if(itemTop <=0){
                        if(-itemTop <= scrollLayout.getScrollHeight()) {
                            scrollLayout.scrollTo(0, 0 - itemTop);
                        }else{
                            scrollLayout.scrollTo(0, scrollLayout.getScrollHeight());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (view.getVisibility() == View.VISIBLE && this.isListViewVisibility() && scrollLayout != null) {
            switch (scrollState) {
                case SCROLL_STATE_IDLE:
                    // Unlike onScroll, an item top more than getScrollHeight above zero is left
                    // without a capping scroll here.
                    if (view.getFirstVisiblePosition() <= 0) {
                        View firstVisibleItemView = view.getChildAt(0);
                        if (null != firstVisibleItemView) {
                            int itemTop = firstVisibleItemView.getTop();
                            if (itemTop <= 0) {
                                if (-itemTop <= scrollLayout.getScrollHeight()) {
                                    scrollLayout.scrollTo(0, 0 - itemTop);
                                }
                            }
                        }
                    }
                    break;
                case SCROLL_STATE_TOUCH_SCROLL:
                    // When touch scrolling starts past the first item, the layout is pinned
                    // without the position check used in onScroll.
                    if (view.getFirstVisiblePosition() > 0) {

                        scrollLayout.scrollTo(0, scrollLayout.getScrollHeight());
                    } else {
                         View firstVisibleItemView = view.getChildAt(0);
                        if (null != firstVisibleItemView) {
                            int itemTop = firstVisibleItemView.getTop();
                            if(itemTop <=0){
                                if(-itemTop <= scrollLayout.getScrollHeight()) {
                                    scrollLayout.scrollTo(0, 0 - itemTop);
                                }
                            }
                        }
                    }
                    break;
                // Flinging and other states leave the layout to onScroll, which AbsListView keeps
                // calling while the list moves.
                default:
                    break;
            }
        }
    }
}
