/*
 * Handles the classroom answer card and related course commands, which travel as JSON messages
 * over the channel service. Incoming messages arrive through showCard or invokeCardHandler, which
 * call every method whose @Card cmd matches, and each handler parses its payload with Gson before
 * updating the bottom popup card, the barrage window or ChannelActivity. Outgoing requests wrap
 * sid, ssid, tuid and the session uid in a CardJsonData envelope, serialise it and pass it to
 * sendRequest. The channel ids are shared fields that each public entry point overwrites before
 * sending. Each new question resets the chosen answer, the option counts and the subjective text,
 * and showPopup and dismissPopup share popupShowing and previousState so the card is attached at
 * most once and the bottom panel is restored afterwards.
 */
package com.yy.android.yyedu.course.answercard;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.yy.android.educommon.log.Logger2;
import com.yy.android.educommon.util.AppVersionProvider;
import com.yy.android.whiteboard.utils.SystemUtil;
import com.yy.android.yyedu.course.CourseApp;
import com.yy.android.yyedu.course.Drawable2;
import com.yy.android.yyedu.course.LayoutRes;
import com.yy.android.yyedu.course.ViewIds;
import com.yy.android.yyedu.course.constants.ProtoConstants;
import com.yy.android.yyedu.course.activity.ChannelActivity;
import com.yy.android.yyedu.course.annotation.Card;
import com.yy.android.yyedu.course.models.EnterChannelReq;
import com.yy.android.yyedu.course.models.EnterChannelReqData;
import com.yy.android.yyedu.data.PrivilegeJsonData;
import com.yy.android.yyedu.course.protocol.card.AppraiseCourseResp;
import com.yy.android.yyedu.course.protocol.card.BroadcastStudentAnswerResult;
import com.yy.android.yyedu.course.protocol.card.BroadcastStudentObjectiveAnswer;
import com.yy.android.yyedu.course.protocol.card.BroadcastStudentSubjectAnswer;
import com.yy.android.yyedu.course.protocol.card.CardCommonJsonData;
import com.yy.android.yyedu.course.protocol.card.CardJsonData;
import com.yy.android.yyedu.course.protocol.card.FlowerInfoResp;
import com.yy.android.yyedu.course.protocol.card.GetTeacherInfoResp;
import com.yy.android.yyedu.course.protocol.card.GetUserInfoReq;
import com.yy.android.yyedu.course.protocol.card.GetUserInfoResp;
import com.yy.android.yyedu.course.protocol.card.PubStudentSubjectAnswer;
import com.yy.android.yyedu.course.protocol.card.QueryAppraisedResp;
import com.yy.android.yyedu.course.protocol.card.SendFlowersToTeacher;
import com.yy.android.yyedu.course.protocol.card.SubjectAnswerResult;
import com.yy.android.yyedu.course.protocol.card.TeacherPubAnswer;
import com.yy.android.yyedu.course.protocol.card.TeacherPubQuestion;
import com.yy.android.yyedu.course.utils.NumberUtils;
import com.yy.android.yyedu.course.utils.SmileysUtils;
import com.yy.android.yyedu.course.utils.StringUtils;
import com.yy.android.yyedu.course.utils.UnicodeUtils;
import com.yy.android.yyedu.course.widget.BarrageWindow.ContentEntity;
import com.bratevik.outlet.SvcRequest.SvcDataReq;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * One instance is built per CourseApp. All view fields stay null until the first question inflates
 * the card, which is why most view methods check them before use.
 */
public class AnswerCardManager {

	/**
	 * Service id placed in every SvcDataReq that sendRequest builds.
	 */
	private int serviceId = ProtoConstants.SERVICE_ID;
	/**
	 * Channel ids, widened from int through NumberUtils.intToLong. Every public entry point
	 * overwrites them, so a request always carries the channel set by the most recent call.
	 */
	long sid;
	long ssid;
	/**
	 * Teacher uid placed in each outgoing envelope. Only the sending entry points set it; showCard
	 * does not.
	 */
	private long tuid;
	/**
	 * Whether the activity's bottom view was shown before the card covered it; showPopup records
	 * it and dismissPopup restores it.
	 */
	private boolean previousState = false;
	private final Gson gson = new Gson();
	/**
	 * Receives flower counts and flower info. It may be null, and every caller checks it first.
	 */
	private FlowerCallback listener;
	/**
	 * Counts cmd 130 re-sends after an unusable reply. Because the check is <= 2 and the increment
	 * follows it, the values 0, 1 and 2 each allow one retry, which gives three retries at most.
	 */
	private int retryCount = 0;
	/**
	 * Supplies the session id, the version code and the service that sendRequest uses.
	 */
	CourseApp app;
	/**
	 * 客观题 控件
	 */
	View answerPanel = null;

	/**
	 * Inflated on the first question and reused for every later one; it is detached from
	 * rootLayout whenever the card is dismissed.
	 */
	private View answerCardView;
	private View objectiveView;
	private View subjectiveView;
	private View submitDoneView;
	Button submitButton;
	private Button buttonA;
	private Button buttonB;
	private Button buttonC;
	private Button buttonD;
	private Button buttonE;
	private TextView selectTipsText;
	private TextView myAnswerText;
	private TextView aSelectedText;
	private TextView bSelectedText;
	private TextView cSelectedText;
	private TextView dSelectedText;
	private TextView eSelectedText;
	/**
	 * Running per-option totals taken from cmd 2163 broadcasts. They are zeroed each time a new
	 * question builds the card.
	 */
	private int aCount;
	private int bCount;
	private int cCount;
	private int dCount;
	private int eCount;
	/**
	 * 主观题 控件
	 */
	EditText answerEditText;
	private Button editSubmitButton;
	private TextView subjectiveAnsweredText;

