/*
 * Click handler for the five choice buttons of an answer card. Under the controller's dataLock it
 * records the picked letter and its digit code, highlights the tapped button, restores the
 * previous button's background and enables the submit button.
 */
package com.yy.android.yyedu.course.card;

import android.view.View;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.util.StringUtils2;

class AnswerOptionClickListener implements View.OnClickListener {

    final CardController page;

    AnswerOptionClickListener(CardController page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        synchronized (page.dataLock) {
            // Example: tapping button C sets pendingAnswer to "C" and correctAnswer to "3"; a view
            // with any other id changes neither field.
            switch (v.getId()) {
            case R.id.answer_button_a:
                page.pendingAnswer = "A";
                page.correctAnswer = "1";
                v.setBackgroundResource(R.drawable.answer_card_choosed);
                break;

            case R.id.answer_button_b:
                page.pendingAnswer = "B";
                page.correctAnswer = "2";
                v.setBackgroundResource(R.drawable.answer_card_choosed);
                break;

            case R.id.answer_button_c:
                page.pendingAnswer = "C";
                page.correctAnswer = "3";
                v.setBackgroundResource(R.drawable.answer_card_choosed);
                break;

            case R.id.answer_button_d:
                page.pendingAnswer = "D";
                page.correctAnswer = "4";
                v.setBackgroundResource(R.drawable.answer_card_choosed);
                break;

            case R.id.answer_button_e:
                page.pendingAnswer = "E";
                page.correctAnswer = "5";
                v.setBackgroundResource(R.drawable.answer_card_choosed);
                break;

            default:
                break;
            }

            // The check reads the field, not this click, so a click on another view still
            // re-enables submit and moves the highlight if an earlier pick left correctAnswer set.
            if (!StringUtils2.isEmpty(page.correctAnswer)) {
                page.btnSubmit.setEnabled(true);
                // Tapping the same button twice skips the reset, so it stays highlighted.
                if (page.placeholderView != null
                        && page.placeholderView != v) {
                    page.placeholderView
                            .setBackgroundResource(R.drawable.answer_card_button_bg);
                }
                page.placeholderView = v;
            }
        }
    }

}
