/*
 * Shows one spoken-answer question (description, text, pictures and sound) and lets the user
 * record, replay and submit an answer when the page is editable; otherwise it replays the
 * submitted answer and, for result states, the standard answer. onCreate reads the intent extras,
 * builds the views and loads the question, then loads answer materials from OralAnswerCache or
 * from the item itself. Recording runs startRecording and then saveRecording, whose ProgressTask
 * passes an EncodeRequest through transform and consume to reach the after-record layout.
 * Submitting runs submitAnswer, startUpload and the same pair, where transform calls
 * cacheAndCommit and consume calls resetAfterSubmit. recordState, playState and recordFile are
 * shared by these steps and by the listener classes built with this activity, and they decide
 * which buttons show and whether leaving needs confirmation.
 */
package com.yy.android.yyedu.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.adapter.OralQuestionPicAdapter;
import com.yy.android.yyedu.adapter.PicInfo;
import com.yy.android.yyedu.adapter.PicItemListener;
import com.yy.android.yyedu.adapter.WritingAnswerPicAdapter;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.bean.ItemState;
import com.yy.android.yyedu.bean.enums.AssignmentStateEnum;
import com.yy.android.yyedu.data.ProtoItemDetail;
import com.yy.android.yyedu.data.QuestionAnswer;
import com.yy.android.yyedu.data.TypeContent;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.service.TaskDispatcher;
import com.yy.android.yyedu.service.YYEduServiceCommitItemTask;
import com.yy.android.yyedu.widget.DialogCheckBox;
import com.yy.android.yyedu.widget.IMyPlayerStateChangeListener;
import com.yy.android.yyedu.widget.MyGridView;
import com.yy.android.yyedu.widget.MyListView;
import com.yy.android.yyedu.widget.MyPlayer;
import com.yy.android.yyedu.widget.UploadDialog;
import com.yy.android.yyedu.recorder.EncodeRequest;
import com.yy.android.yyedu.recorder.OralRecorder;
import com.yy.android.yyedu.recorder.PositionListener;
import com.yy.android.yyedu.recorder.StopAction;
import com.yy.android.yyedu.recorder.VolumeListener;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.BackgroundTask;
import com.yy.android.yyedu.util.FileUtils2;
import com.yy.android.yyedu.util.NetworkUtils2;
import com.yy.android.yyedu.util.ProgressTask;
import com.yy.android.yyedu.util.StringUtils2;
import com.yy.android.yyedu.util.TipsClosedState;
import com.yy.android.yyedu.util.UiUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 口语答题页面
 */
