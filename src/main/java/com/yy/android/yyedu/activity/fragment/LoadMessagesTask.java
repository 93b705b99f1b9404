/*
 * Sends the GetMsgBoxReq passed to execute on a background thread, then on the UI thread merges
 * the reply into the fragment's messages list and tells its adapter.
 */
package com.yy.android.yyedu.activity.fragment;

import android.os.AsyncTask;

import com.yy.android.yyedu.data.req.GetMsgBoxReq;
import com.yy.android.yyedu.data.res.GetMsgBoxRes;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.protocol.ClassCircleProtocol;
import com.yy.android.yyedu.util.LogUtils;
import com.yy.android.yyedu.util.UiUtils;

/**
 * Loads a page of the message box. Page 1 replaces the list; a full page moves page on.
 */
class LoadMessagesTask extends AsyncTask<GetMsgBoxReq, Void, GetMsgBoxRes> {

	final MessageBoxFragment fragment;

	LoadMessagesTask(MessageBoxFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected GetMsgBoxRes doInBackground(GetMsgBoxReq... params) {
		try {
			return new ClassCircleProtocol().getMsgBox(params[0]);
		} catch (ApiException e) {
			LogUtils.error(this, e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(GetMsgBoxRes res) {
		fragment.loadTask = null;
		fragment.listView.onRefreshComplete();
		// A null reply, from a caught API error, or a nonzero rc only shows a retry toast when an
		// activity is attached; messages and page stay unchanged.
		if (res == null || res.getRc() != 0) {
			if (fragment.getActivity() != null) {
				UiUtils.showToast(fragment.getActivity(), "加载失败,请重试");
			}
			return;
		}
		if (fragment.page == 1) {
			fragment.messages.clear();
		}
		if (res.getMessages() != null) {
			fragment.messages.addAll(res.getMessages());
			// A reply of 20 or more counts as a full page. For example, 20 messages on page 2 move
			// page to 3, while 7 leave page at 2.
			if (res.getMessages().size() >= 20) {
				fragment.page++;
			}
		}
		fragment.messageAdapter.notifyDataSetChanged();
	}
}
