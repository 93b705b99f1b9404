/*
 * Builds the student's answer message and sends it through the card controller. The constructor
 * Base64-encodes the answer and extra text; run() wraps them in a StudentAnswer, adds channel,
 * user and teacher ids, tags it as command 106 and sends its string form as bytes.
 */
package com.yy.android.yyedu.course.card;

import android.util.Base64;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.course.protocol.card.CardCommonJsonData;
import com.yy.android.yyedu.course.protocol.card.CardJsonData;
import com.yy.android.yyedu.course.protocol.card.StudentAnswer;
import com.yy.android.yyedu.util.LogUtils;
import com.yy.android.yyedu.util.StringUtils2;

class AnswerSubmitTask implements Runnable {

    final CardController page;

    private long questionId;
    private int type;
    private String encodedAnswer;
    private String encodedText;

    public AnswerSubmitTask(CardController page, long questionId, int type,
            String answer, String extInfo) {
        this.page = page;
        this.questionId = questionId;
        this.type = type;
        // NO_WRAP keeps the output on one line; answer and extInfo must not be null, since
        // getBytes is called on both.
        encodedAnswer = Base64.encodeToString(answer.getBytes(), Base64.NO_WRAP);
        encodedText = Base64.encodeToString(extInfo.getBytes(), Base64.NO_WRAP);
    }

    @Override
    public void run() {
        StudentAnswer co = new StudentAnswer(type, encodedAnswer, 0,
                encodedText, questionId);
        CardCommonJsonData cjsonData = new CardCommonJsonData();
        cjsonData.setJsonData(co);
        cjsonData.setMsgId("");
        cjsonData.setSid(page.sid);
        cjsonData.setSsid(page.ssid);
        cjsonData.setUid(YYEduApplication.getCurrentUid());
        // The teacher uid is read from the activity when the task runs, not when it was created.
        cjsonData.setTuid(page.channelActivity.getPodiumUid());
        CardJsonData cjData = new CardJsonData();
        cjData.setCmd(106);
        cjData.setError(0);
        cjData.setData(cjsonData);

        String answerJson = cjData.toString();
        // Nothing is sent when the serialized message is empty.
        if (!StringUtils2.isEmpty(answerJson)) {
            LogUtils.info("card_info", "UserAnswerSubmit: jsonData = "
                    + answerJson);
            page.sendBytes(answerJson.getBytes());
        }
    }
}
