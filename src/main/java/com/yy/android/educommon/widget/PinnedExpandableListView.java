package com.yy.android.educommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that keeps a header view, when one is set, showing the section at the top
 * of the list (filled by its PinnedExpandableListAdapter).
 */
public class PinnedExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

	private PinnedExpandableListAdapter<?, ?> pinnedAdapter;
	private View headerView;

	public PinnedExpandableListView(Context context) {
		super(context);
		setOnScrollListener(this);
	}

	public PinnedExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public PinnedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOnScrollListener(this);
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		if (adapter instanceof PinnedExpandableListAdapter) {
			pinnedAdapter = (PinnedExpandableListAdapter<?, ?>) adapter;
			pinnedAdapter.attach(this);
		}
	}

	public void setPinnedHeaderView(View view) {
		headerView = view;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (pinnedAdapter != null && headerView != null) {
			pinnedAdapter.configurePinnedHeader(headerView, firstVisibleItem, 255);
		}
	}
}
