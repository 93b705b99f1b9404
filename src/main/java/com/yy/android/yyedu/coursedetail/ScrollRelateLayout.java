package com.yy.android.yyedu.coursedetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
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

	/**
	 * Scrolls the header to match how far listView has moved up, at most scrollHeight.
	 */
	public void setListViewPositon(ListView listView) {
		if (listView == null) {
			return;
		}
		if (listView.getFirstVisiblePosition() > 0) {
			scrollTo(0, scrollHeight);
			return;
		}
		View first = listView.getChildAt(0);
		int offset = first == null ? 0 : -first.getTop();
		scrollTo(0, Math.min(Math.max(offset, 0), scrollHeight));
	}
}
