/*
 * Dialog button listener that ends the activity with finish on any click, whatever dialog or
 * button index it receives.
 */
package com.yy.android.yyedu.course.activity;

import com.yy.android.educommon.widget.CommonDialog2;
import com.yy.android.educommon.widget.OnDialogButtonClickListener;

class ExitDialogClickListener implements OnDialogButtonClickListener {
    final ChannelActivity activity;

    ExitDialogClickListener(ChannelActivity channelActivity) {
        activity = channelActivity;
    }

    @Override
    public void onClick(CommonDialog2 commonDialog, int i) {
        activity.finish();
    }
}
