/*
 * Records in the fragment which answer field gained focus, by storing the bound item's sub-item id
 * in focusedSubItemId.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.View;

import com.yy.android.yyedu.data.QuestionItem;

class ChoiceFocusListener implements View.OnFocusChangeListener {
	final QuestionItem item;
	final ItemQuestionFragment.ChoiceQuestionExpandableListAdapter adapter;

	ChoiceFocusListener(ItemQuestionFragment.ChoiceQuestionExpandableListAdapter adapter,
			QuestionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Losing focus leaves the stored id unchanged.
		if (hasFocus) {
			adapter.fragment.focusedSubItemId = item.getSubItemId();
		}
	}
}
