/*
 * An AsyncTask built around one fixed GetPostListReq; the request runs in the background, and an
 * ApiException becomes a null result. onPostExecute clears loadTask and ends the pull-to-refresh.
 * It then copies the topic fields into activity.topic and rebinds it, and finally merges the posts
 * into activity.posts and notifies the adapter.
 */
package com.yy.android.yyedu.activity;

import android.os.AsyncTask;

import com.yy.android.yyedu.data.Topic;
import com.yy.android.yyedu.data.req.GetPostListReq;
import com.yy.android.yyedu.data.res.GetPostListRes;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.protocol.ClassCircleProtocol;
import com.yy.android.yyedu.util.LogUtils;
import com.yy.android.yyedu.util.UiUtils;

/**
 * Loads a page of a topic's replies. The reply also carries the topic itself: it fills the topic
 * when the screen was opened by ids, and refreshes its counters. Page 1 replaces the list; a full
 * page moves pageNum on.
 */
class LoadPostsTask extends AsyncTask<Void, Void, GetPostListRes> {

	final TopicDetailActivity activity;
	private final GetPostListReq req;

	LoadPostsTask(TopicDetailActivity activity, GetPostListReq req) {
		this.activity = activity;
		this.req = req;
	}

	@Override
	protected GetPostListRes doInBackground(Void... params) {
		try {
			return new ClassCircleProtocol().getPostList(req);
		} catch (ApiException e) {
			LogUtils.error(this, e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(GetPostListRes res) {
		// Both this and the refresh completion run before the error check, so the spinner stops
		// even when the load fails.
		activity.loadTask = null;
		activity.listView.onRefreshComplete();
		if (res == null || res.getRc() != 0) {
			UiUtils.showToast(activity, "加载失败,请重试");
			return;
		}
		// A screen opened only by ids has no Topic yet and gets one here; every field below is
		// then overwritten from the response.
		if (activity.topic == null) {
			activity.topic = new Topic();
		}
		Topic t = activity.topic;
		t.setCid(res.getCid());
		t.setFid(res.getFid());
		t.setTid(res.getTid());
		t.setUid(res.getUid());
		t.setNick(res.getNick());
		t.setPortraitUrl(res.getPortraitUrl());
		t.setRole(res.getRole());
		t.setContent(res.getContent());
		t.setHomeworkRef(res.getHomeworkRef());
		t.setNoteRef(res.getNoteRef());
		t.setPicture(res.getPicture());
		t.setAudio(res.getAudio());
		t.setAtUid(res.getAtUid());
		t.setHasEnc(res.getHasEnc());
		t.setHasAsk(res.getHasAsk());
		t.setAskCnt(res.getAskCnt());
		t.setEncCnt(res.getEncCnt());
		t.setPostCnt(res.getPostCnt());
		t.setPubTime(res.getPubTime());
		t.setIsDegist(res.getIsDegist());
		t.setIsReport(res.getIsReport());
		t.setIsTop(res.getIsTop());
		// The topic is rebound before the post list changes, so the header shows fresh counters
		// even when this page carries no posts.
		activity.bindTopic();
		// With pageNum 1 the old replies are dropped; on later pages the new ones are appended.
		if (activity.pageNum == 1) {
			activity.posts.clear();
		}
		if (res.getPost() != null) {
			activity.posts.addAll(res.getPost());
			// Ten counts as a full page: 10 posts move pageNum from 1 to 2, while 7 posts leave
			// pageNum where it is.
			if (res.getPost().size() >= 10) {
				activity.pageNum++;
			}
		}
		activity.adapter.notifyDataSetChanged();
	}
}
