/*
 * Downloads and installs an update APK. configure sets the URL, destination and expected MD5.
 * start shows a progress dialog and runs an ApkDownloadTask on a new thread, and ApkUpdateHandler
 * acts on the task's result codes. The task, handler and click listener read these package-private
 * fields directly, so configure must be called before start.
 */
package com.yy.android.yyedu.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.yy.android.yyedu.widget.DownloadUpdateDialog;

import java.io.File;

public class ApkUpdater {

	/**
	 * Static, so every instance shares it. The download thread writes it and the handler reads it
	 * for the dialog.
	 */
	static int downloadProgress = 0;

	String url = "";
	String expectedMd5;
	String saveDir = "";
	String fileName = "";
	DownloadUpdateDialog progressDialog;
	ApkUpdateCallback callback;
	/**
	 * Volatile because the UI thread sets it and the download thread polls it.
	 */
	volatile boolean cancelled = false;
	private Context context;

	public ApkUpdater(Context context) {
		this.context = context;
	}

	public void cancel() {
		cancelled = true;
	}

	public boolean start() {
		cancelled = false;
		// downloadThread is never reset, so any later start on this instance returns false.
		if (downloadThread != null) {
			Log.e("ApkUpdater", "downloading");
			return false;
		}
		showProgressDialog();
		downloadThread = new Thread(downloadRunnable);
		downloadThread.start();
		return true;
	}

	public void configure(String url, String saveDir, String fileName, String md5) {
		this.url = url;
		this.saveDir = saveDir;
		this.fileName = fileName;
		this.expectedMd5 = md5;
	}

	private Thread downloadThread = null;
	/**
	 * Created along with the instance, so messages run on the looper of the thread that
	 * constructed the updater.
	 */
	Handler handler = new ApkUpdateHandler(this);

	private Runnable downloadRunnable = new ApkDownloadTask(this);

	final void installApk() {
		File apkfile = new File(saveDir + "/" + fileName);
		if (apkfile.exists()) {
			Intent actionLoadIntent = new Intent(Intent.ACTION_VIEW);
			// A file URI with the package-archive MIME type asks the system to open the installer
			// for the saved file.
			actionLoadIntent.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
			context.startActivity(actionLoadIntent);
		}
	}

	private void showProgressDialog() {
		progressDialog = new DownloadUpdateDialog(context);
		progressDialog.setButtonA("取消");
		progressDialog.setClickListener(new ApkUpdateClickListener(this));
		progressDialog.setProgress(3);
		progressDialog.show();
	}

	final void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	public void setCallback(ApkUpdateCallback callback) {
		this.callback = callback;
	}
}
