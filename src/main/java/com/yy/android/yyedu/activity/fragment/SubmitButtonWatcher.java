/*
 * Keeps the explain fragment's submit button in step with its text field. After each edit the
 * button is enabled with the has-text color when StringUtils2 finds text, and disabled with the
 * null color otherwise.
 */
package com.yy.android.yyedu.activity.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.yy.android.yyedu.ColorResourceIds;
import com.yy.android.yyedu.util.StringUtils2;

class SubmitButtonWatcher implements TextWatcher {

	final ExplainFragment fragment;

	SubmitButtonWatcher(ExplainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// 有内容时才启用提交按钮
		if (!StringUtils2.isEmpty(editable.toString())) {
			fragment.submitButton.setTextColor(fragment.getResources().getColor(
					ColorResourceIds.submit_button_has_text));
			fragment.submitButton.setEnabled(true);
		} else {
			// Deleting all the text disables the button again.
			fragment.submitButton.setEnabled(false);
			fragment.submitButton.setTextColor(fragment.getResources().getColor(
					ColorResourceIds.submit_button_null));
		}
	}

}
