/*
 * Drives topic loading for one forum tab. It holds a request built from the course id, forum code
 * and page, starts a TopicListTask with it, and exposes edits on the tab's adapter. Changing
 * course rebuilds the request before loading.
 */
package com.yy.android.yyedu.activity.fragment;

import com.yy.android.yyedu.adapter.ClassCircleTopicAdapter;
import com.yy.android.yyedu.data.Topic;
import com.yy.android.yyedu.data.req.GetTopicListReq;
import com.yy.android.yyedu.util.LogUtils;

/**
 * Helper class to load specific data for given forum type, course id .
 * 
 */
class TopicListLoader {

	final ClassCircleFragment fragment;

	private ClassCircleTopicAdapter topicAdapter;

	private GetTopicListReq request;

	private int courseId;

	private int forumType;

	private int page;

	private TopicListTask loadTask;

	public TopicListLoader(ClassCircleFragment fragment, int forumType, int courseId,
			ClassCircleTopicAdapter topicAdapter) {
		this.fragment = fragment;
		this.page = 1;
		this.forumType = forumType;
		this.courseId = courseId;
		this.topicAdapter = topicAdapter;

		// The request is built once here and only rebuilt by reloadForCourse, so loadTopics reuses
		// it unchanged.
		this.request = new GetTopicListReq(this.courseId, this.forumType, 10, this.page);
	}

	public void addTopic(Topic topic) {
		this.topicAdapter.addTopic(topic);
	}

	public void notifyDataChanged() {
		this.topicAdapter.notifyDataSetChanged();
	}

	public void removeTopic(int index) {
		topicAdapter.remove(index);
	}

	public void loadTopics() {
		// A pending task is cancelled without interruption and dropped before the new one starts,
		// so only the latest task is kept.
		if (this.loadTask != null) {
			this.loadTask.cancel(false);
			this.loadTask = null;
		}
		LogUtils.info(this, request.toString());

		this.loadTask = new TopicListTask(this.fragment, this.topicAdapter);
		this.loadTask.execute(this.request);
	}

	public void reloadForCourse(int courseId) {
		this.courseId = courseId;
		this.request = new GetTopicListReq(this.courseId, this.forumType, 10, this.page);
		loadTopics();
	}

	public boolean isEmpty() {
		return this.topicAdapter.isEmpty();
	}
}
