/*
 * ExpandableListView that draws one extra header view over its rows, kept outside the normal child
 * list. onMeasure sizes the header, onLayout places it at the top, and dispatchDraw paints it
 * after the rows when the visible flag is set. The adapter, registered as scroll listener, calls
 * configurePinnedHeaderView on each scroll to set that flag, the header's offset and its alpha.
 * Only PinnedExpandableListAdapter instances are accepted.
 */
package com.yy.android.yyedu.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

public class PinnedExpandableListView extends ExpandableListView {

    private static final String TAG = PinnedExpandableListView.class.getSimpleName();

    private PinnedExpandableListAdapter adapter;
    private View pinnedHeaderView;
    private int pinnedHeaderWidth;
    private int pinnedHeaderHeight;

    /**
     * Read by dispatchDraw and written only in configurePinnedHeaderView.
     */
    private boolean isPinnedHeaderVisible;

    public PinnedExpandableListView(Context context) {
        this(context, null);
    }

    public PinnedExpandableListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinnedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Resets the header to the top, then re-applies the state for the first visible position so
     * the offset and flag match the new layout.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // 配置并绘制PinnedHeader
        if (pinnedHeaderView != null) {
            pinnedHeaderView.layout(0, 0, pinnedHeaderWidth, pinnedHeaderHeight);
            configurePinnedHeaderView(getFirstVisiblePosition());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 测量PinnedHeader，以便保证其宽高是受约束的
        if (pinnedHeaderView != null) {
            measureChild(pinnedHeaderView, widthMeasureSpec, heightMeasureSpec);
            pinnedHeaderHeight = pinnedHeaderView.getMeasuredHeight();
            pinnedHeaderWidth = pinnedHeaderView.getMeasuredWidth();
        }
    }

    /**
     * Drawing after super puts the header on top of the rows.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // 绘制PinnedHeader
        // 注意，如果想要PinnedHeader能够接收Touch事件，
        // 可以修改dispatchTouchEvent和dispatchDraw方法
        if (isPinnedHeaderVisible && pinnedHeaderView != null) {
            drawChild(canvas, pinnedHeaderView, getDrawingTime());
        }
    }

    /**
     * A null adapter or any other adapter type throws. The previous scroll listener is cleared
     * before the new adapter is registered, so only the current adapter drives the header.
     */
    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        if (adapter instanceof PinnedExpandableListAdapter) {
            if (this.adapter != null) {
                setOnScrollListener(null);
            }
            this.adapter = (PinnedExpandableListAdapter) adapter;
            setOnScrollListener(this.adapter);
            super.setAdapter(adapter);
        } else {
            throw new IllegalArgumentException(PinnedExpandableListView.class.getSimpleName()
                    + " must use adapter of type " + PinnedExpandableListAdapter.class.getSimpleName());
        }
    }

    @Override
    public ExpandableListAdapter getExpandableListAdapter() {
        return this.adapter;
    }

    /**
     * requestLayout makes onMeasure and onLayout size and place the new header. Passing null stops
     * it from being drawn.
     */
    public void setPinnedHeaderView(View view) {
        this.pinnedHeaderView = view;
        // 禁用淡入淡出
        if (this.pinnedHeaderView != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    /**
     * Maps the adapter's state to header placement. PUSHED_UP slides the header up by how far the
     * first child's bottom sits above the header height, and fades it. For example, height 60 and
     * bottom 45 give yTranslate -15 and alpha 255*45/60 = 191. A bottom of 60 or more keeps offset
     * 0 and alpha 255.
     */
    public void configurePinnedHeaderView(int firstVisibleChild) {
        if (null == pinnedHeaderView)
            return;

        int state = adapter.getPinnedHeaderState(firstVisibleChild);
        Log.i(TAG, "State: "+state);
        switch (state) {
            case PinnedExpandableListAdapter.PINNED_HEADER_PUSHED_UP:
                View firstView = getChildAt(0);
                if (firstView != null) {
                    int bottom = firstView.getBottom();
                    int itemHeight = pinnedHeaderView.getHeight();
                    int yTranslate = 0;
                    int alpha = 0xff;

                    if (bottom < itemHeight) {
                        yTranslate = bottom - itemHeight;
                        alpha = 255 * (itemHeight + yTranslate) / itemHeight;
                    }

                    adapter.configurePinnedHeader(pinnedHeaderView, firstVisibleChild, alpha);
                    // 绘制PinnedHeader
                    if (pinnedHeaderView.getTop() != yTranslate) {
                        pinnedHeaderView.layout(0, yTranslate, pinnedHeaderWidth, pinnedHeaderHeight + yTranslate);
                    }

                    isPinnedHeaderVisible = true;
                }
                break;

            case PinnedExpandableListAdapter.PINNED_HEADER_VISIBLE:
                adapter.configurePinnedHeader(pinnedHeaderView, firstVisibleChild, 0xff);
                // 绘制PinnedHeader
                if (pinnedHeaderView.getTop() != 0) {
                    pinnedHeaderView.layout(0, 0, pinnedHeaderWidth, pinnedHeaderHeight);
                }
                isPinnedHeaderVisible = true;
                break;

            // Only the flag changes; the view keeps its last layout and is simply not drawn.
            case PinnedExpandableListAdapter.PINNED_HEADER_GONE:
                isPinnedHeaderVisible = false;
                break;

            default:
                break;
        }
    }
}
