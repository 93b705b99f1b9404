/*
 * Subclass of YVideoView with no added behaviour beyond its single constructor.
 */
package com.yy.android.yyedu.course.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.mobile.mediaproxy.YVideoView;

public class MyVideoView extends YVideoView{ 
	/**
	 * Passes context and layout attributes straight to YVideoView.
	 */
	public MyVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