	/**
	 * The current user's answer. showCorrectAnswer reads "1" to "5" as options A to E and treats
	 * any other text as a free answer. It is cleared on each new question.
	 */
	String myAnswer = "";
	/**
	 * Cleared together with myAnswer whenever a new question arrives.
	 */
	String subjectiveDraft = "";
	String lastSubmitted = "";
	/**
	 * 保存本次题目主观题全部答案，key为答案ID
	 */
	private Map<Long, SubjectAnswerResult> answerResultsById = new HashMap<Long, SubjectAnswerResult>();

	ChannelActivity channelActivity;
	FrameLayout rootLayout;
	private ResultCallback resultListener;
	/**
	 * Keeps showPopup from adding the card view twice and keeps dismissPopup from removing a view
	 * that is not attached.
	 */
	private boolean popupShowing = false;
	private TeacherPubQuestion currentQuestion;
	/**
	 * Timer state shared with the timer thread. Every read and write here goes through timerLock,
	 * so showPopup can cancel a running timer while it may be firing.
	 */
	boolean timerStopped = false;
	byte[] timerLock = new byte[0];
	Timer timer = null;
	long timerStartTime = 0L;
	byte[] answerLock = new byte[0];

	/**
	 * Touches no views. showCard must supply the activity and root layout before any handler that
	 * shows the popup runs.
	 */
	public AnswerCardManager(CourseApp app) {
		this.app = app;
	}

	public void showCard(int cmd, String payload, ChannelActivity activity,
			FrameLayout rootLayout, int sid, int ssid, String data) {
		// Any missing argument drops the command before any field is changed, so a bad call leaves
		// the previous activity and channel in place.
		if (StringUtils.isNullOrEmpty(payload) || activity == null
				|| rootLayout == null || StringUtils.isNullOrEmpty(data)) {
			return;
		}

		this.channelActivity = activity;
		this.rootLayout = rootLayout;
		this.sid = NumberUtils.intToLong(sid);
		this.ssid = NumberUtils.intToLong(ssid);
		roomInfo = data;
		invokeCardHandler(cmd, payload);
	}

