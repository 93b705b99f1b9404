/*
 * Shows one user's topics within one course: the launching intent carries the user and course ids
 * plus the nickname, avatar URL and role for the header. Topics are fetched by page through
 * LoadTopicsTask, and a refresh listener built with this activity can trigger further loads
 * through the shared page counter. Tapping a row opens TopicDetailActivity for that topic.
 */
package com.yy.android.yyedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.widget.AsyncImageView;
import com.yy.android.yyedu.widget.IconTextView;
import com.yy.android.yyedu.widget.PullToRefreshListView;
import com.yy.android.yyedu.widget.PullToRefreshListView.OnRefreshListener;
import com.yy.android.yyedu.adapter.ClassCircleTopicAdapter;
import com.yy.android.yyedu.bean.enums.ForumEnum;
import com.yy.android.yyedu.data.Topic;
import com.yy.android.yyedu.data.req.GetTopicByUidReq;
import com.yy.android.yyedu.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class UserTopicActivity extends Activity implements View.OnClickListener,
			AdapterView.OnItemClickListener {
	public static final String EXTRA_UID = "extra_uid";
	public static final String EXTRA_CID = "extra_cid";
	public static final String EXTRA_NICK = "extra_nick";
	public static final String EXTRA_PORTRAITURL = "extra_portraiturl";
	public static final String EXTRA_ROLE = "extra_role";
	
	/**
	 * Read from EXTRA_CID in onCreate, with -1 meaning the extra was absent.
	 */
	private int courseId;
	private long userId;
	private ImageButton closeButton;
	private AsyncImageView avatarView;
	private IconTextView nickView;
	private TextView roleView;
	
	PullToRefreshListView topicList;
	ClassCircleTopicAdapter topicAdapter;
	LoadTopicsTask loadTask;
	/**
	 * One-based page number sent with every request, starting at the first page.
	 */
	int page = 1;
	private int topicCount = 0;
	List<Topic> topics = new ArrayList<Topic>(0);
	
	private OnRefreshListener refreshListener = new UserTopicRefreshListener(this);

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_topic);
		topicList = (PullToRefreshListView) findViewById(R.id.user_topic_list);
		topicList.setOnItemClickListener(this);
		topicList.setOnRefreshListener(refreshListener);
		
		closeButton = (ImageButton) findViewById(R.id.user_topic_btn_close);
		closeButton.setOnClickListener(this);
		
		avatarView = (AsyncImageView) findViewById(R.id.user_topic_iv_avatar);
		avatarView.setChangeToRound(true);
		nickView = (IconTextView) findViewById(R.id.user_topic_tv_nick);
		roleView = (TextView) findViewById(R.id.user_topic_tv_role_detail);
		
		Intent i = getIntent();
		// Both ids default to -1, so a launch missing either extra finishes the activity.
		courseId = i.getIntExtra(EXTRA_CID, -1);
		userId = i.getLongExtra(EXTRA_UID, -1);
		if (courseId == -1 || userId == -1) {
			finish();
		}
		LogUtils.debug(this, "User Topic uid: %d", userId);
		
		avatarView.setUrl(i.getStringExtra(EXTRA_PORTRAITURL));
		// The role defaults to -1 when EXTRA_ROLE is missing, and that value still goes to
		// getRoleSpanMark.
		nickView.setSpanText(i.getStringExtra(EXTRA_NICK)
				+ IconTextView.getRoleSpanMark(i.getIntExtra(EXTRA_ROLE, -1)));
		
		// The adapter is bound to the ask-and-answer forum code.
		topicAdapter = new ClassCircleTopicAdapter(this, ForumEnum.ASK_AND_ANSWER.getCode());
		topicList.setAdapter(topicAdapter);

		loadTopics();
	}

	@Override
	protected void onDestroy() {
		// Stops any load still in progress as the activity is torn down.
		if (loadTask != null) {
			loadTask.cancel(false);
			loadTask = null;
		}
		super.onDestroy();
	}
	
	final void loadTopics() {
		// Requests 10 topics for the current page, so page 2 asks for the eleventh to twentieth
		// topics.
		GetTopicByUidReq req = new GetTopicByUidReq(userId, courseId, 10, page);
		// Only one load is kept at a time: an older task is cancelled before the new one starts.
		if (loadTask != null) {
			loadTask.cancel(false);
			loadTask = null;
		}
		loadTask = new LoadTopicsTask(this);
		loadTask.execute(req);

	}

	@Override
	public void onClick(View v) {
		if (v == closeButton) {
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// List positions count header rows, so with one header a tap at position 3 maps to adapter
		// item 2.
		int headerCount = topicList.getHeaderViewsCount();
		Topic topic = (Topic) topicAdapter.getItem(position-headerCount);
		Intent i = new Intent(this, TopicDetailActivity.class);
		// The row id is narrowed to int and passed as the topic id.
		i.putExtra("extra_tid", (int) id);
		i.putExtra("extra_cid", courseId);
		i.putExtra("extra_fid", topic.getFid());
		startActivity(i);
	}
}
