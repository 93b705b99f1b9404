package com.yy.android.yyedu.coursedetail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The collapsible header of the course detail: a RelativeLayout that lists scroll up by at most
 * scrollHeight (ScrollHeadListener).
 */
public class ScrollRelateLayout extends RelativeLayout {

	private int scrollHeight;

	public ScrollRelateLayout(Context context) {
		super(context);
	}

	public ScrollRelateLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollRelateLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public int getScrollHeight() {
		return scrollHeight;
	}

	public void setScrollHeight(int scrollHeight) {
		this.scrollHeight = scrollHeight;
	}
}
