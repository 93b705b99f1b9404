/*
 * Shows one forum topic with its paged replies, and lets the user reply by text or voice, ask or
 * thank the author, manage the topic and fetch the files of a referenced homework item. onCreate
 * takes the topic (or its cid, tid and fid) from the intent, builds the list header, wires the
 * listeners, then runs bindTopic and loadPosts. The reply target lives in postMode,
 * selectedPosition, selectedPost and audioInfo, which replyTo, onClick, clearInput and sendPost
 * all read and reset. The back key goes through hasInput to either a discard dialog or
 * finishWithResult. ensureDownloaded checks local files and a session-wide ItemState map before
 * startDownload queues any missing files.
 */
package com.yy.android.yyedu.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.widget.ActionSheetWindow;
import com.yy.android.yyedu.widget.AsyncImageView;
import com.yy.android.yyedu.widget.HomeworkRefView;
import com.yy.android.yyedu.widget.IconTextView;
import com.yy.android.yyedu.widget.PullToRefreshListView;
import com.yy.android.yyedu.widget.TitleBar;
import com.yy.android.yyedu.widget.VoicePlayer;
import com.yy.android.yyedu.widget.VoicePlayerController;
import com.yy.android.yyedu.widget.VoiceRecoderView;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.bean.FileState;
import com.yy.android.yyedu.bean.ItemState;
import com.yy.android.yyedu.bean.enums.BbsActionEnum;
import com.yy.android.yyedu.bean.enums.BbsPostEnum;
import com.yy.android.yyedu.bean.enums.BbsRoleEnum;
import com.yy.android.yyedu.bean.enums.FileStateEnum;
import com.yy.android.yyedu.bean.enums.ForumEnum;
import com.yy.android.yyedu.cache.SessionCache;
import com.yy.android.yyedu.data.AudioInfo;
import com.yy.android.yyedu.data.Post;
import com.yy.android.yyedu.data.ProtoItemDetail;
import com.yy.android.yyedu.data.ProtoOtherUserAnswer;
import com.yy.android.yyedu.data.Topic;
import com.yy.android.yyedu.data.TypeContent;
import com.yy.android.yyedu.data.UserInfo;
import com.yy.android.yyedu.data.req.GetPostListReq;
import com.yy.android.yyedu.data.req.ModifyBbsItemReq;
import com.yy.android.yyedu.data.req.PostTopicReq;
import com.yy.android.yyedu.service.TaskDispatcher;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.util.DensityUtils;
import com.yy.android.yyedu.util.FileUtils2;
import com.yy.android.yyedu.util.LogUtils;
import com.yy.android.yyedu.util.NetworkUtils2;
import com.yy.android.yyedu.util.TimeUtils2;
import com.yy.android.yyedu.util.StringUtils2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 话题详情
 */
public class TopicDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshListView.MyOnScrollListener {

	/**
	 * Action codes that a caller can compare with the EXTRA_ACTION value sent back by
	 * finishWithResult.
	 */
	public static final int ACTION_UPDATE = 1;
	public static final int ACTION_DELETE = 99;
	/**
	 * EXTRA_TOPIC is read in onCreate and written again by finishWithResult; the id extras are
	 * only read.
	 */
	public static final String EXTRA_TOPIC = "extra_topic";
	public static final String EXTRA_CID = "extra_cid";
	public static final String EXTRA_TID = "extra_tid";
	public static final String EXTRA_FID = "extra_fid";
	public static final String EXTRA_ACTION = "extra_action";

	/**
	 * This is null when the activity was started with ids only, so most methods check it before
	 * use.
	 */
	Topic topic;
	int cid, fid;
	private int tid;
	/**
	 * Returned under EXTRA_ACTION in finishWithResult; it stays 0 unless something sets it.
	 */
	public int mAction;

