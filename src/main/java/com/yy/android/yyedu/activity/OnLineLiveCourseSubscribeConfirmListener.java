/*
 * Handles the confirm button of the subscribe dialog that OnLineLiveCourseDataHandler shows for
 * scanned channels. A logged-in user gets a progress dialog and a background subscribe request
 * (code 2). Otherwise the listener marks a pending load, sets loadState to 2 and asks for login.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.widget.CommonDialog;

class OnLineLiveCourseSubscribeConfirmListener implements CommonDialog.OnButtonClickListener {

    final OnLineLiveCourseDataHandler handler;
    final OnLineLiveCourseListActivity activity;

    OnLineLiveCourseSubscribeConfirmListener(OnLineLiveCourseDataHandler handler, OnLineLiveCourseListActivity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void onClick(CommonDialog dialog, int whichbuttonClicked) {
        // The statistic is reported on every confirm click, whether or not the user is logged in.
        StatReporter.reportScanSign();
        if (LoginController.isLoggedIn()) {
            handler.activityRef.get().showProgressDialog();
            // Code 2 starts the subscribe loop with retries in OnLineLiveCourseSubscribeHandler.
            // The progress dialog shown just before is closed by result code 2 or 3.
            handler.activityRef.get().backgroundHandler.sendEmptyMessage(2);
        } else {
            // 未登录时先登录
            activity.pendingLoad = true;
            handler.activityRef.get().loadState = 2;
            LoginController.getInstance().requireLogin(handler.activityRef.get());
        }
    }
}
