/*
 * Overlay that shows one of three placeholders: a spinner while loading, a tappable network-error
 * text, or an empty-data text. setState picks one by setting visibility on all three views. The
 * constructor fills this frame with the inflated layout, caches the three views and starts in the
 * loading state. Tapping the error text switches back to loading and calls the listener's
 * onReLoad, so the owner can retry and later call setState again.
 */
package com.yy.android.yyedu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;

public class LoadingLayout extends FrameLayout implements View.OnClickListener {
    public static final int STATE_LOADING = 1;
    public static final int STATE_NETWORK_ERROR = 2;
    public static final int STATE_EMPTY = 3;

    private TextView networkErrorTv;
    private TextView emptyTv;
    private ProgressBar progressBar;
    private OnLoadingLayoutListener loadingLayoutListener;


    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and added with match-parent params, so any layout params on
        // the inflated root are not used.
        View contentView = inflater.inflate(LayoutIds.loading_layout, null);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(contentView,lp);
        progressBar = (ProgressBar)findViewById(ViewIds.loading_progress_bar);
        emptyTv = (TextView)findViewById(ViewIds.loading_empty_text);
        networkErrorTv = (TextView)findViewById(ViewIds.loading_network_text);
        // This view handles the error text's clicks itself in onClick.
        networkErrorTv.setOnClickListener(this);
        setState(STATE_LOADING);
    }

    @Override
    public void onClick(View v) {
        if (v == networkErrorTv) {
            // With no listener set, a tap on the error text does nothing, not even showing the
            // spinner. With one set, loading is shown before onReLoad, so a setState made during
            // the callback decides the final state.
            if (loadingLayoutListener != null) {
                setState(STATE_LOADING);
                loadingLayoutListener.onReLoad(this);
            }
        }
    }

    public void setEmptyText(String text) {
        // Does nothing if the layout has no empty-text view.
        if (emptyTv != null) {
            emptyTv.setText(text);
        }
    }

    public void setLoadingLayoutListener(OnLoadingLayoutListener loadingLayoutListener) {
        this.loadingLayoutListener = loadingLayoutListener;
    }

    public void setState(int state) {
        // Every branch sets all three views, so nothing from the previous state stays visible;
        // unknown values fall back to loading.
        switch (state) {
            case STATE_LOADING:
                progressBar.setVisibility(View.VISIBLE);
                networkErrorTv.setVisibility(View.GONE);
                emptyTv.setVisibility(View.GONE);
                break;
            case STATE_NETWORK_ERROR:
                progressBar.setVisibility(View.GONE);
                networkErrorTv.setVisibility(View.VISIBLE);
                emptyTv.setVisibility(View.GONE);
                break;
            case STATE_EMPTY:
                progressBar.setVisibility(View.GONE);
                networkErrorTv.setVisibility(View.GONE);
                emptyTv.setVisibility(View.VISIBLE);
                break;
            default:
                progressBar.setVisibility(View.VISIBLE);
                networkErrorTv.setVisibility(View.GONE);
                emptyTv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Implemented by the owner to restart its request; the callback receives the layout whose
     * error text was tapped.
     */
    public interface OnLoadingLayoutListener {
        void onReLoad(LoadingLayout loadingLayout);
    }



}
