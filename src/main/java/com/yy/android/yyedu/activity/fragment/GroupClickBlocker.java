/*
 * Consumes every group click on the expandable list by returning true, so tapping a group header
 * never expands or collapses it.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickBlocker implements ExpandableListView.OnGroupClickListener {

	final ItemQuestionFragment fragment;

	GroupClickBlocker(ItemQuestionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		return true;
	}

}
