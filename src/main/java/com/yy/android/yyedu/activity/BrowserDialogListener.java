/*
 * Handles the three buttons of BrowserActivity's share dialog. Each button dismisses the dialog if
 * it is still set. onWeixinShare then calls shareCourse with 0, and onWechatShare calls it with 1.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

import com.yy.android.yyedu.coursedetail.ShareListener;

class BrowserDialogListener implements ShareListener {

    final BrowserActivity activity;

    BrowserDialogListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(View v) {
        if (activity.shareDialog != null) {
            activity.shareDialog.dismiss();
        }
    }

    @Override
    public void onWeixinShare(View v) {
        if (activity.shareDialog != null) {
            activity.shareDialog.dismiss();
        }
        activity.shareCourse(0);
    }

    @Override
    public void onWechatShare(View v) {
        if (activity.shareDialog != null) {
            activity.shareDialog.dismiss();
        }
        activity.shareCourse(1);
    }
}
