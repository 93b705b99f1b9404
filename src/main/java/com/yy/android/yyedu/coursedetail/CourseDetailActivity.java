/*
 * Shows one course's details. onCreate reads the course id, registers a broadcast receiver and
 * posts a load request to a background handler; refreshViews later builds the tabs and fills the
 * banner, price, time and action button from courseDetail. Live courses (type 1) get an introduce
 * tab, plus a class-info tab when there is more than one class or the first class has more than
 * one lesson. Other courses get introduce and offline-lesson tabs, with a collect button in the
 * title bar. The selected class index drives the price, time and button text, and changes to it
 * arrive through onClassSelected.
 */
package com.yy.android.yyedu.coursedetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.yy.android.yyedu.DimenResourceIds;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.activity.BaseActivity;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.coursedetail.adapter.OnClassSelectedListener;
import com.yy.android.yyedu.course.activity.ChannelActivity;
import com.yy.android.yyedu.data.ClassList;
import com.yy.android.yyedu.data.CourseDetail;
import com.yy.android.yyedu.data.Lesson;
import com.yy.android.yyedu.db.offline.OfflineLessons;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.util.DensityUtils;
import com.yy.android.yyedu.util.GlideUtil;
import com.yy.android.yyedu.util.StringUtils2;
import com.yy.android.yyedu.util.TimeUtils2;
import com.yy.android.yyedu.util.UiUtils;
import com.yy.android.yyedu.widget.CommonDialog;
import com.yy.android.yyedu.widget.LoadingLayout;
import com.yy.android.yyedu.widget.TitleBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 课程详情
 */
public class CourseDetailActivity extends BaseActivity implements OnClassSelectedListener {
	TitleBar titleBar;
	protected int courseId;
    private View contentView;
	LoadingLayout loadingLayout;
	TextView courseButton;
	// 为true时默认选中上课信息并恢复滚动位置
	protected static boolean restoreScroll = false;
	protected ScrollRelateLayout scrollLayout;
	
    /**
     * Static and public; onCreate writes it from the device width.
     */
    public static int screenWidth = 0;
	private RadioGroup subTabGroup;
	private ImageView lessonIcon;
	private TextView priceText;
	private TextView courseTimeText;
    
	/**
	 * Positions in tabs; refreshViews sets the info and comment indexes to -1 when those tabs are
	 * not built, so every lookup has to allow for -1.
	 */
	protected int introduceTabIndex = 0; // 介绍 
	protected int infoTabIndex = 1; // 上课信息
	protected int commentTabIndex = 2; // 评价
	protected int currentTab = introduceTabIndex;

	/**
	 * Built once, on the first refreshViews call that has a loaded detail; later refreshes only
	 * update the button area.
	 */
	protected BaseTab[] tabs = null;
	protected CourseDetail courseDetail;
	/**
	 * Index into courseDetail's class list; it starts at 0, so the first class is shown until
	 * onClassSelected changes it.
	 */
	private int selectedClassIndex = 0; 
	private ClassList selectedClass;
	protected int scrollHeight = 0; // 滑动区域高度
	protected int bannerHeight = 0; // banner区域高度
	protected int scrollHeaderHeight = 0; 

	private RadioGroup.OnCheckedChangeListener checkedListener = new TabCheckedListener(this);
	
	/**
	 * Created only after the receiver is registered, so onDestroy uses a non-null handler as the
	 * sign that registration happened.
	 */
	CourseDetailHandler handler = null;
	String pendingTitle = null;
	Handler uiHandler = new CourseDetailHandler2(this);
	int pendingIndex = -1;
	
	/**
	 * Stores restore in the static flag before launching, so the new instance reads it in
	 * refreshViews and the tabs read it in requestData.
	 */
	public static void start(Context context, int courseId, boolean restore, String title) {
		restoreScroll = restore;
		Intent intent = new Intent(context, CourseDetailActivity.class);
		intent.putExtra("course_id", courseId);
		intent.putExtra("left_title", title);
		context.startActivity(intent);
	}
	
