package com.yy.android.yyedu.widget;

import android.graphics.drawable.Drawable;

public class ActionSheetWindow$ButtonParams {
	public CharSequence mText;
	/**
	 * 0 means the default colour. Any other value is used as a colour value, not as a resource id.
	 */
	public int mTextColor;
	public Drawable mBackground;
	public ActionSheetWindow$OnClickListener mClickListener; 
}
