/*
 * Dialog button listener that finishes the activity on any click, ignoring the dialog and the
 * button index.
 */
package com.yy.android.yyedu.course.activity;

import com.yy.android.educommon.widget.CommonDialog2;
import com.yy.android.educommon.widget.OnDialogButtonClickListener;

class CloseDialogClickListener implements OnDialogButtonClickListener {
    final ChannelActivity activity;

    CloseDialogClickListener(ChannelActivity channelActivity) {
        activity = channelActivity;
    }

    @Override
    public void onClick(CommonDialog2 commonDialog, int i) {
        activity.finish();
    }
}
