/*
 * Packages one student answer as a JSON command and sends it through the answer-card manager. The
 * constructor Base64-encodes the answer text and user name up front. run, started on its own
 * thread, wraps them in a StudentAnswer, adds the manager's sid, ssid, session id, podium uid and
 * the app version code, and sets command 106. It then hands the serialized bytes to sendRequest.
 */
package com.yy.android.yyedu.course.answercard;

import android.util.Base64;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.educommon.util.AppVersionProvider;
import com.yy.android.yyedu.course.protocol.card.CardCommonJsonData;
import com.yy.android.yyedu.course.protocol.card.CardJsonData;
import com.yy.android.yyedu.course.protocol.card.StudentAnswer;
import com.yy.android.yyedu.course.utils.StringUtils;

class AnswerSubmitTask implements Runnable {

	final AnswerCardManager card;
	
	private long questionId;
	private int type; // 0:主观题 其他：客观题
	private String answerText;
	private String userName;
	
	public AnswerSubmitTask(AnswerCardManager card,long qid, int type, String answerText, String userName) {
		this.card = card;
		this.questionId = qid;
		this.type = type;
		// NO_WRAP keeps the Base64 output on one line so it can sit inside a JSON string; getBytes
		// uses the platform default charset.
		this.answerText = Base64.encodeToString(answerText.getBytes(), Base64.NO_WRAP);
		this.userName = Base64.encodeToString(userName.getBytes(), Base64.NO_WRAP);
	}
	
	@Override
	public void run() {
		StudentAnswer answer = new StudentAnswer(type, answerText, 0, userName, questionId);

		CardCommonJsonData<StudentAnswer> cmdData = new CardCommonJsonData<StudentAnswer>();
		cmdData.setJsonData(answer);
		cmdData.setMsgId("");
		cmdData.setSid(this.card.sid);
		cmdData.setSsid(this.card.ssid);
		cmdData.setUid(this.card.app.getSessionId());
		cmdData.setTuid(this.card.channelActivity.getPodiumUid());
		cmdData.setVersion(AppVersionProvider.getVersionCode(card.app));
		
		CardJsonData<StudentAnswer> jsonData = new CardJsonData<StudentAnswer>();
		// 106: 学生提交答案
		jsonData.setCmd(106);
		jsonData.setError(0);
		jsonData.setData(cmdData);
		String jsonPacket = jsonData.toString();

		// An empty serialization is dropped instead of being sent.
		if (!StringUtils.isNullOrEmpty(jsonPacket)) {
			Logger2.debug("card_info", "UserAnswerSubmit: jsonData = " + jsonPacket);
			this.card.sendRequest(jsonPacket.getBytes());
		}		
	}

}
