/*
 * Left-button handler of the download-complete dialog. It dismisses the dialog, broadcasts the
 * action that asks for the download manager screen, and then finishes the selection activity. The
 * activity is reached through the chain of dialog runnable, then DownloadSelectedRunnable, then
 * DownloadClickListener.
 */
package com.yy.android.yyedu.coursedetail;

import android.content.Intent;

import com.yy.android.yyedu.widget.CommonDialog;

class DownloadDialogButtonListener implements CommonDialog.OnButtonClickListener {
    final DownloadCompleteDialogRunnable dialogRunnable;

    DownloadDialogButtonListener(DownloadCompleteDialogRunnable dialogRunnable) {
        this.dialogRunnable = dialogRunnable;
    }

    @Override
    public void onClick(CommonDialog dialog, int btnId) {
        dialog.dismiss();
        // 显示下载管理界面
        dialogRunnable.runnable.clickListener.activity
                .sendBroadcast(new Intent(
                        "com.yy.android.yyedu.action_start_download_manager_activity"));
        dialogRunnable.runnable.clickListener.activity.finish();
    }
}
