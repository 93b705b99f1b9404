package com.yy.android.yyedu.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.widget.BadgerRadioButton;
import com.yy.android.yyedu.widget.PullToRefreshListView;
import com.yy.android.yyedu.widget.PullToRefreshListView.OnRefreshListener;
import com.yy.android.yyedu.widget.VoicePlayerController;
import com.yy.android.yyedu.activity.ClassCircleActivity;
import com.yy.android.yyedu.activity.TopicDetailActivity;
import com.yy.android.yyedu.adapter.ClassCircleTopicAdapter;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.bean.enums.BbsRoleEnum;
import com.yy.android.yyedu.bean.enums.ForumEnum;
import com.yy.android.yyedu.cache.EnduringCache;
import com.yy.android.yyedu.data.ProtoCourseHasAssignment;
import com.yy.android.yyedu.data.Topic;
import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.LogUtils;
import com.yy.android.yyedu.util.NetworkUtils2;
import com.yy.android.yyedu.util.UiUtils;
import com.yy.android.yyedu.app.PushListener;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Three forum tabs (Q&A, teacher fans, homework), each with its own list, adapter and loader.
 * currentList and currentLoader point at the visible tab, and results and clicks act on them.
 */
public class ClassCircleFragment extends Fragment implements View.OnClickListener, AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener {
	public static final int PUBLISH_TOPIC_REQUEST_CODE = 1;
    public static final int ViEW_TOPIC_REQUEST_CODE = 2;
    
    static final String TAG = ClassCircleFragment.class.getSimpleName();
    
    Activity activity;
    private Timer refreshTimer;
    /**
     * Creation time in seconds, not milliseconds.
     */
    long startTime = System.currentTimeMillis()/1000;
    boolean noCourse = false;
    private boolean started = false;
    int courseId;
    int forumType;
    ProtoCourseHasAssignment currentCourse;
    
    private PushListener courseListener = new CourseChangeListener(this);
    
    private OnRefreshListener refreshListener = new ClassCircleRefreshListener(this);
    private RadioGroup.OnCheckedChangeListener tabChangeListener = new ClassCircleTabListener(this);

    View parentView;
    private View titleBar;
    PullToRefreshListView qaList, teacherFanList, homeworkList;
    ClassCircleTopicAdapter qaAdapter, teacherFanAdapter, homeworkAdapter;
    TopicListLoader qaLoader, teacherFanLoader, homeworkLoader, currentLoader;

    private RadioGroup tabGroup;
    BadgerRadioButton tabLeft, tabMiddle, tabRight;
    private ImageView noCourseImage;
    ImageButton publishButton;
    private TextView titleView;
    private View backButton;
    PullToRefreshListView currentList;

    private ImageButton bellButton;
    private TextView badgeView;
    CourseListWindow titlePopup;
    
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Adapters and loaders are built here, before any view exists, so they outlive view
        // recreation. onCreateView only attaches them.
        qaAdapter = new ClassCircleTopicAdapter(activity, ForumEnum.ASK_AND_ANSWER.getCode());
        teacherFanAdapter = new ClassCircleTopicAdapter(activity, ForumEnum.TEACHER_POWDER.getCode());
        homeworkAdapter = new ClassCircleTopicAdapter(activity, ForumEnum.ASSIGNMENT_CORRECTING_EACH_OTHER.getCode());
        forumType = ForumEnum.ASK_AND_ANSWER.getCode();
        titlePopup = new CourseListWindow(this, activity);

        // The loaders copy courseId as it is at this point; setting the field later does not
        // change them.
        LogUtils.debug(this, "Cid: %d uid:" + YYEduApplication.userManager.getUser().getYyuid(), courseId);
        qaLoader = new TopicListLoader(this, ForumEnum.ASK_AND_ANSWER.getCode(), courseId, qaAdapter);
        teacherFanLoader = new TopicListLoader(this, ForumEnum.TEACHER_POWDER.getCode(), courseId, teacherFanAdapter);
        homeworkLoader = new TopicListLoader(this, ForumEnum.ASSIGNMENT_CORRECTING_EACH_OTHER.getCode(), courseId, homeworkAdapter);
        currentLoader = qaLoader;
        
      
        // Paired with unregister in onDestroy.
        YYEduApplication.pushHub.register(courseListener);
        // Cancel any old timer first, so at most one refresh schedule runs. 5 * 60 * 1000 = 300000
        // ms: the first run and each repeat come 5 minutes apart. Only this method schedules the
        // timer, and onStop cancels it.
        if (refreshTimer != null) {
        	refreshTimer.cancel();
        	refreshTimer = null;
        }
        refreshTimer = new Timer();
        refreshTimer.schedule(new RefreshTimerTask(this), 5 * 60 * 1000,
        		5 * 60 * 1000);
        
