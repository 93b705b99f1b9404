/*
 * Three-state overlay like LoadingLayout, but its empty state shows an image picked with
 * setEmptyView, and it uses its own layout resource. The constructor caches the spinner, the error
 * text and the image, then starts in the loading state. On retry, a tap on the error text only
 * calls onReLoad and leaves the error showing. To show the spinner again, the listener must call
 * setState(STATE_LOADING) itself.
 */
package com.yy.android.yyedu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;

public class LoadingLayoutWithEmptyImage extends FrameLayout implements View.OnClickListener {
    public static final int STATE_LOADING = 1;
    public static final int STATE_NETWORK_ERROR = 2;
    public static final int STATE_EMPTY = 3;

    private TextView networkErrorTv;
    private ProgressBar progressBar;
    private OnLoadingLayoutListener loadingLayoutListener;
    private ImageView empty_image;


    public LoadingLayoutWithEmptyImage(Context context) {
        this(context, null);
    }

    public LoadingLayoutWithEmptyImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayoutWithEmptyImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and added with match-parent params, so the overlay covers the
        // whole frame.
        View contentView = inflater.inflate(LayoutIds.loading_layout_new, null);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(contentView,lp);
        progressBar = (ProgressBar)findViewById(ViewIds.loading_progress_bar);
        empty_image = (ImageView)findViewById(ViewIds.empty_image);
        networkErrorTv = (TextView)findViewById(ViewIds.loading_network_text);
        // Clicks on the error text arrive in this view's onClick.
        networkErrorTv.setOnClickListener(this);
        setState(STATE_LOADING);
    }

    @Override
    public void onClick(View v) {
        if (v == networkErrorTv) {
            // Unlike LoadingLayout, no state change happens here: the error text stays visible
            // until the listener calls setState. Without a listener, a tap does nothing.
            if (loadingLayoutListener != null) {
                loadingLayoutListener.onReLoad(this);
            }
        }
    }

    /**
     * Only sets the drawable; the image appears only when setState(STATE_EMPTY) makes it visible,
     * and a call is ignored if the layout has no such view.
     */
    public void setEmptyView(int resId) {
        if (empty_image != null) {
            empty_image.setImageResource(resId);
        }
    }

    public void setLoadingLayoutListener(OnLoadingLayoutListener loadingLayoutListener) {
        this.loadingLayoutListener = loadingLayoutListener;
    }

    public void setState(int state) {
        // Every branch sets all three views, so only one placeholder shows at a time; any unknown
        // state value shows the spinner.
        switch (state) {
            case STATE_LOADING:
                progressBar.setVisibility(View.VISIBLE);
                networkErrorTv.setVisibility(View.GONE);
                empty_image.setVisibility(View.GONE);
                break;
            case STATE_NETWORK_ERROR:
                progressBar.setVisibility(View.GONE);
                networkErrorTv.setVisibility(View.VISIBLE);
                empty_image.setVisibility(View.GONE);
                break;
            case STATE_EMPTY:
                progressBar.setVisibility(View.GONE);
                networkErrorTv.setVisibility(View.GONE);
                empty_image.setVisibility(View.VISIBLE);
                break;
            default:
                progressBar.setVisibility(View.VISIBLE);
                networkErrorTv.setVisibility(View.GONE);
                empty_image.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Receives the layout that was tapped; it is responsible for retrying and then moving the
     * layout to the next state.
     */
    public interface OnLoadingLayoutListener {
        void onReLoad(LoadingLayoutWithEmptyImage loadingLayout);
    }



}
