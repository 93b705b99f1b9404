/*
 * Closes the channel activity when any button of the common dialog is pressed. The dialog and flag
 * arguments are ignored, so every button acts the same.
 */
package com.yy.android.yyedu.course.activity;

import com.yy.android.educommon.widget.CommonDialog2;
import com.yy.android.educommon.widget.OnDialogButtonClickListener;

class ChannelDialogClickListener implements OnDialogButtonClickListener {
    final ChannelActivity activity;

    ChannelDialogClickListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CommonDialog2 dialog, int flag) {
        activity.finish();
    }
}
