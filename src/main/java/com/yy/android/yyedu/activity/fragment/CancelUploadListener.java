/*
 * Handles the upload dialog's buttons: button 1 stops the commit service started with the same
 * intent and closes the fragment's upload dialog, while button 3 does nothing.
 */
package com.yy.android.yyedu.activity.fragment;

import android.content.Context;
import android.content.Intent;

import com.yy.android.yyedu.widget.UploadDialog.ButtonClickListener;

class CancelUploadListener implements ButtonClickListener {
	final CommitSelectListener owner;
	final Context context;
	final Intent intent;

	CancelUploadListener(CommitSelectListener owner, Context context,
			Intent intent) {
		this.owner = owner;
		this.context = context;
		this.intent = intent;
	}

	@Override
	public void onButtonClick(int num) {
		switch (num) {
		case 3:
			break;
		case 1:
			// 取消上传: 停止上传服务并关闭对话框
			context.stopService(intent);
			// The field may be null if no dialog was ever created.
			if (owner.fragment.uploadDialog != null) {
				owner.fragment.uploadDialog.dismiss();
			}
			break;
		}
	}
}
