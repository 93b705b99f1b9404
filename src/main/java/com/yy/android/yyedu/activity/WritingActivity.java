/*
 * Shows one writing-type homework item and lets the student answer it either as text or as up to 8
 * pictures. The item arrives as a ProtoItemDetail in the launching Intent. loadItemData fills in
 * the question text, images and audio. loadAnswerData then fills in the answer: from the local
 * WritingDraft when the screen is editable, or from the item itself when read-only, where the
 * standard answer may also appear. Pictures come from the camera or the gallery through
 * onActivityResult, are compressed and moved into the image directory, and are recorded in the
 * draft. Submitting hands the draft file to TaskDispatcher and shows an UploadDialog. A broadcast
 * receiver, registered in onCreate and unregistered in onDestroy, follows the upload.
 */
package com.yy.android.yyedu.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.adapter.PicInfo;
import com.yy.android.yyedu.adapter.PicItemListener;
import com.yy.android.yyedu.adapter.WritingAnswerPicAdapter;
import com.yy.android.yyedu.adapter.WritingQuestionPicAdapter;
import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.bean.ItemState;
import com.yy.android.yyedu.bean.enums.AssignmentStateEnum;
import com.yy.android.yyedu.data.ProtoItemDetail;
import com.yy.android.yyedu.data.QuestionAnswer;
import com.yy.android.yyedu.data.TypeContent;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.service.TaskDispatcher;
import com.yy.android.yyedu.service.YYEduServiceCommitItemTask;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.BitmapSaver;
import com.yy.android.yyedu.util.DensityUtils;
import com.yy.android.yyedu.util.FileUtils2;
import com.yy.android.yyedu.util.ImageUtils;
import com.yy.android.yyedu.util.NetworkUtils2;
import com.yy.android.yyedu.util.StringUtils2;
import com.yy.android.yyedu.util.UiUtils;
import com.yy.android.yyedu.widget.DialogCheckBox;
import com.yy.android.yyedu.widget.MyGridView;
import com.yy.android.yyedu.widget.MyListView;
import com.yy.android.yyedu.widget.MyPlayer;
import com.yy.android.yyedu.widget.UploadDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WritingActivity extends LoginKickoffActivity {

	/**
	 * Read from the "bEditable" extra, defaulting to true when the extra is absent; setEditable
	 * also shows or hides the bottom bar from it.
	 */
	boolean editable = false; // 编辑标志, 如果为true, 表示可编辑模式, 否则只读
	/**
	 * Computed once by updateStandardVisibility from state and fid, and read in loadAnswerData
	 * before any standard answer is shown.
	 */
	private boolean showStandardAnswer = false; // 标准答案显示标志

	// data
	ProtoItemDetail itemDetail = null;
	long itemId = 0;
	long assignmentId = 0;
	long courseId = 0;
	/**
	 * Stays -1 when the extra is missing. Values 1 and 3 hide the my-answer section in initViews,
	 * and any positive value suppresses the standard answer.
	 */
	int fid = -1;
	int state; // 作业状态
	ItemState itemState;

	QuestionAnswer answer = new QuestionAnswer();

	private WritingQuestionPicAdapter questionPicAdapter = null; // 题目图片适配器
	private WritingAnswerPicAdapter answerPicAdapter = null; // 答案图片适配器
	private WritingAnswerPicAdapter standardPicAdapter = null; // 标准答案图片适配器
	/**
	 * setAnswerMode keeps photoMode and answerMode as opposites; the initial pair means picture
	 * mode until an answer is loaded or chosen.
	 */
	private boolean photoMode = true;

	private boolean answerMode = false;
	/**
	 * An empty string means there is no text answer; every check goes through
	 * StringUtils2.isEmpty, and the text is written back from the input screen's result after
	 * trimming.
	 */
	String textAnswer = "";
	private String questionText = ""; // 题目文字

	// views
	TextView titleView = null;
	TextView backView = null;
	LinearLayout contentLayout = null;
	LinearLayout bottomLayout = null;

	RelativeLayout uploadMaskView = null;

	LinearLayout uploadModeLayout = null;
	Button takePhotoButton = null;
	Button selectPhotoButton = null;
	Button cancelButton = null;

	MyPlayer soundPlayer = null;

	TextView questionContentView = null;
	MyListView questionPicList = null;

	TextView requirementView = null;

	private View myAnswerParent;

	MyGridView myAnswerGrid = null;
	TextView myAnswerContent = null;

	MyGridView standardAnswerGrid; // 标准答案图片
	TextView standardAnswerContent; // 标准答案文字
	TextView standardAnswerLabel;
	TextView pictureNoticeView;
	TextView editButton;

	// Dialogs
	UploadDialog uploadDialog;

	Button writeButton;
	/** 为false时onPause不处理声音(例如打开输入文本页面时) */
	boolean shouldResumeSound = true;

	private DialogCheckBox checkDialog = null;
	/**
	 * Set in bindListeners to a fixed temp file. It is reused both as the camera output and as the
	 * rescale target for gallery picks, so each new result overwrites the last one.
	 */
	private String cameraFilePath = null;

	// 图片信息列表
	private List<PicInfo> questionPics = new ArrayList<PicInfo>();
	private String soundPath = null; // 题目音频路径

	/**
	 * While editable, this list may end with a marker entry whose local path is "plus" (the
	 * add-photo icon). Picture counts must subtract it, and addAnswerPhoto and commitAnswer strip
	 * it.
	 */
	List<PicInfo> answerPics = new ArrayList<PicInfo>();

	View answerView;
	View submitView;
	View commitView;
	TextView commitTextView;

	/**
	 * Returns false and starts nothing when itemData is null. The extra keys written here must
	 * match the ones onCreate reads back.
	 */
	public static boolean start(Context context, ProtoItemDetail itemData,
			boolean b, int state, long courseId, int fid) {
		boolean succ = false;
		if (itemData == null) {
			Logger2.error("WritingActivity", "oper failed! itemData is null");
		} else {
			Intent intent = new Intent(context, WritingActivity.class);
			intent.putExtra("bEditable", b);
			intent.putExtra("itemData", itemData);
			intent.putExtra("state", state);
			intent.putExtra("courseId", courseId);
			intent.putExtra("fid", fid);
			context.startActivity(intent);
			succ = true;
		}
		return succ;
	}

	final void placeholder() {

	}

	private PicItemListener questionPicListener = //
	new QuestionPicClickListener(this);

	private PicItemListener answerPicListener = //
	new AnswerPicClickListener(this);

	private PicItemListener standardPicListener = //
	new AnswerPicPreviewListener(this);

	/**
	 * Created only after loadItemData yields positive itemId and assignmentId. The text result
	 * handler, saveAnswerPhoto and submit all dereference it.
	 */
	WritingDraft answerCache = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 注册广播.
		registerReceivers();
		Intent intent = getIntent();
		if (intent != null) {
			itemDetail = (ProtoItemDetail) intent
					.getSerializableExtra("itemData");
			editable = intent.getBooleanExtra("bEditable", true);
			state = intent.getIntExtra("state", -1);

			courseId = intent.getLongExtra("courseId", 0);
			fid = intent.getIntExtra("fid", -1);
		}

		if (intent == null || itemDetail == null) {
			Log.e("WritingActivity", "invalid params");
			this.finish();
		} else {
			// Views must exist before setEditable touches bottomLayout. updateStandardVisibility
			// must run before loadAnswerData reads showStandardAnswer.
			setContentView(LayoutIds.activity_writing_main);
			initViews();
			bindListeners();
			setEditable(editable);
			updateStandardVisibility();
			boolean loaded = this.loadItemData(itemDetail);
			if (!loaded) {
				Log.e("WritingActivity", "laodItemData fail, WritingActivity exit now");
				this.finish();
			} else {
				// loadItemData sets itemId and assignmentId, so both are checked here; a zero in
				// either means the item cannot be saved or committed, and the screen closes.
				if (itemId > 0 && assignmentId > 0) {
					// 本地回答缓存
					answerCache = new WritingDraft(this, itemId);
					// In edit mode the answer shown is the locally saved draft rather than the
					// server copy, so unsubmitted work survives leaving the screen.
					if (editable) {
						answerCache.loadDraft();
						ProtoItemDetail data = answerCache.getDetail();
						loadAnswerData(data);
					} else {
						loadAnswerData(itemDetail);
					}
				} else {
					Logger2.error(this, " error mItemId :" + itemId
							+ " | mAssignmentId :" + assignmentId);
					finish();
				}
			}
		}
	}

	private void initViews() {
		this.titleView = (TextView) findViewById(ViewIds.text_title_caption);
		titleView.setText(StringRes.text_writing_main_title);
		this.contentLayout = (LinearLayout) findViewById(ViewIds.layout_show_activity);
		this.bottomLayout = (LinearLayout) findViewById(ViewIds.layout_bottom_control_button);
		this.backView = (TextView) findViewById(ViewIds.button_title_goback);

		this.answerView = findViewById(ViewIds.writing_answer);
		this.submitView = findViewById(ViewIds.writing_submit);
		this.commitView = findViewById(ViewIds.button_title_commit);
		this.commitTextView = (TextView) findViewById(ViewIds.button_title_commit_text);

		// The commit label depends on edit mode and on state 5, but the view is hidden further
		// down in any case.
		if (editable) {
			this.commitTextView.setText("提问");
		} else {
			if (state == 5) {
				this.commitTextView.setText("提问");
			} else {
				this.commitTextView.setText("求互批");
			}
		}

		if (fid < 0) {
			commitView.setVisibility(View.VISIBLE);
		} else {
			commitView.setVisibility(View.GONE);
		}

		commitView.setVisibility(View.GONE);
		uploadMaskView = (RelativeLayout) findViewById(ViewIds.layout_show_upload_mode_mask);
		uploadModeLayout = (LinearLayout) findViewById(ViewIds.layout_show_upload_mode);
		writeButton = (Button) findViewById(ViewIds.button_write);
		takePhotoButton = (Button) findViewById(ViewIds.button_take_photo);
		selectPhotoButton = (Button) findViewById(ViewIds.button_select_photo);
		cancelButton = (Button) findViewById(ViewIds.button_cancel);

		soundPlayer = (MyPlayer) findViewById(ViewIds.player_content_sound);

		questionContentView = (TextView) findViewById(ViewIds.text_question_content);
		questionPicList
				= (MyListView) findViewById(ViewIds.list_Pictures);

		requirementView = (TextView) findViewById(ViewIds.text_content_requirement);

		myAnswerParent = findViewById(ViewIds.my_answer_parent);
		// fid 1 and 3 hide the whole my-answer section; every other value, including the default
		// -1, shows it.
		switch (fid) {
		case 1:
			myAnswerParent.setVisibility(View.GONE);
			break;
		case 3:
			myAnswerParent.setVisibility(View.GONE);
			break;
		default:
			myAnswerParent.setVisibility(View.VISIBLE);
			break;
		}

		myAnswerGrid = (MyGridView) findViewById(ViewIds.grid_my_answer_pictures);
		myAnswerContent = (TextView) findViewById(ViewIds.text_my_answer_content);

		standardAnswerGrid = (MyGridView) findViewById(ViewIds.grid_standard_answer_pictures);
		standardAnswerContent = (TextView) findViewById(ViewIds.text_standard_answer_content);
		standardAnswerLabel = (TextView) findViewById(ViewIds.text_standard_answer);
		pictureNoticeView = (TextView) findViewById(ViewIds.writing_pic_notice);

		editButton = (TextView) findViewById(ViewIds.writing_edit);
	}

	private void bindListeners() {
		cameraFilePath = AppPathHelper.getTempPathByName("camera_tmp.jpg");
		myAnswerContent.setText("");
		// 左上返回事件
		backView.setOnClickListener(new WritingSubmitClickListener(this));
		submitView.setOnClickListener(new SaveClickListener(this));
		commitView.setOnClickListener(new ReloadClickListener(this));
		answerView.setOnClickListener(new EnableEditClickListener(this));
		cancelButton.setOnClickListener(new DisableEditClickListener(this));
		writeButton.setOnClickListener(new ClearInputClickListener(this));
		// 选择拍照按钮
		takePhotoButton.setOnClickListener(new TypeOneClickListener(this));
		// 选择已有图片按钮
		selectPhotoButton.setOnClickListener(new TypeTwoClickListener(this));
		editButton.setOnClickListener(new ClearAnswerClickListener(this));
	}

	final void openTextInput() {

		if (checkDialog == null) {
			checkDialog = new DialogCheckBox(this);
		}
		// Opens the text input directly when already in text mode or when no pictures exist.
		// Otherwise it asks first, because switching to text discards the chosen pictures.
		if (answerMode || answerPics.size() == 0) {
			// 创建新的intent请求作答页面
			WritingInputActivity.start(this, 1, textAnswer);
			// 切换回答模式
			setAnswerMode(true);
			shouldResumeSound = false;
		} else {
			checkDialog.setButtonA("取消").setButtonB("确定").setTitle("提示")
					.setMessage("输入文本答案将会清除当前已选择的作业图像，确定吗？")
					.setClickListener(new WritingDialogListener(this)).show();

		}

	}

	/**
	 * type 1 takes a photo and type 2 picks an existing image. If a text answer exists and the
	 * screen is not in picture mode, the user must first confirm that the text will be cleared.
	 */
	final void chooseImageSource(int type) {

		if (checkDialog == null) {
			checkDialog = new DialogCheckBox(this);
		}
		if (photoMode || StringUtils2.isEmpty(textAnswer)) {

			// Counts real pictures only. For example, 7 pictures plus the "plus" entry give size
			// 8, tmp becomes 7 and a new picture is allowed; 8 pictures with no marker give tmp 8
			// and the toast.
			int tmp = answerPics.size();

			if (answerPics != null && answerPics.size() != 0) {
				String last = answerPics.get(tmp - 1).getLocalPath();
				if ("plus".equals(last)) {
					// 添加图标不计入图片数
					tmp -= 1;
				}
			}
			if (tmp >= 8) {
				showToast("答案图片目前最多只能选择8张哦");
			} else {
				setAnswerMode(false);
				switch (type) {
				case 1:
					takePhoto();
					break;
				case 2:
					pickPhoto();
					break;
				}
			}
		} else {
			checkDialog.setButtonA("取消").setButtonB("确定").setTitle("提示")
					.setMessage("选择照片答案将会清除已输入的作业文本，确定吗？")
					.setClickListener(new WritingResetListener(this, type)).show();
		}
	}

	/**
	 * Switches the visible answer between the text view and the picture grid. While editable, it
	 * shows the edit button only for non-empty text and the picture notice only when pictures
	 * exist. It always returns true.
	 */
	final boolean setAnswerMode(boolean answerMode) {

		photoMode = !answerMode;
		this.answerMode = answerMode;

		updateAnswerViews(this.answerMode, photoMode);
		if (editable) {
			if (answerMode) {
				if (!StringUtils2.isEmpty(textAnswer)) {
					editButton.setVisibility(View.VISIBLE);
				}
				pictureNoticeView.setVisibility(View.GONE);
			} else {
				editButton.setVisibility(View.GONE);
				if (answerPics != null && answerPics.size() != 0) {
					pictureNoticeView.setVisibility(View.VISIBLE);
				}
			}
		}
		return true;
	}

	private void updateAnswerViews(boolean text, boolean pic) {
		myAnswerContent.setVisibility(text ? View.VISIBLE : View.GONE);
		myAnswerGrid.setVisibility(pic ? View.VISIBLE : View.GONE);
	}

	/** 捕捉返回事件按钮 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			return handleBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * A back press first closes an open upload-mode panel and reports it handled. Otherwise the
	 * activity finishes and false is returned to onKeyDown.
	 */
	private boolean handleBack() {
		// 先查看选择浮层是否存在
		boolean handled = false;
		if (uploadModeLayout.getVisibility() == View.VISIBLE) {
			// 隐藏上传模式选择层
			setUploadPanel(false);
			handled = true;
		} else {
			handled = false;
			this.exit();
		}
		return handled;
	}

	final void exit() {
		this.finish();
	}

	/**
	 * Loads the item again by recreating the screen.
	 */
	final void reload() {
		recreate();
	}

	/**
	 * Disables the content layout while the panel and its mask are shown. The slide-up from 200 px
	 * below runs only when AppConfig.enableServerCheck is set.
	 */
	final void setUploadPanel(boolean show) {
		contentLayout.setEnabled(!show);
		uploadModeLayout.setVisibility(show ? View.VISIBLE : View.GONE);
		if (show && AppConfig.enableServerCheck) {
			Animation anim = new TranslateAnimation(0.0f, 0.0f, 200.0f, 0.0f);
			anim.setDuration(200);
			uploadModeLayout.startAnimation(anim);
		}
		uploadMaskView.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	final void setBottomBarVisible(boolean visible) {
		bottomLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	final void setEditable(boolean editable) {
		this.editable = editable;
		setBottomBarVisible(editable);
	}

	/**
	 * Waiting-for-check, checked and overtime states allow the standard answer; a positive fid
	 * overrides this and hides it.
	 */
	private void updateStandardVisibility() {
		// 待批改、已批改或超时状态下显示标准答案
		if (state == AssignmentStateEnum.WAIT_CHECK.getCode()
				|| state == AssignmentStateEnum.CHECKED.getCode() || state == AssignmentStateEnum.OVER_TIME.getCode()) {
			showStandardAnswer = true;
		} else {
			showStandardAnswer = false;
		}

		if (fid > 0) {
			showStandardAnswer = false;
		}
	}

	/**
	 * Called after every change to pictures or text, so the submit control appears only when there
	 * is something to submit.
	 */
	private void updateSubmitVisibility() {
		// 如果有答案图片或文本答案, 则显示提交控件
		if ((answerPics != null && answerPics.size() != 0)
				|| !StringUtils2.isEmpty(textAnswer)) {
			submitView.setVisibility(View.VISIBLE);
		} else {
			submitView.setVisibility(View.GONE);
		}
	}

	/**
	 * Request code 2 routes the result to the camera branch of onActivityResult. The "output"
	 * extra asks the camera to write the full image to cameraFilePath instead of returning a
	 * thumbnail.
	 */
	final boolean takePhoto() {
		boolean success = false;
		try {
			Uri imageUri = Uri.fromFile(new File(cameraFilePath));
			Intent it = new Intent("android.media.action.IMAGE_CAPTURE");
			it.putExtra("output", imageUri);
			startActivityForResult(it, 2);
			success = true;
		} catch (ActivityNotFoundException e) {
			showAlert("错误", "没有找到可用的系统相机, 无法进行拍照");
			Logger2.logException("WritingActivity", e);
		}
		return success;
	}

	/**
	 * Request code 3 routes the result to the gallery branch of onActivityResult. A missing picker
	 * app produces an alert rather than a crash.
	 */
	final boolean pickPhoto() {
		boolean success = false;
		try {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			this.startActivityForResult(intent, 3);
			success = true;
		} catch (ActivityNotFoundException e) {
			Logger2.logException("WritingActivity", e);
			showAlert("错误", "没有找到可用的图片浏览器, 请安装后重试");
			success = false;
		}
		return success;
	}

	/**
	 * 加载题目的描述、文字、图片和音频.
	 */
	private boolean loadItemData(ProtoItemDetail itemData) {
		boolean ret = false;
		if (itemData != null) {

			itemId = itemData.getItemId();
			assignmentId = itemData.getAssignmentId();

			String desc = itemData.getDescription();
			requirementView.setText(desc);

			boolean hasText = false;
			boolean hasSound = false;

			// 内容组装
			List<TypeContent> contents = itemData.getAttachments();
			for (TypeContent tc : contents) {
				int type = tc.getType();
				String content = tc.getContent();

				if (StringUtils2.isEmpty(content)) {
					Logger2.warn(this, "data content is null! item passed");
					continue;
				}

				// Attachment type 1 is question text, 2 is an image and 3 is audio. A later entry
				// of type 1 or 3 overwrites an earlier one, with only a warning logged.
				switch (type) {
				case 1:
					this.questionText = content;
					if (hasText) {
						Logger2.warn(this, "already has text, data covered!");
					}
					hasText = true;
					break;
				case 2:
					if (content == null || content.length() <= 0) {
						Logger2.error(this, "invalid image url");
						continue;
					}
					PicInfo pic = new PicInfo();
					pic.setLocalPath(content);
					// Images are resolved to a local cached file derived from the content string,
					// and kept only if a bitmap can be loaded from it; otherwise the user is asked
					// to re-enter.
					String filePath = AppPathHelper.getPathForName(2, content);

					pic.setUrl(filePath);
					if (pic.getBitmap() == null) {
						// 解析图片或是图片已经被删除
						Logger2.error(this, "getFilePathByUrl return null(url:"
								+ content);
						showToast("图片文件被删除,请退出页面重新进入");
					} else {
						questionPics.add(pic);
					}

					break;
					// 解析音频
				case 3:
					this.soundPath = AppPathHelper.getPathForName(3,
							content);
					if (soundPath == null) {
						showToast("加载音频数据失败, 用户已经退出登录?");
						continue;
					}
					if (hasSound) {
						Logger2.warn(this, "already has sound, data covered!");
					}
					hasSound = true;
					break;
				}
			}
			// 题目文字描述
			if (questionText != null) {
				questionContentView.setText(questionText);
				questionContentView.setVisibility(View.VISIBLE);
			} else {
				questionContentView.setText("");
				questionContentView.setVisibility(View.GONE);
			}
			// 音频处理
			if (soundPath != null) {
				if (!FileUtils2.isFileExists(soundPath)) {
					showToast("资源文件不存在，请重试");
					this.finish();
					return ret;
				}
				// 显示声音控件并且更新声音控件的数据
				setSoundVisible(true);
				try {
					soundPlayer.setPlayFile(soundPath);
				} catch (IllegalArgumentException e) {
					Logger2.logException("WritingActivity", e);
				} catch (IllegalStateException e) {
					Logger2.logException("WritingActivity", e);
				} catch (IOException e) {
					Logger2.logException("WritingActivity", e);
				}
			} else {
				// 隐藏声音播放控件
				setSoundVisible(false);
			}

			// 题目图片需要显示
			updateQuestionPics();
			ret = true;
		}
		return ret;
	}

	/**
	 * 加载作答内容, 非编辑模式下同时加载标准答案.
	 */
	private boolean loadAnswerData(ProtoItemDetail data) {
		boolean ret = false;
		// Binds the grid adapter to answerPics before the list is filled, so pictures added below
		// appear through the same adapter.
		showAnswerPics();

		if (data != null) {
			// 寻找对应的QuestionAnswer数据
			QuestionAnswer qa = data.getAnswer();
			if (qa != null && qa.getMaterial() != null) {

				// 解析答案
				List<TypeContent> ans = qa.getMaterial();
				boolean hasText = false;
				// Answer type 1 is text and type 2 is a picture; an entry with neither content nor
				// local path is skipped.
				for (TypeContent tc : ans) {
					int type = tc.getType();
					String url = tc.getContent();

					String path = tc.get_path();

					// 文字和图片信息必须存在其一
					if (StringUtils2.isEmpty(url) && StringUtils2.isEmpty(path)) {
						Logger2.warn(this, "data content is null! item passed");
						continue;
					}

					switch (type) {
					case 1: {
						textAnswer = url;
						setEditable(editable);
						if (hasText) {
							Logger2.warn(this, "already has text, data covered!");
						}
						hasText = true;
						break;
					}
					case 2: {
						if ((StringUtils2.isEmpty(url) && StringUtils2.isEmpty(path))) {
							Logger2.error(this, "invalid image url and path");
							continue;
						}
						PicInfo pic = new PicInfo();
						pic.setLocalPath(url);

						// Prefers the draft's local file when it exists, and otherwise falls back
						// to the cached download found from the URL.
						if (StringUtils2.isEmpty(path) || !FileUtils2.isFileExists(path)) {
							//本地路径没有提供或者本地文件不存在，则按url查找缓存图片

							String filePath = AppPathHelper.getPathForName(2, url);
							pic.setUrl(filePath);
						} else {
							pic.setUrl(path);
						}


						if (pic.getBitmap() == null) {
							// 解析图片或是图片已经被删除
							Logger2.error(this, "getFilePathByUrl return null(url:" + url);
							showToast("图片文件被删除,请退出页面重新进入");
						} else {
							if (!FileUtils2.isFileExists(pic.getUrl())) {
							}
							answerPics.add(pic);
							setEditable(editable);
						}
						break;
					}
					}
				}
				// Appends the add-photo marker only in edit mode and only for 1 to 7 pictures. For
				// example, 3 loaded pictures become 4 entries, while 8 pictures get no marker.
				if (editable && answerPics != null && answerPics.size() > 0
						&& answerPics.size() < 8) {
					PicInfo photoIcon = new PicInfo();
					Bitmap answerPicBit = BitmapFactory.decodeResource(
							this.getResources(), DrawableResources.yyedu_write_addphoto_ico);
					photoIcon.setBitmap(answerPicBit);
					photoIcon.setLocalPath("plus");
					answerPics.add(photoIcon);
				}
				updateSubmitVisibility();

				// A text answer wins the mode: loading any text switches to text mode even if
				// pictures were also loaded.
				if (hasText) {
					myAnswerContent.setText(textAnswer);
					setEditable(editable);
					setAnswerMode(true);
				} else {
					setAnswerMode(false);
				}
			}

			// 解析标准答案
			if (!editable) {
				if (data.getAnswer() != null && data.getAnswer().getStandardMaterial() != null) {
					StringBuffer sa = new StringBuffer();
					List<PicInfo> stdPics = new ArrayList<PicInfo>();
					boolean hasSAText = false;
					boolean hasSAPic = false;
					for (TypeContent tc : data.getAnswer().getStandardMaterial()) {
						int type = tc.getType();
						String url = tc.getContent();

						String path = tc.get_path();

						switch (type) {
						case 1: // 标准答案文字描述
							sa.append(url);
							hasSAText = true;
							break;
						case 2: // 标准答案图片
							if ((StringUtils2.isEmpty(url) && StringUtils2.isEmpty(path))) {
								Logger2.error(this, "invalid image url and path");
								continue;
							}
							PicInfo pic = new PicInfo();
							pic.setLocalPath(url);

							if (StringUtils2.isEmpty(path) || !FileUtils2.isFileExists(path)) {
								//本地路径没有提供或者本地文件不存在，则按url查找缓存图片

								String filePath = AppPathHelper.getPathForName(2, url);
								pic.setUrl(filePath);
							} else {
								pic.setUrl(path);
							}

							if (pic.getBitmap() == null) {
								// 解析图片或是图片已经被删除
								Logger2.error(this, "getFilePathByUrl return null(url:" + url);
								showToast("图片文件被删除,请退出页面重新进入");
							} else {
								if (!FileUtils2.isFileExists(pic.getUrl())) {
								}
								stdPics.add(pic);
								hasSAPic = true;
							}
							break;
						}
					}
					if (hasSAText && showStandardAnswer) {
						standardAnswerContent.setText(sa.toString());
						standardAnswerContent.setVisibility(View.VISIBLE);
						standardAnswerLabel.setVisibility(View.VISIBLE);
					}
					if (hasSAPic && showStandardAnswer) {
						int wm = this.getWindowManager().getDefaultDisplay()
								.getWidth();
						standardPicAdapter = new WritingAnswerPicAdapter(
								WritingActivity.this, stdPics, wm, standardPicListener);
						standardAnswerGrid.setAdapter(standardPicAdapter);
						standardAnswerGrid.setVisibility(View.VISIBLE);
					}
				}
			}
			ret = true;
		}
		return ret;
	}

	/**
	 * 创建并设置题目图片列表控件, 没有题目图片时返回true
	 */
	private boolean updateQuestionPics() {
		// Returns true only for the empty case, after hiding the list.
		boolean ret = false;
		if (questionPics == null || questionPics.size() == 0) {
			questionPicList.setVisibility(View.GONE);
			ret = true;
		} else {
			int wm = this.getWindowManager().getDefaultDisplay().getWidth();
			questionPicAdapter = new WritingQuestionPicAdapter(
					WritingActivity.this, questionPics, wm, questionPicListener);
			questionPicList.setAdapter(questionPicAdapter);
			questionPicList.setVisibility(View.VISIBLE);
		}
		return ret;
	}

	/**
	 * 创建并设置答案图片列表控件
	 */
	private boolean showAnswerPics() {

		int wm = this.getWindowManager().getDefaultDisplay().getWidth();
		answerPicAdapter = new WritingAnswerPicAdapter(WritingActivity.this,
				answerPics, wm, answerPicListener);
		myAnswerGrid.setAdapter(answerPicAdapter);

		return true;
	}

	/**
	 * 设置声音控件的可见性
	 */
	private void setSoundVisible(boolean visible) {
		soundPlayer.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// shouldResumeSound is restored here because openTextInput cleared it to keep onPause away
		// from the sound while the input page was open.
		super.onActivityResult(requestCode, resultCode, data);
		shouldResumeSound = true;
		// Request 1 carries the text answer under the "textAnswer" extra. A missing extra is
		// treated as an empty answer, and the draft's texts are replaced rather than appended.
		if (requestCode == 1) {
			// 仅处理输入页面确认返回的文本答案
			if (resultCode == RESULT_OK) {
				if (data == null) {
					Log.e("WritingActivity", "invalid data");
					return;
				}

				String newMyAnswer = data
						.getStringExtra("textAnswer");
				if (newMyAnswer == null)
					newMyAnswer = "";
				textAnswer = newMyAnswer.trim();
				myAnswerContent.setText(textAnswer);
				// 修改文本答案之前删除TXT 文本信息
				answerCache.removeTexts();
				answerCache.addText(textAnswer);
				setEditable(editable);
				updateSubmitVisibility();
				setAnswerMode(true);
			}
		} else if (requestCode == 2) { // 拍照方式选择作业照片
			if (resultCode == RESULT_OK) {

				// 处理相机旋转角度
				int rotate = ImageUtils.readExifRotation(cameraFilePath);
				Logger2.debug(this, "Bitmap degrees: %d ", rotate);
				if (rotate != 0) {
					Bitmap b = ImageUtils.loadBitmapScaled(cameraFilePath,
							DensityUtils.getScreenWidth(this), rotate);
					BitmapSaver.saveBitmap(b, cameraFilePath,
							Bitmap.CompressFormat.JPEG);
					if (b != null && !b.isRecycled()) {
						b.recycle();
					}
				}
				addAnswerPhoto(cameraFilePath);
			}
		} else if (requestCode == 3) { // 选择已有图片
			if (resultCode == RESULT_OK) {
				Uri uri = data.getData();
				String path = getFilePathFromUri(this, uri);
				if (TextUtils.isEmpty(path)) {
					Logger2.errorFormat(this,
							"getFilePathFromUri fail, intent is: %s, uri is: %s ",
							data.toString(), uri.toString());
					showToast("报告机主, ~_~有错误发生, 选择图片失败, 请反馈给我们客服哦");
					return;
				} else {
					// Gallery images are rescaled into cameraFilePath. If rescaling fails, the
					// original path is used, and either way addAnswerPhoto compresses a copy.
					boolean scaled = ImageUtils.resaveImage(cameraFilePath,
							path, DensityUtils.getScreenWidth(this));
					if (scaled) {
						addAnswerPhoto(cameraFilePath);
					} else {
						addAnswerPhoto(path);
					}
				}
			}
		}
		// Runs for every request code and result, so the submit control also reflects cancelled
		// picks.
		updateSubmitVisibility();
	}

	/**
	 * 由Uri获取本地图片路径
	 */

	public static String getFilePathFromUri(Context context, Uri uri) {
		String filePath = null;
		File file = new File(uri.getPath());
		if (file.isFile()) {
			filePath = file.getPath();
		} else {

			if (uri.toString().indexOf("file://") == 0) {
				filePath = uri.toString();
				filePath = decodePath(filePath.substring(7));
			} else {
				Cursor cursor = context.getContentResolver().query(uri,
						new String[] { "_data" }, null, null, null);
				if (cursor != null && cursor.moveToFirst()) {
					filePath = cursor.getString(0);
					filePath = decodePath(filePath);
				}
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return filePath;
	}

	/**
	 * Decodes only when a '%' is present; null or empty input is returned unchanged. For example,
	 * "/sdcard/a%20b.jpg" becomes "/sdcard/a b.jpg".
	 */
	public static String decodePath(String path) {
		String result = path;
		if (!StringUtils2.isEmpty(path) && path.indexOf('%') != -1) {
			result = Uri.decode(path);
		}
		return result;
	}

	/**
	 * 利用给定的路径添加答案图片
	 */
	private boolean addAnswerPhoto(String photoPath) {
		String localPath = saveAnswerPhoto(photoPath);
		if (TextUtils.isEmpty(localPath)) {
			return false;
		}

		Iterator<PicInfo> it = answerPics.iterator();
		while (it.hasNext()) {
			if ("plus".equals(it.next().getLocalPath())) {
				it.remove();
			}
		}
		PicInfo pic = new PicInfo();
		pic.setUrl(localPath);
		answerPics.add(pic);

		if (editable && answerPics.size() < 8) {//如果当前已经达到8张，则不再显示添加控件
			PicInfo photoIcon = new PicInfo();
			Bitmap answerPicBit = BitmapFactory.decodeResource(
					this.getResources(), DrawableResources.yyedu_write_addphoto_ico);
			photoIcon.setBitmap(answerPicBit);
			photoIcon.setLocalPath("plus");
			answerPics.add(photoIcon);
		}
		updateSubmitVisibility();
		answerPicAdapter.notifyDataSetChanged(); // 刷新Adapter
		setAnswerMode(false); // 更新视图
		return true;
	}

	/**
	 * Compresses into a temp file, then records the final path in the draft before moving the file
	 * into the image directory. The record is undone if the move fails, so the draft never lists a
	 * file it lacks.
	 */
	private String saveAnswerPhoto(String photoPath) {
		// 压缩图片
		String tmpPath = compressPhoto(photoPath);
		if (StringUtils2.isEmpty(tmpPath)) {
			Toast.makeText(this, "文件错误,请重新选择", Toast.LENGTH_LONG).show();
			return null;
		} else {
			// 生成存储到界面的路径和文件名路径
			String imageDir = AppPathHelper.getDirByType(-1);
			String targetPath = imageDir + "/" + new File(tmpPath).getName();

			// 在缓存中记录草稿中包含了这张本地添加的图片
			answerCache.addImage(targetPath);
			boolean ret = FileUtils2.moveFileTo(tmpPath, imageDir);
			if (ret) {
				return targetPath; // 返回目标路径
			} else {
				// 移动文件失败则从缓存中移除该图片的记录
				answerCache.removeMaterial(targetPath);
			}
		}
		return null;
	}

	/**
	 * Clicks on answer and submit are blocked while the bitmap is processed. The image is loaded
	 * within 720x720 and written as JPEG at quality 90 to a new temp path. The result is null if
	 * decoding, compressing or closing the stream fails.
	 */
	private String compressPhoto(String path) {

		String result = null;
		Bitmap bitmap = null;
		FileOutputStream out = null;
		answerView.setClickable(false);
		submitView.setClickable(false);
		showToast("正在处理图片");
		String targetPath = AppPathHelper.getTempPathWithSuffix("jpg");
		bitmap = ImageUtils.loadBitmapBySizeRotated(path, 720, 720, 1);
		if (bitmap != null) {
			try {
				out = new FileOutputStream(targetPath);
				if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
					showToast("图片保存成功: " + targetPath);
				} else {
					targetPath = null;
				}
			} catch (FileNotFoundException e) {
				Logger2.logException("WritingActivity", e);
				targetPath = null;
			} finally {
				if (out != null) {
					try {
						out.flush();
						out.close();
					} catch (IOException e) {
						Logger2.logException("WritingActivity", e);
						targetPath = null;
					}
				}
			}
			result = targetPath;
		}
		answerView.setClickable(true);
		submitView.setClickable(true);
		return result;
	}

	/**
	 * Shows a toast.
	 *
	 * @param message
	 *            message to show in toast.
	 */
	public void showToast(String message) {
		// Uses the application context, so the toast can still appear while this activity is
		// finishing.
		Toast.makeText(YYEduApplication.context, message, Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * 显示一个提示窗口
	 */
	public void showAlert(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setNeutralButton("确定", null);
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * 界面销毁事件
	 */
	@Override
	protected void onDestroy() {

		unregisterReceiver(uploadReceiver);

		if ((soundPath != null) && (soundPlayer != null)) {

			// The player is closed only when audio was loaded, matching the only case in which
			// setPlayFile was called.
			soundPlayer.doClose();
		}
		super.onDestroy();
	}

	/**
	 * 提交逻辑
	 * 
	 * @param showDlg
	 *            为true时先检查网络并弹出确认对话框, 为false时直接提交
	 */
	final boolean submit(boolean showDlg) {
		boolean submit = false;

		if (showDlg && !NetworkUtils2.isNetworkConnected()) {
			UiUtils.showNetworkSettingsDialog(this);
		} else if (editable) {
			// 先检查是否有输入答案图片或者文本等
			// 一旦没有输入答案图片和文本则提示用户
			if (photoMode) {
				// One entry or fewer counts as no answer, because in edit mode a single real
				// picture is normally followed by the "plus" marker.
				int tmp = answerPics.size();
				if (tmp <= 1) {
					showToast("你还没有答题哦, 请点击上传图片拍下你的作业后再提交吧");
					return submit;
				}
			} else if (answerMode && StringUtils2.isEmpty(textAnswer)) {
				showToast("你还没有答题哦, 请录入内容或上传你的作业照片吧");
				return submit;
			}

			// The draft's own detail is what gets submitted, not the views; a draft without detail
			// or answer aborts silently apart from the log.
			ProtoItemDetail data = answerCache.getDetail();
			if (data == null) {
				Log.e("WritingActivity", "error! answer cache data is empty");
				return submit;
			}
			QuestionAnswer answer = data.getAnswer();
			if (answer == null) {
				Logger2.error("WritingActivity",
						"error! answer cache data is empty");
				return submit;
			}

			if (showDlg) {
				DialogCheckBox checkDialog = new DialogCheckBox(this);
				checkDialog.setTitle("提示").setButtonA("取消").setButtonB("确定")
						.setMessage("提交作业后将无法再编辑,你确定要提交吗?\n(建议在wifi环境下提交)")
						.setClickListener(new QuestionAnswerDialogListener(this, answer));
				checkDialog.show();
			} else {
				commitAnswer(2, answer);
			}

			submit = true;

		}

		return submit;
	}

	/**
	 * Only referType 2 uploads. The trailing marker is removed when the network is up; a size of 8
	 * is skipped because 8 entries cannot include the marker. The draft file is the single file
	 * handed to TaskDispatcher.
	 */
	final void commitAnswer(int referType, QuestionAnswer answer) {

		// 只有类型2会提交答案
		if (referType == 2) {
			if (answerPics != null && answerPics.size() != 0
					&& answerPics.size() != 8 && answerPicAdapter != null) {
				String last = answerPics.get(answerPics.size() - 1)
						.getLocalPath();
				if ("plus".equals(last) && NetworkUtils2.isNetworkConnected()) {
					answerPics.remove(answerPics.size() - 1);
					answerPicAdapter.notifyDataSetChanged();
				}
			}
			List<String> filesToCommit = new ArrayList<String>();
			filesToCommit.add(answerCache.getDraftPath());
			try {
				Context context = YYEduApplication.getAppContext();
				Intent intent = new Intent(context,
						YYEduServiceCommitItemTask.class);
				// The upload broadcast action passed here is one of the actions registerReceivers
				// listens for, which is how progress reaches this screen.
				TaskDispatcher.commitItem(courseId, itemId, assignmentId,
						answer, "com.yy.android.yyedu.upload.broadcastaction",
						filesToCommit, context, intent);

				pictureNoticeView.setVisibility(View.GONE);
				editButton.setVisibility(View.GONE);

				uploadDialog = new UploadDialog(WritingActivity.this);
				uploadDialog.setButtonA("取消上传");
				uploadDialog
						.setClickListener(new UploadCancelListener(this, context, intent));
				uploadDialog.setProgress(3);
				uploadDialog.show();

			} catch (ApiException e) {
				showToast("提交错误: " + e.getDetail());
				if (uploadDialog != null) {
					uploadDialog.dismiss();
				}
			}
		}
	}


	/**
	 * Listens for commit state, upload progress and assignment-finished broadcasts, all handled by
	 * WritingBroadcastReceiver.
	 */
	private void registerReceivers() {
		IntentFilter commitFilter = new IntentFilter();
		commitFilter
				.addAction("com.yy.android.yyedu.commitItemState.broadcastaction");
		commitFilter.addAction("com.yy.android.yyedu.upload.broadcastaction");
		commitFilter.addAction("com.yy.android.yyedu.assignment.finished");
		registerReceiver(uploadReceiver, commitFilter);
	}

	/**
	 * 上传进度状态接收
	 */
	private BroadcastReceiver uploadReceiver = new WritingBroadcastReceiver(this);

	@Override
	protected void onPause() {
		// When shouldResumeSound is false (the text input page is open), the player is left
		// untouched.
		if (soundPlayer != null && shouldResumeSound) {
			if ("pause".equals(soundPlayer.getState())) {
				soundPlayer.doPause();
			}
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
