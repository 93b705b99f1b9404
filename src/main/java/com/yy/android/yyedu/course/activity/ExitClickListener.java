/*
 * Dialog button listener that finishes ChannelActivity for whichever button index it receives, so
 * every button leaves the channel screen.
 */
package com.yy.android.yyedu.course.activity;

import com.yy.android.educommon.widget.CommonDialog2;
import com.yy.android.educommon.widget.OnDialogButtonClickListener;

class ExitClickListener implements OnDialogButtonClickListener {
    final ChannelActivity activity;

    ExitClickListener(ChannelActivity channelActivity) {
        activity = channelActivity;
    }

    @Override
    public void onClick(CommonDialog2 dialog, int which) {
        activity.finish();
    }
}
