/*
 * FrameLayout typed on a ListView subclass L, holding a list of that type and an ImageView; the
 * one- and two-argument constructors chain to the three-argument one, which passes straight to
 * FrameLayout.
 */
package com.yy.android.yyedu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

public class ListViewWrapper<L extends ListView> extends FrameLayout {

	private L mListView;
	private ImageView mEmptyView;

	public ListViewWrapper(Context context) {
		this(context, null);
	}

	public ListViewWrapper(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ListViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
