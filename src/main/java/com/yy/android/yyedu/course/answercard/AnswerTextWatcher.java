package com.yy.android.yyedu.course.answercard;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the subjective answer typed so far in subjectiveDraft, which SubmitClickListener sends.
 */
class AnswerTextWatcher implements TextWatcher {

	final AnswerCardManager card;

	AnswerTextWatcher(AnswerCardManager card) {
		this.card = card;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		card.subjectiveDraft = s.toString();
	}
}
