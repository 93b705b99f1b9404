/*
 * Turns the download thread's messages into UI work on the handler's thread. Message 1 refreshes
 * the bar from the shared percentage, 2 closes the dialog and opens the installer, 3 closes it and
 * reports failure, and 4 closes it after a cancel.
 */
package com.yy.android.yyedu.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class DownloadHandler extends Handler {
    final ApkUpdater owner;

    /**
     * Constructor
     */
    DownloadHandler(ApkUpdater owner) {
        this.owner = owner;
    }
    
    // 定义接收消息的动作
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (owner.progressDialog != null) {
                    owner.progressDialog.setProgress(ApkUpdater.downloadProgress);
                }
                break;
            case 2:
                owner.dismissProgressDialog();
                owner.openApk();
                break;
            case 3:
                owner.dismissProgressDialog();
                // The alert is built only on an Activity that is not finishing, since an
                // AlertDialog needs a live Activity window. Otherwise the failure only closes the
                // progress dialog.
                if (owner.context != null
                        && owner.context instanceof Activity
                        && !((Activity) owner.context).isFinishing()) {
                    new AlertDialog.Builder(owner.context).setTitle("提示")
                            .setMessage("有错误发生～_～\n升级失败，请稍候重试")
                            .create().show();
                }
                break;
            case 4:
                owner.dismissProgressDialog();
                break;
        }
    }
}
