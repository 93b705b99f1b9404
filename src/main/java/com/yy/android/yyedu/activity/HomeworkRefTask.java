package com.yy.android.yyedu.activity;

import android.os.AsyncTask;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.ProtoItemDetail;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.util.LogUtils;

/**
 * Loads the detail of the homework item a topic quotes (params: item id, author uid) and shows it in
 * the reference view.
 */
class HomeworkRefTask extends AsyncTask<Long, Void, ProtoItemDetail> {

	final TopicDetailActivity activity;

	HomeworkRefTask(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ProtoItemDetail doInBackground(Long... params) {
		try {
			return YYEduApplication.dataCache.getItemDetail(params[0]);
		} catch (ApiException e) {
			LogUtils.error(this, e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(ProtoItemDetail detail) {
		activity.homeworkRefTask = null;
		if (detail != null && activity.topic != null && activity.topic.hasHomeworkRef()) {
			activity.itemDetail = detail;
			activity.homeworkRefView.setRefAndProtoItemDetail(activity.topic.getHomeworkRef(), detail);
		}
	}
}
