/*
 * A RadioButton that draws a badge icon in its top-right corner while showBadger(true) is in
 * effect.
 */
package com.yy.android.yyedu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.yy.android.yyedu.DrawableResources;

/**
 * 带有角标的RadioButton
 */
public class BadgerRadioButton extends RadioButton {

	private boolean isShowBadger;

	public BadgerRadioButton(Context context) {
		this(context, null);
	}

	public BadgerRadioButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BadgerRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isShowBadger) {
			int width = getWidth();
			// While the badge is shown, the bitmap is decoded and recycled on every draw, so
			// nothing is kept between frames.
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), DrawableResources.ic_top_badger);
			// The icon's right edge sits 5 px inside the view and its top 5 px down. For example,
			// a width of 100 and an icon width of 20 place it at x 75.
			canvas.drawBitmap(bitmap, width - bitmap.getWidth() - 5, 5, null);
			bitmap.recycle();	
		}
	}

	public void showBadger(boolean isShow) {
		if (this.isShowBadger != isShow) {
			this.isShowBadger = isShow;
			invalidate();
		}
	}
	
	public boolean isShowBadger() {
		return isShowBadger;
	}

}
