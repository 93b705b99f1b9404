/*
 * Extends WrapHorizontalScrollListView to tell a listener, each time scrolling comes to rest,
 * whether a chosen mark view lies wholly above the list's top edge on screen. The check compares
 * screen coordinates from getLocationOnScreen, kept in two reusable arrays.
 */
package com.yy.android.yyedu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

public class MarketListView extends WrapHorizontalScrollListView {
    private static final String LOG_TAG = MarketListView.class.getSimpleName();

    private View markView;
    private OnMarkViewVisibilityChangedListener onMarkViewVisibilityChangedListener;

    private int[] listViewLocation = new int[2];
    private int[] markViewLocation = new int[2];

    public interface OnMarkViewVisibilityChangedListener {
        /**
         * visibility is true when the mark view's bottom edge is above the list's top edge, that
         * is, when it has scrolled out of sight above the list.
         */
        void onVisibilityChanged(View markView, boolean visibility);
    }

    public void setOnMarkViewVisibilityChangedListener(OnMarkViewVisibilityChangedListener onMarkViewVisibilityChangedListener) {
        this.onMarkViewVisibilityChangedListener = onMarkViewVisibilityChangedListener;
    }

    public MarketListView(Context context) {
        this(context, null);
    }

    public MarketListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);

        // Reports on every idle state, even when the result is unchanged; with the list top at y
        // 200 and a mark view at y 100 that is 80 tall, 180 < 200 gives true.
        if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if(markView != null && onMarkViewVisibilityChangedListener != null) {
                markView.getLocationOnScreen(markViewLocation);
                getLocationOnScreen(listViewLocation);
                onMarkViewVisibilityChangedListener.onVisibilityChanged(markView, (markViewLocation[1] + markView.getHeight() < listViewLocation[1]));
            }
        }
    }

    public void setMarkView(View markView) {
        this.markView = markView;
    }
}
