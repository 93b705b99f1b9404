/*
 * Base for the app's plain activities. Each one registers with AppActivityManager, turns on window
 * hardware acceleration unless a subclass opted out, reports resume and pause to HiidoSDK with the
 * current uid, and picks up the title bar whenever content is set. It also owns a background
 * HandlerThread, started on first use and quit in onDestroy, and one shared ProgressDialog whose
 * show and dismiss methods are serialized on progressLock.
 */
package com.yy.android.yyedu.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.view.WindowManager;

import com.yy.android.educommon.app.AppActivityManager;
import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.util.DeviceUtils;
import com.yy.android.yyedu.widget.TitleBar;
import com.yy.hiidostatis.api.HiidoSDK;

public abstract class BaseActivity extends Activity {
	public static final String EXTRA_TITLE = "title";
	public static final String EXTRA_LEFT_TITLE = "left_title";

	private static final String THREAD_NAME = BaseActivity.class.getName();
	/**
	 * Set in onDestroy and checked by dismissProgressDialog before calling dismiss.
	 */
	public boolean destroyed = false;
	private boolean hwaEnabled = true;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void enableHardwareAccelerated() {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
	}

	/**
	 * hwaEnabled is read only in onCreate, so this call has an effect only when a subclass makes
	 * it before super.onCreate.
	 */
	public void disableWindowLevelHWA() {
		hwaEnabled = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registration happens before the framework's own onCreate runs.
		AppActivityManager.getInstance().register(this);
		super.onCreate(savedInstanceState);

		if (DeviceUtils.isHoneycombOrLater() && hwaEnabled) {
			enableHardwareAccelerated();
		}
	}

	protected TitleBar titleBar;

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		// Runs after each setContentView, so titleBar is null before content is set, or when the
		// layout has no view with this id.
		titleBar = (TitleBar) findViewById(ViewIds.title_bar);
	}

	protected TitleBar getTitleBar() {
		return titleBar;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The uid is narrowed to int before it is reported.
		int uid = (int) YYEduApplication.getCurrentUid();
		HiidoSDK.instance().onResume(uid, this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		HiidoSDK.instance().onPause(this, HiidoSDK.PageActionReportOption.REPORT_ON_FUTURE_RESUME);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Logger2.info(this, "onLowMemory");
	}

	@TargetApi(14)
	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		Logger2.info(this, "onTrimMemory");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
		// Quitting stops the looper, and clearing the reference lets a later getBackgroundLooper
		// call build a fresh thread.
		if (backgroundThread != null) {
			backgroundThread.quit();
			backgroundThread = null;
		}
	}

	protected HandlerThread backgroundThread;

	public Looper getBackgroundLooper() {
		// Creates and starts the thread on first use, or again after onDestroy cleared it; start
		// must come before getLooper can return a looper. Repeated calls share the same thread.
		if (backgroundThread == null || backgroundThread.getLooper() == null) {
			backgroundThread = new HandlerThread(THREAD_NAME, Process.THREAD_PRIORITY_BACKGROUND);
			backgroundThread.start();
		}

		return backgroundThread.getLooper();
	}

	/**
	 * Empty hook for subclasses to override.
	 */
	protected void onHandleMessage(Activity activity, Message msg) {
	}

	protected ProgressDialog progressDialog;
	/**
	 * A zero-length array used only as the monitor for the dialog methods below.
	 */
	private byte[] progressLock = new byte[0];

	public void showProgressDialog() {
		showProgressDialog("请等待...");
	}

	public void showProgressDialog(String msg) {
		synchronized (progressLock) {
			// Does nothing while finishing; otherwise it reuses any existing dialog, makes it
			// cancelable, updates the message and shows it only if it is hidden.
			if (!isFinishing()) {
				if (progressDialog == null) {
					progressDialog = new ProgressDialog(this);
					progressDialog.setCanceledOnTouchOutside(false);
				}
				progressDialog.setCancelable(true);
				progressDialog.setMessage(msg);
				if (!progressDialog.isShowing()) {
					progressDialog.show();
				}
			}
		}
	}

	public void showCannotCacenlProgressDialog() {
		showCannotCancelProgressDialog("请等待...");
	}

	/**
	 * Unlike the cancelable variant, this updates the dialog even while finishing, skips only the
	 * show call, and leaves the dialog non-cancelable.
	 */
	public void showCannotCancelProgressDialog(String message) {
		synchronized (progressLock) {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(this);
				progressDialog.setCanceledOnTouchOutside(false);
			}
			progressDialog.setCancelable(false);
			progressDialog.setMessage(message);
			if (!progressDialog.isShowing() && !isFinishing()) {
				progressDialog.show();
			}
		}
	}

	public void dismissProgressDialog() {
		synchronized (progressLock) {
			if (progressDialog != null) {
				// Dismisses only when showing and not destroyed, but always drops the reference,
				// so the next show call builds a new dialog.
				if (progressDialog.isShowing() && !destroyed) {
					progressDialog.dismiss();
				}
				progressDialog = null;
			}
		}
	}

	public boolean isProgressDialogShowing() {
		// Reads the dialog without taking progressLock.
		return progressDialog != null && progressDialog.isShowing();
	}

}
