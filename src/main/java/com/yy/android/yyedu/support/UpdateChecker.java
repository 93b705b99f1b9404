/*
 * Decides what to show after an upgrade query. handleUpgradeResult compares the server's version
 * id with the installed version code. When the server's is newer, it flags that an update is
 * needed, reports the event and shows an UpdateDialog. That dialog's buttons lead through
 * UpdateDialogClickListener to startApkDownload. The silent flag suppresses the up-to-date and
 * failure toasts, and with it a declined optional version stays hidden.
 */
package com.yy.android.yyedu.support;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.yy.android.educommon.upgrade.UpgradeRes;
import com.yy.android.educommon.log.Logger2;
import com.yy.android.educommon.util.AppVersionProvider;
import com.yy.android.yyedu.util.UiUtils;
import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.widget.UpdateDialog;

public class UpdateChecker {

	int currentVersionId ;
	private boolean silent;

	public UpdateChecker(Context context, boolean silent) {
		this.currentVersionId = AppVersionProvider.getVersionCode(context);
		this.silent = silent;
	}

	public void handleUpgradeResult( final Activity activity, final UpgradeRes result) {
		if (result == null || result.data == null) {
			return;
		}
		Logger2.debug(this, result.toString());
		// An equal or lower server id means up to date. Example: installed 120 and server 120
		// shows the toast unless silent.
		if (currentVersionId >= result.data.getVersionId()) {
			if (!silent) {
				UiUtils.showToast(activity, "当前版本已为最新版本");
			}
		} else {
			/**
			 * 标识版本 - 需要升级
			 */
			AppPrefs.setNeedUpdateVersion(true);

			boolean force = result.data.getForce() == 1 ? true : false;
			final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
			// There is one key per server version, so declining version 121 does not hide 122.
			final String confKey = "YYEDU_IGNOE_VERSION_" + result.data.getVersionId();
			StatReporter.reportUpdate(1, currentVersionId, result.data.getVersionId(), result.data.getForce());
			// The dialog is skipped only when the update is optional, the check is silent and this
			// version's key holds 1.
			if (force || !silent || prefs.getInt(confKey, 0) != 1) {
				String tips = result.data.getUpdateInfo();
				String title = "v" + result.data.getVersion();
				if (force) {
					title += "(必须升级此版本)";
				}
				String negBtn = force ? "退出应用" : "稍后再说";
				// Show update dialog.
				final UpdateDialog dialog = new UpdateDialog(activity);
				dialog.setButtonA("立即更新");
				dialog.setButtonB(negBtn);
				dialog.setMessage(tips);
				dialog.setClickListener(new UpdateDialogClickListener(this, result, dialog, activity, force, prefs, confKey));

				// When the activity is finishing, the dialog is built but not shown.
				if (!activity.isFinishing()) {
					dialog.show();
				}
			}
		}
	}

	public void showCheckFailed(final Activity activity) {
		if (!silent) {
			UiUtils.showToast(activity, "获取更新失败,请重试");
		}
	}

	final void startApkDownload(Activity activity, UpgradeRes result, boolean force, SharedPreferences prefs, String confKey) {
		final String saveDir = AppPathHelper.getAppDir();
		// The name carries the version string. Example: version 2.1 gives YYEdu2.1.apk in the app
		// directory.
		final String fileName = "YYEdu" + result.data.getVersion() + ".apk";

		final ApkUpdater apkUpdate = new ApkUpdater(activity);
		apkUpdate.configure(result.data.getDownloadUrl(), saveDir, fileName, result.data.getMd5());
		apkUpdate.start();
		apkUpdate.setCallback(new DownloadResultListener(this, force, activity, prefs, confKey, result));
	}

}
