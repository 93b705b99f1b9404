/*
 * Builds a title bar from four child views created in code: a centered single-line title, a left
 * text view, a right text button and a right container for a caller-supplied view. The constructor
 * lays these out, reads the TitleBar styled attributes for initial text, colors, sizes and
 * drawables, then sends clicks from all four to onClick. onClick passes each tap to one of three
 * optional listeners; with no left listener set, a left tap finishes the hosting Activity. The
 * public setters change the same child views later, so attribute values are only the starting
 * state.
 */
package com.yy.android.yyedu.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yy.android.yyedu.ViewStyleables;
import com.yy.android.yyedu.util.DensityUtils;

/**
 * 通用的TitleBar逻辑：左侧文字（默认点击关闭当前Activity）、中间标题、右侧按钮或自定义视图。
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private TextView mLeftTextView;
    private TextView mMiddleTextView;
    private TextView mRightBtn;
    private FrameLayout mRightCustomViewParent;

    private OnLeftClickListener onLeftClickListener;
    private OnTitleClickListener onTitleClickListener;
    private OnRightClickListener onRightClickListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The title is added first, so the side views added later are drawn above it where they
        // overlap; it fills the width minus DensityUtils.dpToPx(50) at each end, leaving room for
        // them.
        mMiddleTextView = new TextView(context);
        android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        params.setMargins(DensityUtils.dpToPx(50), 0, DensityUtils.dpToPx(50), 0);
        mMiddleTextView.setLayoutParams(params);
        mMiddleTextView.setGravity(Gravity.CENTER);
        mMiddleTextView.setSingleLine(true);
        mMiddleTextView.setEllipsize(TruncateAt.END);
        addView(mMiddleTextView);

        mLeftTextView = new TextView(context);
        android.widget.FrameLayout.LayoutParams leftMarginParams = new android.widget.FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        leftMarginParams.setMargins(DensityUtils.dp2px(context, 10), 0, 0, 0);
        mLeftTextView.setLayoutParams(leftMarginParams);
        // Right padding widens the left view's touch area past its text without moving the text.
        mLeftTextView.setPadding(0, 0, DensityUtils.dp2px(context, 30), 0);
        mLeftTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        addView(mLeftTextView);

        mRightCustomViewParent = new FrameLayout(context);
        android.widget.FrameLayout.LayoutParams rightMarginParams = new android.widget.FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        rightMarginParams.setMargins(10, 10, DensityUtils.dp2px(context, 10), 10);
        mRightCustomViewParent.setLayoutParams(rightMarginParams);
        // Hidden until setRightCustomView puts a view in it; the text button sits in the same
        // right-hand slot.
        mRightCustomViewParent.setVisibility(View.GONE);
        addView(mRightCustomViewParent);

        mRightBtn = new TextView(context);
        android.widget.FrameLayout.LayoutParams rightButtonParams = new android.widget.FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        rightButtonParams.setMargins(0, 0, DensityUtils.dp2px(context, 12), 0);
        mRightBtn.setLayoutParams(rightButtonParams);
        mRightBtn.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        addView(mRightBtn, rightButtonParams);

        TypedArray ar = context.obtainStyledAttributes(attrs, ViewStyleables.TitleBar);

        // getDimensionPixelSize returns pixels, so the fallback 14 means 14 px, not 14 sp; the
        // value then goes through px2sp before setTextSize(float), which takes sp.
        float titleSize = ar.getDimensionPixelSize(ViewStyleables.TitleBar_title_text_size, 14);
        float rightTextSize = ar.getDimensionPixelSize(ViewStyleables.TitleBar_right_text_size, 14);

        String leftText = ar.getString(ViewStyleables.TitleBar_left_text);
        Drawable left_drawable = ar.getDrawable(ViewStyleables.TitleBar_left_text_drawable);
        // A missing color gives 0, fully transparent ARGB, so the left text cannot be seen unless
        // a color is supplied.
        int leftTextColor = ar.getColor(ViewStyleables.TitleBar_left_text_color, 0);
        if (TextUtils.isEmpty(leftText) && left_drawable == null) {
            mLeftTextView.setVisibility(View.GONE);
        } else {
            mLeftTextView.setVisibility(View.VISIBLE);
            mLeftTextView.setText(leftText);
            mLeftTextView.setCompoundDrawablesWithIntrinsicBounds(left_drawable, null, null, null);
        }
        // The left text is sized from the right_text_size value.
        mLeftTextView.setTextSize(DensityUtils.px2sp(context, rightTextSize));
        mLeftTextView.setTextColor(leftTextColor);

        String titleText = ar.getString(ViewStyleables.TitleBar_title_text);
        int titleTextColor = ar.getColor(ViewStyleables.TitleBar_title_text_color, 0);
        mMiddleTextView.setTextColor(titleTextColor);
        mMiddleTextView.setText(titleText);
        mMiddleTextView.setTextSize(DensityUtils.px2sp(context, titleSize));

        String rightText = ar.getString(ViewStyleables.TitleBar_right_text);
        // A state list keeps separate colors for states such as disabled, which
        // setRightButtonEnable toggles; the list is null when the attribute is absent, and
        // getColor then falls back to 0, transparent.
        ColorStateList rightTextColorList = ar.getColorStateList(ViewStyleables.TitleBar_right_text_color);
        int rightTextColor = ar.getColor(ViewStyleables.TitleBar_right_text_color, 0);
        Drawable right_drawable = ar.getDrawable(ViewStyleables.TitleBar_right_drawable);
        if (rightTextColorList != null) {
            mRightBtn.setTextColor(rightTextColorList);
        } else {
            mRightBtn.setTextColor(rightTextColor);
        }
        // With a right drawable the button uses it as background and right_text is not applied, so
        // the two exclude each other at inflation; setRightText can still add text later.
        if (right_drawable != null) {
            right_drawable.setBounds(0, 0, right_drawable.getIntrinsicWidth(), right_drawable.getIntrinsicHeight());
            mRightBtn.setBackgroundDrawable(right_drawable);
        } else {
            mRightBtn.setText(rightText);
        }
        mRightBtn.setTextSize(DensityUtils.px2sp(context, rightTextSize));
        mRightBtn.setVisibility(View.VISIBLE);

        // This overrides the visibility chosen above: with the default true the left view is shown
        // even with no text and no drawable, and false hides it even when they are set.
        boolean showLeftText = ar.getBoolean(ViewStyleables.TitleBar_showLeftText, true);
        mLeftTextView.setVisibility(showLeftText ? View.VISIBLE : View.GONE);
        ar.recycle();

        mLeftTextView.setOnClickListener(this);
        mMiddleTextView.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
        mRightCustomViewParent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mLeftTextView) {
            if (onLeftClickListener != null) {
                onLeftClickListener.onLeftClick(v, this);
            } else {
                // The cast needs the view's context to be an Activity itself; any other Context,
                // including a wrapper around an Activity, throws ClassCastException here.
                Activity activity = (Activity) getContext();
                if (activity != null) {
                    activity.finish();
                }
            }
        } else if (v == mMiddleTextView) {
            if (onTitleClickListener != null) {
                onTitleClickListener.onTitleClick(v, this);
            }
        } else if (v == mRightBtn || v == mRightCustomViewParent) {
            if (onRightClickListener != null) {
                onRightClickListener.onRightClick(v, this);
            }
        }
    }

    public void setTitle(CharSequence title) {
        mMiddleTextView.setText(title);
    }

    public CharSequence getTitle() {
        return mMiddleTextView.getText();
    }

    public void setTitle(int title) {
        mMiddleTextView.setText(title);
    }

    public void setRightText(CharSequence ch) {
        mRightBtn.setText(ch);
    }

    public void setRightTextBackground(int backResId) {
        mRightBtn.setBackgroundResource(backResId);
    }

    public void setRightText(int resid) {
        mRightBtn.setText(resid);
    }

    /**
     * The int goes to TextView.setTextColor(int), which reads it as an ARGB color such as
     * 0xFFFFFFFF, not as a resource id.
     */
    public void setRightTextColor(int resid) {
        mRightBtn.setTextColor(resid);
    }

    /**
     * Setting left text forces the view visible, undoing setLeftVisibility or showLeftText=false.
     */
    public void setLeftText(CharSequence ch) {
        mLeftTextView.setVisibility(View.VISIBLE);
        mLeftTextView.setText(ch);
    }

    public void setLeftText(int resId) {
        mLeftTextView.setVisibility(View.VISIBLE);
        mLeftTextView.setText(resId);
    }

    /**
     * Each call adds another child without removing earlier ones, so repeated calls stack views in
     * one spot; a view that already has a parent makes addView throw IllegalStateException.
     */
    public void setRightCustomView(View customRightView) {
        mRightBtn.setVisibility(View.GONE);
        mRightCustomViewParent.addView(customRightView);
        mRightCustomViewParent.setVisibility(View.VISIBLE);
    }

    public void setRightButtonEnable(boolean enable) {
        mRightBtn.setEnabled(enable);
    }

    public void setLeftVisibility(int visible) {
        mLeftTextView.setVisibility(visible);
    }

    /**
     * Both right views change together, so VISIBLE also brings back the text button that
     * setRightCustomView hid, and shows the container even if it holds no view.
     */
    public void setRightVisibility(int visible) {
        mRightBtn.setVisibility(visible);
        mRightCustomViewParent.setVisibility(visible);
    }

    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        this.onTitleClickListener = onTitleClickListener;
    }

    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    public void setOnLeftClickListener(OnLeftClickListener onLeftClickListener) {
        this.onLeftClickListener = onLeftClickListener;
    }

    public interface OnTitleClickListener {
        void onTitleClick(View v, TitleBar titleBar);
    }

    public interface OnRightClickListener {
        void onRightClick(View v, TitleBar titleBar);
    }

    public interface OnLeftClickListener {
        void onLeftClick(View v, TitleBar titleBar);
    }
}
