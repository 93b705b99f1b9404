/*
 * A Dialog base whose show variants toggle. If the dialog is showing they dismiss it; otherwise
 * they call the subclass's onShow, write the animation from setAnimation, a gravity and an
 * optional anchor-based y offset into the window attributes, then show. dismiss always runs
 * onDismiss first, and touching outside cancels.
 */
package com.yy.android.yyedu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.yy.android.yyedu.DimenResourceIds;
import com.yy.android.yyedu.StyleRes;

public abstract class PopupDialog extends Dialog {

	private int windowAnimations;
	private int mArrowOffsetY;
    private boolean mDismissOnClick;
    private Context mContext;
    private int mScreenWidth;
    private int mScreenHeight;

    protected Window mWindow;

    public PopupDialog(Context context, int windowStyles) {
    	super(context, windowStyles);
        setCanceledOnTouchOutside(true);
        mContext = context;
    	initializeDefault();
        // Captured after the super constructor; the show variants edit this window's attributes.
        mWindow = getWindow();
    }
    public PopupDialog(Context context) {
    	this(context, StyleRes.PopMenu);
    }

    /**
     * 初始化默认值
     */
    private void initializeDefault() {
        mDismissOnClick = true;
        // Read once here from the dimension resource and only exposed through getArrowOffsetY.
        mArrowOffsetY = mContext.getResources().getDimensionPixelSize(DimenResourceIds.arrow_offset);
    }

    public void setDismissOnClick(boolean dismissOnClick) {
    	mDismissOnClick = dismissOnClick;
    }

    public boolean getDismissOnClick() {
    	return mDismissOnClick;
    }

    public int getArrowOffsetY() {
		return mArrowOffsetY;
 	}

    /**
     * 按指定的 gravity 显示
     */
    public void show(int gravity) {
        if (isShowing()) {
        	dismiss();
        } else {
    		onShow();
    		WindowManager.LayoutParams lp = mWindow.getAttributes();
    		// Zero unless a subclass called setAnimation before showing.
    		lp.windowAnimations = windowAnimations;
    		mWindow.setAttributes(lp);
            mWindow.setGravity(gravity);
    		super.show();
        }
    }

    public void show(View anchorView, int gravity) {
        if (isShowing()) {
        	dismiss();
        } else {
    		onShow();
    		WindowManager.LayoutParams lp = mWindow.getAttributes();
    		lp.windowAnimations = windowAnimations;
            if (anchorView != null) {
                // show uses the anchor's height and showAsDropDown its bottom, e.g. an anchor with
                // top 100 and height 48 gives y 48 here and 148 there.
                lp.y = anchorView.getHeight();
            }
            mWindow.setAttributes(lp);
            mWindow.setGravity(gravity);
            super.show();
        }
    }

    /**
     * 显示在某个控件的下面
     * @param anchorView
     */
    public void showAsDropDown(View anchorView, int gravity) {
        if (isShowing()) {
            dismiss();
        } else {
            onShow();
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.windowAnimations = windowAnimations;
            if (anchorView != null) {
                lp.y = anchorView.getBottom();
            }
            mWindow.setAttributes(lp);
            mWindow.setGravity(gravity);
            super.show();
        }
    }

    @Override
    public void show() {
        // Unlike the other variants this does not toggle or touch window attributes, so any set by
        // an earlier call remain.
        if (!isShowing()) {
    		onShow();
    		super.show();
        }
    }

    protected void setAnimation(int animId) {
    	windowAnimations = animId;
    }

    protected abstract void onShow();

    @Override
    public void dismiss() {
    	// Runs before the dialog closes on every dismiss, including the toggle path in the show
    	// methods.
    	onDismiss();
    	super.dismiss();
    }

    protected abstract void onDismiss();
}
