/*
 * Turns pull-to-refresh events into loader calls. With the first item visible, the current course
 * reloads from the start; otherwise the current loader fetches more topics.
 */
package com.yy.android.yyedu.activity.fragment;

import android.util.Log;

import com.yy.android.yyedu.widget.PullToRefreshListView;

class ClassCircleRefreshListener implements PullToRefreshListView.OnRefreshListener {

	final ClassCircleFragment fragment;

	ClassCircleRefreshListener(ClassCircleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshListView listView, boolean firstItemVisible) {
		// Stored first so the fragment holds the list that was pulled.
		fragment.currentList = listView;
		if (firstItemVisible) {
			// refresh first page
			Log.i(ClassCircleFragment.TAG, "refresh first page");
			fragment.currentLoader.reloadForCourse(fragment.courseId);
		} else {
			// load more data
			Log.i(ClassCircleFragment.TAG, "refresh load more");
			fragment.currentLoader.loadTopics();
		}
	}
}
