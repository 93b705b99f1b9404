/*
 * Posted to the UI thread after the selected lessons have been queued. It shows a CommonDialog
 * built from the download-lesson layout, and the dialog's left button, labelled to go and look, is
 * wired to DownloadDialogButtonListener.
 */
package com.yy.android.yyedu.coursedetail;

import android.view.LayoutInflater;
import android.view.View;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.widget.CommonDialog;

class DownloadCompleteDialogRunnable implements Runnable {
    final DownloadSelectedRunnable runnable;

    DownloadCompleteDialogRunnable(DownloadSelectedRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        CommonDialog dialog = new CommonDialog(
                runnable.clickListener.activity);
        View contentView = LayoutInflater
                .from(runnable.clickListener.activity)
                .inflate(
                        LayoutIds
                                .dialog_content_view_download_lesson,
                        null);
        dialog.setView(contentView);
        dialog.setLeftBtnText("去查看");
        dialog.setLeftButtonClickListener(new DownloadDialogButtonListener(this));
        dialog.show();
    }
}
