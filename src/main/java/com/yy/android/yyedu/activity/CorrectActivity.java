/*
 * Shows the report for one assignment as a set of swipeable pages chosen by the assignment's
 * state. onCreate reads the assignment from the intent and marks it as viewed in the cached lists.
 * It then builds the pages and tab bar in initViews, starts the background loads in
 * loadRemoteData, and registers a receiver for three broadcast actions. If the intent carries no
 * assignment, none of this happens, which is why onDestroy only unregisters when the assignment
 * field is set. state and courseId are static, so they hold the values of the most recently
 * created instance.
 */
package com.yy.android.yyedu.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.activity.fragment.ExminationQuestionFragment;
import com.yy.android.yyedu.activity.fragment.ExplainFragment;
import com.yy.android.yyedu.activity.fragment.GradeFragment;
import com.yy.android.yyedu.adapter.FragmentListPagerAdapter;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.bean.enums.AssignmentStateEnum;
import com.yy.android.yyedu.cache.EnduringCache;
import com.yy.android.yyedu.data.ProtoAssignment;
import com.yy.android.yyedu.data.ProtoEvaluate;
import com.yy.android.yyedu.data.ProtoLessonAssignment;
import com.yy.android.yyedu.widget.TitleBar;
import com.yy.hiidostatis.api.HiidoSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * 此页面为作业批改报告页面，包含三个fragment ，在fragment中再根据fargment在viewpage里显示的位置分别显示
 */
public class CorrectActivity extends LoginKickoffFragmentActivity {

	private TitleBar titleBar;// 标题栏
	long assignmentId;// 作业id
	/**
	 * Static; set in onCreate from the intent's "courseId" extra, defaulting to 0, and used by
	 * markAssignmentChecked as a cache key.
	 */
	public static long courseId;// 课程id
	private ProtoAssignment assignment;// 存放作业的实体类对象
	/** 根据作业状态切换到不同的fragment **/
	public static int state;// 作业状态值
	/**
	 * Parsed from the assignment's type text; falls back to 0 when that text is not an integer.
	 */
	private int type;// 作业类型
	private int score;// 作业得分

	/** ViewPager的配置 **/
	ViewPager viewPager;
	private FragmentListPagerAdapter adapter;
	private FragmentManager fragmentManager = getSupportFragmentManager();
	private List<Fragment> fragments = new ArrayList<Fragment>();

	/**
	 * The three page fragments are created once per activity and receive one shared arguments
	 * bundle; only those that initViews adds to the list are shown.
	 */
	ExminationQuestionFragment questionFragment = new ExminationQuestionFragment();
	GradeFragment checkedAnswerFragment = new GradeFragment();
	ExplainFragment explainFragment = new ExplainFragment();
	CorrectReportTask answerTask = null;// 加载json数据任务
	private QuestionListLoadTask checkTask = null;// 加载json数据任务
	private ProtoEvaluate evaluate = new ProtoEvaluate();

	/** 控件配置 **/
	private LinearLayout radioLayout;
	RadioButton radioButton1, radioButton2, radioButton3;
	ImageView imageView1, imageView2, imageView3;
	ImageView triangleImage1, triangleImage2, triangleImage3;// 三角形导图片的参数
	private BroadcastReceiver assignmentReceiver = new CorrectDownloadReceiver(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_correct);