	PullToRefreshListView listView;
	PostListAdapter adapter;
	/**
	 * One-based page number, sent with a fixed page size of 10 by loadPosts.
	 */
	int pageNum = 1;
	/**
	 * Indexed by post position, which is the list position minus the header count (see
	 * onItemClick).
	 */
	List<Post> posts = new ArrayList<Post>(0);
	/**
	 * A value of -1 means the reply goes to the topic itself; any other value is an index into
	 * posts.
	 */
	private int selectedPosition = -1;
	Post selectedPost;
	int postMode = 1;//1: 回复话题, 2: 回复帖子
	/**
	 * A recorded voice reply; when it is non-null it counts as input even if the text box is
	 * empty.
	 */
	AudioInfo audioInfo;//回复的帖子语音

	/**
	 * Each request task is kept so that the next request of the same kind can cancel it first.
	 */
	LoadPostsTask loadTask;
	SendPostTask postTask;
	ModifyItemTask modifyTask;
	HomeworkRefTask homeworkRefTask;
	TitleBar titleBar;
	private ImageView djView;
	private AsyncImageView avatarView;
	private TextView nicknameView;
	private ImageView roleView;
	private TextView timeView;
	private IconTextView contentView;
	private VoicePlayer topicVoicePlayer;
	private AsyncImageView pictureView;
	private ImageView multipleView;
	HomeworkRefView homeworkRefView;
	View askButton;//提问按钮
	TextView askCountView;//提问次数
	ImageView askIconView;//提问icon
	private View replyButton;
	EditText contentEditText;
	private Button audioButton;
	Button postButton;
	ProtoItemDetail itemDetail;
	/**
	 * bindTopic loads the homework reference only while this is still null.
	 */
	ProtoOtherUserAnswer otherUserAnswer;

	/**
	 * The listener objects are built once, at field initialisation, and each holds this activity.
	 */
	private HomeworkRefView.OnHomeworkRefClickListener homeworkRefClickListener = new HomeworkRefClickListener(this);

	private PullToRefreshListView.OnRefreshListener refreshListener = new RefreshListener(this);
	private VoiceRecoderView.OnVoiceRecordListener voiceRecordListener = new VoiceRecordListener(this);
	VoiceRecoderView voiceRecoderView;
	VoicePlayer replyVoicePlayer;

	View.OnClickListener askClickListener = new AskClickListener(this);

	View.OnClickListener replyClickListener = new ReplyClickListener(this);
	VoicePlayer.OnVoicePlayListener voicePlayListener = new VoicePlayListener(this);

	View.OnClickListener avatarClickListener = new AvatarClickListener(this);