	// 通过 @Card 注解把命令分发到对应的处理方法
	public void invokeCardHandler(int _cmd, String payload) {

		final Method[] methods = AnswerCardManager.class.getDeclaredMethods();
		for (Method method : methods) {
			Card cardHandler = method.getAnnotation(Card.class);
			if (cardHandler != null && cardHandler.cmd() == _cmd) {
				try {
					method.invoke(this, payload);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Dispatches to the parameterless request handlers (cmd 208, 200 and 130). The ids are stored
	 * first because those handlers end in sendCommonRequest, which reads the fields.
	 */
	public void invokeCardHandlerNoPayload(int _cmd, int sid, int ssid,
			long tuid) {
		this.sid = NumberUtils.intToLong(sid);
		this.ssid = NumberUtils.intToLong(ssid);
		this.tuid = tuid;

		final Method[] methods = AnswerCardManager.class.getDeclaredMethods();
		for (Method method : methods) {
			Card cardHandler = method.getAnnotation(Card.class);
			if (cardHandler != null && cardHandler.cmd() == _cmd) {
				try {
					method.invoke(this);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 老师发题广播
	 */
	@Card(cmd = 102)
	private void dealTeacherPubQuestion(String payload) {
		try {
			CardJsonData<TeacherPubQuestion> jsonData = gson.fromJson(payload,
					new TeacherPubQuestionTypeToken(this).getType());
			if (jsonData != null && jsonData.getData() != null
					&& jsonData.getData().getJsonData() != null) {
				Logger2.info("card_info", "老师发题广播 : " + payload);
				currentQuestion = jsonData.getData()
						.getJsonData();

				// Closes the keyboard left open by a subjective draft before the card is rebuilt.
				SystemUtil.hideSoftInputFromWindow(rootLayout);

				dismissPopup();
				initAnswerCardView(currentQuestion);

				showPopup();
			} else {
				Logger2.error("card_info", "jsonData is null ! jsonData = "
						+ jsonData.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 老师结束答题广播
	 */
	@Card(cmd = 105)
	private void dealTeacherCloseAnswerCard(String payload) {
		dismissPopup();
		if (answerResultsById != null) {
			answerResultsById.clear();
		}
	}

	/**
	 * 学生提交答案回执
	 */
	@Card(cmd = 107)
	private void resStudentAnswer(String payload) {
		Logger2.info("card_info", "UserAnswerSubmit: res = " + payload);
	}

	/**
	 * 学生答案广播
	 */
	@Card(cmd = 2163)
	private void broadcastStudentAnswer(String payload) {
		Logger2.info("card_info", "broadcastStudentAnswer: res = " + payload);
		if (!dealObjectiveBroadcastAnswer(payload)) {
			dealSubjectiveBroadcastAnswer(payload);
		}
	}

	/**
	 * 老师公布正确答案广播(学生收到)
	 */
	@Card(cmd = 111)
	private void broadcastTeacherPubAnswer(String payload) {
		try {

			CardJsonData<TeacherPubAnswer> jsonData = gson
					.fromJson(payload, new TeacherPubAnswerTypeToken(this).getType());

			if (jsonData != null && jsonData.getData() != null
					&& jsonData.getData().getJsonData() != null) {
				dismissPopup();
				setOptionsEnabled(false);
				TeacherPubAnswer receivedAnswer = jsonData.getData()
						.getJsonData();

				// The answer arrives Unicode-escaped and then Base64-encoded. It is unescaped
				// first, then decoded into bytes and turned into a String with the platform
				// charset.
				byte[] answerBuff = Base64.decode(
						UnicodeUtils.decode(receivedAnswer.getAnswer()),
						Base64.DEFAULT);
				String answer = new String(answerBuff);
				SystemUtil.hideSoftInputFromWindow(answerCardView);

				// Restores the default background on all five buttons so no option is left marked
				// as selected.
				buttonA.setBackgroundResource(Drawable2.answer_card_button_bg);
				buttonB.setBackgroundResource(Drawable2.answer_card_button_bg);
				buttonC.setBackgroundResource(Drawable2.answer_card_button_bg);
				buttonD.setBackgroundResource(Drawable2.answer_card_button_bg);
				buttonE.setBackgroundResource(Drawable2.answer_card_button_bg);

				showCorrectAnswer(answer, receivedAnswer.getFlowers());
			} else {
				Logger2.error("card_info", "jsonData is null ! jsonData = "
						+ jsonData.toString());
			}
		} catch (Exception e) {
			Logger2.error("card_info", e.toString());
		}
	}

	/**
	 * Builds a one- or two-line barrage message. Type 1 marks an option answer and type 2 a
	 * free-text answer, while the animate type records whether the user's answer matched.
	 */
	private void showCorrectAnswer(String answer, int flowers) {
		StringBuilder sb = new StringBuilder();
		sb.append("正确答案：");
		ContentEntity content = new ContentEntity();
		content.setType(1);
		if ("1".equals(answer)) {
			sb.append("A");
		} else if ("2".equals(answer)) {
			sb.append("B");
		} else if ("3".equals(answer)) {
			sb.append("C");
		} else if ("4".equals(answer)) {
			sb.append("D");
		} else if ("5".equals(answer)) {
			sb.append("E");
		} else {
			content.setType(2);
			sb.append(answer);
		}

		// len marks the end of the correct-answer line so only that line turns green. For example,
		// answer "3" gives "正确答案：C", which is 6 characters, and then "\n您的答案：A" is appended when
		// myAnswer is "1".
		int len = sb.length();

		if (!StringUtils.isNullOrEmpty(myAnswer)) {
			sb.append("\n");
			sb.append("您的答案：");
			if ("1".equals(myAnswer)) {
				sb.append("A");
			} else if ("2".equals(myAnswer)) {
				sb.append("B");
			} else if ("3".equals(myAnswer)) {
				sb.append("C");
			} else if ("4".equals(myAnswer)) {
				sb.append("D");
			} else if ("5".equals(myAnswer)) {
				sb.append("E");
			} else {
				sb.append(myAnswer);
			}

		}

		// An exact string match sets animate type 1 and passes the teacher's flower count to the
		// listener. A mismatch sets type 2. With no answer the type is left unset and the second
		// line is skipped.
		if (!StringUtils.isNullOrEmpty(myAnswer) && myAnswer.equals(answer)) {

			content.setShowAnswerAnimateType(1);
			if (listener != null) {
				listener.onFlowerCount(flowers);
			}
		} else {
			if (!StringUtils.isNullOrEmpty(myAnswer)) {
				content.setShowAnswerAnimateType(2);
			}
		}
		try {
			SpannableString spannableString = new SpannableString(
					SmileysUtils.getInstance().getExpressionString(
							channelActivity, sb.toString()));
			spannableString.setSpan(new ForegroundColorSpan(
					Color.parseColor("#1cbf62")), 0, len,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			content.setContent(spannableString);
			channelActivity.getBarrageWindow().show(rootLayout, content);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates a fresh Timer whose task first runs after timerHideAnswerCard ms and then every 500
	 * ms. The start time is recorded with uptimeMillis so the task can measure elapsed time
	 * whatever the wall clock does.
	 */
	void startTimer(long timerHideAnswerCard) {
		synchronized (timerLock) {
			timerStopped = false;
			timer = new Timer();
			HideAnswerTimerTask timerTask = new HideAnswerTimerTask(this,
					timerHideAnswerCard);
			timerStartTime = SystemClock.uptimeMillis();
			timer.schedule(timerTask, timerHideAnswerCard, 500);
		}
	}

	/**
	 * 请求课程基本信息
	 */
	@Card(cmd = 208)
	private void handleGetChannelCourseInfoReq() {
		sendCommonRequest(208);
	}

	/**
	 * 课程基本信息
	 */
	@Card(cmd = 209)
	private void handleGetChannelCourseInfoResp(String paload) {
		Logger2.info("card_info", "handleGetChannelCourseInfoResp:" + paload);
		try {
			CardJsonData<?> jsonData = gson.fromJson(paload,
					new ChannelCourseInfoTypeToken(this).getType());
			if (jsonData != null && jsonData.getData() != null
					&& jsonData.getData().getJsonData() != null) {
				ChannelActivity activity = channelActivity;
			}
		} catch (Exception e) {
			Logger2.error("card_info", e.toString());
		}
	}

	/**
	 * 请求教师信息
	 */
	@Card(cmd = 200)
	private void handleGetTeacherInfoReq() {
		sendCommonRequest(200);
	}

	/**
	 * 老师信息
	 */
	@Card(cmd = 201)
	private void handlGetTeacherInfoResp(String paload) {
		Logger2.info("card_info", "handlGetTeacherInfoResp:" + paload);
		try {
			CardJsonData<GetTeacherInfoResp> jsonData = gson.fromJson(paload,
					new TeacherInfoTypeToken(this).getType());
			if (jsonData != null && jsonData.getData() != null
					&& jsonData.getData().getJsonData() != null
					&& channelActivity != null) {

				channelActivity.setCourseInfo(null, jsonData.getData()
						.getJsonData().getName(), jsonData.getData()
						.getJsonData().getAvatarUrl());
			}
		} catch (Exception e) {
			Logger2.error("card_info", e.toString());
		}
	}

	/**
	 * 查询是否已经评价
	 */
	@Card(cmd = 130)
	private void handleQueryAppraisedReq() {
		sendCommonRequest(130);
	}

	@Card(cmd = 131)
	private void handleQueryAppraisedResp(String payload) {
		Logger2.info("card_info", "handleQueryAppraisedResp" + payload);
		boolean success = false;
		try {
			CardJsonData<QueryAppraisedResp> jsonData = gson.fromJson(payload,
					new QueryAppraisedTypeToken(this).getType());
			if (jsonData != null && jsonData.getData() != null
					&& jsonData.getData().getJsonData() != null
					&& channelActivity != null) {
				QueryAppraisedResp queryAppraisedResp = jsonData.getData()
						.getJsonData();
				channelActivity.setCourseId(queryAppraisedResp.getCourseId());
				channelActivity.setClassId(queryAppraisedResp.getClassId());
				channelActivity.setLessonId(queryAppraisedResp.getLessonId());
				channelActivity.setLessonIdx(queryAppraisedResp.getLessonIdx());
				channelActivity.setIsCharge(queryAppraisedResp.getIsCharge());
				channelActivity.setAppraised(queryAppraisedResp.getAppraised());
				channelActivity.setRemark(queryAppraisedResp.getRemark());

				// Any positive id counts as usable, and so does a lessonIdx of 0, since the index
				// check is >= 0. A reply with every id at 0 and lessonIdx -1 therefore triggers a
				// retry.
				if (queryAppraisedResp.getCourseId() > 0
						|| queryAppraisedResp.getClassId() > 0
						|| queryAppraisedResp.getLessonId() > 0
						|| queryAppraisedResp.getLessonIdx() >= 0) {
					success = true;
				}
			}
		} catch (Exception e) {
			Logger2.error("card_info", e.toString());
		}

		if (!success) {
			if (retryCount <= 2) {
				retryCount++;
				// The retry takes its channel ids and teacher uid from the activity rather than
				// from this manager's fields.
				invokeCardHandlerNoPayload(
						130,
						channelActivity.sid, channelActivity.subSid,
						channelActivity.podiumUid);
			}
		}
	}

	/**
	 * Sends the caller's string as-is, encoded with the platform charset. The result comes back as
	 * cmd 133.
	 */
	public void sendAppraiseCourseRequest(String sendString) {
		Logger2.info("card_info", "handleAppraiseCourseReq" + sendString);
		sendRequest(sendString.getBytes());
	}

	@Card(cmd = 133)
	private void handleAppraisecourseResp(String payload) {
		Logger2.info("card_info", "handleAppraisecourseResp" + payload);
		try {
			CardJsonData<AppraiseCourseResp> jsonData = gson.fromJson(payload,
					new AppraiseCourseTypeToken(this).getType());
			if (jsonData != null) {
				boolean isSuccess = (jsonData.getError() == 0);
				String remark = "";
				if (jsonData.getData() != null
						&& jsonData.getData().getJsonData() != null) {
					remark = jsonData.getData().getJsonData().getErrorMsg();
				}
				if (resultListener != null) {
					resultListener.onResult(isSuccess, remark);
				}
			}
		} catch (Exception e) {
			Logger2.exception("card_info", e);
		}
	}

	@Card(cmd = 115)
	private void teacherPubStudentSubjectAnswer(String payload) {
		Logger2.info("card_info", "teacherPubStudentSubjectAnswer" + payload);
		try {
			CardJsonData<PubStudentSubjectAnswer> jsonData = gson.fromJson(payload,
					new PubStudentSubjectAnswerTypeToken(this).getType());
			if (jsonData != null && jsonData.getData() != null
					&& jsonData.getData().getJsonData() != null) {
				long answerId = jsonData.getData().getJsonData().getAnswerId();
				if (answerResultsById != null
						&& answerResultsById.get(answerId) != null) {
					SubjectAnswerResult subjectAnswerResult = answerResultsById
							.get(answerId);

					// The answer is unescaped and then Base64-decoded. An empty answer skips
					// decoding and is shown as-is.
					String answer = subjectAnswerResult.getAnswer();
					if (!StringUtils.isNullOrEmpty(answer)) {
						byte[] answerByte = Base64.decode(
								UnicodeUtils.decode(answer), Base64.DEFAULT);
						answer = new String(answerByte);
					}

					// The nick is unescaped first and Base64-decoded only when the result is
					// non-empty.
					String nick = UnicodeUtils.decode(subjectAnswerResult
							.getNick());
					if (!StringUtils.isNullOrEmpty(nick)) {
						byte[] nickByte = Base64.decode(nick, Base64.DEFAULT);
						nick = new String(nickByte);
					}

					if (channelActivity != null) {
						channelActivity.getTeacherName();
					}
					Logger2.info("card_info",
							"teacherPubStudentSubjectAnswer subjectAnswerResult = "
									+ subjectAnswerResult.toString()
									+ ", answer = " + answer + ", nick = "
									+ nick);
					ContentEntity content = new ContentEntity();
					content.setTitle("学生答案广播");
					content.setType(3);
					content.setContent(nick + "：" + answer);
					channelActivity.getBarrageWindow().show(rootLayout, content);
					// When the published answer belongs to the current session user, the listener
					// receives a fixed count of 3 flowers.
					if (listener != null
							&& subjectAnswerResult != null
							&& subjectAnswerResult.getUid() == app
									.getSessionId()) {
						listener.onFlowerCount(3);
					}
				}
			} else {
				Logger2.warn("card_info", "jsonData is null ! jsonData = "
						+ jsonData.toString());
			}
		} catch (Exception e) {
			Logger2.exception("card_info", e);
		}
	}

	/**
	 * 发送普通命令请求
	 * 
	 * @param cmd
	 *            命令
	 */
	private void sendCommonRequest(int cmd) {
		CardJsonData<Object> jsonData = new CardJsonData<Object>();
		CardCommonJsonData<Object> commonJsonData = new CardCommonJsonData<Object>();
		commonJsonData.setMsgId("");
		commonJsonData.setSid(sid);
		commonJsonData.setSsid(ssid);
		commonJsonData.setUid(app.getSessionId());
		commonJsonData.setTuid(tuid);
		jsonData.setCmd(cmd);
		jsonData.setError(0);
		jsonData.setData(commonJsonData);
		try {
			String request = gson.toJson(jsonData);
			Logger2.info("card_info", "sendCommonReq" + request);
			sendRequest(request.getBytes());
		} catch (Exception e) {
			Logger2.error("card_info", e.toString());
		}
	}

	/**
	 * Adds each tally entry to the matching option's running count and refreshes its label. For
	 * example, an entry whose decoded answer is "2" with num 3, when bCount is already 4, shows
	 * "B:7人". Null entries and unknown answers are skipped, and before the first card the labels
	 * are null, so counts stay unchanged.
	 */
	private boolean dealObjectiveBroadcastAnswer(String payload) {
		boolean result = false;
		try {

			CardJsonData<BroadcastStudentObjectiveAnswer> jsonData = gson
					.fromJson(payload,
							new BroadcastStudentObjectiveAnswerTypeToken(this)
									.getType());
			if (jsonData != null && jsonData.getData() != null
					&& jsonData.getData().getJsonData() != null) {
				BroadcastStudentObjectiveAnswer broadcastStudentAnswer = jsonData
						.getData().getJsonData();
				if (broadcastStudentAnswer.getType() > 0
						&& broadcastStudentAnswer.getResult() != null) {
					BroadcastStudentAnswerResult[] answerResults = broadcastStudentAnswer
							.getResult();

					for (int i = 0; i < answerResults.length; i++) {
						BroadcastStudentAnswerResult answerResult = answerResults[i];
						if (answerResult != null) {

							byte[] answerBuff = Base64.decode(
									UnicodeUtils.decode(answerResult
											.getAnswer()), Base64.DEFAULT);

							// Only the charset failure here is caught. Other runtime exceptions
							// propagate to the reflective call, which prints them and skips the
							// subjective fallback for this payload.
							String answer = new String(answerBuff, "utf-8");
							if ("1".equals(answer) && aSelectedText != null) {
								aCount = aCount + answerResult.getNum();
								aSelectedText.setText("A:" + aCount + "人");
							} else if ("2".equals(answer)
									&& bSelectedText != null) {
								bCount = bCount + answerResult.getNum();
								bSelectedText.setText("B:" + bCount + "人");
							} else if ("3".equals(answer)
									&& cSelectedText != null) {
								cCount = cCount + answerResult.getNum();
								cSelectedText.setText("C:" + cCount + "人");
							} else if ("4".equals(answer)
									&& dSelectedText != null) {
								dCount = dCount + answerResult.getNum();
								dSelectedText.setText("D:" + dCount + "人");
							} else if ("5".equals(answer)
									&& eSelectedText != null) {
								eCount = eCount + answerResult.getNum();
								eSelectedText.setText("E:" + eCount + "人");
							}
						}
					}
					result = true;
				}
			} else {
				Logger2.error("card_info", "jsonData is null ! jsonData = "
						+ jsonData.toString());
			}
		} catch (IOException e) {
			Logger2.error("card_info", e.toString());
		}
		return result;
	}

	/**
	 * Stores each entry by answer id before decoding it, so cmd 115 can later publish it even if
	 * its display fails. A null entry stops processing and returns false, and the entries before
	 * it remain stored.
	 */
	private boolean dealSubjectiveBroadcastAnswer(String payload) {
		Logger2.info("card_info", "dealSubjectiveBroadcastAnswer" + payload);
		boolean result = false;
		try {
			CardJsonData<BroadcastStudentSubjectAnswer> jsonData = gson
					.fromJson(payload, new BroadcastStudentSubjectAnswerTypeToken(this)
							.getType());
			if (jsonData != null && jsonData.getData() != null
					&& jsonData.getData().getJsonData() != null) {
				BroadcastStudentSubjectAnswer studentSubjectAnswer = jsonData
						.getData().getJsonData();
				if (studentSubjectAnswer != null
						&& studentSubjectAnswer.getResult() != null) {
					SubjectAnswerResult[] answerResults = studentSubjectAnswer
							.getResult();

					for (int i = 0; i < answerResults.length; i++) {
						SubjectAnswerResult answer = answerResults[i];
						if (answer == null) {
							return false;
						}

						answerResultsById.put(answer.getAnswerId(), answer);
						String answerStr = UnicodeUtils.decode(answer
								.getAnswer());
						byte[] nickByte = Base64.decode(answer.getNick(),
								Base64.DEFAULT);

						byte[] answerByte = Base64.decode(answerStr,
								Base64.DEFAULT);

						String nick = new String(nickByte);
						String ans = new String(answerByte);

						// Appends one "nick:answer" line per entry. The first line of a fresh text
						// is preceded by the "用户答案:" header.
						if (subjectiveAnsweredText != null) {
							String old = subjectiveAnsweredText.getText()
									.toString();
							String content = "";
							if (StringUtils.isNullOrEmpty(old)) {
								content = "用户答案:" + "\n"
										+ new StringBuilder(nick).append(":")
												.append(ans);
							} else {
								content = new StringBuilder(old).append(
										"\n" + nick).append(":").append(ans)
										.toString();
							}
							subjectiveAnsweredText.setText(content);
						}
					}
					result = true;
				}
			} else {
				Logger2.error("card_info", "jsonData is null ! jsonData = "
						+ jsonData.toString());
			}
		} catch (Exception e) {
			Logger2.error("card_info", e.toString());
		}
		return result;
	}

	/**
	 * Inflates and wires the card only on its first call, with a 140-character limit on the
	 * subjective input. Every call then resets visibility and state for the given question, and a
	 * null question gets only the common reset.
	 */
	private void initAnswerCardView(final TeacherPubQuestion broadcastCmd) {
		Logger2.info("card_info", "initAnswerCardPopupWindowView :"
				+ answerCardView);
		if (answerCardView == null) {
			answerCardView = channelActivity.getLayoutInflater().inflate(
					LayoutRes.popview_answer_card, null);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			answerCardView.setLayoutParams(layoutParams);

			objectiveView = answerCardView
					.findViewById(ViewIds.answer_objective_view);
			subjectiveView = answerCardView
					.findViewById(ViewIds.answer_subjective_view);
			submitDoneView = answerCardView
					.findViewById(ViewIds.answer_submit_done_view);

			buttonA = (Button) answerCardView
					.findViewById(ViewIds.answer_button_a);
			buttonB = (Button) answerCardView
					.findViewById(ViewIds.answer_button_b);
			buttonC = (Button) answerCardView
					.findViewById(ViewIds.answer_button_c);
			buttonD = (Button) answerCardView
					.findViewById(ViewIds.answer_button_d);
			buttonE = (Button) answerCardView
					.findViewById(ViewIds.answer_button_e);
			submitButton = (Button) answerCardView
					.findViewById(ViewIds.answer_submit_button);
			selectTipsText = (TextView) answerCardView
					.findViewById(ViewIds.select_tips_text);

			answerEditText = (EditText) answerCardView
					.findViewById(ViewIds.answer_edittext);
			InputFilter[] filters = { new InputFilter.LengthFilter(140) };
			answerEditText.setFilters(filters);
			editSubmitButton = (Button) answerCardView
					.findViewById(ViewIds.answer_edit_submit);

			myAnswerText = (TextView) answerCardView
					.findViewById(ViewIds.answer_my_answer);
			myAnswerText.setMovementMethod(ScrollingMovementMethod
					.getInstance());
			aSelectedText = (TextView) answerCardView
					.findViewById(ViewIds.answer_a_selected);
			bSelectedText = (TextView) answerCardView
					.findViewById(ViewIds.answer_b_selected);
			cSelectedText = (TextView) answerCardView
					.findViewById(ViewIds.answer_c_selected);
			dSelectedText = (TextView) answerCardView
					.findViewById(ViewIds.answer_d_selected);
			eSelectedText = (TextView) answerCardView
					.findViewById(ViewIds.answer_e_selected);

			subjectiveAnsweredText = (TextView) answerCardView
					.findViewById(ViewIds.answer_subjective_answered);

			buttonA.setOnClickListener(optionClickListener);
			buttonB.setOnClickListener(optionClickListener);
			buttonC.setOnClickListener(optionClickListener);
			buttonD.setOnClickListener(optionClickListener);
			buttonE.setOnClickListener(optionClickListener);

			editSubmitButton.setOnClickListener(submitClickListener);
			submitButton.setOnClickListener(submitClickListener);
			answerEditText.addTextChangedListener(new AnswerTextWatcher(this));
		}
		// Enabling everything and then disabling submitButton leaves the objective submit off
		// until an option is picked; reversing the two lines would leave it enabled.
		setOptionsEnabled(true);
		answerEditText.getEditableText().clear();
		objectiveView.setVisibility(View.VISIBLE);
		submitDoneView.setVisibility(View.GONE);
		subjectiveView.setVisibility(View.GONE);
		submitButton.setVisibility(View.VISIBLE);
		selectTipsText.setVisibility(View.VISIBLE);
		submitButton.setEnabled(false);

		// Each question is stored as a tag on the buttons so the shared click listeners can read
		// the current question from the clicked view.
		submitButton.setTag(broadcastCmd);
		if (broadcastCmd != null) {
			buttonA.setTag(broadcastCmd);
			buttonB.setTag(broadcastCmd);
			buttonC.setTag(broadcastCmd);
			buttonD.setTag(broadcastCmd);
			buttonE.setTag(broadcastCmd);
			editSubmitButton.setTag(broadcastCmd);

			buttonA.setBackgroundResource(Drawable2.answer_card_button_bg);
			buttonB.setBackgroundResource(Drawable2.answer_card_button_bg);
			buttonC.setBackgroundResource(Drawable2.answer_card_button_bg);
			buttonD.setBackgroundResource(Drawable2.answer_card_button_bg);
			buttonE.setBackgroundResource(Drawable2.answer_card_button_bg);

			subjectiveDraft = "";
			lastSubmitted = "";
			myAnswer = "";
			aCount = 0;
			bCount = 0;
			cCount = 0;
			dCount = 0;
			eCount = 0;
			subjectiveAnsweredText.setText("");

			// Type 0 shows the subjective input, and types 2 to 5 show that many option buttons
			// starting from A. Any other type changes no button visibility, so the buttons keep
			// the layout of the previous question.
			switch (broadcastCmd.getType()) {
			case 0:
				objectiveView.setVisibility(View.GONE);
				subjectiveView.setVisibility(View.VISIBLE);
				aSelectedText.setVisibility(View.GONE);
				bSelectedText.setVisibility(View.GONE);
				cSelectedText.setVisibility(View.GONE);
				dSelectedText.setVisibility(View.GONE);
				eSelectedText.setVisibility(View.GONE);
				subjectiveAnsweredText.setVisibility(View.GONE);
				break;
			case 2:
				buttonA.setVisibility(View.VISIBLE);
				buttonB.setVisibility(View.VISIBLE);
				buttonC.setVisibility(View.GONE);
				buttonD.setVisibility(View.GONE);
				buttonE.setVisibility(View.GONE);
				aSelectedText.setVisibility(View.GONE);
				bSelectedText.setVisibility(View.GONE);
				cSelectedText.setVisibility(View.GONE);
				dSelectedText.setVisibility(View.GONE);
				eSelectedText.setVisibility(View.GONE);
				subjectiveAnsweredText.setVisibility(View.GONE);
				break;
			case 3:
				buttonA.setVisibility(View.VISIBLE);
				buttonB.setVisibility(View.VISIBLE);
				buttonC.setVisibility(View.VISIBLE);
				buttonD.setVisibility(View.GONE);
				buttonE.setVisibility(View.GONE);
				aSelectedText.setVisibility(View.GONE);
				bSelectedText.setVisibility(View.GONE);
				cSelectedText.setVisibility(View.GONE);
				dSelectedText.setVisibility(View.GONE);
				eSelectedText.setVisibility(View.GONE);
				subjectiveAnsweredText.setVisibility(View.GONE);
				break;
			case 4:
				buttonA.setVisibility(View.VISIBLE);
				buttonB.setVisibility(View.VISIBLE);
				buttonC.setVisibility(View.VISIBLE);
				buttonD.setVisibility(View.VISIBLE);
				buttonE.setVisibility(View.GONE);
				aSelectedText.setVisibility(View.GONE);
				bSelectedText.setVisibility(View.GONE);
				cSelectedText.setVisibility(View.GONE);
				dSelectedText.setVisibility(View.GONE);
				eSelectedText.setVisibility(View.GONE);
				subjectiveAnsweredText.setVisibility(View.GONE);
				break;
			case 5:
				buttonA.setVisibility(View.VISIBLE);
				buttonB.setVisibility(View.VISIBLE);
				buttonC.setVisibility(View.VISIBLE);
				buttonD.setVisibility(View.VISIBLE);
				buttonE.setVisibility(View.VISIBLE);
				aSelectedText.setVisibility(View.GONE);
				bSelectedText.setVisibility(View.GONE);
				cSelectedText.setVisibility(View.GONE);
				dSelectedText.setVisibility(View.GONE);
				eSelectedText.setVisibility(View.GONE);
				subjectiveAnsweredText.setVisibility(View.GONE);
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Listener instances shared by all option buttons and both submit buttons; they are created
	 * when the object is built and bound to this manager.
	 */
	View.OnClickListener optionClickListener = new OptionClickListener(this);

	private View.OnClickListener submitClickListener = new SubmitClickListener(this);

	/**
	 * Applies only to subjective questions (type <= 0). An answer longer than 10 characters is cut
	 * to its first 9 plus "...": a 12-character answer shows 9 characters and then "...", while a
	 * 10-character answer is shown whole.
	 */
	void showWaitingForAnswer(
			final com.yy.android.yyedu.course.protocol.card.TeacherPubQuestion broadcastCmd) {
		if (objectiveView != null && subjectiveView != null
				&& submitDoneView != null && myAnswerText != null
				&& broadcastCmd != null
				&& broadcastCmd.getType() <= 0) {
			objectiveView.setVisibility(View.GONE);
			subjectiveView.setVisibility(View.GONE);
			submitDoneView.setVisibility(View.VISIBLE);

			StringBuilder sb = new StringBuilder();

			if (myAnswer.length() > 10) {
				sb.append(myAnswer.substring(0, 9)).append("...");
			} else {
				sb.append(myAnswer);
			}
			sb.append("  ,").append("请等待老师答案");
			myAnswerText.setText("我的答案:" + sb.toString());
		}
	}

	/**
	 * Switches the card to its submitted state and shows the given text.
	 */
	final void showMyAnswer(String answer) {
		if (objectiveView != null && subjectiveView != null
				&& submitDoneView != null) {
			objectiveView.setVisibility(View.GONE);
			subjectiveView.setVisibility(View.GONE);
			submitDoneView.setVisibility(View.VISIBLE);
			myAnswerText.setText(answer);
		}
	}

	/**
	 * Does nothing unless every control exists, which is the case only after the first question
	 * has built the card.
	 */
	void setOptionsEnabled(boolean enable) {
		if (buttonA != null && buttonB != null && buttonC != null
				&& buttonD != null && buttonE != null && answerEditText != null
				&& editSubmitButton != null && submitButton != null) {
			buttonA.setEnabled(enable);
			buttonB.setEnabled(enable);
			buttonC.setEnabled(enable);
			buttonD.setEnabled(enable);
			buttonE.setEnabled(enable);
			answerEditText.setEnabled(enable);
			editSubmitButton.setEnabled(enable);
			submitButton.setEnabled(enable);
		}
	}

	/**
	 * Cancels any hide timer left from an earlier question first, so it cannot hide the new card.
	 * The view is then attached at the bottom of rootLayout only if it is not already showing.
	 */
	private void showPopup() {
		if (answerCardView != null) {
			synchronized (timerLock) {
				if (timer != null) {
					Logger2.info("card_info", "timer cancel");
					timer.cancel();
					timerStopped = true;
					timer = null;
				}
			}

			if (!popupShowing) {
				popupShowing = true;
				answerCardView.setVisibility(View.VISIBLE);
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.gravity = Gravity.BOTTOM;
				rootLayout.addView(answerCardView, layoutParams);
				// Saved before hideAllPanels changes the panel, so dismissPopup can restore the
				// state the user had.
				previousState = channelActivity.isBottomViewShown();
				Logger2.info("card_info", "showPopupwindow : " + previousState);
				channelActivity.hideAllPanels();
			}
		}
	}

	/**
	 * Does nothing when the card is not showing, so it can be called repeatedly. Otherwise it
	 * detaches the view and restores the bottom view to the state recorded in showPopup.
	 */
	public void dismissPopup() {
		if (answerCardView != null && popupShowing) {
			SystemUtil.hideSoftInputFromWindow(answerCardView);
			popupShowing = false;
			answerCardView.setVisibility(View.GONE);
			rootLayout.removeView(answerCardView);
			channelActivity.setClickShowChatVisible(true);
			Logger2.info("card_info", "dismissPopupwindow : " + previousState);
			channelActivity.setBottomViewVisible(previousState, false);
		}
	}

	/**
	 * The stored sid is narrowed back to int for the service request.
	 */
	void sendRequest(byte[] request) {
		final SvcDataReq req = new SvcDataReq(serviceId, (int) sid, request);
		app.getService().sendRequest(req);
	}

	public void setResultListener(ResultCallback listener) {
		this.resultListener = listener;
	}

	public void setCardListener(FlowerCallback listener) {
		this.listener = listener;
	}

	/**
	 * Last data string passed to showCard.
	 */
	String roomInfo;

	/**
	 * Records the channel and teacher ids and sends envelope-only cmd 2173.
	 */
	public void sendInitRequest(int sid, int ssid, long tuid) {
		this.sid = NumberUtils.intToLong(sid);
		this.ssid = NumberUtils.intToLong(ssid);
		this.tuid = tuid;

		sendCommonRequest(2173);

	}

	/**
	 * The message carries both num and total - num; for example, total 10 with num 3 sends sum 7.
	 * It also carries the app version code and goes out as cmd 220.
	 */
	public void sendFlowerToTeacher(int _sid, int _ssid, long _tuid, int num,
			int total, String nick) {
		this.sid = NumberUtils.intToLong(_sid);
		this.ssid = NumberUtils.intToLong(_ssid);
		this.tuid = _tuid;

		CardJsonData<SendFlowersToTeacher> result = new CardJsonData<SendFlowersToTeacher>();
		CardCommonJsonData<SendFlowersToTeacher> info = new CardCommonJsonData<SendFlowersToTeacher>();
		SendFlowersToTeacher content = new SendFlowersToTeacher();
		content.setNick(nick);
		content.setNum(num);
		content.setSum(total - num);
		info.setSid(sid);
		info.setSsid(ssid);
		info.setTuid(tuid);
		info.setUid(app.getSessionId());
		info.setJsonData(content);
		info.setVersion(AppVersionProvider.getVersionCode(app));

		result.setError(0);
		result.setData(info);
		result.setCmd(220);
		try {
			String jsonString = gson.toJson(result);
			if (!StringUtils.isNullOrEmpty(jsonString)) {
				Logger2.info("card_info", "sendFlowerToTeacher:" + jsonString);
				sendRequest(jsonString.getBytes());
			}
		} catch (Exception e) {
			Logger2.exception("card_info", e);
		}
	}

	@Card(cmd = 2174)
	public void initUserFlowersResp(String jsonString) {
		Logger2.info("card_info", jsonString);

	}

	@Card(cmd = 2175)
	public void initInfoResp(String jsonString) {
		Logger2.info("card_info", "initInfoResp:" + jsonString);
		try {
			CardJsonData<FlowerInfoResp> jsonData = gson.fromJson(jsonString,
					new FlowerInfoTypeToken(this).getType());
			if (listener != null && jsonData != null
					&& jsonData.getData() != null
					&& jsonData.getData().getJsonData() != null) {
				listener.onFlowerInfo(jsonData.getData().getJsonData());
			}
		} catch (Exception e) {
			Logger2.exception("card_info", e);
		}

	}

	/**
	 * Uses the sid, ssid and tuid stored by an earlier entry point, so one of them must have run
	 * first. Sends cmd 2193 in its own request type.
	 */
	public void sendEnterChannelReq() {
		Logger2.info(this, "sendEnterChannelReq--");
		EnterChannelReq enterChannelReq = new EnterChannelReq();
		EnterChannelReqData reqData = new EnterChannelReqData();
		reqData.setSid(sid);
		reqData.setSsid(ssid);
		reqData.setUid(app.getSessionId());
		reqData.setTuid(tuid);

		enterChannelReq.setCmd(2193);
		enterChannelReq.setData(reqData);

		try {
			String channelData = gson.toJson(enterChannelReq);
			sendRequest(channelData.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Card(cmd = 2194)
	public void handlePrivilegeRes(String payload) {
		try {
			Logger2.debug(this, "handlePrivilegeRes: %s", payload);
			CardJsonData<PrivilegeJsonData> jsonData = gson.fromJson(payload,
					new PrivilegeInfoTypeToken(this).getType());
			Logger2.debug(this, jsonData.toString());
			CardCommonJsonData<PrivilegeJsonData> privilegeData = jsonData
					.getData();
			if (privilegeData != null) {
				Logger2.debug(this, "handlePrivilegeRes: %s",
						privilegeData.toString());
				PrivilegeJsonData privilege = privilegeData.getJsonData();
				if (privilege != null) {
					channelActivity.setPrivilegeData(privilege);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 请求用户信息
	 * 
	 * @param sid
	 *            通道号
	 * @param ssid
	 *            子通道号
	 * @param tuid
	 *            互动直播老师的uid
	 * @param targetUid
	 *            需要获取的用户ID
	 */
	public void sendGetUserInfo(int sid, int ssid, long tuid, long targetUid) {
		this.sid = NumberUtils.intToLong(sid);
		this.ssid = NumberUtils.intToLong(ssid);
		this.tuid = tuid;
		GetUserInfoReq getUserInfo = new GetUserInfoReq();
		getUserInfo.setTargetUid(targetUid);

		CardCommonJsonData<GetUserInfoReq> commonJsonData = new CardCommonJsonData<GetUserInfoReq>();
		commonJsonData.setUid(targetUid);
		commonJsonData.setMsgId("");
		commonJsonData.setSid(this.sid);
		commonJsonData.setSsid(this.ssid);
		commonJsonData.setTuid(this.tuid);
		commonJsonData.setJsonData(getUserInfo);
		commonJsonData.setVersion(AppVersionProvider.getVersionCode(app));
		CardJsonData<GetUserInfoReq> requestData = new CardJsonData<GetUserInfoReq>();
		requestData.setCmd(225);
		requestData.setError(0);
		requestData.setData(commonJsonData);
		try {
			String jsonData = requestData.toString();
			if (!StringUtils.isNullOrEmpty(jsonData)) {
				Logger2.info("card_info", "sendGetUserInfo:" + jsonData);
				sendRequest(jsonData.getBytes());
			}
		} catch (Exception e) {
			Logger2.exception("card_info", e);
		}

	}

	@Card(cmd = 226)
	private void handleGetUserInfoResp(String data) {
		Logger2.info("card_info", "handleGetUserInfoResp:" + data);
		try {
			CardJsonData<GetUserInfoResp> jsonData = gson.fromJson(data,
					new UserInfoTypeToken(this).getType());
			if (jsonData != null && jsonData.getData() != null
					&& jsonData.getData().getJsonData() != null
					&& channelActivity != null) {
				channelActivity.onUserInfoResp(jsonData.getData().getJsonData());
			}
		} catch (Exception e) {
			Logger2.error("card_info", e.toString());
		}
	}
}