		Intent intent = getIntent();
		assignment = (ProtoAssignment) intent
				.getSerializableExtra("assignment");
		if (assignment != null) {
			assignmentId = assignment.getAssignmentId();
			courseId = intent.getLongExtra("courseId", 0l);
			state = assignment.getState();
			score = assignment.getScore();
			String typeText = assignment.getType();
			// Type text that is not numeric is logged and mapped to 0 instead of stopping the
			// screen.
			try {
				type = Integer.parseInt(typeText);
			} catch (NumberFormatException e) {
				Logger2.error("CorrectActivity", e);
				type = 0;
			}

			// Called after assignmentId, courseId and state are assigned, because it matches and
			// keys the cache by those values.
			markAssignmentChecked();
			initViews();
			loadRemoteData();
			IntentFilter completeFilter = new IntentFilter();
			completeFilter
					.addAction("com.yy.android.yyedu.download.teacher.comment.broadcastaction");
			completeFilter
					.addAction("com.yy.android.yyedu.download.broadcastaction");
			completeFilter
					.addAction("com.yy.android.yyedu.assignment.finished");
			// Registered only inside this branch; onDestroy repeats the same null check before
			// unregistering.
			registerReceiver(assignmentReceiver, completeFilter);
		}

	}

	/**
	 * 如果当前作业是待查看作业,在缓存的作业列表中把当前作业标记为已查看
	 */
	private void markAssignmentChecked() {
		// Two cached lists are updated: the one stored for this course and the one stored under
		// key 0.
		ProtoLessonAssignment lessonAssignment = EnduringCache.instance()
				.getProtoLessonAssignment(courseId);
		ProtoLessonAssignment allassignment = EnduringCache.instance()
				.getProtoLessonAssignment(0L);

		if (lessonAssignment != null) {
			List<ProtoAssignment> assignments = lessonAssignment
					.getAssignments();
			if (assignments != null) {
				for (ProtoAssignment assignment : assignments) {
					// The condition tests the activity's state, not the cached entry's; when it
					// holds, each entry with this id is switched to CHECKED with the viewed label.
					if (assignmentId == assignment.getAssignmentId()
							&& state == AssignmentStateEnum.WAIT_CHECK
									.getCode()) {
						assignment.setState(AssignmentStateEnum.CHECKED
								.getCode());
						assignment.setStateDesc("已查看");
					}
				}
			}

			// The list is written back to the cache even when no entry changed.
			EnduringCache.instance().setProtoLessonAssignment(lessonAssignment,
					courseId);
		}

		if (allassignment != null) {
			List<ProtoAssignment> assignments = allassignment.getAssignments();
			if (assignments != null) {
				for (ProtoAssignment assignment : assignments) {
					if (assignmentId == assignment.getAssignmentId()
							&& state == AssignmentStateEnum.WAIT_CHECK
									.getCode()) {
						assignment.setState(AssignmentStateEnum.CHECKED
								.getCode());
						assignment.setStateDesc("已查看");
					}
				}
			}

			EnduringCache.instance().setProtoLessonAssignment(allassignment, 0L);
		}

	}

	/**
	 * 从服务端请求数据
	 */
	private void loadRemoteData() {
		// Tasks start only while answerTask is still null: the report task for state codes 2, 3
		// and 5, and the question list task whenever it has not yet been created.
		if (answerTask == null) {
			if (state == 2 || state == 3 || state == 5) {
				answerTask = new CorrectReportTask(this);
				answerTask.execute();
			}
			if (checkTask == null) {
				checkTask = new QuestionListLoadTask(this);
				checkTask.execute();
			}
		}
	}

	/**
	 * 加载显示fragment
	 */
	private void initViews() {
		titleBar = (TitleBar) findViewById(ViewIds.title_bar);
		titleBar.setTitle("批改报告");
		viewPager = (ViewPager) findViewById(ViewIds.correct_viewpager);
		radioLayout = (LinearLayout) findViewById(ViewIds.radio_linearlayout);
		radioButton1 = (RadioButton) findViewById(ViewIds.correct_redio_button1);
		radioButton2 = (RadioButton) findViewById(ViewIds.correct_redio_button2);
		radioButton3 = (RadioButton) findViewById(ViewIds.correct_redio_button3);
		imageView1 = (ImageView) findViewById(ViewIds.correct_redio_image1);
		imageView2 = (ImageView) findViewById(ViewIds.correct_redio_image2);
		imageView3 = (ImageView) findViewById(ViewIds.correct_redio_image3);
		triangleImage1 = (ImageView) findViewById(ViewIds.correct_redio_triangle1);
		triangleImage2 = (ImageView) findViewById(ViewIds.correct_redio_triangle2);
		triangleImage3 = (ImageView) findViewById(ViewIds.correct_redio_triangle3);

		radioButton1.setOnClickListener(new TabClickListener(this, 0));
		radioButton2.setOnClickListener(new TabClickListener(this, 1));
		radioButton3.setOnClickListener(new TabClickListener(this, 2));

		/** 设置下参数，传递到点击小节时加载的Fragment中 **/
		Bundle bundle = new Bundle();
		bundle.putLong("assignmentId", assignmentId);
		bundle.putInt("score", score);
		bundle.putInt("type", type);
		bundle.putInt("state", state);

		questionFragment.setArguments(bundle);
		explainFragment.setArguments(bundle);
		checkedAnswerFragment.setArguments(bundle);

		/** 创建ViewPager的适配器 **/
		if (state == AssignmentStateEnum.WAIT_CHECK.getCode()
				|| state == AssignmentStateEnum.CHECKED.getCode()) {
			fragments.add(checkedAnswerFragment);
			if (assignment.getHasExplain() == 1) {
				fragments.add(explainFragment);
			}
			fragments.add(questionFragment);
		} else if (state == AssignmentStateEnum.OVER_TIME.getCode()) {
			if (assignment.getHasExplain() == 1) {
				fragments.add(explainFragment);
			}
			fragments.add(questionFragment);
		} else {
			radioLayout.setVisibility(View.GONE);
			titleBar.setTitle("题目");
			fragments.add(questionFragment);
		}
		adapter = new FragmentListPagerAdapter(fragmentManager, fragments);
		viewPager.setAdapter(adapter);

		// Tab labels follow the page count. Two pages outside OVER_TIME are grade and question, so
		// the third tab is hidden and the second relabelled. Two pages in OVER_TIME are
		// explanation and question, so the first two tabs are relabelled.
		if (fragments.size() == 2
				&& state != AssignmentStateEnum.OVER_TIME.getCode()) {
			((FrameLayout) radioButton3.getParent()).setVisibility(View.GONE);
			radioButton2.setText("参考答案");
		} else if (fragments.size() == 2
				&& state == AssignmentStateEnum.OVER_TIME.getCode()) {
			((FrameLayout) radioButton3.getParent()).setVisibility(View.GONE);
			radioButton1.setText("名师解析");
			radioButton2.setText("参考答案");
		} else if (fragments.size() == 1) {
			radioLayout.setVisibility(View.GONE);
		} else {
			((FrameLayout) radioButton3.getParent()).setVisibility(View.VISIBLE);
			radioButton2.setText("名师解析");
			radioButton1.setChecked(false);
			radioButton2.setChecked(true);
			viewPager.setCurrentItem(1);
			imageView1.setVisibility(View.GONE);
			imageView2.setVisibility(View.VISIBLE);
			imageView3.setVisibility(View.GONE);
			triangleImage1.setVisibility(View.GONE);
			triangleImage2.setVisibility(View.GONE);
			triangleImage3.setVisibility(View.GONE);
		}
		// Set after the initial setCurrentItem, so that first jump is not delivered to this
		// listener.
		viewPager.setOnPageChangeListener(new CorrectPageListener(this));
	}

	@Override
	protected void onDestroy() {
		// 广播只在有作业时注册
		if (assignment != null) {
			unregisterReceiver(assignmentReceiver);
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The pause is reported with the option not to report again on a future resume; onResume
		// reports the page with the current uid cast to int.
		HiidoSDK.instance().onPause("CorrectActivity",
				HiidoSDK.PageActionReportOption.DO_NOT_REPORT_ON_FUTURE_RESUME);
	}

	@Override
	protected void onResume() {
		super.onResume();
		String page = "CorrectActivity";
		int user_id = (int) YYEduApplication.getCurrentUid();
		HiidoSDK.instance().onResume(user_id, page);
	}

}
