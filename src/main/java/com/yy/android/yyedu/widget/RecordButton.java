/*
 * Round record button that moves from idle to recording, then between paused and resumed, on each
 * handleStateChange call. Each move swaps the background and icon images, and the background spins
 * while recording. Every transition except reset reports the new state to
 * OnRecordButtonStateChangeListener; reset returns to idle without notifying.
 */
package com.yy.android.yyedu.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.LayoutIds;

public class RecordButton extends FrameLayout {

    /**
     * START_RESUME marks recording after a pause; handleStateChange treats it like STATE_START.
     */
    public static final int STATE_IDLE = 1;
    public static final int STATE_START = 2;
    public static final int STATE_PAUSE = 3;
    public static final int START_RESUME = 4;

    private int mState = STATE_IDLE;
    private ImageView mBgImage;
    private ImageView mIcImage;

    /**
     * Non-null only while spinning; pause and reset end it and drop the reference.
     */
    private ObjectAnimator rotationAnimator;

    private OnRecordButtonStateChangeListener onRecordButtonStateChangeListener;

    public RecordButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View.inflate(getContext(), LayoutIds.record_button_layout, this);
        mBgImage = (ImageView) findViewById(ViewIds.bg_image);
        mBgImage.setImageResource(DrawableResources.btn_record_idle);
        mIcImage = (ImageView) findViewById(ViewIds.ic_image);
        mIcImage.setImageResource(DrawableResources.ic_record);
    }

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Transitions: IDLE to START, START or RESUME to PAUSE, and PAUSE to RESUME; only reset leads
     * back to IDLE.
     */
    public void handleStateChange() {
        switch (mState) {
        case STATE_IDLE:
            mState = STATE_START;
            mBgImage.setImageResource(DrawableResources.bg_record_rotate);
            startRecordAnimation();
            if (onRecordButtonStateChangeListener != null) {
                onRecordButtonStateChangeListener.onStateChanged(mState);
            }
            break;
        case STATE_START:
        case START_RESUME:
            pause();
            break;
        case STATE_PAUSE:
            resume();
            break;
        }
    }

    private void startRecordAnimation() {
        // One full turn every 500 ms, repeating until pause() or reset() ends it. Each start
        // creates a new animator.
        rotationAnimator = ObjectAnimator.ofFloat(mBgImage, View.ROTATION, 0, 360);
        rotationAnimator.setDuration(500);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.start();
    }

    public void setOnRecordButtonStateChangeListener(
            OnRecordButtonStateChangeListener onRecordButtonStateChangeListener) {
        this.onRecordButtonStateChangeListener = onRecordButtonStateChangeListener;
    }

    public void reset() {
        mState = STATE_IDLE;
        if (rotationAnimator != null) {
            // end() jumps to the final 360 degree rotation, which looks the same as the starting
            // angle.
            rotationAnimator.end();
            rotationAnimator = null;
        }
        mBgImage.setImageResource(DrawableResources.btn_record_idle);
        mIcImage.setImageResource(DrawableResources.ic_record);
    }

    /**
     * Public, so callers can also invoke it directly from any state; it notifies the listener
     * every time.
     */
    public void pause() {
        mState = STATE_PAUSE;
        if (rotationAnimator != null) {
            rotationAnimator.end();
            rotationAnimator = null;
        }
        mBgImage.setImageResource(DrawableResources.btn_record_idle);
        mIcImage.setImageResource(DrawableResources.ic_record_pause);
        if (onRecordButtonStateChangeListener != null) {
            onRecordButtonStateChangeListener.onStateChanged(mState);
        }
    }

    /**
     * Restarts the spin from 0 degrees with a new animator.
     */
    public void resume() {
        mState = START_RESUME;
        mIcImage.setImageResource(DrawableResources.ic_record);
        mBgImage.setImageResource(DrawableResources.bg_record_rotate);
        startRecordAnimation();
        if (onRecordButtonStateChangeListener != null) {
            onRecordButtonStateChangeListener.onStateChanged(mState);
        }
    }

	/**
	 * Receives one of the STATE_ constants or START_RESUME after each change.
	 */
	public interface OnRecordButtonStateChangeListener {

	        public void onStateChanged(int state);

	    }
}
