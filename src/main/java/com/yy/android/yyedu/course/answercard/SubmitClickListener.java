/*
 * Submits the current answer for the TeacherPubQuestion stored in the clicked view's tag. It
 * rejects an empty subjective answer and locks the options. When the network is up, it sends the
 * answer on a new thread. It then always shows the waiting state, starts a 3000 ms hide timer and
 * clears the answer text box.
 */
package com.yy.android.yyedu.course.answercard;

import android.view.View;
import android.widget.Toast;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.util.NetworkUtils2;
import com.yy.android.yyedu.util.UiUtils;
import com.yy.android.yyedu.course.protocol.card.TeacherPubQuestion;
import com.yy.android.yyedu.course.utils.StringUtils;

class SubmitClickListener implements View.OnClickListener {
	
	final AnswerCardManager card;

	SubmitClickListener(AnswerCardManager card) {
		this.card = card;
	}

	@Override
    public void onClick(View v) {
		// A view without a question tag ignores the click.
		TeacherPubQuestion question = (TeacherPubQuestion) v.getTag();
		if (question != null) {
			String subjectiveAnswerTemp = card.subjectiveDraft.trim();
			if (question.getType() == 0 && StringUtils.isNullOrEmpty(subjectiveAnswerTemp)) {
				// 主观题，用户未输入记录
				Toast.makeText(card.channelActivity, "请输入有效答案", Toast.LENGTH_SHORT).show();
				return;
			}

			card.myAnswer = card.subjectiveDraft;
			card.setOptionsEnabled(false); // 禁用选项
			
			if (NetworkUtils2.isNetworkConnected()) {
				AnswerSubmitTask answerSubmitTask = new AnswerSubmitTask(card, question.getQuestionId(), question.getType(), card.myAnswer, card.roomInfo);
				
				new Thread(answerSubmitTask).start();
				
				// Only objective questions echo the chosen letter back to the student.
				if (question.getType() > 0) {
					card.showMyAnswer("您的答案：" + card.lastSubmitted + "，请等待老师公布正确答案");
				}
			} else {
				UiUtils.showToast(card.channelActivity, "答案提交失败");
			}
			card.showWaitingForAnswer(question);
			Logger2.debug("card_info", "答案提交，3秒后消失");
			card.startTimer(3000L);
			card.answerEditText.getEditableText().clear();
		}
	}

}
