/*
 * Handles taps on the answer-card choice buttons under answerLock. Each of A to E stores its
 * letter in lastSubmitted and a digit in subjectiveDraft, then highlights the tapped button. A
 * non-empty draft enables submit and moves the highlight, so one option appears chosen.
 */
package com.yy.android.yyedu.course.answercard;

import android.view.View;

import com.yy.android.yyedu.course.ViewIds;
import com.yy.android.yyedu.course.Drawable2;
import com.yy.android.yyedu.course.utils.StringUtils;

class OptionClickListener implements View.OnClickListener {
	
	final AnswerCardManager card;

	OptionClickListener(AnswerCardManager card) {
		this.card = card;
	}

	@Override
    public void onClick(View v) {
		synchronized (card.answerLock) {
			int id = v.getId();
			// The letter maps to a digit: A becomes 1, B becomes 2, and so on up to E, which
			// becomes 5.
			if (id == ViewIds.answer_button_a) {
	            card.lastSubmitted = "A";
	            card.subjectiveDraft = "1";
	            v.setBackgroundResource(Drawable2.answer_card_choosed);
	        } else if (id == ViewIds.answer_button_b) {
	        	card.lastSubmitted = "B";
	            card.subjectiveDraft = "2";
	            v.setBackgroundResource(Drawable2.answer_card_choosed);	
	        } else if (id == ViewIds.answer_button_c) {
	        	card.lastSubmitted = "C";
	            card.subjectiveDraft = "3";
	            v.setBackgroundResource(Drawable2.answer_card_choosed);
	        } else if (id == ViewIds.answer_button_d) {
	        	card.lastSubmitted = "D";
	            card.subjectiveDraft = "4";
	            v.setBackgroundResource(Drawable2.answer_card_choosed);
	        } else if (id == ViewIds.answer_button_e) {
	        	card.lastSubmitted = "E";
	            card.subjectiveDraft = "5";
	            v.setBackgroundResource(Drawable2.answer_card_choosed);
	        } else if (id == ViewIds.answer_edit_submit) {

	        }			

			if (!StringUtils.isNullOrEmpty(card.subjectiveDraft)) {
				card.submitButton.setEnabled(true);
				// If the student taps B and then D, B goes back to the plain background and D is
				// stored. A repeat tap keeps its highlight.
				if (card.answerPanel != null && card.answerPanel != v) {
					card.answerPanel
					    .setBackgroundResource(Drawable2.answer_card_button_bg);
				}
				card.answerPanel = v;
			}			
		}
	}

}
