/*
 * A FrameLayout title bar that builds its children in code: a centered title, a left text view, a
 * container for a custom right view, and a right text view. The constructor reads
 * Styleable.TitleBar attributes to set their text, colors, sizes and drawables. All four children
 * send clicks to onClick, which passes each click to the matching listener. With no left listener,
 * a left click finishes the host Activity. setRightCustomView swaps the right text for the custom
 * container.
 */
package com.yy.android.educommon.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yy.android.educommon.Styleable;
import com.yy.android.educommon.util.DimenUtils;

/**
 * 标题栏, 左 中 标题 右 的样式布局.
 * <p/>
 * 左边点击默认关闭所在的 Activity, 标题和右边的点击通过监听器回调.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    /**
     * 标题
     */
    private TextView titleView;

    /**
     * 左边的文字.
     */
    private TextView leftView;

    /**
     * 右边的文字.
     */
    private TextView rightView;

    /**
     * 右边自定义View容器.
     */
    private FrameLayout rightCustomContainer;

    private TitleBarTitleListener titleListener;

    private TitleBarRightListener rightListener;

    private TitleBarLeftListener leftListener;


    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The title spans the full width with 50dp side margins, so its centered, single-line text
        // is ellipsized at the end before it reaches the left or right children.
        titleView = new TextView(context);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        layoutParams.setMargins(DimenUtils.dpToPx(context, 50), 0, DimenUtils.dpToPx(context, 50), 0);
        titleView.setLayoutParams(layoutParams);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.addView(titleView);


        leftView = new TextView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL
                | Gravity.LEFT);
        params.setMargins(DimenUtils.dpToPx(context, 10), 0, 0, 0);
        leftView.setLayoutParams(params);
        // The 30dp right padding widens the touch area to the right of the left text.
        leftView.setPadding(0, 0, DimenUtils.dpToPx(context, 30), 0);
        leftView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        this.addView(leftView);


        // Added before rightView, so in FrameLayout order rightView draws above it; it stays GONE
        // until setRightCustomView.
        rightCustomContainer = new FrameLayout(context);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        params.setMargins(10, 10, DimenUtils.dpToPx(context, 10), 10);
        rightCustomContainer.setLayoutParams(params);
        rightCustomContainer.setVisibility(View.GONE);
        this.addView(rightCustomContainer);


        rightView = new TextView(context);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL
                | Gravity.RIGHT);
        params.setMargins(0, 0, DimenUtils.dpToPx(context, 12), 0);
        rightView.setLayoutParams(params);
        rightView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        this.addView(rightView, params);


        TypedArray array = context.obtainStyledAttributes(attrs, Styleable.TitleBar);
        // getDimensionPixelSize returns pixels, and the fallback 14 is also in pixels. The values
        // are converted with pxToSp later, because TextView.setTextSize(float) takes sp.
        float defaultTextSize = array.getDimensionPixelSize(Styleable.TitleBar_title_text_size, 14);
        float righttextSize = array.getDimensionPixelSize(Styleable.TitleBar_right_text_size, 14);
        String leftText = array.getString(Styleable.TitleBar_left_text);
        Drawable leftDrawable = array.getDrawable(Styleable.TitleBar_left_text_drawable);
        int leftTextColor = array.getColor(Styleable.TitleBar_left_text_color, 0);
        // The left view is shown when it has either text or a drawable.
        if (!TextUtils.isEmpty(leftText) || leftDrawable != null) {
            leftView.setVisibility(View.VISIBLE);
            leftView.setText(leftText);
            leftView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        } else {
            leftView.setVisibility(View.GONE);
        }
        // 左边文字使用右边文字的字号
        leftView.setTextSize(DimenUtils.pxToSp(context, righttextSize));
        // The color fallback 0 is ARGB 0x00000000, so with no left_text_color attribute the text
        // is fully transparent.
        leftView.setTextColor(leftTextColor);

        String title = array.getString(Styleable.TitleBar_title_text);
        int titleColor = array.getColor(Styleable.TitleBar_title_text_color, 0);
        titleView.setTextColor(titleColor);
        titleView.setText(title);
        titleView.setTextSize(DimenUtils.pxToSp(context, defaultTextSize));


        String righttext = array.getString(Styleable.TitleBar_right_text);
        // A color state list is preferred, so pressed or disabled states such as
        // setRightButtonEnable(false) can show their own colors. The plain color is used only when
        // no list is given.
        ColorStateList rightColorStateList = array.getColorStateList(Styleable.TitleBar_right_text_color);
        int rightColor = array.getColor(Styleable.TitleBar_right_text_color, 0);
        Drawable drawableRight = array.getDrawable(Styleable.TitleBar_right_drawable);
        if (rightColorStateList != null) {
            rightView.setTextColor(rightColorStateList);
        } else {
            rightView.setTextColor(rightColor);
        }
        // A right drawable becomes the background and right_text is then never set, so the two
        // attributes act as alternatives.
        if (drawableRight != null) {
            drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());
            rightView.setBackgroundDrawable(drawableRight);
        } else {
            rightView.setText(righttext);
        }
        rightView.setTextSize(DimenUtils.pxToSp(context, righttextSize));
        // The right view is visible after construction even when it has neither text nor drawable.
        rightView.setVisibility(View.VISIBLE);

        // The showLeftText attribute, default true, decides the left view's final visibility and
        // overrides the choice made above. With it unset, the left view shows even without text or
        // a drawable.
        leftView.setVisibility(array.getBoolean(Styleable.TitleBar_showLeftText, true) ? View.VISIBLE : View.GONE);

        array.recycle();


        // All four children route clicks to onClick below, which tells them apart by reference.
        leftView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightView.setOnClickListener(this);
        rightCustomContainer.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v == leftView) {
            if (leftListener != null) {
                leftListener.onClick(v, this);
            } else {
                // This default requires the view's context to be an Activity; the cast fails for
                // any other context.
                Activity activity = (Activity) getContext();
                if (activity != null) {
                    activity.finish();
                }
            }
        } else if (v == titleView) {
            if (titleListener != null) {
                titleListener.onClick(v, this);
            }
        } else if (v == rightView || v == rightCustomContainer) {
            if (rightListener != null) {
                rightListener.onClick(v, this);
            }
        }
    }

    public void setTitle(CharSequence titleText) {
        titleView.setText(titleText);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setRightText(CharSequence rightText) {
        rightView.setText(rightText);
    }

    public void setRightTextBackground(int resId){
        rightView.setBackgroundResource(resId);
    }

    public void setRightText(int rightRes) {
        rightView.setText(rightRes);
    }

    public void setRightTextColor(int color) {
        rightView.setTextColor(color);
    }

    public void setLeftText(CharSequence leftText) {

    }

    public void setLeftText(int leftRes) {

    }

    /**
     * Sets the left-side compound drawable of leftView, replacing any drawable from
     * left_text_drawable, rather than its background.
     */
    public void setLeftTextBackground(int resid){
        leftView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(resid), null, null, null);
    }


    /**
     * 设置右边自定义的View.
     */
    public void setRightCustomView(View rightCustomView) {
        // The custom view is added with its own layout params. Repeated calls add more children
        // and remove none.
        rightView.setVisibility(View.GONE);
        rightCustomContainer.addView(rightCustomView, rightCustomView.getLayoutParams());
        rightCustomContainer.setVisibility(View.VISIBLE);
    }

    /**
     * This affects only the right text; a custom right view stays enabled.
     */
    public void setRightButtonEnable(boolean enable) {
        rightView.setEnabled(enable);
    }

    public void setLeftVisibility(int visibility) {
        leftView.setVisibility(visibility);
    }

    /**
     * Applies to both right children, so after setRightCustomView, passing VISIBLE shows the right
     * text again alongside the custom view.
     */
    public void setRightVisibility(int visibility) {
        rightView.setVisibility(visibility);
        rightCustomContainer.setVisibility(visibility);
    }

    /**
     * Listeners are read on each click, so they can be set or replaced at any time.
     */
    public void setOnTitleClickListener(TitleBarTitleListener titleListener) {
        this.titleListener = titleListener;

    }

    public void setOnRightClickListener(TitleBarRightListener rightListener) {
        this.rightListener = rightListener;

    }

    public void setOnLeftClickListener(TitleBarLeftListener leftListener) {
        this.leftListener = leftListener;

    }

}
