/*
 * Runs getTopicByUid for the request passed to execute, logging an ApiException and returning
 * null. On the UI thread it clears loadTask and stops the refresh, then feeds the page to both
 * activity.topics and the topic adapter.
 */
package com.yy.android.yyedu.activity;

import android.os.AsyncTask;

import com.yy.android.yyedu.bean.enums.ForumEnum;
import com.yy.android.yyedu.data.Topic;
import com.yy.android.yyedu.data.req.GetTopicByUidReq;
import com.yy.android.yyedu.data.res.GetTopicListRes;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.protocol.ClassCircleProtocol;
import com.yy.android.yyedu.util.LogUtils;
import com.yy.android.yyedu.util.UiUtils;

import java.util.ArrayList;

/**
 * Loads a page of one user's topics. Page 1 replaces the list; a full page moves page on, so the
 * next pull loads the following one.
 */
class LoadTopicsTask extends AsyncTask<GetTopicByUidReq, Void, GetTopicListRes> {

	final UserTopicActivity activity;

	LoadTopicsTask(UserTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	protected GetTopicListRes doInBackground(GetTopicByUidReq... params) {
		try {
			return new ClassCircleProtocol().getTopicByUid(params[0]);
		} catch (ApiException e) {
			LogUtils.error(this, e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(GetTopicListRes res) {
		activity.loadTask = null;
		activity.topicList.onRefreshComplete();
		if (res == null || res.getRc() != 0) {
			UiUtils.showToast(activity, "加载失败,请重试");
			return;
		}
		// A null topic list counts as an empty page; the copy means the activity's lists never
		// share the response's list object.
		ArrayList<Topic> page = res.getTopics() == null ? new ArrayList<Topic>() : new ArrayList<Topic>(res.getTopics());
		// The list and the adapter are cleared together, so on page 1 both start over from the
		// same empty state.
		if (activity.page == 1) {
			activity.topics.clear();
			activity.topicAdapter.clear();
		}
		activity.topics.addAll(page);
		// Every topic on the page is added with the ASK_AND_ANSWER code.
		activity.topicAdapter.addTopics(page, ForumEnum.ASK_AND_ANSWER.getCode());
		// With 10 or more topics, page goes from, for example, 1 to 2; a shorter page leaves it
		// unchanged.
		if (page.size() >= 10) {
			activity.page++;
		}
	}
}
