/*
 * Runs one upgrade query off the main thread. The constructor fills an UpgradeReq from the device
 * id and the installed version. doInBackground sends the request through UpgradeClient, and
 * onPostExecute hands the response to UpdateChecker or reports the failure. The static instance
 * allows only one task at a time: getInstance returns null while one exists, and handleResult
 * clears it.
 */
package com.yy.android.yyedu.support;

import android.app.Activity;
import android.os.AsyncTask;

import com.yy.android.educommon.upgrade.UpgradeClient;
import com.yy.android.educommon.upgrade.UpgradeReq;
import com.yy.android.educommon.upgrade.UpgradeRes;
import com.yy.android.educommon.util.AppVersionProvider;
import com.yy.android.yyedu.util.DeviceUtils;

/**
 * A {@link android.os.AsyncTask} class to check upgrade info;
 */
public class UpgradeCheckTask extends AsyncTask<String, Void, Boolean> {

	private static UpgradeCheckTask instance = null;
	private Activity activity = null;
	private int attempts = 0;
	private UpgradeReq request;
	private UpdateChecker checker;
	/**
	 * Written in doInBackground and read in onPostExecute; AsyncTask makes the background write
	 * visible to the main thread.
	 */
	UpgradeRes upgradeRes = null;

	@Override
	protected Boolean doInBackground(String... params) {
		return requestUpgrade(params);
	}

	@Override
	protected void onPostExecute(Boolean b) {
		handleResult(b);
	}

	private UpgradeCheckTask() {
	}

	private UpgradeCheckTask(Activity activity, UpdateChecker checker) {
		this.activity = activity;
		request = new UpgradeReq();

		request.deviceId = DeviceUtils.getAndroidId(activity);
		request.platform = 1;
		request.versionId = AppVersionProvider.getVersionCode(activity);
		request.versionName = AppVersionProvider.getVersionName(activity);
		request.appId = "YOUR_APP_ID";
		this.checker = checker;
	}

	/**
	 * Callers must check for null, which means another check is still pending.
	 */
	public synchronized static UpgradeCheckTask getInstance(Activity activity, UpdateChecker checker) {
		if (instance != null) {
			return null;
		}
		instance = new UpgradeCheckTask(activity, checker);
		return instance;
	}

	protected Boolean requestUpgrade(String... params) {

		try {
			// Any exception counts as failure and leaves upgradeRes null, so the checker is never
			// handed a response from a failed request.
			upgradeRes = new UpgradeClient(request).requestUpgrade();
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	protected void handleResult(Boolean b) {
		if(b){
			checker.handleUpgradeResult(activity, upgradeRes);
		}else {
			checker.showCheckFailed(activity);
		}
		instance = null;
	}

}
