/*
 * Reacts to an APK download's outcome for UpdateChecker. On success, a forced update exits the
 * app. On failure, it marks the version as ignored and offers a retry dialog. It keeps the
 * checker's arguments so RetryClickListener can start the same download again.
 */
package com.yy.android.yyedu.support;

import android.app.Activity;
import android.content.SharedPreferences;

import com.yy.android.educommon.upgrade.UpgradeRes;
import com.yy.android.educommon.widget.CommonDialogBuilder;
import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.app.YYEduApplication;

class DownloadResultListener implements ApkUpdateCallback {
	final UpdateChecker checker;
	final boolean force ;
	final Activity activity;
	final SharedPreferences prefs;
	final String confKey;
	final UpgradeRes result ;
	
	DownloadResultListener(UpdateChecker checker , boolean force, Activity activity, SharedPreferences prefs, String confKey, UpgradeRes result) {
	    this.checker = checker;
	    this.force = force;
	    this.activity = activity;
	    this.prefs = prefs;
	    this.confKey = confKey;
	    this.result = result;
    }
    
    @Override
	public void onResult(boolean success) {
		if (success) {
			if (force) {
				// Force update. Exit app.
				YYEduApplication.exitApp();
				activity.finish();
			}
		} else {
			// Storing 1 under this version's key makes later silent checks skip the dialog for an
			// optional update.
			prefs.edit().putInt(confKey, 1).commit();

			new CommonDialogBuilder(activity).setTitle(StringRes.title_tips).setMessage("下载失败，是否重试？").setPositiveButton(StringRes.cancel, new CancelClickListener(this))
					.setNegativeButton("重新下载", new RetryClickListener(this)).show();
		}
	}

}
