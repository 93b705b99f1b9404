/*
 * Sends the GetTopicListReq passed to execute on a background thread and keeps it in req, so
 * onPostExecute can read its page number and forum id. The refresh indicator of the fragment's
 * currentList is stopped whatever the outcome.
 */
package com.yy.android.yyedu.activity.fragment;

import android.os.AsyncTask;

import com.yy.android.yyedu.adapter.ClassCircleTopicAdapter;
import com.yy.android.yyedu.data.Topic;
import com.yy.android.yyedu.data.req.GetTopicListReq;
import com.yy.android.yyedu.data.res.GetTopicListRes;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.protocol.ClassCircleProtocol;
import com.yy.android.yyedu.util.LogUtils;
import com.yy.android.yyedu.util.UiUtils;

import java.util.ArrayList;

/**
 * Loads a page of a forum's topics into its adapter; page 1 replaces what the adapter held.
 */
class TopicListTask extends AsyncTask<GetTopicListReq, Void, GetTopicListRes> {

	final ClassCircleFragment fragment;
	private final ClassCircleTopicAdapter adapter;
	private GetTopicListReq req;

	TopicListTask(ClassCircleFragment fragment, ClassCircleTopicAdapter adapter) {
		this.fragment = fragment;
		this.adapter = adapter;
	}

	@Override
	protected GetTopicListRes doInBackground(GetTopicListReq... params) {
		// Written on the worker thread and read in onPostExecute; AsyncTask runs doInBackground
		// before onPostExecute, so the value is set by then.
		req = params[0];
		try {
			return new ClassCircleProtocol().getTopicList(req);
		} catch (ApiException e) {
			LogUtils.error(this, e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(GetTopicListRes res) {
		if (fragment.currentList != null) {
			fragment.currentList.onRefreshComplete();
		}
		// On failure a toast is shown and the adapter keeps the topics it had.
		if (res == null || res.getRc() != 0) {
			UiUtils.showToast(fragment.activity, "加载失败,请重试");
			return;
		}
		if (req.getPageNo() == 1) {
			adapter.clear();
		}
		// A null topic list still calls addTopics, with an empty list and the forum id. The
		// reply's list is copied, so the adapter holds its own list.
		adapter.addTopics(res.getTopics() == null ? new ArrayList<Topic>() : new ArrayList<Topic>(res.getTopics()),
				req.getFid());
	}
}