	public static void start(Context context, int courseId, String title) {
		start(context, courseId, false, title);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra falls back to 1; a non-positive id shows a toast and returns before any
		// layout, receiver or handler is set up.
		courseId = getIntent().getIntExtra("course_id", 1);
		if(courseId <= 0) {
			UiUtils.showToast(CourseDetailActivity.this, "课程id错误");
			return;
		}
		
		Log.i("555", "courseId : " + courseId);
		setContentView(LayoutIds.activity_course_detail);
		screenWidth = DensityUtils.getScreenWidth(this);
		
		initViews();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.yy.android.yyedu.action_start_download_manager_activity"); 
		intentFilter.addAction("com.yy.android.yyedu.action_bue_course_success"); 
		intentFilter.addAction("com.yy.android.yyedu.action_course_comment_success"); 
		intentFilter.addAction("com.yy.android.yyedu.action_first_see_record"); 
		registerReceiver(receiver, intentFilter);
		// The handler must exist before loadCourseDetail, which posts message 1 to it.
		handler = new CourseDetailHandler(this, getBackgroundLooper());
		loadCourseDetail();
	}
	
	final void loadCourseDetail() {
		// Puts the loading view into state 1 and posts message 1 to the background handler;
		// refreshViews is what hides the loading view again.
		loadingLayout.setState(1);
		handler.sendEmptyMessage(1);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static flag so a later launch without restore does not inherit it.
		restoreScroll = false;
		// 课程id错误时未注册广播
		if(handler != null) {
			unregisterReceiver(receiver);
		}
	}
	
	@SuppressLint("WrongViewCast")
	private void initViews() {
		titleBar = (TitleBar) findViewById(ViewIds.title_bar);
		subTabGroup = (RadioGroup) findViewById(ViewIds.sub_tab_radio_group);
		subTabGroup.setOnCheckedChangeListener(checkedListener);
		scrollLayout = (ScrollRelateLayout) findViewById(ViewIds.scroll_bar);
		// Three quarters of the screen width, dividing first: a 1080 px screen gives 1080/4 = 270,
		// then 810.
		bannerHeight = DensityUtils.getScreenWidth(this) / 4 * 3;
		scrollHeaderHeight = this.getResources().getDimensionPixelSize(DimenResourceIds.scroll_header_view_height);
		lessonIcon = (ImageView) findViewById(ViewIds.lesson_icon);
		courseButton = (TextView) findViewById(ViewIds.course_button_bar_text);
		courseButton.setOnClickListener(playClickListener);
		contentView = findViewById(ViewIds.content_view);
		loadingLayout = (LoadingLayout) findViewById(ViewIds.loading_view);
		contentView.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setLoadingLayoutListener(new DetailReloadListener(this));
	}
	
	/**
	 * Maps a radio button id to its tab, checks that tab and restores its related info view;
	 * nothing happens before tabs exist, and any exception is discarded.
	 */
	final void restoreTab(int checkedId) {
    	try {
    		if(tabs != null) {
    			if(checkedId == ViewIds.sub_tab_instoduce) {
    				tabs[introduceTabIndex].setChecked(true);
    				tabs[introduceTabIndex].restoreRelativeInfoView();
    			} else if(checkedId == ViewIds.sub_tab_info) {
    				tabs[infoTabIndex].setChecked(true);
    				tabs[infoTabIndex].restoreRelativeInfoView();
    			} else if(checkedId == ViewIds.sub_tab_comment) {
    				tabs[commentTabIndex].setChecked(true);
    				tabs[commentTabIndex].restoreRelativeInfoView();
    			}
    		}
    	}catch(Exception e) {
    		
    	}
	}

	@Override
	public void onClassSelected(int index) {
		// Reached through the listener attached to the online info tab's adapter; a price of 0
		// shows the free label.
		selectedClassIndex = index;
		selectedClass = courseDetail.getClassesList().get(index);
		priceText.setText(selectedClass.getdPrice() == 0 ? "免费" : "￥" + selectedClass.getdPrice());
		updateApplyButton();
		courseTimeText.setText("上课时间：" + TimeUtils2.formatDateYmd(selectedClass.getStartTime()) + "-" + TimeUtils2.formatDateYmd(selectedClass.getEndTime()) );
	}
	
