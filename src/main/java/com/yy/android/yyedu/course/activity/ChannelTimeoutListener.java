/*
 * Handles the progress dialog's join timeout. It logs the event, leaves the course through the app
 * object, and then shows an alert with the join-timeout message.
 */
package com.yy.android.yyedu.course.activity;

import android.app.AlertDialog;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.course.StringIds;
import com.yy.android.yyedu.course.widget.AdvProgressDlg;

class ChannelTimeoutListener implements AdvProgressDlg.OnTimeOutListener {
    final ChannelActivity activity;

    ChannelTimeoutListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeOut(AdvProgressDlg dlg) {
        Logger2.logFor(this, "Time out leave!");
        // The course is left before the alert appears.
        activity.courseApp.leaveCourse();
        new AlertDialog.Builder(activity).setMessage(StringIds.str_join_timeout).show();
    }
}
