/*
 * When the class-entry dialog is cancelled, this listener tells the user that entry was cancelled
 * and closes the channel activity.
 */
package com.yy.android.yyedu.course.activity;

import android.content.DialogInterface;
import android.widget.Toast;

class ChannelCancelListener implements DialogInterface.OnCancelListener {
    final ChannelActivity activity;

    ChannelCancelListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The channel screen closes right after the toast is
        // shown.
        Toast.makeText(activity, "进入课堂取消", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