	final void refreshLessonProgress() {
		// Stores the OR of all class states as the course state. Then, only for a logged-out user
		// with at least one class, it copies progress from offline lesson records into the first
		// class's lessons, skipping lessons whose progress is already 2.
		courseDetail.setState(getCourseState());	
    	List<ClassList> classes = courseDetail.getClassesList();
    	if(classes != null && !classes.isEmpty() && !LoginController.isLoggedIn()) {
    		ClassList classList = classes.get(0);
    		List<Lesson> lessons = classList.getLessonList();
    		for(Lesson lesson : lessons) {
    			Lesson l = OfflineLessons.queryLesson(courseId, lesson.getLessonId());
    			if(l != null && lesson.getProgress() != 2) {
    				lesson.setProgress(l.getProgress());
    			}
    		}
    	}
	}
	
	// 设置滑动区域的高度
	private void applyScrollHeight(int height) {
    	// 滑动部分
    	View parentView = findViewById(ViewIds.layout_scroll_bar);
    	// Gives the scroll container and its background image the same height, creating layout
    	// params when a view has none.
    	ViewGroup.LayoutParams params = parentView.getLayoutParams();
    	if(params == null) {
    		params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height); 
    	} else {
    		params.height = height;
    	}
    	parentView.setLayoutParams(params);
    	ImageView bgView = (ImageView) findViewById(ViewIds.scroll_bar_bg_view);
    	ViewGroup.LayoutParams params2 = bgView.getLayoutParams();
    	if(params2 == null) {
    		params2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height); 
    	} else {
    		params2.height = height;
    	}
    	bgView.setLayoutParams(params2);
    	View loadingView = findViewById(ViewIds.comment_loading_view);
    	ViewGroup.MarginLayoutParams params3 = (ViewGroup.MarginLayoutParams) loadingView.getLayoutParams();
    	if(params3 == null) {
    		params3 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); 
    	} 
    	// The comment loading view sits below the scroll area, the tab bar and 30 px: a height of
    	// 810 with a 120 px tab bar gives a top margin of 960.
    	int marginTop = height + this.getResources().getDimensionPixelSize(DimenResourceIds.scroll_tab_bar_height) + 30;
    	params3.topMargin = marginTop;
    	loadingView.setLayoutParams(params3);
    	
	}

	/**
	 * Registered in onCreate for four app actions and unregistered in onDestroy.
	 */
	private BroadcastReceiver receiver = new CourseDetailReceiver(this);
	
	final void refreshViews() {
		if(courseDetail == null) {
			return;
		}
		// Nothing happens until a detail is loaded; the selected class is read again on each call
		// from the current index.
		selectedClass = courseDetail.getClassesList().get(selectedClassIndex);
		
		loadingLayout.setVisibility(View.GONE);
		contentView.setVisibility(View.VISIBLE);
		findViewById(ViewIds.tab_bar).setVisibility(View.VISIBLE);
		courseTimeText = (TextView) findViewById(ViewIds.course_time_text);
		
		if(tabs == null) {
			// TAB
	    	if(courseDetail.getCourseType() == 1) {
	    		// 直播
	    		findViewById(ViewIds.course_times_parent_view).setVisibility(View.VISIBLE);
	    		// Live courses scroll past the banner plus the header, while other courses scroll
	    		// only past the banner.
	    		scrollHeight = bannerHeight + scrollHeaderHeight;
	        	scrollLayout.setScrollHeight(scrollHeight);
	        	applyScrollHeight(scrollHeight);
	        	titleBar.setRightVisibility(View.GONE);
	        	
	        	List<ClassList> classes = courseDetail.getClassesList();
	        	// One class with at most one lesson keeps only the introduce tab. The info and
	        	// comment indexes become -1, and the time text uses the first lesson, showing hour
	        	// and minute only when it starts today.
	        	if(classes == null || (classes.size() <= 1 && classes.get(0).getLessonList().size() <= 1)) {
	        		// 只有一个班次且只有一节课，只显示介绍
	        		findViewById(ViewIds.info_parent_view).setVisibility(View.GONE);
	        		findViewById(ViewIds.sub_tab_info).setVisibility(View.GONE);
	        		findViewById(ViewIds.tab_color_divider_info).setVisibility(View.GONE);
	        		findViewById(ViewIds.icon_more).setVisibility(View.GONE);
		    		tabs = new BaseTab[] {
		    				new CourseIntroduceTab(this)
		    		};
		    		
		    		infoTabIndex = -1;
		    		commentTabIndex = -1;
		    		if(classes.size() > 0 && classes.get(0).getLessonList().size() > 0) {
		    			Lesson firstLesson = classes.get(0).getLessonList().get(0);
		    			if(TimeUtils2.isToday(firstLesson.getStartTime())) {
		    				courseTimeText.setText("上课时间：" + TimeUtils2.formatHourMinute(firstLesson.getStartTime()) + "-" + TimeUtils2.formatHourMinute(firstLesson.getEndTime()));
		    			} else {
		    				courseTimeText.setText("上课时间：" + TimeUtils2.formatDateTime(firstLesson.getStartTime()) + "-" + TimeUtils2.formatHourMinute(firstLesson.getEndTime()));
		    			}
		    		}
	        	} else {
	        		// 显示介绍和上课信息
	        		findViewById(ViewIds.info_parent_view).setVisibility(View.VISIBLE);
	        		findViewById(ViewIds.sub_tab_info).setVisibility(View.VISIBLE);
	        		findViewById(ViewIds.tab_color_divider_info).setVisibility(View.VISIBLE);
	        		findViewById(ViewIds.icon_more).setVisibility(View.VISIBLE);
		    		tabs = new BaseTab[] {
		    				new CourseIntroduceTab(this),
		    				new CourseInfoOnLineTab(this)
		    		};
		    		findViewById(ViewIds.icon_more).setOnClickListener(new SelectCurrentTabListener(this));
		    		// No branch builds a comment tab, so the comment index stays -1 and the
		    		// comment views are hidden below.
		    		infoTabIndex = 1;
		    		commentTabIndex = -1;
		    		courseTimeText.setText("上课时间：" + TimeUtils2.formatDateYmd(selectedClass.getStartTime()) + "-" + TimeUtils2.formatDateYmd(selectedClass.getEndTime()) );
				}
	    	} else {
	    		// 录播
	    		scrollHeight = bannerHeight;
	        	scrollLayout.setScrollHeight(scrollHeight);
	        	applyScrollHeight(bannerHeight);
	    		tabs = new BaseTab[] {
	    				new CourseIntroduceTab(this),
	    				new CourseInfoOffLineTab(this)
	    		};
	    		titleBar.setRightVisibility(View.VISIBLE);
	    		findViewById(ViewIds.course_times_parent_view).setVisibility(View.GONE);
	    	}
	    	
			findViewById(ViewIds.comment_parent_view).setVisibility(View.GONE);
			findViewById(ViewIds.sub_tab_comment).setVisibility(View.GONE);
			findViewById(ViewIds.tab_color_divider_comment).setVisibility(View.GONE);

			// Each tab is initialised, which creates its adapter, before the class listener is
			// attached and before any tab is checked.
			for(int i = 0; i < tabs.length; ++i) {
				tabs[i].initTab();
				tabs[i].registerReceiver();
			}
	    	
			// Only an online info tab at index 1 or above gets this activity as its class
			// listener; the offline tab never does.
			if(tabs.length > infoTabIndex && infoTabIndex > 0) {
				BaseTab courseInfoTab = tabs[infoTabIndex];
				if(courseInfoTab instanceof CourseInfoOnLineTab) {
					((CourseInfoOnLineTab) courseInfoTab).setOnClassChangedListener(this);
				}
			}
			
			// With restoreScroll set and an info tab present, the info tab starts checked;
			// otherwise the introduce tab does.
			if(restoreScroll && infoTabIndex != -1) {
				tabs[infoTabIndex].setChecked(true);
			} else {
				tabs[introduceTabIndex].setChecked(true);
			}
			
			// An empty picture URL falls back to the default banner drawable.
			if(!TextUtils.isEmpty(courseDetail.getPic())) {
				GlideUtil.loadImage(CourseDetailActivity.this, lessonIcon, courseDetail.getPic(), DrawableResources.ic_default_banner);
			} else {
				lessonIcon.setImageResource(DrawableResources.ic_default_banner);
			}
			
			priceText = (TextView) findViewById(ViewIds.course_price);
			priceText.setText(selectedClass.getdPrice() == 0 ? "免费" : "￥" + selectedClass.getdPrice());
			
			TextView textView = (TextView) findViewById(ViewIds.course_name_text);
			textView.setText(courseDetail.getCourseName());
		}
		
    	// 按钮
    	if(courseDetail.getCourseType() == 1) {
    		updateApplyButton();
    	} else {
    		// 录播
    		courseButton.setText("收看录播课程");
    		if(courseDetail.getState() == 15) {
    			titleBar.setRightTextBackground(DrawableResources.icon_course_collect);
    			titleBar.setRightButtonEnable(false);
    		} else {
    			titleBar.setRightTextBackground(DrawableResources.icon_course_no_collect);
    			titleBar.setOnRightClickListener(rightClickListener);
    			titleBar.setRightButtonEnable(true);
    		}
    	}	
	}
	
	private void updateApplyButton() {
		// Chooses the text by the selected class's state: 7, 15, 31 and 3 each have their own
		// text, and any other value shows the ended text with the apply count. State 15 also posts
		// message 3 to the background handler.
		if(selectedClass.getState() == 7) {
			courseButton.setText("立即报名（" + courseDetail.getApplyCount() + "）");
		} else if(selectedClass.getState() == 15) {
			courseButton.setText("已报名（" + courseDetail.getApplyCount() + "）");
			handler.sendEmptyMessage(3);
		} else if(selectedClass.getState() == 31) {
			courseButton.setText("进入课堂");
		} else if(selectedClass.getState() == 3) {
			courseButton.setText("截止报名（" + courseDetail.getApplyCount() + "）");
		} else {
			courseButton.setText("已结束（" + courseDetail.getApplyCount() + "）");
		}
	}

	private TitleBar.OnRightClickListener rightClickListener = new CourseRightClickListener(this);
	
	final void collectCourse() {
		// State 15 only shows a toast; otherwise the request runs on a new thread behind a
		// progress dialog.
		if(courseDetail.getState() == 15) {
			UiUtils.showToast(CourseDetailActivity.this, "已收藏");
			return;
		}
		showProgressDialog();
		new Thread(new CourseApplyRunnable(this)).start();
	}
	
	private View.OnClickListener playClickListener = new CoursePlayClickListener(this);

	final void onApplyClick() {
		// For state 7, class type 1 shows an information dialog, a positive price opens the
		// payment confirm screen, and a zero price signs up directly.
		if(selectedClass.getState() == 7) {
			if(selectedClass.getClassType() == 1) {
				// 强化班
				CommonDialog dialog = new CommonDialog(CourseDetailActivity.this);
				dialog.setLeftBtnText("确定");
				View layout = LayoutInflater.from(CourseDetailActivity.this).inflate(
						LayoutIds.dialog_content_view_apply_course, null);
				dialog.setView(layout);
				dialog.setLeftButtonClickListener(new DialogDismissListener(this));
				dialog.show();
			} else {
				if(selectedClass.getdPrice() > 0) {
					if(selectedClass != null) {
						payForClass(selectedClassIndex);
					}
				} else { //免费 立即报名
					if(selectedClass != null) {
						signUp(selectedClassIndex);
					}
				}
			}
		} else if(selectedClass.getState() == 15) {
			UiUtils.showToast(CourseDetailActivity.this, "已报名");
		} else if(selectedClass.getState() == 31) {
			// Entry stays allowed until the class end time plus the preference's count of days: 2
			// days adds 2*24*60*60*1000 = 172,800,000 ms.
			long enterTop = AppPrefs.getEnterChannelExpired() * 24 * 60 * 60 * 1000;
			long time = selectedClass.getEndTime() + enterTop;
			if(System.currentTimeMillis() < time) {
				// 在开课时间段内允许进入课堂
				enterChannel();
			} else {
				UiUtils.showToast(CourseDetailActivity.this, "已超过进入课堂时间，无法进入课堂");
				// Any queued message 2 is removed first, so only one copy is pending.
				handler.removeMessages(2);
				handler.sendEmptyMessage(2);
			}
		} else if(selectedClass.getState() == 3) {
			UiUtils.showToast(CourseDetailActivity.this, "已经截止报名");
		}
	}
	
	
	
	private void signUp(int index) { // 这里的index指的是第几个班次
		// The dialog cannot be cancelled while the sign-up runnable works on its own thread.
		showCannotCancelProgressDialog("正在报名...");
		new Thread(new SignUpRunnable(this, index)).start();
	}
	
	final void enterChannel() {
		if(selectedClass != null) {
			long channelId = selectedClass.getTopid();
			long subChannelId = selectedClass.getSid();
			// Needs state 31 and positive channel and sub-channel ids; the ids are cast to int,
			// and the teacher comes from the first lesson.
			if(selectedClass.getState() == 31 && channelId > 0 && subChannelId > 0) {
				if(!StringUtils2.isEmpty(YYEduApplication.getNick())) {
					YYEduApplication.getNick();
				}
				ChannelActivity.enterClass(CourseDetailActivity.this, (int) channelId, (int) subChannelId, selectedClass.getStartTime(), selectedClass.getEndTime(),
						courseDetail.getCourseName(), selectedClass.getLessonList().get(0).getTeacher(), YYEduApplication.getNick());
				// When the course price is 0, the class is also queried on a background thread
				// after entering.
				if(courseDetail.getPrice() == 0) {
					// 免费课程
					queryCourse(selectedClass.getClassesId());
				}
			} else {
				UiUtils.showToast(CourseDetailActivity.this, "当前班次没有课程在直播");
			}
		} 
	}
	
	private void queryCourse(long classesId) {
		new Thread(new QueryCourseRunnable(this, classesId)).start();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 999 with an OK result is handled; if the user is now logged in, a progress
		// dialog shows and message 2 is posted.
		if(resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 999:
				if(LoginController.isLoggedIn()) {
					// 用户登录
					showProgressDialog();
					handler.sendEmptyMessage(2);
				}
				break;
			}
		}
	}
	
	private void payForClass(int index) { // index 指选中的是第几个班次
		ClassList classList = courseDetail.getClassesList().get(index);
		// The price text follows onClassSelected: a price of 0 shows the free label.
		String strPrice = (classList.getdPrice() == 0 ? "免费" : "￥" + classList.getdPrice());
		
		Date startDate = new Date(classList.getStartTime());
		Date endDate = new Date(classList.getEndTime());
		// Dates are formatted in the default locale and time zone. The class-type label is set
		// only for types 0, 1 and 2 and stays empty otherwise.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
		String startDateText = dateFormat.format(startDate);
		String endDateText = dateFormat.format(endDate);
		String classTypeText = "";
		int classType = classList.getClassType();
		switch (classType) {
		case 0: // 每日讲座
			classTypeText = "(每日讲座)";
			break;
		case 1: // 强化班
			classTypeText = "(强化班)";
			break;
		case 2: // 提分班
			classTypeText = "(提分班)";
			break;
		}
		String date =  classTypeText + startDateText + "-" + endDateText;
		CourseApplyConfirmActivity.start(CourseDetailActivity.this, courseDetail.getPic(), date, strPrice, courseDetail.getCourseName(), courseDetail.getCourseId(), classList.getClassesId(), classList.getdPrice());
	}

	private int getCourseState() {
		// Bitwise OR of every class state, or 0 with no detail: states 7 and 15 give 7|15 = 15.
		int state = 0;
		if(courseDetail != null) {
			List<ClassList> classList = courseDetail.getClassesList();
			for(ClassList c : classList) {
				state = state | c.getState();
			}
		}
		return state;
	}
}
