/*
 * Asks the server, off the UI thread, whether a newer app version exists, and if so shows a dialog
 * whose update button starts an APK download. create hands out a task only when none is pending.
 * The result reaches showUpdate in onPostExecute, which reports to the callback, shows toasts or
 * the dialog, and frees the pending slot. The response is kept in a package field for
 * UpdateDialogListener.
 */
package com.yy.android.yyedu.update;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.yy.android.yyedu.widget.UpdateDialog;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.req.UpgradeReq;
import com.yy.android.yyedu.data.res.UpgradeRes;
import com.yy.android.yyedu.exception.ServiceException;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.util.DeviceUtils;
import com.yy.android.yyedu.util.LogUtils;

// 检测应用升级
public class UpdateCheckTask extends AsyncTask<String, Integer, String> {

	// 只有一个实例
	private static UpdateCheckTask instance = null;

	private Context context = null;
	private String version = null;
	private int versionId = 0;
	private UpdateCheckListener callback = null;
	/**
	 * Filled on the background thread, then read on the UI thread by showUpdate and later by the
	 * dialog listener. It stays null if the request failed.
	 */
	UpgradeRes upgradeRes = null;

	private UpgradeReq upgradeReq;

	@Override
	protected String doInBackground(String... params) {
		return fetchUpgrade(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showUpdate(result);
	}

	private UpdateCheckTask() {
	}

	/**
	 * The request carries the Android id, platform 1, the version name and number, and a fixed app
	 * id.
	 */
	private UpdateCheckTask(Context ctx, String version, int versionId,
			UpdateCheckListener callback) {
		this.context = ctx;
		this.version = version;
		this.versionId = versionId;
		this.upgradeReq = new UpgradeReq();
		this.upgradeReq.setDeviceId(DeviceUtils.getAndroidId(ctx));
		this.upgradeReq.setPlatform(1);
		this.upgradeReq.setVersion(this.version);
		this.upgradeReq.setVersionId(this.versionId);
		this.upgradeReq.setAppId("yyeduapp");
		this.callback = callback;
	}

	/**
	 * Returns null while an earlier task is still pending, so callers must check for null before
	 * execute. The slot is freed only at the end of showUpdate.
	 */
	public synchronized static UpdateCheckTask create(Context ctx,
	String version, int versionId, UpdateCheckListener callback) {
		if (instance != null) {
			return null;
		}

		instance = new UpdateCheckTask(ctx, version, versionId, callback);
		return instance;
	}

	/**
	 * Returns "success" or the service's error message. Error code 4 is not logged but still
	 * counts as a failure.
	 */
	protected String fetchUpgrade(String... params) {
		String ret = "success";
		try {
			upgradeRes = YYEduApplication.dataManager.checkUpgrade(upgradeReq);
		} catch (ServiceException ex) {
			if (ex.getErrorCode() != 4) {
				LogUtils.logException("UpdateAsyncTask", ex);
			}
			ret = ex.getErrorMessage();
		}
		return ret;
	}

	protected void showUpdate(String result) {
		try{
			if (!"success".equals(result)) {
				Toast.makeText(YYEduApplication.appContext, "获取更新失败,请重试",
						Toast.LENGTH_SHORT).show();
				if (callback != null) {
					callback.onError("获取更新失败,请重试");
				}
				return;
			} else if (upgradeRes == null) {
				Toast.makeText(YYEduApplication.appContext, "获取更新失败,请重试",
				Toast.LENGTH_SHORT).show();
				if (callback != null) {
					callback.onError("获取更新失败,请重试");
				}
				return;
			} else if (versionId >= upgradeRes.getVersionId()) {
				Toast.makeText(YYEduApplication.appContext, "当前版本已为最新版本",
						Toast.LENGTH_SHORT).show();
				if (callback != null) {
					callback.onResult(false, false);
				}
				return;
			} else {
				// The need-update preference is set and the callback told before the dialog is
				// built, so both happen even if the dialog is never shown.
				AppPrefs.setNeedUpdateVersion(true);
				if (callback != null) {
					callback.onResult(true, upgradeRes.getForce() == 1 ? true
							: false);
				}
				String updateInfo = upgradeRes.getUpdateInfo();
				// Example: version "2.1" with id 15 gives "v2.1.15".
				String updateVersion = "v" + upgradeRes.getVersion() + "." + upgradeRes.getVersionId();
				ApkUpdater updater = new ApkUpdater(context);
				UpdateDialog dialog = new UpdateDialog(context);
				dialog.setButtonA("立即更新");
				dialog.setButtonB("稍后再说");
				dialog.setMessage(updateInfo);
				dialog.setClickListener(new UpdateDialogListener(this, dialog, updater));
				
				// A finishing Activity gets no dialog, while a non-Activity context still reaches
				// show.
				if (context instanceof Activity) {
					if (((Activity) context).isFinishing()) {
						return;
					} 
				} 
				dialog.show();
			}
		} finally{
			// Runs on every path, including the early returns, so a failed or declined check never
			// blocks the next create.
			instance = null;
		}
		// Reached only after the dialog was shown.
		super.onPostExecute(result);
	}

}
