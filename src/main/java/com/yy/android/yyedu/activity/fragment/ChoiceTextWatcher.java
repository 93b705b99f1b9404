/*
 * After each edit, copies the text of an answer field into the fragment's inputContents map, keyed
 * by the bound item's sub-item id.
 */
package com.yy.android.yyedu.activity.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.yy.android.yyedu.data.QuestionItem;

class ChoiceTextWatcher implements TextWatcher {
	final ItemQuestionFragment.ChoiceQuestionExpandableListAdapter adapter;
	final QuestionItem item;

	ChoiceTextWatcher(ItemQuestionFragment.ChoiceQuestionExpandableListAdapter adapter,
			QuestionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String value = s.toString();
		// Each edit overwrites the earlier entry for this sub-item, so the map holds only the
		// latest full text. A cleared field stores an empty string.
		adapter.fragment.inputContents.put(item.getSubItemId(), value);
	}
}
