/*
 * Sends the given UpdateMsgStateReq in the background. It has no result and no onPostExecute, so
 * the fragment is never told the outcome.
 */
package com.yy.android.yyedu.activity.fragment;

import android.os.AsyncTask;

import com.yy.android.yyedu.data.req.UpdateMsgStateReq;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.protocol.ClassCircleProtocol;
import com.yy.android.yyedu.util.LogUtils;

/**
 * Marks messages read on the server; the list already shows them read.
 */
class MarkReadTask extends AsyncTask<UpdateMsgStateReq, Void, Void> {

	final MessageBoxFragment fragment;

	MarkReadTask(MessageBoxFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Void doInBackground(UpdateMsgStateReq... params) {
		try {
			new ClassCircleProtocol().updateMsgState(params[0]);
		} catch (ApiException e) {
			// The error is only logged, and the list keeps showing the messages as read.
			LogUtils.error(this, e);
		}
		return null;
	}
}
