/*
 * Sends taps on child rows of the choice list to the fragment, which toggles that option and
 * clears the focused sub-item id, but only while the activity's static editable flag is true.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import com.yy.android.yyedu.activity.ObjectivelyItemActivity;

class ChildClickListener implements ExpandableListView.OnChildClickListener {

	final ItemQuestionFragment fragment;

	ChildClickListener(ItemQuestionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		if (ObjectivelyItemActivity.editable) {
			fragment.toggleOption(groupPosition, childPosition);
			fragment.focusedSubItemId = null;
		}
		// Returning false leaves the click unconsumed, so the list's default child handling still
		// runs.
		return false;
	}
}
