/*
 * Lists the signed-in user's message box as pages of 20 fetched through LoadMessagesTask, either
 * from the refresh button or from a refresh listener built with this fragment. Tapping a message
 * marks it read when it is unread and, unless its type is 4, opens its topic in
 * TopicDetailActivity. getCourseName looks up a course title in the enduring cache.
 */
package com.yy.android.yyedu.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.widget.PullToRefreshListView;
import com.yy.android.yyedu.widget.PullToRefreshListView.OnRefreshListener;
import com.yy.android.yyedu.activity.TopicDetailActivity;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.cache.EnduringCache;
import com.yy.android.yyedu.data.MessageBox;
import com.yy.android.yyedu.data.MessageId;
import com.yy.android.yyedu.data.ProtoCourseHasAssignment;
import com.yy.android.yyedu.data.UserInfo;
import com.yy.android.yyedu.data.req.GetMsgBoxReq;
import com.yy.android.yyedu.data.req.UpdateMsgStateReq;
import com.yy.android.yyedu.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageBoxFragment extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	int courseId;
	int page = 1;
	
	PullToRefreshListView listView;
	MessageBoxAdapter messageAdapter;
	/**
	 * Rows are read from this list by tap position, so it has to stay in the same order as the
	 * adapter's rows.
	 */
	List<MessageBox> messages = new ArrayList<MessageBox>(0);

	LoadMessagesTask loadTask;
	private MarkReadTask markReadTask;

	private OnRefreshListener refreshListener = new MessageRefreshListener(this);
	ImageButton refreshButton;

	public void setCid(int cid) {
		this.courseId = cid;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter is made in onCreate rather than onCreateView, so one instance is kept if the
		// view is recreated.
		messageAdapter = new MessageBoxAdapter(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated without a parent.
		View _v = inflater.inflate(R.layout.fragment_message_box, null);
		listView = (PullToRefreshListView) _v
				.findViewById(R.id.message_box_list);
		listView.setAdapter(messageAdapter);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(refreshListener);
		View emptyView = _v
				.findViewById(R.id.message_box_iv_empty);
		listView.setEmptyView(emptyView);

		refreshButton = (ImageButton) _v
				.findViewById(R.id.message_box_btn_refresh);
		refreshButton.setOnClickListener(this);
		return _v;
	}

	@Override
	public void onStart() {
		super.onStart();

		LogUtils.debug(this, "MessageBoxFragment onStart");
	}

	final void loadMessages() {
		if (loadTask != null) {
			loadTask.cancel(false);
			loadTask = null;
		}
		UserInfo userInfo = YYEduApplication.userManager.getUser();
		// The request uses the current user's YY uid with 20 messages per page.
		GetMsgBoxReq req = new GetMsgBoxReq(userInfo.getYyuid(), 20,
				page);
		loadTask = new LoadMessagesTask(this);
		loadTask.execute(req);
	}

	@Override
	public void onClick(View v) {
		if (v == refreshButton) {
			load();
		}
	}

	public void load() {
		LogUtils.debug(this, "Load Message box");
		// A manual refresh always restarts from the first page.
		page = 1;
		loadMessages();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		int headerCount = listView.getHeaderViewsCount();
		// Header rows are subtracted to get the index into messages.
		MessageBox msg = messages.get(position - headerCount);

		// update if unread
		if (msg.getHasdRead() == 0) {
			List<MessageId> msgIds = new ArrayList<MessageId>(1);
			msgIds.add(new MessageId(msg.getMsgid()));
			UpdateMsgStateReq req = new UpdateMsgStateReq(msg.getUid(), msgIds);
			// A pending mark-read request is cancelled before a new one starts, so only the latest
			// is kept.
			if (markReadTask != null) {
				markReadTask.cancel(false);
				markReadTask = null;
			}
			markReadTask = new MarkReadTask(this);
			markReadTask.execute(req);
			// The message is marked read locally at once, without waiting for the request to
			// finish, so the row updates right away.
			msg.setHasdRead(1);
			messageAdapter.notifyDataSetChanged();
		}

		// Jump to topic detail
		if (msg.getType() != 4) {
			LogUtils.debug(this, msg.toString());
			Intent i = new Intent(getActivity(), TopicDetailActivity.class);
			i.putExtra("extra_cid", msg.getCid());
			i.putExtra("extra_tid", msg.getTid());
			i.putExtra("extra_fid", msg.getFid());
			getActivity().startActivity(i);
		}
	}

	final String getCourseName(int cid) {
		// Does a linear search of the cached course list and returns the first course with a
		// matching id.
		List<ProtoCourseHasAssignment> courseList = EnduringCache.instance()
				.getProtoCourseHasAssignmentList().getCourseList();
		if (courseList != null && !courseList.isEmpty()) {
			int len = courseList.size();
			for (int i = 0; i < len; i++) {
				if (cid == courseList.get(i).getCourseId()) {
					return courseList.get(i).getCourseName();
				}
			}
		}
		// Returned when the list is null or empty or no course matches.
		return "未知课程";
	}
}
