/*
 * Button handler for the upload dialog. Button 1 stops the service started by the held intent and
 * dismisses the activity's upload dialog. Button 3 and any other index do nothing.
 */
package com.yy.android.yyedu.activity;

import android.content.Context;
import android.content.Intent;

import com.yy.android.yyedu.widget.UploadDialog;

class UploadCancelListener implements UploadDialog.ButtonClickListener {

	private final Context context;
	private final WritingActivity activity;
	private final Intent intent;

	UploadCancelListener(WritingActivity activity, Context c, Intent i) {
		this.activity = activity;
		context = c;
		intent = i;
	}

	@Override
	public void onButtonClick(final int index) {
		switch (index) {
		case 1:
			context.stopService(intent);
			// A null upload dialog is tolerated; the service is stopped either way.
			if (activity.uploadDialog != null) {
				activity.uploadDialog.dismiss();
			}
			break;
		case 3:
			break;
		default:
			break;
		}

	}
}