public class OralActivity extends LoginKickoffActivity implements
		PositionListener, VolumeListener, BackgroundTask,
		IMyPlayerStateChangeListener {

	/**
	 * Tracks the recording flow: T_DISP_QUESTION before recording or after a reset or submit,
	 * T_RECORDING while the recorder runs, T_RECORD_PAUSE after pauseOthers stops it, and
	 * T_AFTER_RECORD once a file is ready to replay or submit. exitPage closes without asking only
	 * in T_DISP_QUESTION.
	 */
	RecordState recordState = RecordState.T_DISP_QUESTION;
	/**
	 * Follows playback of recordPlayer and picks the recordButton image; onPlayStateChanged
	 * changes it only while it is already S_PLAYING or S_PAUSE.
	 */
	PlayState playState = PlayState.S_NONPLAYING;

	private FrameLayout baseLayout;
	private RelativeLayout coverLayout;

	private TextView titleView;
	private TextView backButton;
	private View commitButton;
	private TextView commitText;

	private RelativeLayout recordArea;
	private View playArea;
	TextView repeatButton;
	TextView submitButton;
	TextView finishButton;
	TextView cancelButton;
	ImageView recordButton;
	private RelativeLayout volumeArea;
	private ImageView volumeImage;

	private RelativeLayout remindArea;
	TextView timerView;
	private TextView questionText;
	private TextView questionContent;
	private MyListView picList;

	private LinearLayout myAnswerArea;
	MyPlayer recordPlayer;
	MyPlayer contentPlayer;
	MyPlayer myAnswerPlayer;

	private View standardAnswerArea;
	MyPlayer standardAnswerPlayer;
	private TextView standardAnswerText;
	private MyGridView standardAnswerGrid;
	private WritingAnswerPicAdapter standardAdapter;

	private OralQuestionPicAdapter adapter = null;

	long courseId;
	/**
	 * Set by updateResultVisibility and checked by every standard-answer view that
	 * loadAnswerMaterials may show.
	 */
	private boolean showResult = false;
	OralActivity activity = this;

	ProtoItemDetail itemData = null;

	ItemState itemState;

	PowerManager.WakeLock mWakeLock = null;

	OralRecorder recorder;

	/**
	 * Counters used by the runnable that startTimer posts; only stopTimer(true) zeroes them, so
	 * stopTimer(false) from onPause or exitPage keeps the count.
	 */
	int timerCount = 0;
	int timerOffset = 0;
	Handler handler = new Handler();

	private PicItemListener writingListener = new OralWritingPicClickListener(this);
	/**
	 * Built in onCreate for itemId. Editable pages restore the earlier answer from it, and
	 * cacheAndCommit rewrites its materials before committing.
	 */
	OralAnswerCache answerCache = null;

	/**
	 * Filled by loadItemDetail with the question pictures whose local path resolved;
	 * showQuestionPics binds them to picList.
	 */
	private List<PicInfo> thePictures = new ArrayList<PicInfo>();
	private PicItemListener listener = new OralQuestionPicClickListener(this);
	
	private BroadcastReceiver uploadReceiver = new OralUploadReceiver(this);
	/**
	 * Read from the intent; resetAfterSubmit turns it off, after which submitAnswer returns false.
	 */
	boolean editable = false;
	/**
	 * Cleared at the start of transform and read by consume when transform returns null, so only
	 * the too-short check leaves text in it.
	 */
	private String errorMessage;
	/**
	 * True only when the question's own sound loaded into contentPlayer; pauseContentPlayer and
	 * resumeContentPlayer do nothing otherwise.
	 */
	private boolean hasSound = false;
	long assignmentId;

	UploadDialog uploadDialog;
	/** the answer of the last commit broadcast (OralUploadReceiver) */
	QuestionAnswer questionAnswer;

	/**
	 * The current answer recording. It is set by transform after saving, by applyRecordFile from
	 * stored material, and replaced by the relocated file in cacheAndCommit. startRecording and
	 * discardRecording clear it.
	 */
	private File recordFile = null;

	/**
	 * 启动口语作答页
	 */
	public static boolean start(Context context, ProtoItemDetail itemData,
			boolean editable, int state, long courseId, int fid) {
		// Returns false without launching anything when there is no item; the extra keys below
		// must match the ones onCreate reads.
		if (itemData == null) {
			Logger2.error("OralActivity", "oper failed! itemData is null");
			return false;
		}
		Intent intent = new Intent(context, OralActivity.class);
		intent.putExtra("bEditable", editable);
		intent.putExtra("itemData", itemData);
		intent.putExtra("state", state);
		intent.putExtra("courseId", courseId);
		intent.putExtra("fid", fid);
		context.startActivity(intent);
		return true;
	}

	/**
	 * Filled by loadItemDetail; onCreate closes the page when this or assignmentId is zero or
	 * negative.
	 */
	long itemId;
	int state;
	/**
	 * Defaults to -1. Any positive value hides the standard answer, and the values 1 and 3 also
	 * keep myAnswerArea hidden.
	 */
	int fid = -1;
	QuestionAnswer answer = new QuestionAnswer();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_oral_view);

		// Registering before any early exit means the receiver is already registered when
		// onDestroy unregisters it, even if the page closes straight away.
		registerUploadReceiver();
		Intent intent = this.getIntent();
		if (intent != null) {
			itemData = (ProtoItemDetail) intent
					.getSerializableExtra("itemData");
			// Missing extras default to an editable page, course 0 and fid -1.
			editable = intent.getBooleanExtra("bEditable", true);
			state = intent.getIntExtra("state", -1);
			courseId = intent.getLongExtra("courseId", 0);
			fid = intent.getIntExtra("fid", -1);
		}
		// exitPage(true) finishes the activity; the return stops setup before any view is touched.
		if (intent == null || itemData == null) {
			Log.e("OralActivity", "invalid params");
			exitPage(true);
			return;
		}
		// A full wake lock; onPause and onPosition release it only when isHeld, since releasing a
		// lock that is not held throws.
		mWakeLock = ((PowerManager) this.getSystemService(Context.POWER_SERVICE))
				.newWakeLock(PowerManager.FULL_WAKE_LOCK, "OralLock");

		recorder = null;
		// Order matters here. initViews needs editable, state and fid from the intent, and
		// updateResultVisibility must set showResult before loadAnswerMaterials decides which
		// standard-answer views to show.
		initViews(editable);
		updateResultVisibility();

		// Besides filling the views, this sets itemId and assignmentId, which the check below and
		// OralAnswerCache depend on.
		if (!loadItemDetail(itemData)) {
			Log.e("OralActivity", "laodItemData fail, OralActivity exit now");
			exitPage(true);
			return;
		}

		if (itemId <= 0 || assignmentId <= 0) {
			Logger2.error(this, " error mItemId :" + itemId + " | mAssignmentId :"
					+ assignmentId);
			exitPage(true);
			return;
		}

		answerCache = new OralAnswerCache(this, itemId);
		boolean bLoaded = false;
		// Editable pages show the answer held in the local cache, so an earlier recording
		// reappears ready to replay or submit. Read-only pages use the answer carried in the item.
		if (editable) {
			answerCache.restoreCache();
			bLoaded = loadAnswerMaterials(answerCache.getItemDetail());
		} else {
			bLoaded = loadAnswerMaterials(itemData);
		}

		// loadAnswerMaterials returns false only for a null item, so the player is hidden only
		// when no item detail was available.
		if (bLoaded) {
			myAnswerPlayer.setVisibility(View.VISIBLE);
		} else {
			myAnswerPlayer.setVisibility(View.GONE);
		}
		// Created last; volume updates from the recorder go to onVolume.
		if (recorder == null) {
			recorder = new OralRecorder();
			recorder.setVolumeListener(this);
		}

	}

	/**
	 * Loads each type 3 (sound) answer material through applyRecordFile. For read-only pages it
	 * then collects the standard answer's text, pictures and sound. It returns false only when
	 * itemData is null; failures on single materials are logged or toasted and still return true.
	 */
	private boolean loadAnswerMaterials(ProtoItemDetail itemData) {

		if (itemData == null) {
			return false;
		}

		QuestionAnswer itemAnswer = itemData.getAnswer();
		if (itemAnswer != null && itemAnswer.getMaterial() != null) {
			List<TypeContent> answerMaterials = itemAnswer.getMaterial();
			for (int i = 0; i < answerMaterials.size(); i++) {
				TypeContent r = answerMaterials.get(i);
				int type = r.getType();
				switch (type) {
				case 3:
					String url = r.getContent();
					String path = r.get_path();
					if (StringUtils2.isEmpty(url)
							&& StringUtils2.isEmpty(path)) {
						Logger2.error(this, "invalid sound url and path");
						break;
					}
					// A stored local path is used while its file still exists; otherwise the path
					// is derived from the URL by AppPathHelper with type 3, the same lookup used
					// for question sounds.
					if (StringUtils2.isEmpty(path)
							|| !FileUtils2.isFileExists(path))
						path = AppPathHelper.getPathForName(3, url);
					if (path == null) {
						Logger2.error(this, "getFilePathByUrl return null(url:"
								+ url);
						this.showToast("声音文件被删除,请退出页面重新进入");
						break;
					}
					// With several sound materials each call replaces recordFile, so the last
					// loadable one wins.
					applyRecordFile(editable, path);
					break;
				}
			}
		}

		// 已提交后，才显示标准答案
		if (!editable && itemData.getAnswer() != null
				&& itemData.getAnswer().getStandardMaterial() != null) {
			StringBuffer standardText = new StringBuffer();
			List<PicInfo> standardPics = new ArrayList<PicInfo>();
			boolean hasText = false;
			boolean hasPics = false;
			// This local shadows the field of the same name; the field keeps tracking only the
			// question sound.
			boolean hasSound = false;
			for (TypeContent material : itemData.getAnswer()
					.getStandardMaterial()) {
				int type = material.getType();
				String url = material.getContent();
				String path = material.get_path();
				switch (type) {
				case 1:
					// Type 1 pieces are appended with no separator, so "ab" followed by "cd" shows
					// as "abcd".
					standardText.append(url);
					hasText = true;
					break;
				case 2:
					if (StringUtils2.isEmpty(url)
							&& StringUtils2.isEmpty(path)) {
						Logger2.error(this, "invalid image url and path");
						// continue moves to the next material and skips this picture.
						continue;
					}
					PicInfo pic = new PicInfo();
					pic.setUrl(url);
					if (StringUtils2.isEmpty(path)
							|| !FileUtils2.isFileExists(path)) {
						pic.setLocalPath(AppPathHelper.getPathForName(2, url));
					} else {
						pic.setLocalPath(path);
					}
					if (pic.getLocalPath() == null) {
						Logger2.error(this, "getFilePathByUrl return null(url:"
								+ url);
						this.showToast("图片文件被删除,请退出页面重新进入");
						continue;
					}
					if (!FileUtils2.isFileExists(pic.getLocalPath())) {

					}
					standardPics.add(pic);
					hasPics = true;
					break;
				case 3:
					if (StringUtils2.isEmpty(url)
							&& StringUtils2.isEmpty(path)) {
						Logger2.error(this, "invalid sound url and path");
						// Sound entries set hasSound even when they can't be resolved, so with
						// showResult the player and area still appear.
						hasSound = true;
						continue;
					}
					if (StringUtils2.isEmpty(path)
							|| !FileUtils2.isFileExists(path))
						path = AppPathHelper.getPathForName(3, url);
					if (path == null) {
						Logger2.error(this, "getFilePathByUrl return null(url:"
								+ url);
						this.showToast("声音文件被删除,请退出页面重新进入");
						hasSound = true;
						continue;
					}
					loadStandardSound(path);
					hasSound = true;
					break;
				}
			}

			// Each view appears only when its kind of content was found and showResult is true;
			// with showResult false nothing here becomes visible.
			if (hasText && showResult) {
				standardAnswerText.setText(standardText.toString());
				standardAnswerText.setVisibility(View.VISIBLE);
			}

			if (hasPics && showResult) {
				// Grid cells are sized from the screen width, as in showQuestionPics.
				int screenW = this.getWindowManager().getDefaultDisplay()
						.getWidth();
				standardAdapter = new WritingAnswerPicAdapter(this,
						standardPics, screenW, writingListener);
				standardAnswerGrid.setAdapter(standardAdapter);
				standardAnswerGrid.setVisibility(View.VISIBLE);
			}

			if (hasSound && showResult) {
				standardAnswerPlayer.setVisibility(View.VISIBLE);
			}

			if ((hasPics || hasText || hasSound) && showResult) {
				standardAnswerArea.setVisibility(View.VISIBLE);
			}
		}

		return true;
	}

	/**
	 * 根据作业状态设置是否显示标准答案相关控件
	 */
	private void updateResultVisibility() {
		// Example: a state equal to CHECKED's code with fid -1 gives true; the same state with fid
		// 2 gives false.
		if (state == AssignmentStateEnum.WAIT_CHECK.getCode()
				|| state == AssignmentStateEnum.CHECKED.getCode()
				|| state == AssignmentStateEnum.OVER_TIME.getCode())
			showResult = true;
		else
			showResult = false;
		// 有 fid 时不显示
		if (fid > 0) {
			showResult = false;
		}
	}

	/**
	 * Load failures are only logged and leave standardAnswerPlayer without a file.
	 */
	private void loadStandardSound(String path) {
		try {
			standardAnswerPlayer.setPlayFile(path);
		} catch (IllegalArgumentException e) {
			Logger2.exception("OralActivity", e);
		} catch (IllegalStateException e) {
			Logger2.exception("OralActivity", e);
		} catch (IOException e) {
			Logger2.exception("OralActivity", e);
		}
	}

	/**
	 * Editable pages load the file into recordPlayer and switch to the after-record layout
	 * (replay, repeat, submit) in T_AFTER_RECORD, as afterRecordState does. Read-only pages load
	 * it into myAnswerPlayer. recordFile is set first, so it points at the path even when loading
	 * fails and false is returned.
	 */
	private boolean applyRecordFile(boolean editable, String path) {
		recordFile = new File(path);
		if (editable) {
			try {
				recordPlayer.setPlayFile(path);
			} catch (Exception e) {
				Logger2.exception("OralActivity", e);

				return false;
			}
			recordArea.setVisibility(View.VISIBLE);
			volumeArea.setVisibility(View.GONE);
			playArea.setVisibility(View.VISIBLE);
			myAnswerPlayer.setVisibility(View.GONE);
			recordButton.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.GONE);
			finishButton.setVisibility(View.GONE);
			repeatButton.setVisibility(View.VISIBLE);
			submitButton.setVisibility(View.VISIBLE);
			playState = PlayState.S_NONPLAYING;
			recordState = RecordState.T_AFTER_RECORD;
			recordButton.setImageResource(DrawableResources.yyedu_oral_record_play_btn);
		} else {
			try {
				myAnswerPlayer.setPlayFile(path);
			} catch (Exception e) {
				Logger2.exception("OralActivity", e);
				return false;
			}
			setAnswerAreaVisible(true);
			recordArea.setVisibility(View.GONE);
		}
		return true;
	}

	/**
	 * 加载整道题信息
	 */
	private boolean loadItemDetail(ProtoItemDetail itemData) {
		if (itemData == null) {
			return false;
		}

		String content;
		String sound = null;
		String text = null;
		boolean bHasText = false, bHasSound = false;

		itemId = itemData.getItemId();
		assignmentId = itemData.getAssignmentId();

		content = itemData.getDescription();
		questionText.setText(content);

		List<TypeContent> attachments = itemData.getAttachments();
		// getAttachments must not return null here, since size() is called on it directly.
		for (int i = 0; i < attachments.size(); i++) {
			TypeContent r = attachments.get(i);
			int type = r.getType();
			switch (type) {
			case 1:
				text = r.getContent();
				if (bHasText) {
					Logger2.warn(this, "already has text, data covered!");
				}
				bHasText = true;
				break;
			case 2:
				content = r.getContent();
				if (content != null && content.length() > 0) {
					PicInfo pictureEntry = new PicInfo();
					pictureEntry.setUrl(content);
					// Question picture paths always come from the URL via AppPathHelper, unlike
					// answer materials, which may carry a stored path.
					String localPath = AppPathHelper.getPathForName(2, content);
					pictureEntry.setLocalPath(localPath);
					if (pictureEntry.getLocalPath() == null) {
						Logger2.error(this, "getFilePathByUrl return null(url:"
								+ content);
						this.showToast("图片文件被删除,请退出页面重新进入");
						// break leaves only the switch, so the loop goes on without this picture.
						break;
					}
					thePictures.add(pictureEntry);
				} else {
					Logger2.error(this, "invalid image url");
				}
				break;
			case 3:
				if (StringUtils2.isEmpty(r.getContent())) {
					Logger2.warn(this, "sound resource content empty");
					break;
				}
				sound = AppPathHelper.getPathForName(3, r.getContent());
				if (sound == null) {
					this.showToast("声音文件被删除,请退出页面重新进入");
					break;
				}
				if (bHasSound) {
					Logger2.warn(this, "already has sound, data covered!");
				}
				bHasSound = true;
				break;
			}
		}

		// Clears questionContent when there is no text, so no earlier text stays visible.
		if (text != null && questionContent != null) {
			questionContent.setText(text);
		} else if (questionContent != null) {
			questionContent.setText("");
		}

		if (sound != null) {
			if (!FileUtils2.isFileExists(sound)) {
				return false;
			}
			boolean playable = false;
			try {
				contentPlayer.setPlayFile(sound);
				playable = true;
			} catch (IllegalArgumentException e) {
				Logger2.exception("OralActivity", e);
			} catch (IllegalStateException e) {
				Logger2.exception("OralActivity", e);
			} catch (IOException e) {
				Logger2.exception("OralActivity", e);
			}
			if (!playable) {
				showToast("加载音频数据失败");
			}
			// hasSound records whether contentPlayer holds a file; pauseContentPlayer and
			// resumeContentPlayer rely on it.
			contentPlayer.setVisibility(playable ? View.VISIBLE : View.GONE);
			this.hasSound = playable;
		} else {
			contentPlayer.setVisibility(View.GONE);
			this.hasSound = false;
		}

		showQuestionPics();
		return true;
	}

	/**
	 * Pauses every player, stops any recording and halts the timer without resetting its count.
	 * With nothing recorded (T_DISP_QUESTION) the page finishes at once. Otherwise a dialog warns
	 * that the unsubmitted recording will be lost, and OralDialogSelectListener handles the
	 * choice.
	 */
	public void exitPage(boolean bForceFinish) {
		if (bForceFinish)
			finish();

		stopTimer(false);
		pauseOthers(null);
		if (recordState == RecordState.T_DISP_QUESTION) {
			finish();
			return;
		}
		new DialogCheckBox(this)
				.setTitle("提示")
				.setButtonA("取消")
				.setButtonB("确定")
				.setMessage("现在返回会导致未提交的录音数据消失，请问是否需要返回")
				.setClickListener(new OralDialogSelectListener(this)).show();
	}

	@Override
	protected void onDestroy() {

		unregisterReceiver(uploadReceiver);
		// recorder is null when onCreate left early, before creating it.
		if (recorder != null)
			recorder.release();
		recorder = null;
		// The players are released with the page, as the other item pages close theirs.
		for (MyPlayer player : new MyPlayer[] { recordPlayer, contentPlayer, myAnswerPlayer, standardAnswerPlayer }) {
			// Players are null if onCreate left before initViews ran.
			if (player != null) {
				player.doClose();
			}
		}

		super.onDestroy();
	}

	/**
	 * 初始化UI
	 */
	private void initViews(boolean editable) {

		baseLayout = (FrameLayout) findViewById(ViewIds.activity_oral_view_base);
		coverLayout = (RelativeLayout) findViewById(ViewIds.activity_oral_view_cover);

		titleView = (TextView) findViewById(ViewIds.text_title_caption);
		backButton = (TextView) findViewById(ViewIds.button_title_goback);

		commitButton = findViewById(ViewIds.button_title_commit);
		commitText = (TextView) findViewById(ViewIds.button_title_commit_text);

		// The label depends on this.editable and on state (5 here), both read from the intent
		// before this runs.
		if (this.editable) {
			commitText.setText("提问");
		} else {
			if (state == 5)
				commitText.setText("提问");
			else
				commitText.setText("求互批");
		}
		if (fid < 0) {
			commitButton.setVisibility(View.VISIBLE);
		} else {
			commitButton.setVisibility(View.GONE);
		}
		commitButton.setVisibility(View.GONE);

		recordArea = (RelativeLayout) findViewById(ViewIds.oral_area_record);
		repeatButton = (TextView) findViewById(ViewIds.btn_oral_repeat);
		submitButton = (TextView) findViewById(ViewIds.btn_oral_submit);
		cancelButton = (TextView) findViewById(ViewIds.btn_oral_cancel);
		finishButton = (TextView) findViewById(ViewIds.btn_oral_fin);
		recordButton = (ImageView) findViewById(ViewIds.oral_btn_record);
		volumeArea = (RelativeLayout) findViewById(ViewIds.oral_area_volume);
		volumeImage = (ImageView) findViewById(ViewIds.oral_show_volume);
		playArea = findViewById(ViewIds.oral_area_play);
		remindArea = (RelativeLayout) findViewById(ViewIds.oral_area_remind);
		timerView = (TextView) findViewById(ViewIds.oral_timer);
		questionContent = (TextView) findViewById(ViewIds.oral_content);
		contentPlayer = (MyPlayer) findViewById(ViewIds.oral_player_content);
		picList = (MyListView) findViewById(ViewIds.list_Pictures);

		questionText = (TextView) findViewById(ViewIds.oral_question);
		myAnswerArea = (LinearLayout) findViewById(ViewIds.oral_area_my_answer);
		myAnswerPlayer = (MyPlayer) findViewById(ViewIds.oral_player_my_answer);
		recordPlayer = (MyPlayer) findViewById(ViewIds.oral_record_player);
		// recordPlayer reports to this activity's onPlayStateChanged; the other three players get
		// their own listener classes.
		recordPlayer.setPlayerStateChangeListener(this);
		titleView.setText(StringRes.oral);

		standardAnswerArea = findViewById(ViewIds.oral_area_standard_answer);
		standardAnswerPlayer = (MyPlayer) findViewById(ViewIds.oral_player_standard_answer);
		standardAnswerText = (TextView) findViewById(ViewIds.text_standard_answer_content);
		standardAnswerGrid = (MyGridView) findViewById(ViewIds.grid_standard_answer_pictures);

		myAnswerPlayer
				.setPlayerStateChangeListener(new OralFirstPlayerStateListener(
						this));
		standardAnswerPlayer
				.setPlayerStateChangeListener(new OralSecondPlayerStateListener(
						this));
		contentPlayer
				.setPlayerStateChangeListener(new OralThirdPlayerStateListener(
						this));

		backButton.setOnClickListener(new OralFirstActionClickListener(this));

		commitButton
				.setOnClickListener(new OralSecondActionClickListener(this));

		if (editable) {
			recordArea.setVisibility(View.VISIBLE);
			repeatButton.setVisibility(View.GONE);
			submitButton.setVisibility(View.GONE);
			finishButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			volumeImage.setVisibility(View.VISIBLE);
			// Level 0 starts the volume meter empty; setVolumeLevel later moves it within 0 to 6.
			volumeImage.getDrawable().setLevel(0);
			remindArea.setVisibility(View.GONE);
			playArea.setVisibility(View.GONE);
			setAnswerAreaVisible(false);

			recordPlayer.setButtonVisible(false);
			recordPlayer.setMyPlayerBackground();
			recordButton.setClickable(true);
			// buttonListener is a field initializer, so it already exists when onCreate calls
			// initViews.
			recordButton.setOnClickListener(buttonListener);
			finishButton.setOnClickListener(buttonListener);
			repeatButton.setOnClickListener(buttonListener);
			cancelButton.setOnClickListener(buttonListener);
			submitButton.setOnClickListener(buttonListener);
		} else {
			recordArea.setVisibility(View.GONE);
			remindArea.setVisibility(View.GONE);
			playArea.setVisibility(View.GONE);
			setAnswerAreaVisible(true);
			recordPlayer.setButtonVisible(false);
			recordPlayer.setMyPlayerBackground();
		}
	}

	/**
	 * fid 1 or 3 always hides myAnswerArea, whatever visible says; any other fid follows visible.
	 */
	private void setAnswerAreaVisible(boolean visible) {
		switch (fid) {
		case 1:
			myAnswerArea.setVisibility(View.GONE);
			break;
		case 3:
			myAnswerArea.setVisibility(View.GONE);
			break;
		default:
			if (visible) {
				myAnswerArea.setVisibility(View.VISIBLE);
			} else {
				myAnswerArea.setVisibility(View.GONE);
			}
			break;
		}
	}

	private View.OnClickListener buttonListener = new OralButtonClickListener(this);

	/**
	 * Pauses and disables the question sound while recording; exceptions are logged, not rethrown.
	 */
	final void pauseContentPlayer() {
		if (hasSound) {
			try {
				contentPlayer.doPause();
				contentPlayer.disable();
			} catch (Exception e) {
				Logger2.warn("OralActivity", e.getMessage());
			}
		}
	}

	/**
	 * Only calls enable; callers run it when recording ends (onPosition, pauseOthers). It does not
	 * restart playback.
	 */
	final void resumeContentPlayer() {
		if (hasSound) {
			try {
				contentPlayer.enable();
			} catch (Exception e) {
				Logger2.warn("OralActivity", e.getMessage());
			}
		}
	}

	/**
	 * Clearing recordFile first stops an earlier recording from being submitted while this one
	 * runs. The two position listeners make onPosition fire step 1 at 150 000 and step 2 at 180
	 * 000, 30 000 apart, matching the 30-seconds-left warning.
	 */
	final void startRecording() {
		volumeArea.setVisibility(View.VISIBLE);
		finishButton.setVisibility(View.VISIBLE);
		cancelButton.setVisibility(View.VISIBLE);
		recordButton.setImageResource(DrawableResources.yyedu_oral_record_pause_btn);
		recordState = RecordState.T_RECORDING;
		recordFile = null;
		recorder.addPositionListener(this, 150 * 1000L, 1, true);
		recorder.addPositionListener(this, 180 * 1000L, 2, true);
		recorder.start();
	}

	/**
	 * Ends recording, then runs a SAVING ProgressTask with no file. transform takes the recorder's
	 * file, and consume either switches to the after-record layout or resets.
	 */
	final void saveRecording() {
		if (recorder != null) {
			recorder.finishRecording();
		}
		EncodeRequest dummyTaskInfo = new EncodeRequest(StopAction.SAVING,
				true, null, null);

		new ProgressTask(this, dummyTaskInfo, "正在保存录音",
				recorder.getRecordHandler(), TipsClosedState.BEFORE_TIPS_CLOSED)
				.show(this);
	}

	private void afterRecordState() {
		finishButton.setVisibility(View.GONE);
		cancelButton.setVisibility(View.GONE);
		repeatButton.setVisibility(View.VISIBLE);
		submitButton.setVisibility(View.VISIBLE);
		volumeArea.setVisibility(View.GONE);
		playArea.setVisibility(View.VISIBLE);
		recordButton.setImageResource(DrawableResources.yyedu_oral_record_play_btn);
		recordState = RecordState.T_AFTER_RECORD;
	}

	/**
	 * Used by consume when saving failed; it only delegates to discardRecording.
	 */
	private void resetRecordState() {
		discardRecording();
	}

	final boolean submitRecording() {
		return submitAnswer(true);
	}

	/**
	 * With needComfirm the network is checked first, and the user confirms in a dialog that
	 * receives the task. Without it the upload starts at once. Returns false when offline or not
	 * editable, and true once the task is started or waiting for confirmation.
	 */
	final boolean submitAnswer(boolean needComfirm) {
		if (needComfirm && !NetworkUtils2.isNetworkConnected()) {
			UiUtils.showNetworkSettingsDialog(this);
			return false;
		}

		if ("pause".equals(recordPlayer.getState())) {
			recordPlayer.doPause();
			playState = PlayState.S_PAUSE;
			recordButton
					.setImageResource(DrawableResources.yyedu_oral_record_play_btn);
		}

		if (!editable) {
			return false;
		}

		// The SUBMITTING request carries recordFile, with answerCache as its tag; transform reads
		// the tag back as OralAnswerCache.
		EncodeRequest dummyTaskInfo = new EncodeRequest(StopAction.SUBMITTING,
				true, recordFile, answerCache);

		ProgressTask task = new ProgressTask(activity, dummyTaskInfo, "正在提交",
				recorder.getRecordHandler(), TipsClosedState.BEFORE_TIPS_CLOSED);
		if (needComfirm) {
			new DialogCheckBox(this)
					.setTitle("提示")
					.setButtonA("取消")
					.setButtonB("确定")
					.setMessage("提交作业后将无法再修改,你确定要提交吗?\n(建议在wifi环境下提交)")
					.setClickListener(
							new OralPlayItemDialogListener(this, task)).show();
		} else {
			startUpload(task);
		}

		return true;
	}

	/**
	 * Shows the progress task, then an UploadDialog whose cancel button gets a
	 * StopServiceDialogListener with the commit service intent. uploadDialog is kept so
	 * cacheAndCommit and consume can dismiss it on failure.
	 */
	final void startUpload(ProgressTask task) {
		task.show(activity);

		Context context = YYEduApplication.getContext();
		Intent intent = new Intent(context, YYEduServiceCommitItemTask.class);
		uploadDialog = new UploadDialog(this);
		uploadDialog.setButtonA("取消上传");
		uploadDialog.setClickListener(new StopServiceDialogListener(this,
				context, intent));
		uploadDialog.setProgress(3);
		uploadDialog.show();

	}

	/**
	 * Moves the recording with FileUtils2.relocateToYyuidPath, replaces the cache's materials with
	 * that file alone, then commits the cached answer through TaskDispatcher. The action string is
	 * one that registerUploadReceiver listens for. Returns false on a failed move, an empty cache,
	 * a missing answer or an ApiException; the last also toasts and dismisses uploadDialog.
	 */
	public boolean cacheAndCommit(File record, OralAnswerCache cache) {
		if (record != null && record.exists()) {
			File theFile = FileUtils2.relocateToYyuidPath(record
					.getAbsolutePath());
			if (theFile == null) {
				Logger2.error("OralActivity", "moveFile2Cache fail! from:%s",
						record.getAbsoluteFile());
				return false;
			}
			// The old cache is deleted and its materials cleared, so the answer holds only the new
			// file; two earlier sound paths become one.
			answerCache.deleteCache();
			answerCache.clearMaterials();
			answerCache.addMaterial(theFile.getAbsolutePath());
			recordFile = theFile;
		}

		// A null or vanished record skips relocation and commits what the cache already holds.
		ProtoItemDetail item = answerCache.getItemDetail();
		if (item == null) {
			Log.e("OralActivity", "error! answer cache data is empty");
			return false;
		}

		QuestionAnswer answer = item.getAnswer();
		if (answer == null) {
			return false;
		}

		ArrayList<String> dummy = new ArrayList<String>();
		String mAction = "com.yy.android.yyedu.upload.broadcastaction";
		try {
			Context context = YYEduApplication.getContext();
			Intent intent = new Intent(context, YYEduServiceCommitItemTask.class);
			TaskDispatcher.commitItem(courseId, itemId, assignmentId, answer,
					mAction, dummy, context, intent);
		} catch (ApiException e) {
			showToast("提交题目失败:" + e.getDetail());
			if (uploadDialog != null) {
				uploadDialog.dismiss();
			}
			return false;
		}

		return true;
	}

	/**
	 * Hides the recording controls, loads the submitted file into myAnswerPlayer and returns to
	 * T_DISP_QUESTION, so exitPage then closes without asking. A null recordFile ends in the
	 * catch, leaving the answer player unloaded.
	 */
	public void resetAfterSubmit() {
		volumeArea.setVisibility(View.GONE);
		playArea.setVisibility(View.GONE);
		repeatButton.setVisibility(View.GONE);
		submitButton.setVisibility(View.GONE);
		finishButton.setVisibility(View.GONE);
		cancelButton.setVisibility(View.GONE);
		recordButton.setImageResource(DrawableResources.yyedu_oral_record_btn);
		recordArea.setVisibility(View.GONE);

		try {
			myAnswerPlayer.setPlayFile(recordFile.getAbsolutePath());
			setAnswerAreaVisible(true);
			myAnswerPlayer.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			Logger2.exception("OralActivity", e);
		}

		playState = PlayState.S_NONPLAYING;
		recordState = RecordState.T_DISP_QUESTION;
		editable = false;
	}

	public void onSubmitFailed() {

	}

	/**
	 * Same reset as discardRecording, except it keeps recordFile and calls recorder.finish;
	 * discardRecording keeps the recorder and drops recordFile.
	 */
	final void resetQuestionView() {
		if (this.playState != PlayState.S_NONPLAYING) {
			recordPlayer.doStop();
			playState = PlayState.S_NONPLAYING;
		}
		volumeArea.setVisibility(View.GONE);
		playArea.setVisibility(View.GONE);
		repeatButton.setVisibility(View.GONE);
		submitButton.setVisibility(View.GONE);
		finishButton.setVisibility(View.GONE);
		cancelButton.setVisibility(View.GONE);
		recordButton.setImageResource(DrawableResources.yyedu_oral_record_btn);
		playState = PlayState.S_NONPLAYING;
		recordState = RecordState.T_DISP_QUESTION;
		if (recorder != null) {
			recorder.finish();
		}
	}

	/**
	 * Only the reference is dropped and the file stays on disk; deleteRecordFile is what removes
	 * it.
	 */
	final void discardRecording() {
		if (this.playState != PlayState.S_NONPLAYING) {
			recordPlayer.doStop();
			playState = PlayState.S_NONPLAYING;
		}
		volumeArea.setVisibility(View.GONE);
		playArea.setVisibility(View.GONE);
		repeatButton.setVisibility(View.GONE);
		submitButton.setVisibility(View.GONE);
		finishButton.setVisibility(View.GONE);
		cancelButton.setVisibility(View.GONE);
		recordButton.setImageResource(DrawableResources.yyedu_oral_record_btn);
		playState = PlayState.S_NONPLAYING;
		recordState = RecordState.T_DISP_QUESTION;

		if (recordFile != null) {
			recordFile = null;
		}
	}

	/**
	 * Clamps to 0 to 6: level 9 shows 6, -2 shows 0 and 4 shows 4.
	 */
	private void setVolumeLevel(int level) {
		if (level < 0) {
			volumeImage.getDrawable().setLevel(0);
		} else if (level > 6) {
			volumeImage.getDrawable().setLevel(6);
		} else {
			volumeImage.getDrawable().setLevel(level);
		}
	}

	@Override
	public void onVolume(int level) {
		// The null check covers volume calls that arrive before initViews has run.
		if (volumeArea != null)
			setVolumeLevel(level);
	}

	@Override
	public void onPlayStateChanged(String playerState, boolean isPlaying) {
		if (isPlaying) {
			return;
		}
		if (playState == PlayState.S_PLAYING || playState == PlayState.S_PAUSE) {
			if (playerState == "play") {
				playState = PlayState.S_PLAYING;
				recordButton
						.setImageResource(DrawableResources.yyedu_oral_record_play_pause_btn);
			} else if (playerState == "stop") {
				playState = PlayState.S_NONPLAYING;
				recordButton
						.setImageResource(DrawableResources.yyedu_oral_record_play_btn);
			} else if (playerState == "pause") {
				playState = PlayState.S_PAUSE;
				recordButton
						.setImageResource(DrawableResources.yyedu_oral_record_play_btn);
			} else if (playerState == "notLoad") {
				playState = PlayState.S_NONPLAYING;
				recordButton
						.setImageResource(DrawableResources.yyedu_oral_record_play_btn);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back on key-down goes through onBackKey and goBack to exitPage(false), which may show
		// the confirm dialog; other keys get default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			return onBackKey();
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	final boolean onBackKey() {
		goBack();
		return false;
	}

	private void goBack() {
		exitPage(false);
	}

	/**
	 * Toasts use the application context, so they don't hold a reference to the activity.
	 */
	public void showToast(String all) {
		Toast.makeText(YYEduApplication.appContext, all, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示题目的照片
	 * 
	 * @return 没有照片时为 true
	 */
	private boolean showQuestionPics() {
		if (thePictures == null || thePictures.size() == 0) {
			picList.setVisibility(View.GONE);
			return true;
		}
		int screenW = this.getWindowManager().getDefaultDisplay().getWidth();
		adapter = new OralQuestionPicAdapter(this, thePictures, screenW,
				listener);
		picList.setAdapter(adapter);
		picList.setVisibility(View.VISIBLE);
		return false;
	}

	public void showDialog(String title, String info) {
		AlertDialog ad = new AlertDialog.Builder(this).setTitle(title)
				.setMessage(info).setNeutralButton("确定", null).create();
		ad.show();
	}

	/**
	 * For SAVING it takes the recorder's file and stores it as recordFile. For SUBMITTING it
	 * rejects a missing file or one of 10000 bytes or fewer, then commits through cacheAndCommit.
	 * Null input, an unknown mode or any exception gives null, so consume shows a failure dialog.
	 * An 8000-byte file, for example, returns null with the too-short message.
	 */
	@Override
	public Object transform(Object data) {
		this.errorMessage = "";
		if (data == null) {
			return null;
		}

		boolean success = true;
		StopAction mode;
		File resultFile;
		try {
			EncodeRequest taskInfoType = (EncodeRequest) data;
			mode = taskInfoType.getMode();
			if (mode != null && mode == StopAction.SAVING) {
				resultFile = recorder.getRecordedFile();
				this.recordFile = resultFile;
			} else {
				if (!(mode != null && mode == StopAction.SUBMITTING)) {
					Logger2.error("OralActivity", "OralLongTimeTaskInfoType error");
					return null;
				}
				if (this.recordFile == null || !this.recordFile.exists()) {
					return null;
				}

				FileInputStream fis = new FileInputStream(
						this.recordFile);
				long available = fis.available();
				fis.close();
				if (available <= 10000) {
					this.errorMessage = "录音太短,请重新录音";
					return null;
				}

				OralAnswerCache cache = (OralAnswerCache) taskInfoType.getTag();
				success = cacheAndCommit(this.recordFile, cache);
				// The submit result carries no file; consume reads only its flag.
				resultFile = null;
			}
		} catch (Exception e) {
			Logger2.exception("OralActivity", e);
			return null;
		}
		return new EncodeRequest(mode, success, resultFile, null);
	}

	/**
	 * Null shows a dialog with errorMessage and dismisses uploadDialog. SAVING with an existing
	 * file loads it into recordPlayer and switches to the after-record layout; a missing file
	 * reports failure and discards. SUBMITTING calls resetAfterSubmit when getKeepFile is true.
	 */
	@Override
	public void consume(Object data) {

		if (data == null) {
			showDialog("录音", "操作失败:" + errorMessage);
			if (uploadDialog != null) {
				uploadDialog.dismiss();
			}
			return;
		}

		EncodeRequest taskInfoType = (EncodeRequest)data;
		StopAction mode = null;
		File encodeResult = null;
		boolean needSaving = true;

		mode = taskInfoType.getMode();
		if (mode != null && mode == StopAction.SAVING) {
			encodeResult = taskInfoType.getFile();
			needSaving = taskInfoType.getKeepFile();
			if (needSaving && encodeResult != null && encodeResult.exists()) {
				try {
					recordPlayer.setPlayFile(encodeResult.getAbsolutePath());
				} catch (IllegalArgumentException e) {
					showDialog("录音", "文件读取失败");
					Logger2.exception(this, e);
				} catch (IllegalStateException e) {
					showDialog("录音", "文件读取失败");
					Logger2.exception(this, e);
				} catch (IOException e) {
					showDialog("录音", "文件读取失败");
					Logger2.exception(this, e);
				}
				// Runs even after a load failure, so the submit button still offers the saved
				// file.
				afterRecordState();
			} else {
				showDialog("录音", "保存失败");
				resetRecordState();
			}
		} else if (mode != null && mode == StopAction.SUBMITTING) {
			needSaving = taskInfoType.getKeepFile();
			if (needSaving) {
				resetAfterSubmit();
			} else {
				onSubmitFailed();
			}
		} else {
			Logger2.error("OralActivity", "OralLongTimeTaskInfoType error");
			showDialog("录音", "操作失败");
		}
	}

	/**
	 * Disables the base layout under the cover; the null checks let it be called before initViews.
	 */
	final void showCover() {
		if (baseLayout == null || coverLayout == null) {
			return;
		}
		baseLayout.setEnabled(false);
		coverLayout.setVisibility(View.VISIBLE);
	}

	final void hideCover() {
		if (baseLayout == null || coverLayout == null) {
			return;
		}
		baseLayout.setEnabled(true);
		coverLayout.setVisibility(View.GONE);
	}

	/**
	 * 1: 录音时间仅剩30秒的提醒，2: 录音时间到
	 */
	@Override
	public void onPosition(int step) {
		switch (step) {
		case 1:
			showToast("请注意，录音时间仅剩30秒!");
			break;
		// Time up ends the recording through saveRecording, gives back the question audio, drops
		// the wake lock if held and clears the timer.
		case 2:
			saveRecording();
			resumeContentPlayer();
			showToast("录音时间到");
			if (mWakeLock.isHeld())
				mWakeLock.release();
			stopTimer(true);
			break;
		}
	}

	final void onTimerStop() {

	}

	/**
	 * The upload action matches the one cacheAndCommit passes to TaskDispatcher, so commit
	 * broadcasts reach uploadReceiver.
	 */
	private void registerUploadReceiver() {
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction("com.yy.android.yyedu.commitItemState.broadcastaction");
		mFilter.addAction("com.yy.android.yyedu.upload.broadcastaction");
		mFilter.addAction("com.yy.android.yyedu.assignment.finished");
		registerReceiver(uploadReceiver, mFilter);
	}

	/**
	 * Deletes the recording and the cached answer together; it does nothing when recordFile is
	 * null or missing, and failures are only logged.
	 */
	final void deleteRecordFile() {
		if (recordFile != null && recordFile.exists()) {
			try {
				recordFile.delete();
				answerCache.deleteCache();
			} catch (Exception e) {
				Logger2.warn(this, e.getLocalizedMessage());
			}
		}
	}

	/**
	 * Pauses every player except myPlayer; null means all of them. For recordPlayer it also
	 * updates playState and the button image. A running recording is stopped, marked
	 * T_RECORD_PAUSE, and the question audio is enabled again.
	 */
	final void pauseOthers(MyPlayer myPlayer) {
		if (recordPlayer != null && recordPlayer != myPlayer) {
			if ("pause".equals(recordPlayer.getState())) {
				recordPlayer.doPause();
				playState = PlayState.S_PAUSE;
				recordButton
						.setImageResource(DrawableResources.yyedu_oral_record_play_btn);
			}
		}
		if (contentPlayer != null && contentPlayer != myPlayer) {
			if ("pause".equals(contentPlayer.getState())) {
				contentPlayer.doPause();

			}
		}

		if (myAnswerPlayer != null && myAnswerPlayer != myPlayer) {
			if ("pause".equals(myAnswerPlayer.getState())) {
				myAnswerPlayer.doPause();
			}
		}

		if (standardAnswerPlayer != null && standardAnswerPlayer != myPlayer) {
			if ("pause".equals(standardAnswerPlayer.getState())) {
				standardAnswerPlayer.doPause();
			}

		}
		if (recordState == RecordState.T_RECORDING) {
			recordButton.setImageResource(DrawableResources.yyedu_oral_record_btn);
			recordState = RecordState.T_RECORD_PAUSE;
			if (recorder != null) {
				recorder.stopRecording();
			}
			resumeContentPlayer();
		}
	}

	@Override
	protected void onPause() {

		// Pauses all players and stops any recording before the page leaves the foreground; the
		// timer is halted but not cleared.
		pauseOthers(null);
		if (mWakeLock.isHeld())
			mWakeLock.release();
		stopTimer(false);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	Runnable timerRunnable = new OralTimerRunnable(this);

	/**
	 * Posts the runnable at once and shows timerView; stopTimer(true) hides the view again.
	 */
	final void startTimer() {
		handler.post(timerRunnable);
		timerView.setVisibility(View.VISIBLE);
	}

	/**
	 * removeCallbacks drops pending runs; clear also zeroes both counters and hides the view.
	 */
	final void stopTimer(boolean clear) {
		handler.removeCallbacks(timerRunnable);
		if (clear) {
			timerCount = 0;
			timerOffset = 0;
			timerView.setVisibility(View.GONE);
		}
	}
}