        loadCourses();
	}
	
	LoadCoursesTask courseTask;
    final void loadCourses(){
    	// While courseTask is set, repeat calls start nothing, so course loads never overlap.
    	if(courseTask!=null)return;
    	// When offline, courseTask stays null, so a later call can still start the load.
    	if(!NetworkUtils2.isNetworkConnected()){
    		UiUtils.showToast(activity, "网络不可用,请检查网络.");
    		return;
    	}
        courseTask = new LoadCoursesTask(this);
        courseTask.execute();
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View _view_ = inflater.inflate(R.layout.fragment_class_circle, null);
        parentView = _view_.findViewById(R.id.class_circle_parent_view);
        titleBar = _view_.findViewById(R.id.class_circle_titlebar);
        tabGroup = (RadioGroup) _view_.findViewById(R.id.class_circle_rg);
        tabGroup.setOnCheckedChangeListener(tabChangeListener);

        noCourseImage = (ImageView) _view_
        		.findViewById(R.id.class_circle_no_course_image);
        qaList = (PullToRefreshListView) _view_
        		.findViewById(R.id.class_circle_lv_qa);
        // Q&A is the default tab; the other two lists start hidden.
        currentList = qaList;
        teacherFanList = (PullToRefreshListView) _view_
        		.findViewById(R.id.class_circle_lv_teacherfan);
        teacherFanList.setVisibility(View.GONE);
        homeworkList = (PullToRefreshListView) _view_
        		.findViewById(R.id.class_circle_lv_homework);
        homeworkList.setVisibility(View.GONE);

        tabLeft = (BadgerRadioButton) _view_.findViewById(R.id.class_circle_rb_left);
        tabMiddle = (BadgerRadioButton) _view_.findViewById(R.id.class_circle_rb_middle);
        tabRight = (BadgerRadioButton) _view_.findViewById(R.id.class_circle_rb_right);

        backButton = _view_.findViewById(R.id.button_title_goback);
        backButton.setOnClickListener(new BackClickListener(this));
        titleView = (TextView) _view_.findViewById(R.id.class_circle_titlebar_title);
		// The course may have arrived before this view existed. The title is applied now that
		// titleView is found.
		if(currentCourse!=null){
        	updateTitle(false);
        }
        titleView.setOnClickListener(this);

        bellButton = (ImageButton) _view_.findViewById(R.id.class_circle_btn_bell);
        bellButton.setOnClickListener(this);
        badgeView = (TextView) _view_.findViewById(R.id.class_circle_tv_bell_badger);
        badgeView.setVisibility(View.GONE);
        // Shows any unread count gathered before the view existed; refreshBadge does nothing while
        // badgeView is null.
        refreshBadge();

        qaList.setAdapter(qaAdapter);
        teacherFanList.setAdapter(teacherFanAdapter);
        homeworkList.setAdapter(homeworkAdapter);
        
        qaList.setOnItemClickListener(this);
        qaList.setOnRefreshListener(refreshListener);
        teacherFanList.setOnItemClickListener(this);
        teacherFanList.setOnRefreshListener(refreshListener);
        homeworkList.setOnItemClickListener(this);
        homeworkList.setOnRefreshListener(refreshListener);

        publishButton = (ImageButton) _view_.findViewById(R.id.class_circle_btn_publish);
        publishButton.setOnClickListener(new PublishClickListener(this));

        // 无课程状态
        if (noCourse) {
        	updateNoCourseView();
        }
        
        // RadioGroup.check fires tabChangeListener when the checked id changes.
        tabGroup.check(R.id.class_circle_rb_left);
        // Loads only if the tab has no data and a course is chosen (courseId > 0).
        if (qaAdapter.isEmpty() && courseId > 0) {
        	qaLoader.reloadForCourse(courseId);
        }

        recordCourseView();
        return _view_;
	}
	
	@Override
	public void onStart() {
		started = false;
		super.onStart();
	}
	
	@Override
	public void onStop() {
    	// Stops voice playback once the fragment is no longer visible.
    	VoicePlayerController.getInstance().stop();
		super.onStop();
        if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		YYEduApplication.pushHub.unregister(courseListener);
	}
	
	final void setCourseId(int courseId) {
		this.courseId = courseId;
	}
	
	private Topic selectedTopic;
	private int selectedPosition;
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		int headerCount = currentList.getHeaderViewsCount();
		// Uses the adapter from parent, which counts header rows when the list has them. Example:
		// with one header, tapping position 3 gives index 3. A null topic or a negative tid opens
		// nothing.
		selectedPosition = position + 1 - headerCount;
		Adapter adapter = parent.getAdapter();
		selectedTopic = (Topic) adapter.getItem(selectedPosition);
		if (selectedTopic == null || selectedTopic.getTid() < 0) {
			return;
		}		
		Intent i = new Intent(activity, TopicDetailActivity.class);
		i.putExtra("extra_topic", selectedTopic);
		startActivityForResult(i, ViEW_TOPIC_REQUEST_CODE);
	}
	
	
	
	final boolean isTeacher() {
        int role = YYEduApplication.userManager.getUser().getRole();
        LogUtils.debug(this, "Role code : %d", role);
        // Teacher, assistant and president all count as teacher.
        return role == BbsRoleEnum.TEACHER.getCode()
        		|| role == BbsRoleEnum.ASSISTANT.getCode() || role == BbsRoleEnum.PRESIDENT.getCode();
	}

	@Override
	public void onClick(View v) {
		if (v == titleView) {
			updateTitle(true);
			// The dropdown opens only when there is more than one course to choose from.
			if (titlePopup.getCourseCount() > 1) {
				titlePopup.showAsDropDown(titleBar);
			}
        } else if (v == bellButton) {
        	// Opening the bell clears the local unread count, hides the badge and opens the message box.
        	unreadCount.set(0);
        	refreshBadge();
        	((ClassCircleActivity) getActivity()).showMenu();
        }
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    LogUtils.debug(this, "call onActivityResult");
		super.onActivityResult(requestCode, resultCode, data);
		// Both request codes are handled only on RESULT_OK with non-null data.
		if (resultCode == Activity.RESULT_OK) {
		    if (requestCode == PUBLISH_TOPIC_REQUEST_CODE && data != null) {
                Topic topic = (Topic) data.getSerializableExtra("extra_topic");
                if (topic != null) {
                    currentLoader.addTopic(topic);
                    //刷新数据
                    currentLoader.notifyDataChanged();
                    // Scrolls to row 0 500 ms after the list is notified.
                    currentList.postDelayed(new Runnable(){
                        @Override
                        public void run() {
                            currentList.setSelection(0);
                        }
                    }, 500);
                }
            }else if (requestCode == ViEW_TOPIC_REQUEST_CODE && data != null) {
                int action = data.getIntExtra("extra_action", -1);
                LogUtils.debug(this, "requestCode == ViEW_TOPIC_REQUEST_CODE action:%d ",action);
                // Action 99 removes the viewed topic at loader index selectedPosition - 1.
                // Example: selectedPosition 3 removes index 2. Values of 1 or less remove nothing.
                if (action == TopicDetailActivity.ACTION_DELETE) {
                    LogUtils.debug(this, "delete position: %d", selectedPosition);
                    if (selectedPosition > 1) {
                        currentLoader.removeTopic(selectedPosition - 1);
                        //刷新数据
                        currentLoader.notifyDataChanged();
                    }
                } else if (action == TopicDetailActivity.ACTION_UPDATE) {
                    // Action 1 copies the changed counters and flags into the cached topic in
                    // place, so the row updates without a reload.
                    Topic topic = (Topic) data.getSerializableExtra("extra_topic");
                    if (topic != null && selectedTopic != null) {
                        selectedTopic.setPostCnt(topic.getPostCnt());
                        selectedTopic.setIsDegist(topic.getIsDegist());
                        selectedTopic.setIsTop(topic.getIsTop());
                        selectedTopic.setAskCnt(topic.getAskCnt());
                        selectedTopic.setEncCnt(topic.getEncCnt());
                        selectedTopic.setHasEnc(topic.getHasEnc());
                        selectedTopic.setHasAsk(topic.getHasAsk());
                        currentLoader.notifyDataChanged();
                    }
                }
	        }
        }
	}
	
	private int lastFirstVisible = 0;
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		LogUtils.debug(this, "ScrollState: %d ", scrollState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Only logs the scroll direction; nothing else depends on lastFirstVisible.
		if (firstVisibleItem <= lastFirstVisible) {
			Log.i(TAG, "firstVisibleItem > mLastFirshVisibleItem");
		} else {
			Log.i(TAG, "firstVisibleItem < mLastFirshVisibleItem");
		}
		lastFirstVisible = firstVisibleItem;
	}
	
    Runnable delayedTask = new DelayedRefreshRunnable(this);

    /**
     * refreshBadge reads this and the bell click clears it; the badge task's results show up here.
     */
    AtomicInteger unreadCount = new AtomicInteger(0);
    LoadUnreadBadgeTask badgeTask;
    final void loadUnreadCount() {
        // Only one badge task is kept; a new call replaces the old one.
        if (badgeTask != null) {
            badgeTask.cancel(false);
            badgeTask = null;
        }
        badgeTask = new LoadUnreadBadgeTask(this);
        badgeTask.execute((Void) null);
    }

    final void refreshBadge() {
    	// Called before onCreateView as well, so it must tolerate a missing badge view.
    	if (badgeView == null) return;
    	int unread = unreadCount.intValue();
    	if (unread == 0) {
    		badgeView.setVisibility(View.GONE);
    	} else {
    		badgeView.setText(String.valueOf(unread));
    		badgeView.setVisibility(View.VISIBLE);
    	}
    }

	
    public void onCourseHasAssignmentChanged() {
    	// Read on entry: a course counts as not yet chosen when courseId is below 1.
    	boolean chooseFirst = courseId < 1;
    	if (EnduringCache.instance().getProtoCourseHasAssignmentList()
    			.isNoJsonData()) {
        	noCourse = true;
	    	updateNoCourseView();
    	} else {
    		// Returns before onCreate has built the loaders and popup; noCourse stays unchanged
    		// then.
    		if (titlePopup == null || qaLoader == null || teacherFanLoader == null || homeworkLoader == null) {
    			return ;
    		}
    		noCourse = false;
        	updateNoCourseView();
	    	titlePopup.loadCourses();
	    	if(titleView!=null && currentCourse!=null){
	        	titleView.setText(currentCourse.getCourseName());
	        }
	    	if (currentLoader.isEmpty()) {
	    		if (chooseFirst) {
					// Loads only when the visible tab is empty and no course had been chosen.
					currentLoader.reloadForCourse(courseId);
				}
	    	}
    	}
    }

    final void recordCourseView() {
        StatReporter.onForumShown(forumType, courseId);
    }

	private void updateNoCourseView() {
    	// Does nothing until the views exist. onCreateView calls it again with the stored flag.
    	if (noCourseImage == null || qaList == null || teacherFanList == null 
    			|| homeworkList == null || publishButton == null) return;
    	// Leaving the no-course state only hides the image; the list and publish button visibility
    	// is not restored here.
    	if (!noCourse) {
        	noCourseImage.setVisibility(View.GONE);
    	} else {
    		publishButton.setVisibility(View.GONE);
    		qaList.setVisibility(View.GONE);
    		teacherFanList.setVisibility(View.GONE);
    		homeworkList.setVisibility(View.GONE);
        	noCourseImage.setImageResource(R.drawable.bg_no_course);
    		noCourseImage.setVisibility(View.VISIBLE);
    	}
    }

    final void updateTitle(boolean isActive) {
    	String courseName = (currentCourse == null ? null : currentCourse.getCourseName());
    	int count = titlePopup.getCourseCount();
    	// Falls back to the generic title when there are no courses or the course name is empty.
    	if (count == 0 || TextUtils.isEmpty(courseName)) {
			titleView.setText("班级圈");
    	} else {
    		titleView.setText(courseName);
    	}
    	// The arrow appears only when the popup can switch courses. It points up while the popup
    	// is open (isActive) and down otherwise.
    	if (count > 1) {
    		if (isActive) {
	        	Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_up);
	        	titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, upArrow, null);
    		} else {
	        	Drawable downArrow = getResources().getDrawable(R.drawable.ic_arrow_down);
	        	titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, downArrow, null);
    		}
    	} else {
        	titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    	}
    }
}
