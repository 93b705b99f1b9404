/*
 * Downloads an APK on a background thread while a progress dialog shows, then opens the system
 * installer on the saved file. DownloadRunnable does the transfer and posts numbered messages to
 * DownloadHandler. The handler updates or closes the dialog on the thread that built this object.
 * CancelClickListener sets the cancel flag that the runnable polls. setDownloadInfo must be called
 * before start.
 */
package com.yy.android.yyedu.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.yy.android.yyedu.widget.DownloadUpdateDialog;

import java.io.File;

public class ApkUpdater {
    DownloadListener listener;

    Context context;

    String downloadUrl = "";

    String savePath = "";

    String fileName = "";

    DownloadUpdateDialog progressDialog;

    /**
     * A percentage from 0 to 100, written by the download thread and read by the handler. It is
     * static, so every updater instance shares it.
     */
    static int downloadProgress = 0;

    /**
     * Volatile so the download thread sees a cancel made on the UI thread between chunks.
     */
    volatile boolean cancelled = false;

    private Thread downloadThread = null;

    /**
     * The handler binds to the looper of the thread constructing this object, so construct it on
     * the main thread for the dialog updates to be legal.
     */
    Handler handler = new DownloadHandler(this);

    private Runnable downloadRunnable = new DownloadRunnable(this);

    public ApkUpdater(Context context) {
        super();
        this.context = context;
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * Clears the cancel flag first, then returns false if a previous download thread is still
     * alive. Otherwise it shows the dialog and starts a fresh thread on the same runnable.
     */
    public boolean start() {
        cancelled = false;
        if (downloadThread != null && downloadThread.isAlive()) {
            Log.e("ApkUpdater", "downloading");
            return false;
        }

        showProgressDialog();
        downloadThread = new Thread(downloadRunnable);
        downloadThread.start();
        return true;
    }

    public void setDownloadInfo(String downloadUrl, String savePath, String fileName) {
        this.downloadUrl = downloadUrl;
        this.savePath = savePath;
        this.fileName = fileName;
    }

    final void openApk() {
        File file = new File(savePath + "/" + fileName);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + file.toString()),
                    "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    private void showProgressDialog() {
        progressDialog = new DownloadUpdateDialog(context);
        progressDialog.setButtonA("取消");
        progressDialog.setClickListener(new CancelClickListener(this));
        progressDialog.setProgress(3);
        progressDialog.show();
    }

    final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }
}
