/*
 * Runs modifyBbsItem for the request given to execute and keeps that request, so onPostExecute can
 * read its act and pid. On failure it toasts and, for topic-level ask or encourage only, turns the
 * ask controls back on. On success, a nonzero pid edits the matching reply; otherwise the topic is
 * updated by action and rebound.
 */
package com.yy.android.yyedu.activity;

import android.os.AsyncTask;

import com.yy.android.yyedu.bean.enums.BbsActionEnum;
import com.yy.android.yyedu.bean.enums.ForumEnum;
import com.yy.android.yyedu.data.Post;
import com.yy.android.yyedu.data.Topic;
import com.yy.android.yyedu.data.req.ModifyBbsItemReq;
import com.yy.android.yyedu.data.res.BbsRes;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.protocol.ClassCircleProtocol;
import com.yy.android.yyedu.util.LogUtils;
import com.yy.android.yyedu.util.UiUtils;

/**
 * Sends one action on the topic (pid 0) or a post and shows its effect: counters and icons for ask
 * and encourage, the digest/top marks, a report notice, and on delete the topic leaves (or the post
 * leaves the list).
 */
class ModifyItemTask extends AsyncTask<ModifyBbsItemReq, Void, BbsRes> {

	final TopicDetailActivity activity;
	private ModifyBbsItemReq req;

	ModifyItemTask(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected BbsRes doInBackground(ModifyBbsItemReq... params) {
		// Stored on the worker thread and read in onPostExecute, which runs only after
		// doInBackground has returned.
		req = params[0];
		try {
			return new ClassCircleProtocol().modifyBbsItem(req);
		} catch (ApiException e) {
			LogUtils.error(this, e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(BbsRes res) {
		activity.modifyTask = null;
		Topic topic = activity.topic;
		// Resolved before the rc check because the failure toast also uses the action's
		// description.
		BbsActionEnum action = BbsActionEnum.getActionEnumByCode(req.getAct());
		if (res == null || res.getRc() != 0) {
			// Only a failed ASK or ENC on the topic itself (pid 0) calls setAskEnabled(true); any
			// other failure just shows the toast.
			if (req.getPid() == 0 && (action == BbsActionEnum.ASK || action == BbsActionEnum.ENC)) {
				activity.setAskEnabled(true);
			}
			UiUtils.showToast(activity, action.getDesc() + "失败");
			return;
		}
		// A nonzero pid targets one reply, found by pid: DEL removes it and lowers the topic's
		// postCnt by one, ENC sets hasEnc and raises postEnc by one, and other actions only
		// refresh the list.
		if (req.getPid() != 0) {
			for (int i = 0; i < activity.posts.size(); i++) {
				Post p = activity.posts.get(i);
				if (p.getPid() == req.getPid()) {
					if (action == BbsActionEnum.DEL) {
						activity.posts.remove(i);
						topic.setPostCnt(topic.getPostCnt() - 1);
					} else if (action == BbsActionEnum.ENC) {
						p.setHasEnc(1);
						p.setPostEnc(p.getPostEnc() + 1);
					}
					// The loop stops at the first match, so after a removal it never reads the
					// shifted list.
					break;
				}
			}
			activity.adapter.notifyDataSetChanged();
			activity.mAction = TopicDetailActivity.ACTION_UPDATE;
			return;
		}
		switch (action) {
		case ASK:
			topic.setHasAsk(1);
			topic.setAskCnt(topic.getAskCnt() + 1);
			break;
		case ENC:
			topic.setHasEnc(1);
			topic.setEncCnt(topic.getEncCnt() + 1);
			break;
		case DEGIST:
		case DISDEGIST:
			// DEGIST sets isDegist to 1 and DISDEGIST sets it to 0; TOP and DISTOP do the same
			// with isTop.
			topic.setIsDegist(action == BbsActionEnum.DEGIST ? 1 : 0);
			break;
		case TOP:
		case DISTOP:
			topic.setIsTop(action == BbsActionEnum.TOP ? 1 : 0);
			break;
		case REPORT:
			topic.setIsReport(1);
			UiUtils.showToast(activity, "已举报");
			break;
		case DEL:
			// Deleting the topic returns early, skipping ACTION_UPDATE and bindTopic, so
			// ACTION_DELETE is the value set when finishWithResult runs.
			activity.mAction = TopicDetailActivity.ACTION_DELETE;
			activity.finishWithResult();
			return;
		default:
			break;
		}
		activity.mAction = TopicDetailActivity.ACTION_UPDATE;
		activity.bindTopic();
	}
}
