/*
 * Submit handler for an answer card: it reads the question from the button's tag and rejects a
 * blank answer to a type 0 question. Otherwise it locks the options, sends the answer on a new
 * thread when the network is up, shows a waiting state and starts a 3000 ms countdown.
 */
package com.yy.android.yyedu.course.card;

import android.view.View;
import android.widget.Toast;

import com.yy.android.yyedu.course.protocol.card.TeacherPubQuestion;
import com.yy.android.yyedu.util.DialogUtils;
import com.yy.android.yyedu.util.LogUtils;
import com.yy.android.yyedu.util.NetworkUtils2;
import com.yy.android.yyedu.util.StringUtils2;

class AnswerSubmitClickListener implements View.OnClickListener {

    final CardController page;

    AnswerSubmitClickListener(CardController page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        TeacherPubQuestion tpq = (TeacherPubQuestion) v.getTag();
        // A button without a question tag does nothing.
        if (tpq != null) {
            String answer = page.correctAnswer.trim();
            // Only type 0 needs a non-blank answer after trimming; other types submit even an
            // empty one.
            if (tpq.getType() == 0 && StringUtils2.isEmpty(answer)) {
                Toast.makeText(page.channelActivity, "请输入有效答案",
                        Toast.LENGTH_SHORT).show();
            } else {
                page.myObjectiveAnswer = page.correctAnswer;
                page.setOptionsEnabled(false);
                // 在后台线程提交答案
                if (NetworkUtils2.isNetworkConnected()) {
                    AnswerSubmitTask rnnable = new AnswerSubmitTask(page,
                            tpq.getQuestionId(), tpq.getType(),
                            page.myObjectiveAnswer, page.chatTag);
                    Thread submitThread = new Thread(rnnable);
                    submitThread.start();
                    // Only types above 0 echo the chosen letter back to the user.
                    if (tpq.getType() > 0) {
                        page.showMyAnswer("您的答案：" + page.pendingAnswer
                                + "，请等待老师公布正确答案");
                    }
                } else {
                    DialogUtils.showToast(page.channelActivity, "答案提交失败");
                }
                // The waiting view, countdown and clearing of the text field run whether or not a
                // send thread was started.
                page.showWaitingForTeacher(tpq);
                LogUtils.info("card_info", "答案提交，" + 3 + "秒后消失");
                page.startCountdown(3000L);
                page.etAnswer.getEditableText().clear();
            }
        }
    }

}