	View.OnClickListener nameClickListener = new NameClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic_detail);
		// The ids are read first and then overwritten from the topic, so a serialized topic takes
		// precedence over the separate extras.
		topic = (Topic) getIntent().getSerializableExtra(EXTRA_TOPIC);
		cid = getIntent().getIntExtra(EXTRA_CID, -1);
		tid = getIntent().getIntExtra(EXTRA_TID, -1);
		fid = getIntent().getIntExtra(EXTRA_FID, -1);
		if (topic != null) {
			cid = topic.getCid();
			tid = topic.getTid();
			fid = topic.getFid();
		}
		// The activity closes when there is no topic and any id is missing; for example, cid and
		// tid passed with no fid leaves fid at -1, so finish() is called.
		if (topic == null && (cid == -1 || tid == -1 || fid == -1)) {
			finish();
		} else {
			LayoutInflater inflater = getLayoutInflater();
			// The header is inflated without a parent and added with addHeaderView before
			// setAdapter, the order that older ListView versions require.
			View headView = inflater.inflate(R.layout.topic_detail_head_layout, null);
			avatarView = (AsyncImageView) headView.findViewById(R.id.topic_detail_iv_avatar);
			avatarView.setChangeToRound(true);
			nicknameView = (TextView) headView.findViewById(R.id.topic_detail_tv_nickname);
			roleView = (ImageView) headView.findViewById(R.id.topic_detail_iv_role);
			timeView = (TextView) headView.findViewById(R.id.topic_detail_tv_time);
			contentView = (IconTextView) headView.findViewById(R.id.topic_detail_tv_content);
			topicVoicePlayer = (VoicePlayer) headView.findViewById(R.id.topic_detail_voiceplayer);
			pictureView = (AsyncImageView) headView.findViewById(R.id.topic_detail_iv_picture);
			pictureView.setCacheBitmap(false);
			pictureView.setOnImageViewClickListener(new ImageClickListener(this));
			multipleView = (ImageView) headView.findViewById(R.id.topic_detail_iv_multiple);
			homeworkRefView = (HomeworkRefView) headView.findViewById(R.id.topic_detail_tv_ref);
			homeworkRefView.setOnHomeworkRefClickListener(homeworkRefClickListener);
			askButton = headView.findViewById(R.id.topic_detail_btn_ask);
			askCountView = (TextView) headView.findViewById(R.id.topic_detail_tv_ask);
			askIconView = (ImageView) headView.findViewById(R.id.topic_detail_iv_ask);
			// Asking starts disabled; bindTopic enables it only when the viewer is not the topic
			// author.
			setAskEnabled(false);
			if (fid == ForumEnum.ASK_AND_ANSWER.getCode()) {
				askIconView.setImageResource(R.drawable.ic_topic_detail_ask);
			} else {
				askIconView.setImageResource(R.drawable.ic_topic_detail_enc);
			}
			replyButton = headView.findViewById(R.id.topic_detail_btn_reply);
			djView = (ImageView) headView.findViewById(R.id.topic_detail_iv_dj);
			askButton.setOnClickListener(this);
			replyButton.setOnClickListener(this);
			voiceRecoderView = (VoiceRecoderView) findViewById(R.id.topic_detail_vocie_recoder_view);
			voiceRecoderView.setVisibility(View.GONE);
			voiceRecoderView.setOnVoiceRecordListener(voiceRecordListener);
			voiceRecoderView.setOnVoicePlayListener(new ReplyVoicePlayListener(this));
			listView = (PullToRefreshListView) findViewById(R.id.topic_detail_list);
			listView.setOnScrollListener(this);
			//标题栏
			titleBar = (TitleBar) findViewById(R.id.title_bar);
			titleBar.setOnLeftClickListener(new LeftClickListener(this));
			titleBar.setOnRightClickListener(new RightClickListener(this));
			//下方输入工具栏
			audioButton = (Button) findViewById(R.id.topic_detail_btn_audio);
			audioButton.setOnClickListener(new AudioButtonClickListener(this));

			contentEditText = (EditText) findViewById(R.id.topic_detail_et_post_content);
			contentEditText.setOnFocusChangeListener(new EditFocusListener(this));
			contentEditText.addTextChangedListener(new PostTextWatcher(this));
			postButton = (Button) findViewById(R.id.topic_detail_btn_post);
			postButton.setOnClickListener(this);
			// Starts disabled so that an empty reply cannot be sent before any text is typed.
			postButton.setEnabled(false);
			listView.addHeaderView(headView);
			adapter = new PostListAdapter(this);
			listView.setAdapter(adapter);
			listView.setOnRefreshListener(refreshListener);
			listView.setOnItemClickListener(this);//设置为你回复xxx

			// bindTopic does nothing without a topic, so a launch with ids only shows an empty
			// header at this point.
			bindTopic();
			loadPosts();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		// Stops the shared voice player and the reply preview so that audio does not keep playing
		// in the background.
		VoicePlayerController.getInstance().stop();
		voiceRecoderView.stopPlaying();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	final void loadPosts() {
		// The request carries cid, tid, a page size of 10 and the current pageNum.
		GetPostListReq req = new GetPostListReq(cid, tid, 10, pageNum);
		if (loadTask != null) {
			loadTask.cancel(false);
			loadTask = null;
		}
		loadTask = new LoadPostsTask(this, req);
		loadTask.execute((Void) null);
	}

	final void bindTopic() {
		if (topic != null) {
			// By default, replies are addressed to the topic author.
			contentEditText.setHint(getString(R.string.at_user, topic.getNick()));
			if (fid == ForumEnum.ASK_AND_ANSWER.getCode()) {//如果是问答类话题
				askCountView.setText(getString(R.string.ask_count, topic.getAskCnt()));
			} else {
				askCountView.setText(getString(R.string.enc_count, topic.getEncCnt()));
			}
			long uid = YYEduApplication.userManager.getUserId();
			// A user cannot ask or thank on their own topic, so the button is disabled when the
			// ids match.
			setAskEnabled(uid != topic.getUid());//自己的话题不能提问
			// Only switches the icon to the asked or thanked form; it never switches it back.
			updateAskState();//根据topic对象的getHasAsk或getHasEnc值设置askIconView
			avatarView.setUrl(topic.getPortraitUrl());
			avatarView.setOnClickListener(avatarClickListener);
			// The avatar click listener reads the author's uid, cid, nick, portrait and role from
			// this tag.
			avatarView.setTag(new UserTag(this, topic.getUid(), topic.getCid(), topic.getNick(), topic.getPortraitUrl(), topic.getRole()));
			nicknameView.setText(topic.getNick());
			nicknameView.setOnClickListener(nameClickListener);
			int role = topic.getRole();
			nicknameView.setTag(role);
			roleView.setTag(role);
			roleView.setOnClickListener(nameClickListener);
			roleView.setVisibility(View.VISIBLE);
			// Only teachers and assistants get a role badge; every other role hides it.
			if (role == BbsRoleEnum.TEACHER.getCode()) {
				roleView.setImageResource(R.drawable.ic_span_hz_teacher);
			} else if (role == BbsRoleEnum.ASSISTANT.getCode()) {
				roleView.setImageResource(R.drawable.ic_span_hz_assistant);
			} else {
				roleView.setVisibility(View.GONE);
			}
			timeView.setText(TimeUtils2.formatRelativeTime(topic.getPubTime()));
			if (TextUtils.isEmpty(topic.getContent())) {
				contentView.setVisibility(View.GONE);
			} else {
				contentView.setVisibility(View.VISIBLE);
				contentView.setSpanText(topic.getContent());
			}
			if (topic.hasAudio()) {
				topicVoicePlayer.setVisibility(View.VISIBLE);
				AudioInfo info = topic.getAudio();
				// If setDataSource throws, the error is only logged; the voice length is still set
				// below.
				try {
					topicVoicePlayer.setDataSource(info.getUrl());
					topicVoicePlayer.setOnVoicePlayListener(voicePlayListener);
				} catch (IOException e) {
					LogUtils.error(this, e);
				}
				topicVoicePlayer.setVoiceLength(info.getLength());
			} else {
				topicVoicePlayer.setVisibility(View.GONE);
			}
			if (topic.hasPicture()) {
				pictureView.setVisibility(View.VISIBLE);
				LogUtils.debug(this, topic.getPicture().get(0).getUrl());
				// With several pictures, the first one is shown as a square of
				// multiple_picture_width with a marker icon. A single picture spans the screen
				// width minus 20dp; for example, a 1080px screen where 20dp is 60px gives a width
				// of 1020px.
				if (topic.getPicture().size() > 1) {
					multipleView.setVisibility(View.VISIBLE);
					int width = getResources().getDimensionPixelSize(R.dimen.multiple_picture_width);
					ViewGroup.LayoutParams lp = pictureView.getLayoutParams();
					lp.width = width;
					lp.height = width;
					pictureView.setLayoutParams(lp);
					pictureView.setScaleType(ImageView.ScaleType.FIT_XY);
					pictureView.setUrl(topic.getPicture().get(0).getUrl(),
							(int) getResources().getDimension(R.dimen.multiple_picture_width),
							getResources().getDimensionPixelSize(R.dimen.topic_detail_picture_height));
				} else {
					int width = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 20.0F);
					pictureView.setUrl(topic.getPicture().get(0).getUrl(), width,
							getResources().getDimensionPixelSize(R.dimen.topic_detail_picture_height));
				}
			} else {
				pictureView.setVisibility(View.GONE);
			}
			// A note reference is only made visible. A homework reference is first drawn without
			// item detail, and the detail is requested once, for the topic author.
			if (topic.hasNoteRef()) {
				homeworkRefView.setVisibility(View.VISIBLE);
			} else if (topic.hasHomeworkRef()) {
				homeworkRefView.setVisibility(View.VISIBLE);
				if (otherUserAnswer == null) {
					loadHomeworkRef(topic.getHomeworkRef().getItemId(), topic.getUid());
				}
				homeworkRefView.setRefAndProtoItemDetail(topic.getHomeworkRef(), null);
			} else {
				homeworkRefView.setVisibility(View.GONE);
			}
			updateTopState();
		}
	}

	final void updateAskState() {
		if (fid == ForumEnum.ASK_AND_ANSWER.getCode()) {
			if (topic.getHasAsk() == 1) {
				//自己提问过
				askIconView.setImageResource(R.drawable.ic_topic_detail_asked);
			}
		} else {
			if (topic.getHasEnc() == 1) {
				//自己感谢过
				askIconView.setImageResource(R.drawable.ic_topic_detail_enced);
			}
		}
	}

	final void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(contentEditText.getWindowToken(), 0);
	}

	/**
	 * 根据加精、置顶状态设置图标
	 */
	final void updateTopState() {
		// Picks one of four states: digest and top, digest only, top only, or no icon.
		if (topic.isDegist() && topic.isTop()) {
			djView.setImageResource(R.drawable.ic_detail_dj);
		} else if (topic.isDegist()) {
			djView.setImageResource(R.drawable.ic_detail_jing);
		} else if (topic.isTop()) {
			djView.setImageResource(R.drawable.ic_detail_ding);
		} else {
			djView.setImageDrawable(null);
		}
	}

	final boolean hasInput() {
		// Text that is only whitespace does not count as input, but a recorded voice with no text
		// does.
		return !TextUtils.isEmpty(contentEditText.getText().toString().trim()) || audioInfo != null;
	}

	/**
	 * Intent传了一个话题对象去刷新话题
	 */
	final void finishWithResult() {
		// The keyboard is hidden while the edit box still has a window token; the topic, which may
		// be null, and mAction are returned with RESULT_OK.
		hideKeyboard();
		Intent data = new Intent();
		data.putExtra(EXTRA_TOPIC, topic);
		data.putExtra(EXTRA_ACTION, mAction);
		setResult(Activity.RESULT_OK, data);
		finish();
	}

	final void showActionSheet() {
		if (topic != null) {
			// Builds the menu by role. Managers (president, teacher, assistant) get the digest and
			// top toggles, anyone except the author gets report, managers and the author get
			// delete, and everyone gets cancel. For example, an author who is not a manager sees
			// only delete and cancel.
			ActionSheetWindow.Builder builder = new ActionSheetWindow.Builder(this);
			UserInfo userInfo = YYEduApplication.userManager.getUser();
			int role = userInfo.getRole();
			boolean isSelf = userInfo.getYyuid() == topic.getUid();
			if (isManagerRole(role)) {
				builder.setButton(topic.isDegist() ? R.string.topic_detail_action_dis_degist
						: R.string.topic_detail_action_degist, new DegistActionListener(this));
				builder.setButton(topic.isTop() ? R.string.topic_detail_action_dis_top
						: R.string.topic_detail_action_top, new TopActionListener(this));
			}
			if (!isSelf) {
				builder.setButton(R.string.topic_detail_action_report, new ReportActionListener(this));
			}
			if (isManagerRole(role) || isSelf) {
				builder.setButton(R.string.topic_detail_action_delete, new DeleteActionListener(this));
			}
			builder.setButton(R.string.topic_detail_action_cancel, new CancelActionListener(this));
			ActionSheetWindow actionSheet = builder.create();
			actionSheet.show(findViewById(R.id.topic_detail_parent));
		}
	}

	private boolean isManagerRole(int role) {
		// Logs the role, then treats president, teacher and assistant as manager roles.
		LogUtils.debug(this, "Role: %d", role);
		return role == BbsRoleEnum.PRESIDENT.getCode() || role == BbsRoleEnum.TEACHER.getCode()
				|| role == BbsRoleEnum.ASSISTANT.getCode();
	}

	/**
	 * The position is an index into posts. Choosing a different post discards the draft text and
	 * audio; choosing the same post again keeps the draft.
	 */
	final void replyTo(int position) {//position - Post数组位置
		if (selectedPosition != position) {
			clearInput();
		}
		selectedPosition = position;
		selectedPost = posts.get(selectedPosition);
		postMode = 2;
		contentEditText.requestFocus();
		contentEditText.setHint(getString(R.string.at_user, selectedPost.getNick()));
		showKeyboard();
	}

	final void setAskEnabled(boolean enable) {
		askButton.setEnabled(enable);
		askIconView.setEnabled(enable);
	}

	@Override
	public void onClick(View v) {
		// The button is disabled before the request is sent so that repeated taps cannot send
		// duplicates. A pid of 0 targets the topic, with ASK in the question-and-answer forum and
		// ENC elsewhere.
		if (v == askButton) {
			if (topic != null) {
				hideKeyboard();
				setAskEnabled(false);
				if (fid == ForumEnum.ASK_AND_ANSWER.getCode()) {
					modifyItem(BbsActionEnum.ASK, 0, topic.getUid());
				} else {
					modifyItem(BbsActionEnum.ENC, 0, topic.getUid());
				}
			}
		} else if (v == replyButton) {
			// Switching back to a topic reply clears the draft only when a post had been selected.
			if (selectedPosition != -1) {
				clearInput();
			}
			selectedPosition = -1;
			contentEditText.requestFocus();
			showKeyboard();
			postMode = 1;
			if (topic != null) {
				contentEditText.setHint(getString(R.string.at_user, topic.getNick()));
			}
		} else if (v == postButton) {
			sendPost();
		}
	}

	final void clearInput() {
		contentEditText.setText(null);
		audioInfo = null;
		// Also resets the recorder view, so that no earlier recording stays attached.
		voiceRecoderView.rerecord();
	}

	private void showKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED opens the keyboard even though the focus change was made in code rather than
		// by a tap.
		imm.showSoftInput(contentEditText, InputMethodManager.SHOW_FORCED);
	}

	/**
	 * 点击编辑框右边的发送按钮后发送回复
	 */
	private void sendPost() {
		// A trimmed empty text with no audio does nothing. If the user or the topic is missing,
		// nothing is sent either.
		String content = contentEditText.getText().toString().trim();
		if (TextUtils.isEmpty(content) && audioInfo == null) {
			return;
		}
		UserInfo userInfo = YYEduApplication.userManager.getUser();
		if (userInfo != null && topic != null) {
			PostTopicReq req = null;
			// Mode 1 replies to the topic with pid 0 and the TOPIC type. Mode 2 uses the selected
			// post's pid and the POST type, so selectedPost must have been set by replyTo.
			if (postMode == 1) {
				req = new PostTopicReq(userInfo.getYyuid(), userInfo.getRole(), 0L, userInfo.getNick(),
						userInfo.getPortraitUrl(), topic.getTid(), topic.getCid(), topic.getFid(),
						BbsPostEnum.TOPIC.getCode(), null, content, null, audioInfo);
			} else if (postMode == 2) {
				req = new PostTopicReq(userInfo.getYyuid(), userInfo.getRole(), selectedPost.getPid(),
						userInfo.getNick(), userInfo.getPortraitUrl(), topic.getTid(), topic.getCid(),
						topic.getFid(), BbsPostEnum.POST.getCode(), null, content, null, audioInfo);
			}
			if (postTask != null) {
				postTask.cancel(false);
				postTask = null;
			}
			postTask = new SendPostTask(this);
			postTask.execute(req);
		}
	}

	@SuppressLint("SimpleDateFormat")
	final void modifyItem(BbsActionEnum action, int pid, long uid) {
		UserInfo userInfo = YYEduApplication.userManager.getUser();
		// Milliseconds are divided down to whole seconds; for example, 12,345,678 ms becomes
		// 12,345. The topic must be non-null, because its cid and tid are read below.
		long timestamp = System.currentTimeMillis() / 1000;//以秒为单位
		ModifyBbsItemReq req = new ModifyBbsItemReq(userInfo.getYyuid(), userInfo.getRole(), action.getCode(),
				topic.getCid(), topic.getTid(), pid, userInfo.getNick(), userInfo.getPortraitUrl(), uid, timestamp);
		if (modifyTask != null) {
			modifyTask.cancel(false);
			modifyTask = null;
		}
		modifyTask = new ModifyItemTask(this);
		modifyTask.execute(req);
	}

	/**
	 * 通过点击回复列表设置回复的对象
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Converts a list position to a post index. With one header, position 3 maps to posts
		// index 2, while the header at position 0 gives -1 and is ignored. Tapping one's own post
		// does nothing.
		int pos = position - listView.getHeaderViewsCount();
		if (pos < 0 || pos >= posts.size()) {
			return;
		}
		Post p = posts.get(pos);
		if (p.getUid() != YYEduApplication.getCurrentUid()) {//判断是不是自己发的帖子
			replyTo(pos);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Dragging or flinging the list hides the keyboard, but reaching the idle state does not.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
				|| scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			hideKeyboard();//滑动列表隐藏键盘
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	/**
	 * The int item id and the author uid are both passed as Long parameters; any earlier fetch is
	 * cancelled first.
	 */
	private void loadHomeworkRef(int itemId, long yyid) {
		if (homeworkRefTask != null) {
			homeworkRefTask.cancel(false);
			homeworkRefTask = null;
		}
		homeworkRefTask = new HomeworkRefTask(this);
		homeworkRefTask.execute(Long.valueOf(itemId), Long.valueOf(yyid));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// The back key is always consumed here. A pending draft opens the discard dialog;
		// otherwise the activity finishes with its result.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (hasInput()) {
				showDiscardDialog();
			} else {
				finishWithResult();
			}
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	final void showDiscardDialog() {
		// The positive slot carries the cancel label with DiscardCancelListener, and the negative
		// slot carries the OK label with DiscardOkListener.
		new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("放弃此次编辑")
				.setPositiveButton(R.string.button_title_cancel, new DiscardCancelListener(this))
				.setNegativeButton(R.string.button_title_ok, new DiscardOkListener(this)).show();
	}

	//拦截掉滑动事件，以使得滑动不会影响按住说话。
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = false;
		// While recording, every touch event goes straight to the recorder, so that a scroll or a
		// finger leaving the button does not reach the list. The null check covers the case where
		// onCreate finished early.
		if (voiceRecoderView != null && voiceRecoderView.isRecording()) {
			voiceRecoderView.onTouch(voiceRecoderView, ev);
			handled = true;
		} else {
			handled = super.dispatchTouchEvent(ev);
		}
		return handled;
	}

	/**
	 * Returns true only when no needed file is missing locally or the cached state is
	 * DOWNLOADSUCCESS. It returns false on null detail, no network, a download in progress, a
	 * pending warning dialog, or a download just started, because the result of startDownload is
	 * not used here. A cached DOWNLOADFAIL is retried.
	 */
	final boolean ensureDownloaded(ProtoItemDetail itemDetail) {
		boolean downloaded = false;

		if (itemDetail == null) {
			Toast.makeText(YYEduApplication.appContext, "题目详情为空", Toast.LENGTH_SHORT).show();
			return downloaded;
		}

		if (countUndownloaded(itemDetail) <= 0) {//题目已经下载过了
			return true;
		}
		if (!NetworkUtils2.isNetworkConnected()) {
			//网络错误
			Toast.makeText(YYEduApplication.appContext, "网络错误,请检查网络", Toast.LENGTH_SHORT).show();
			return downloaded;
		}
		final long itemId = itemDetail.getItemId();
		final HashMap<Long, ItemState> itemStateMap = SessionCache.instance().getItemStateMap();
		final ItemState itemState = itemStateMap.get(itemId);
		if (itemState != null && itemState.getTotalState() != null && itemState.getTotalState() != FileStateEnum.DOWNLOADFAIL) {
			downloaded = itemState.getTotalState() == FileStateEnum.DOWNLOADSUCCESS;
			return downloaded;
		}
		// On a non-wifi network with the warning enabled, the download waits for the user's choice
		// in the dialog.
		if (AppPrefs.isNetWorkWarn() && !NetworkUtils2.isWifiConnected(YYEduApplication.appContext)
				&& countUndownloaded(itemDetail) > 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("正在使用非wifi网络下载题目,可能会产生流量资费(可在设置中关闭该提醒)");
			builder.setPositiveButton("继续下载", new ContinueDownloadListener(this, itemState, itemDetail, itemStateMap));
			builder.setNegativeButton("取消下载", new CancelDownloadListener(this));
			builder.create().show();
		} else {
			startDownload(itemState, itemDetail, itemStateMap);
		}
		return downloaded;//根据状态值的情况判断所需资源是否已经下载
	}

	/**
	 * 启动下载
	 */
	final boolean startDownload(ItemState itemState, ProtoItemDetail itemDetail,
								  HashMap<Long, ItemState> itemStateMap) {
		boolean downloaded = false;
		long itemId = itemDetail.getItemId();
		itemState = new ItemState();
		itemState.setItemId(itemId);
		itemState.setTotalProgress(0);
		itemState.setTotalState(FileStateEnum.DOWNLOADING);
		List<FileState> fileStateList = new ArrayList<FileState>();
		List<TypeContent> typeContents = new ArrayList<TypeContent>();
		if (itemDetail.getAttachments() != null) {
			typeContents.addAll(itemDetail.getAttachments());
		}
		if (itemDetail.getAnswer() != null && itemDetail.getAnswer().getMaterial() != null) {
			typeContents.addAll(itemDetail.getAnswer().getMaterial());
		}
		if (itemDetail.getAnswer() != null && itemDetail.getAnswer().getStandardMaterial() != null) {
			typeContents.addAll(itemDetail.getAnswer().getStandardMaterial());
		}
		int downloadfileNum = 0;
		for (TypeContent typeContent : typeContents) {
			String uri = AppPathHelper.getFileName(typeContent.getContent());
			if (uri != null && FileUtils2.isFileExists(uri)) {
				continue;
			}
			// 类型1的资源不需要下载
			if (typeContent.getType() != 1 && !StringUtils2.isEmpty(typeContent.getContent())) {
				TaskDispatcher.startDownloadTask(typeContent.getContent(), itemId, typeContent.getType(),
						"com.yy.android.yyedu.download.broadcastaction");
				downloadfileNum++;

				FileState fileState = new FileState();
				fileState.setProgress(0);
				fileState.setState(FileStateEnum.DOWNLOADING);
				fileState.setUrl(typeContent.getContent());
				fileStateList.add(fileState);
			}
		}
		itemState.setFileStateList(fileStateList);
		// The map is written back to SessionCache so that later calls to ensureDownloaded see this
		// item as DOWNLOADING.
		itemStateMap.put(itemId, itemState);
		SessionCache.instance().setItemStateMap(itemStateMap);
		if (downloadfileNum == 0) {
			downloaded = true;
		}
		return downloaded;
	}

	/**
	 * 计算题目还有多少资源尚未下载完成
	 */
	private int countUndownloaded(ProtoItemDetail itemDetail) {
		List<TypeContent> typeContents = new ArrayList<TypeContent>();
		if (itemDetail.getAttachments() != null) {
			typeContents.addAll(itemDetail.getAttachments());
		}
		if (itemDetail.getAnswer() != null && itemDetail.getAnswer().getMaterial() != null) {
			typeContents.addAll(itemDetail.getAnswer().getMaterial());
		}
		if (itemDetail.getAnswer() != null && itemDetail.getAnswer().getStandardMaterial() != null) {
			typeContents.addAll(itemDetail.getAnswer().getStandardMaterial());
		}

		int undownload = 0;
		for (TypeContent typeContent : typeContents) {
			if (typeContent.getType() != 1 && !StringUtils2.isEmpty(typeContent.getContent())) {
				String localPath = AppPathHelper.getPathForName(typeContent.getType(), typeContent.getContent());
				if (!FileUtils2.isFileExists(localPath)) {
					++undownload;
				}
			}
		}
		return undownload;
	}
}
