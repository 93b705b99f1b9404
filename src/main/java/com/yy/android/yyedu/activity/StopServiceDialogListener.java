/*
 * Handles the upload dialog's buttons on the oral screen. Button 1 stops the service named by the
 * stored intent and dismisses the activity's upload dialog if there is one; button 3 and any other
 * value do nothing.
 */
package com.yy.android.yyedu.activity;

import android.content.Context;
import android.content.Intent;

import com.yy.android.yyedu.widget.UploadDialog;

class StopServiceDialogListener implements UploadDialog.ButtonClickListener {
	final OralActivity activity;
	final Context context;
	final Intent intent;

	StopServiceDialogListener(OralActivity oralActivity, Context context,
			Intent intent) {
		this.activity = oralActivity;
		this.context = context;
		this.intent = intent;
	}

	@Override
	public void onButtonClick(int which) {
		if (which != 3) {
			if (which == 1) {
				context.stopService(intent);

				if (activity.uploadDialog != null) {
					activity.uploadDialog.dismiss();
				}
			}
		}
	}
}
