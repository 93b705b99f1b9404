/*
 * Handles the update dialog's two buttons for one upgrade result. Button 1 reports event 2, closes
 * the dialog and starts the download. Button 2 reports event 3 and closes the dialog. For a forced
 * update it then exits the app; otherwise it stores 1 under confKey so later silent checks skip
 * this version.
 */
package com.yy.android.yyedu.support;

import android.app.Activity;
import android.content.SharedPreferences;

import com.yy.android.educommon.upgrade.UpgradeRes;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.widget.UpdateDialog;

class UpdateDialogClickListener implements UpdateDialog.ButtonClickListener {
	final UpdateChecker checker;
	final UpgradeRes result ;
	final UpdateDialog dialog;
	final Activity activity;
	final boolean force;
	final SharedPreferences prefs;
	final String confKey;
	

	UpdateDialogClickListener(UpdateChecker checker, UpgradeRes result, UpdateDialog dialog, Activity activity, boolean force, SharedPreferences prefs, String confKey) {
		this.checker = checker;
		this.result = result;
		this.dialog = dialog;
		this.activity = activity;
		this.force = force;
		this.prefs = prefs;
		this.confKey = confKey;
	}

	@Override
	public void onButtonClick(int button) {
		switch (button) {
		case 1:
			StatReporter.reportUpdate(2, checker.currentVersionId, result.data.getVersionId(), result.data.getForce());
			dialog.dismiss();
			checker.startApkDownload(activity, result, force, prefs, confKey);
			break;
		case 2:
			// Cancel. Ignore this version.
			StatReporter.reportUpdate(3, checker.currentVersionId, result.data.getVersionId(), result.data.getForce());
			dialog.dismiss();
			if (force) {
				YYEduApplication.exitApp();
				activity.finish();
			} else {
				// Only optional updates are marked. UpdateChecker still shows this version's
				// dialog to a check that is not silent.
				prefs.edit().putInt(confKey, 1).commit();
			}
			break;
		default:
			break;
		}
	}
}
