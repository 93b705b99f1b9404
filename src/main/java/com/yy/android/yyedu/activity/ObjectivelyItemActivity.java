/*
 * Shows a single reading or listening item as a two-page pager, with the description fragment
 * first and the question fragment second, built from a ProtoItemDetail passed in the launching
 * intent. onCreate reads the extras and works out whether the standard answer and the user's own
 * answer may be shown. It then finds the views, sorts the item's attachments into text, images and
 * one sound file, and hands all of this to both fragments through one shared argument Bundle. For
 * listening items the screen is kept awake between onStart and onStop, and a commit broadcast
 * receiver and a call-state listener registered in onCreate are removed in onDestroy.
 */
package com.yy.android.yyedu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.activity.fragment.ItemDescriptionFragment;
import com.yy.android.yyedu.activity.fragment.ItemQuestionFragment;
import com.yy.android.yyedu.adapter.FragmentListPagerAdapter;
import com.yy.android.yyedu.adapter.PicInfo;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.bean.enums.AssignmentStateEnum;
import com.yy.android.yyedu.bean.enums.ForumEnum;
import com.yy.android.yyedu.data.ItemResourceData;
import com.yy.android.yyedu.data.ProtoItemDetail;
import com.yy.android.yyedu.data.TypeContent;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.FileUtils2;
import com.yy.android.yyedu.util.StringUtils2;
import com.yy.android.yyedu.widget.MyPlayer;
import com.yy.hiidostatis.api.HiidoSDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ObjectivelyItemActivity extends LoginKickoffFragmentActivity {
	private FragmentManager			fragmentManager				= getSupportFragmentManager();
	/**
	 * Pager pages in order: index 0 is answerFragment and index 1 is questionFragment; the list is
	 * filled by setupFragments, which runs once per onCreate.
	 */
	private List<Fragment>			fragments					= new ArrayList<Fragment>();

	private FragmentListPagerAdapter	pagerAdapter;
	private ItemDescriptionFragment	answerFragment				= new ItemDescriptionFragment();
	ItemQuestionFragment			questionFragment			= new ItemQuestionFragment();

	/**
	 * Both flags are worked out in onCreate from state and fid and copied as plain booleans into
	 * the fragment arguments, so changing a field afterwards does not change the Bundle the
	 * fragments already hold.
	 */
	private boolean					standardAnswerShowable		= false;
	private boolean					myAnswerShowable			= true;

	/**
	 * Static, so the value is shared by every instance and overwritten by each onCreate that has
	 * an intent; it is true when the extra is absent.
	 */
	public static boolean			editable					= true;
	private PowerManager.WakeLock	wakeLock;

	/**
	 * Static like editable, and set from the intent in each onCreate; it is 0 when the extra is
	 * absent.
	 */
	public static long				courseId					= 0;

	/**
	 * Filled by loadAttachments before setupFragments packs it into ItemResourceData, so the order
	 * of those two calls in onCreate must be kept.
	 */
	private ArrayList<PicInfo>		imageList					= new ArrayList<PicInfo>();
	private TextView				textTitle;
	private ArrayList<String>		textList					= new ArrayList<String>();

	TextView						gobackButton;
	private View					commitButton;
	private TextView				commitText;
	MyPlayer						soundPlayer;
	ProtoItemDetail					itemDetail;
	int								state;
	int								itemType;

	/**
	 * soundFile holds the resolved path of the last audio attachment scanned, or null; bHasSound
	 * is set during the scan and then reset by whether the player accepted the file.
	 */
	private String					soundFile					= null;
	private boolean					bHasSound					= false;

	/**
	 * Stays -1 when no fid is given; it selects the ask-and-answer rules in initAnswerFlags,
	 * initMyAnswerShowable and findViews.
	 */
	int								fid							= -1;

	RadioButton						optionButton1, optionButton2;
	ImageView						optionImage1, optionTriangle1, optionImage2, optionTriangle2;
	ViewPager						viewPager;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager inputMethodManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// On each touch-down that reaches the activity, the soft keyboard is hidden for whichever
		// view has focus; the event is still passed on to the superclass.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (this.getCurrentFocus() != null
					&& getCurrentFocus().getWindowToken() != null) {
				inputMethodManager.hideSoftInputFromWindow(
						this.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}

		return super.onTouchEvent(event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_read);
		Intent intent = getIntent();
		if (intent != null) {
			itemDetail = (ProtoItemDetail) intent.getSerializableExtra("itemData");
			editable = intent.getBooleanExtra("bEditable", true);
			itemType = intent.getIntExtra("itemType", -1);
			state = intent.getIntExtra("state", -1);
			courseId = intent.getLongExtra("courseId", 0);
			fid = intent.getIntExtra("fid", -1);

			// Both flag methods read only state and fid, so they must run after those are read and
			// before setupFragments copies the flags into the fragment arguments.
			initAnswerFlags();
			initMyAnswerShowable();
		}

		// A missing item, or a negative itemType (the default when the extra is absent), closes
		// the page before any view is looked up or listener registered.
		if (intent == null || itemDetail == null) {
			finish();
		} else if (itemType < 0) {
			finish();
		} else {
			// findViews must come first because it supplies textTitle, soundPlayer and viewPager
			// to the calls below; loadAttachments may hide the player that applyItemType just
			// showed.
			findViews();
			applyItemType(itemType);
			loadAttachments(itemDetail);
			setupFragments();

			registerCommitReceiver();
			bindListeners();

			applyEditable(editable);

			// This listener is removed again in onDestroy with LISTEN_NONE.
			TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		}
	}

	@Override
	protected void onStart() {
		// Only listening items (type 101) take a full wake lock; a new lock is created on every
		// onStart and released in onStop if it is still held.
		if (itemType == 101) {
			PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
			wakeLock = powerManager.newWakeLock(
					PowerManager.FULL_WAKE_LOCK,
					"ObjectivelyItemActivityWakeLockTag");
			wakeLock.acquire();
		}
		super.onStart();
	}

	@Override
	protected void onStop() {
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
		super.onStop();
	}

	/**
	 * 确定标准答案是否能显示给用户
	 */
	private void initAnswerFlags() {
		// The standard answer is shown only once the assignment is waiting for check, checked or
		// overtime, and never in the ask-and-answer forum; for example, state CHECKED with any
		// other fid gives true, and any other state gives false.
		if (state == AssignmentStateEnum.WAIT_CHECK.getCode()
				|| state == AssignmentStateEnum.CHECKED.getCode()
				|| state == AssignmentStateEnum.OVER_TIME.getCode()) {
			if (fid == ForumEnum.ASK_AND_ANSWER.getCode()) {
				standardAnswerShowable = false;
			} else {
				standardAnswerShowable = true;
			}
		} else {
			standardAnswerShowable = false;
		}

	}

	/**
	 * 确定我的答案能不能显示给用户。 在问答区域，我的答案不显示给用户。
	 */
	private void initMyAnswerShowable() {
		if (fid == ForumEnum.ASK_AND_ANSWER.getCode()) {
			myAnswerShowable = false;
		} else {
			myAnswerShowable = true;
		}
	}

	/**
	 * 设置Fragment viewpager数据
	 */
	private void setupFragments() {
		// The same Bundle instance goes to both fragments, so they see identical item data and
		// flags.
		ItemResourceData resourceData = new ItemResourceData();
		resourceData.setmFileSoundData(soundFile);
		resourceData.setmImageListQuestion(imageList);
		resourceData.setmTextListQuestion(textList);

		Bundle args = new Bundle();
		args.putSerializable("protoItemDetail", itemDetail);
		args.putInt("itemType", itemType);
		args.putInt("state", state);
		args.putSerializable("itemResourceData", resourceData);
		args.putBoolean("standardAnswerShowable", standardAnswerShowable);
		args.putBoolean("myAnswerShowable", myAnswerShowable);
		answerFragment.setArguments(args);
		questionFragment.setArguments(args);

		fragments.add(answerFragment);
		fragments.add(questionFragment);
		pagerAdapter = new FragmentListPagerAdapter(fragmentManager, fragments);
		viewPager.setAdapter(pagerAdapter);
	}

	/**
	 * Returns false when itemData is null, or when a sound path was resolved but its file does not
	 * exist; in that case it returns early and the player keeps the visibility applyItemType gave
	 * it. In every other case it returns true.
	 */
	private boolean loadAttachments(ProtoItemDetail itemData) {
		boolean loaded = false;
		if (itemData != null) {
			List<TypeContent> typeContents = itemData.getAttachments();

			for (int i = 0; i < typeContents.size(); i++)
			{
				TypeContent typeContent = typeContents.get(i);
				// 附件类型：1 文本，2 图片，3 音频
				switch (typeContent.getType()) {
					case 1: {
						// Text attachments with empty content are skipped.
						if (!StringUtils2.isEmpty(typeContent.getContent())) {
							textList.add(typeContent.getContent());
						}
					}
						break;
					case 2: {
						String imageUrl = typeContent.getContent();
						// An empty image URL is logged and skipped; continue here moves the for
						// loop on to the next attachment.
						if (imageUrl == null || imageUrl.length() <= 0) {
							Logger2.warn(this, "invalid image url");
							continue;
						}

						PicInfo pi = new PicInfo();
						// localPath keeps the raw content and url keeps the resolved path; when
						// the path cannot be resolved the image is left out and the user is told.
						pi.setLocalPath(imageUrl);
						pi.setUrl(AppPathHelper.getPathForName(2, imageUrl));
						if (null == pi.getUrl()) {
							Logger2.warn(this, "getFilePathByUrl return null(url:"
									+ imageUrl);
							showToast("图片文件被删除,请退出页面重新进入");
							break;
						}

						imageList.add(pi);
					}
						break;
					case 3: {
						// Empty audio content is only logged and leaves soundFile as it was.
						if (StringUtils2.isEmpty(typeContent.getContent())) {
							Logger2.info(this, "sound resource content empty");
							break;
						}

						// Each audio attachment overwrites soundFile, so the last one scanned
						// decides; a later one that resolves to null leaves soundFile null even if
						// an earlier one resolved.
						soundFile = AppPathHelper.getPathForName(3,
								typeContent.getContent());
						if (null == soundFile) {
							showToast("加载音频数据失败, 用户已经退出登录?");
							break;
						}

						if (bHasSound) {
							Logger2.info(this,
									"already has sound, data covered!");
						}
						bHasSound = true;
					}
						break;
					default:
						break;
				}
			}

			if (soundFile != null) {
				// A resolved path whose file is absent returns before loaded is set, so the caller
				// gets false.
				if (!FileUtils2.isFileExists(soundFile)) {
					return loaded;
				}
				
				// A file that fails to load is logged, the user is told and the player is hidden.
				boolean playable = true;
				try {
					soundPlayer.setPlayFile(soundFile);
				} catch (IllegalArgumentException e) {
					Logger2.error("ObjectivelyItemActivity", e);
					playable = false;
				} catch (IllegalStateException e) {
					Logger2.error("ObjectivelyItemActivity", e);
					playable = false;
				} catch (IOException e) {
					Logger2.error("ObjectivelyItemActivity", e);
					playable = false;
				}

				if (playable) {
					soundPlayer.setVisibility(View.VISIBLE);
					bHasSound = true;
				} else {
					showToast("加载音频数据失败");
					soundPlayer.setVisibility(View.GONE);
					bHasSound = false;
				}
			} else {
				// With no sound file, the player is hidden whatever the item type.
				soundPlayer.setVisibility(View.GONE);
				bHasSound = false;
			}
			loaded = true;

		}
		return loaded;
	}

	public void showToast(String text) {
		// The toast uses the context held by YYEduApplication rather than this activity.
		Toast
				.makeText(YYEduApplication.context, text, Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * 打开单题的界面
	 * 
	 * @return 出错时的提示信息，成功时为null
	 */
	public static String launch(Context context, ProtoItemDetail itemData,
			int itemType, boolean isEditable, int state, long courseId,
			int fid) {
		// Returns an error text only when itemData is null; otherwise it starts the activity and
		// returns null. The extra keys written here must match the ones onCreate reads.
		String errorMsg = null;
		if (itemData == null) {
			Logger2.warn("ObjectivelyItemActivity", "oper failed! itemData is null");
			errorMsg = "题目详情为空";
		} else {
			Intent intent = new Intent(context, ObjectivelyItemActivity.class);
			intent.putExtra("bEditable", isEditable);
			intent.putExtra("itemData", itemData);
			intent.putExtra("itemType", itemType);
			intent.putExtra("state", state);
			intent.putExtra("courseId", courseId);
			intent.putExtra("fid", fid);
			context.startActivity(intent);
		}

		return errorMsg;
	}

	private void findViews() {
		textTitle = (TextView) findViewById(ViewIds.text_title_caption);

		gobackButton = (TextView) findViewById(ViewIds.button_title_goback);

		commitButton = findViewById(ViewIds.button_title_commit);
		commitText = (TextView) findViewById(ViewIds.button_title_commit_text);
		commitText.setText("提问");
		if (fid < 0) {
			commitButton.setVisibility(View.VISIBLE);
		} else {
			commitButton.setVisibility(View.GONE);
		}
		//这句去掉，则可以显示提问，否则就全部屏蔽
		commitButton.setVisibility(View.GONE);
		soundPlayer = (MyPlayer) findViewById(ViewIds.player_content_sound);

		viewPager = (ViewPager) findViewById(ViewIds.read_viewpager);

		optionButton1 = (RadioButton) findViewById(ViewIds.obj_redio_button1);
		optionButton2 = (RadioButton) findViewById(ViewIds.obj_redio_button2);
		optionImage1 = (ImageView) findViewById(ViewIds.obj_redio_image1);
		optionTriangle1 = (ImageView) findViewById(ViewIds.obj_redio_triangle1);
		optionImage2 = (ImageView) findViewById(ViewIds.obj_redio_image2);
		optionTriangle2 = (ImageView) findViewById(ViewIds.obj_redio_triangle2);
	}

	private void bindListeners() {
		// The listener fields used here are built in field initializers with this activity, so
		// they exist before bindListeners runs even though they are declared further down.
		gobackButton.setOnClickListener(new ObjectiveItemSubmitClickListener(this));
		commitButton.setOnClickListener(new ObjectiveItemNextClickListener(this));
		optionButton1.setOnClickListener(optionClickListener);
		optionButton2.setOnClickListener(optionClickListener);
		
		viewPager.setOnPageChangeListener(new ObjectivePageChangeListener(this));
	}

	private void applyEditable(boolean isEditable) {
	}

	/**
	 * Item types other than 100 and 101 leave the title and the player as the layout set them.
	 */
	private void applyItemType(int itemType) {
		// 100 阅读，101 听力
		if (itemType == 100) {
			textTitle.setText("阅读");
			soundPlayer.setVisibility(View.GONE);
		} else if (itemType == 101) {
			textTitle.setText("听力");
			soundPlayer.setVisibility(View.VISIBLE);
		}
	}

	private void registerCommitReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.yy.android.yyedu.commitItemState.broadcastaction");
		registerReceiver(commitReceiver, filter);
	}

	private View.OnClickListener	optionClickListener			= new ObjectiveTabClickListener(
																this);

	private BroadcastReceiver	commitReceiver				= new ObjectiveCommitReceiver(
																this);

	final void onBackAction() {
	}
	
	/**
	 * onBackPressed calls this, so the back key always finishes the page.
	 */
	final void exitPage() {
		finish();
	}

	@Override
	protected void onDestroy() {
		// onDestroy also runs for a page that finished in onCreate before the receiver was
		// registered, and the unregister call is guarded for that case.
		try {
			unregisterReceiver(commitReceiver);
		} catch (Exception e) {
			Logger2.error(this, e);
		}

		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);

		// The player is closed only when a sound path was resolved.
		if ((soundFile != null) && (soundPlayer != null)) {
			soundPlayer.doClose();
		}
		
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		exitPage();
	}
	
	private PhoneStateListener	      phoneStateListener	= new ObjectivePhoneStateListener(
																this);

	@Override
	protected void onPause() {
		super.onPause();
		// The analytics page record is paused and resumed under the same page name; the resume
		// call passes the current uid narrowed to int.
		HiidoSDK.instance().onPause("ObjectivelyItemActivity",
				HiidoSDK.PageActionReportOption.DO_NOT_REPORT_ON_FUTURE_RESUME);
	}

	@Override
	protected void onResume() {
		super.onResume();
		int uid = (int) YYEduApplication.getCurrentUid();
		HiidoSDK.instance().onResume(uid, "ObjectivelyItemActivity");
	}
}
