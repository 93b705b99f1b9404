/*
 * Extends ListView with pull-to-refresh at the top and drag-up loading at the bottom, both
 * reported through OnRefreshListener. init measures a header, hides it above the first row with
 * negative top padding and registers the view as its own scroll listener. onScroll then records
 * the first visible index and item counts that onTouchEvent reads. onTouchEvent runs a four-state
 * machine from the finger's drag distance, and changeHeaderViewByState redraws the header for each
 * state. A refresh keeps the header open, or the footer attached, until the client calls
 * onRefreshComplete, and touch handling stays off until setOnRefreshListener is called.
 */
package com.yy.android.yyedu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yy.android.yyedu.ColorResourceIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.LayoutIds;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * @ClassName: PullToRefreshListView
 */
public class PullToRefreshListView extends ListView implements
        OnScrollListener {

    /**
     * Header states for the top gesture. TOP_REFRESH_DONE is the resting state with the header
     * hidden. A downward drag moves to PULL_TO_REFRESH_TOP, and a drag past the header's height
     * moves to RELEASE_TO_REFRESH_TOP. Lifting the finger there enters TOP_REFRESHING, which only
     * onRefreshComplete leaves.
     */
    private final static int RELEASE_TO_REFRESH_TOP = 0;
    private final static int PULL_TO_REFRESH_TOP = 1;
    private final static int TOP_REFRESHING = 2;
    private final static int TOP_REFRESH_DONE = 3;

    private static final String TAG = "PullToRefreshListView";

    /**
     * Adapter position of the first visible row, kept by onScroll; the top gesture only starts
     * recording while it is 0, that is, while the header row is at the top.
     */
    private int firstItemIndex;
    private MyOnScrollListener onScrollListener;
    private OnRefreshListener refreshListener;

    /**
     * When true, an upward drag at the list end never adds the footer or calls onRefresh with
     * fromTop false.
     */
    private boolean disabledBottomRefresh = false;

    /**
     * True once startY holds the finger position for the current gesture; cleared on ACTION_UP and
     * ACTION_CANCEL.
     */
    private boolean isRecored;

    /**
     * Measured header size from init; the header is hidden by a top padding of minus this height,
     * and the drag thresholds compare against it.
     */
    private int headContentHeight;
    private int headContentWidth;

    private int startY;
    private int state;

    /**
     * Set when the drag crosses into RELEASE_TO_REFRESH_TOP, so that falling back to
     * PULL_TO_REFRESH_TOP plays the reverse arrow animation and the cancel prompt once.
     */
    private boolean isBack;
    /**
     * Touch gestures are handled only when true; setOnRefreshListener sets it.
     */
    private boolean isRefreshable;

    /**
     * Drag distance divisor: the header opens one pixel for every three pixels of finger travel.
     */
    private final static int RATIO = 3;

    private LayoutInflater inflater;

    private LinearLayout headView;

    /**
     * Shown as a list footer while a bottom load runs; added on a long upward drag and removed in
     * onRefreshComplete.
     */
    private View footerView;

    private TextView tipsTextview;
    private TextView lastUpdatedTextView;
    private ImageView arrowImageView;
    private ProgressBar progressBar;

    /**
     * Finger y recorded once the last adapter row is visible; null until then. ACTION_UP compares
     * it with the release point to detect an upward drag at the list end, and clears it only after
     * that drag passes the threshold.
     */
    private Float bottomY;

    private RotateAnimation animation;
    private RotateAnimation reverseAnimation;

    public PullToRefreshListView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Counts from the last onScroll; a bottom load needs fewer visible rows than total rows, so a
     * list that fits on screen never triggers it.
     */
    private int visibleItemCount;
    private int totalItemCount;

    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private void init(Context context) {

        setCacheColorHint(context.getResources().getColor(ColorResourceIds.transparent));
        inflater = LayoutInflater.from(context);

        // Inflated without a parent, so it carries no layout params until measureView supplies
        // defaults.
        headView = (LinearLayout) inflater.inflate(
                LayoutIds.layout_list_top_lod, null);

        arrowImageView = (ImageView) headView
                .findViewById(ViewIds.head_arrowImageView);
        arrowImageView.setMinimumWidth(70);
        arrowImageView.setMinimumHeight(50);
        progressBar = (ProgressBar) headView
                .findViewById(ViewIds.head_progressBar);
        tipsTextview = (TextView) headView.findViewById(ViewIds.head_tipsTextView);
        lastUpdatedTextView = (TextView) headView
                .findViewById(ViewIds.head_lastUpdatedTextView);

        footerView = inflater.inflate(LayoutIds.layout_homework_list_foot, null);

        // Measured before any layout pass so the header height is known both for hiding it and for
        // the drag thresholds.
        measureView(headView);

        headContentHeight = headView.getMeasuredHeight();
        headContentWidth = headView.getMeasuredWidth();

        // A negative top padding equal to its height pushes the header content out of view while
        // it stays the list's first row.
        headView.setPadding(0, headContentHeight * -1, 0, 0);

        headView.invalidate();

        Log.v("@@@@@@", "width:" + headContentWidth + " height:"
                + headContentHeight);

        // Added as a non-selectable header, so it takes adapter position 0 and getCount includes
        // it.
        addHeaderView(headView, null, false);

        // `this` is an AbsListView.OnScrollListener, not a MyOnScrollListener, so the inherited
        // setter is chosen; the overload further down only stores a listener that onScroll and
        // onScrollStateChanged forward to.
        setOnScrollListener(this);

        // The arrow turns half a turn when the drag passes the release threshold; setFillAfter
        // keeps it turned until reverseAnimation or clearAnimation changes it.
        animation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(250);
        animation.setFillAfter(true);

        reverseAnimation = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        reverseAnimation.setInterpolator(new LinearInterpolator());
        reverseAnimation.setDuration(200);
        reverseAnimation.setFillAfter(true);
        // Starts hidden and idle; touch handling stays off until a listener is set.
        state = TOP_REFRESH_DONE;
        isRefreshable = false;
    }

    public LinearLayout getHeadView() {
        return headView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisiableItem,
            int visibleItemCount, int totalItemCount) {
        // Stored before forwarding so onTouchEvent sees the current scroll position.
        firstItemIndex = firstVisiableItem;
        this.visibleItemCount = visibleItemCount;
        this.totalItemCount = totalItemCount;
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisiableItem, visibleItemCount,
                    totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }

        switch (scrollState) {
        case OnScrollListener.SCROLL_STATE_IDLE:
            break;
        }

    }

    public void setFootRefreshView(View footView) {
        this.footerView = footView;
    }

    /**
     * Running counter used only in log messages.
     */
    int stepCounter = 1;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (isRefreshable) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A gesture starts recording only while the list is scrolled to the top; the first
                // event that finds it there fixes startY.
                if (firstItemIndex == 0 && !isRecored) {
                    isRecored = true;
                    startY = (int) event.getY();
                    Log.v("@@@@@@", "ACTION_DOWN 这是第  " + (stepCounter++) + "步1");
                }
                // getCount includes the header, so getCount() - 1 is the last position; the y here
                // becomes the reference for the upward drag.
                if (getCount() - 1 == getLastVisiblePosition() && bottomY == null) {
                    bottomY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Bottom load example: with bottomY 800 and a release at 600, subHeight is 200,
                // above 150. If the list is longer than the screen and no footer is attached, the
                // footer is added, the list jumps to it and onRefresh(this, false) runs. An
                // attached footer blocks a second load until onRefreshComplete removes it.
                if (bottomY != null && !disabledBottomRefresh) {
                    float subHeight = bottomY - event.getY();
                    Log.d(TAG, "ACTION_UP: bottmoY=" + bottomY
                            + ", subBottomY=" + subHeight);
                    if (subHeight > 150 && visibleItemCount < totalItemCount) {
                        if (footerView != null) {
                            if (getFooterViewsCount() == 0) {
                                addFooterView(footerView);
                                setSelection(getCount() - 1);
                                if (refreshListener != null) {
                                    refreshListener.onRefresh(this, false);
                                }
                            }
                        }
                        bottomY = null;
                    }
                }
                if (state != TOP_REFRESHING) {
                    if (state == TOP_REFRESH_DONE) {
                    }
                    // Released before reaching the threshold: the header closes without a refresh.
                    if (state == PULL_TO_REFRESH_TOP) {
                        state = TOP_REFRESH_DONE;
                        Log.v("@@@@@@",
                                "ACTION_UP PULL_TO_REFRESH_TOP and changeHeaderViewByState() 这是第  "
                                        + (stepCounter++) + "步前2");
                        changeHeaderViewByState();
                        Log.v("@@@@@@",
                                "ACTION_UP PULL_TO_REFRESH_TOP and changeHeaderViewByState() 这是第  "
                                        + (stepCounter++) + "步后2");
                    }
                    // Released past the threshold: the header stays fully open and the listener is
                    // called with fromTop true.
                    if (state == RELEASE_TO_REFRESH_TOP) {
                        state = TOP_REFRESHING;
                        Log.v("@@@@@@",
                                "ACTION_UP RELEASE_TO_REFRESH_TOP changeHeaderViewByState() 这是第  "
                                        + (stepCounter++) + "步3");
                        changeHeaderViewByState();
                        onRefresh();
                        Log.v("@@@@@@",
                                "ACTION_UP RELEASE_TO_REFRESH_TOP changeHeaderViewByState() 这是第  "
                                        + (stepCounter++) + "步3");
                    }
                }

                // Reset for the next gesture; a refresh that is running keeps its state.
                isRecored = false;
                isBack = false;
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture closes the header unless a refresh is already running.
                if (state != TOP_REFRESHING) {
                    state = TOP_REFRESH_DONE;
                    changeHeaderViewByState();
                }
                isRecored = false;
                isBack = false;
                break;

            case MotionEvent.ACTION_MOVE:
                int tempY = (int) event.getY();
                // A drag that starts lower in the list begins recording once it scrolls to the top
                // row.
                if (!isRecored && firstItemIndex == 0) {
                    isRecored = true;
                    startY = tempY;
                    Log.v("@@@@@@", "ACTION_MOVE 这是第  " + (stepCounter++) + "步4");
                }
                if (getCount() - 1 == getLastVisiblePosition() && bottomY == null) {
                    bottomY = new Float(event.getY());
                    Log.d(TAG, "ACTION_MOVE: event.y=" + event.getY());
                }
                // While TOP_REFRESHING the header is left alone. The state checks below run in
                // sequence, so a single event can move DONE to PULL and then set the padding in
                // the same pass.
                if (state != TOP_REFRESHING) {
                    if (isRecored) {
                        if (state == RELEASE_TO_REFRESH_TOP) {

                            // Keeps the list pinned at the top while the header is being pulled.
                            setSelection(0);
                            // Example with a 60 px header: a drag of 150 px gives 150 / 3 = 50 <
                            // 60, so the state drops back to PULL_TO_REFRESH_TOP; the arithmetic
                            // is integer division.
                            if (((tempY - startY) / RATIO < headContentHeight)
                                    && (tempY - startY) > 0) {
                                state = PULL_TO_REFRESH_TOP;
                                changeHeaderViewByState();
                                Log.v("@@@@@@", "changeHeaderViewByState() 这是第  "
                                        + (stepCounter++) + "步5");
                            } else if (tempY - startY <= 0) {
                                state = TOP_REFRESH_DONE;
                                changeHeaderViewByState();
                                Log.v("@@@@@@",
                                        "ACTION_MOVE RELEASE_TO_REFRESH_TOP 2  changeHeaderViewByState 这是第  "
                                                + (stepCounter++) + "步6");
                            }
                        }
                        if (state == PULL_TO_REFRESH_TOP) {
                            setSelection(0);
                            // With a 60 px header, a drag of 180 px gives 60 >= 60, so the release
                            // state is reached and isBack is set for a later return.
                            if (((tempY - startY) / RATIO) >= headContentHeight) {
                                state = RELEASE_TO_REFRESH_TOP;
                                isBack = true;
                                Log.v("@@@@@@",
                                        "changeHeaderViewByState 这是第  "
                                                + (stepCounter++) + "步前7");
                                changeHeaderViewByState();
                                Log.v("@@@@@@",
                                        "changeHeaderViewByState 这是第  "
                                                + (stepCounter++) + "步后7");
                            } else if (tempY - startY <= 0) {
                                state = TOP_REFRESH_DONE;
                                changeHeaderViewByState();
                                Log.v("@@@@@@",
                                        "ACTION_MOVE changeHeaderViewByState PULL_TO_REFRESH_TOP 2 这是第  "
                                                + (stepCounter++) + "步8");
                            }
                        }
                        // Any downward movement from the resting state starts the pull.
                        if (state == TOP_REFRESH_DONE && (tempY - startY) > 0) {
                            state = PULL_TO_REFRESH_TOP;
                            Log.v("@@@@@@",
                                    "ACTION_MOVE TOP_REFRESH_DONE changeHeaderViewByState 这是第  "
                                            + (stepCounter++) + "步前9");
                            changeHeaderViewByState();

                            Log.v("@@@@@@",
                                    "ACTION_MOVE TOP_REFRESH_DONE changeHeaderViewByState 这是第  "
                                            + (stepCounter++) + "步后9");
                        }
                        // Header padding follows the drag: with a 60 px header and 90 px of travel
                        // the top padding is -60 + 30 = -30, so half the header shows.
                        if (state == PULL_TO_REFRESH_TOP) {
                            headView.setPadding(0, headContentHeight * -1
                                    + (tempY - startY) / RATIO, 0, 0);
                            Log.v("@@@@@@", headContentHeight
                                    * -1
                                    + (tempY - startY)
                                    / RATIO
                                    + "ACTION_MOVE PULL_TO_REFRESH_TOP 3  这是第  "
                                    + (stepCounter++) + "步10");
                        }
                        // Past the threshold the padding turns positive, pushing the header down
                        // further than its own height.
                        if (state == RELEASE_TO_REFRESH_TOP) {
                            headView.setPadding(0, (tempY - startY) / RATIO
                                    - headContentHeight, 0, 0);
                            Log.v("@@@@@@",
                                    "ACTION_MOVE PULL_TO_REFRESH_TOP 4 这是第  "
                                            + (stepCounter++) + "步11");
                        }
                    }
                }
                break;
            }
        }

        // Always passed on so the list still scrolls and handles clicks.
        return super.onTouchEvent(event);
    }

    /**
     * Changes only the arrow, progress bar, prompt text and header padding; callers set state
     * before calling.
     */
    private void changeHeaderViewByState() {
        switch (state) {
        case RELEASE_TO_REFRESH_TOP:

            arrowImageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            tipsTextview.setVisibility(View.VISIBLE);
            arrowImageView.clearAnimation();
            arrowImageView.startAnimation(animation);

            tipsTextview.setText("请释放刷新...");
            Log.v("@@@@@@", "RELEASE_TO_REFRESH_TOP 这是第  " + (stepCounter++)
                    + "步12" + "请释放 刷新");
            break;
        case PULL_TO_REFRESH_TOP:
            progressBar.setVisibility(View.GONE);
            tipsTextview.setVisibility(View.VISIBLE);
            arrowImageView.clearAnimation();
            arrowImageView.setVisibility(View.VISIBLE);
            // isBack is consumed here, so the reverse animation plays once per return from the
            // release state.
            if (isBack) {
                isBack = false;
                arrowImageView.startAnimation(reverseAnimation);
                tipsTextview.setText("取消刷新...");
            } else {
                tipsTextview.setText("下拉刷新");
            }
            Log.v("@@@@@@", "PULL_TO_REFRESH_TOP 这是第  " + (stepCounter++)
                    + "步13  changeHeaderViewByState()");

            break;

        case TOP_REFRESHING:
            // Zero padding shows the whole header while the refresh runs.
            headView.setPadding(0, 0, 0, 0);
            arrowImageView.clearAnimation();
            arrowImageView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            tipsTextview.setText("刷新中...");
            Log.v("@@@@@@",
                    "TOP_REFRESHING 这是第  " + (stepCounter++) + "步正在加载中 ...TOP_REFRESHING");
            break;
        case TOP_REFRESH_DONE:
            // Hides the header again by restoring the negative padding from init.
            headView.setPadding(0, headContentHeight * -1, 0, 0);

            arrowImageView.clearAnimation();
            arrowImageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            tipsTextview.setText("已经加载完毕");

            Log.v("@@@@@@",
                    "TOP_REFRESH_DONE 这是第  " + (stepCounter++) + "步已经加载完毕- TOP_REFRESH_DONE ");

            break;
        }
    }

    /**
     * Setting any listener, null included, turns touch handling on.
     */
    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        isRefreshable = true;
    }

    /**
     * Client call that ends either kind of refresh: the header closes and any attached footer is
     * removed, which allows the next bottom load.
     */
    public void onRefreshComplete() {
        state = TOP_REFRESH_DONE;
        changeHeaderViewByState();
        if (footerView != null && getFooterViewsCount() > 0) {
            removeFooterView(footerView);
        }
        Log.v("@@@@@@", "onRefreshComplete() 被调用。。。");
    }

    /**
     * Used only for the top refresh, so fromTop is true.
     */
    private void onRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh(this, true);
            Log.v("@@@@@@", "onRefresh被调用，这是第  " + (stepCounter++) + "步");
        }
    }

    // 估计headView的width以及height

    private void measureView(View child) {

        // Without layout params, width defaults to FILL_PARENT and height to WRAP_CONTENT.
        ViewGroup.LayoutParams p = child.getLayoutParams();

        if (p == null) {

            p = new ViewGroup.LayoutParams(

            ViewGroup.LayoutParams.FILL_PARENT,

            ViewGroup.LayoutParams.WRAP_CONTENT);

        }

        // A parent spec of 0 is UNSPECIFIED with size 0, so no parent width bounds the header.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);

        int lpHeight = p.height;

        int childHeightSpec;

        // A fixed positive height is measured exactly; WRAP_CONTENT and FILL_PARENT are negative
        // constants and take the unbounded branch, which yields the content's natural height.
        if (lpHeight > 0) {

            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
                    MeasureSpec.EXACTLY);

        } else {

            childHeightSpec = MeasureSpec.makeMeasureSpec(0,

            MeasureSpec.UNSPECIFIED);

        }
        child.measure(childWidthSpec, childHeightSpec);

    }

    public void setAdapter(BaseAdapter adapter) {
        super.setAdapter(adapter);
    }

    /**
     * Does not replace the list's own scroll listener; it only sets the target that this view's
     * onScroll and onScrollStateChanged forward to.
     */
    public void setOnScrollListener(MyOnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * An IndexOutOfBoundsException thrown while drawing children is logged and the rest of that
     * frame is skipped instead of propagating.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        try {
            super.dispatchDraw(canvas);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    public boolean isDisabledBottomRefresh() {
        return disabledBottomRefresh;
    }

    public void setDisabledBottomRefresh(boolean disabledBottomRefresh) {
        this.disabledBottomRefresh = disabledBottomRefresh;
    }


	/**
	 * fromTop is true for the header pull and false for the footer load; either way the client
	 * ends it with onRefreshComplete.
	 */
	public interface OnRefreshListener {

		public void onRefresh(PullToRefreshListView parent, boolean fromTop);

	}

	public interface MyOnScrollListener {
		public void onScrollStateChanged(AbsListView view, int scrollState);

		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount);
	}
}
