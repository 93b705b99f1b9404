/*
 * Dialog button handler that finishes ChannelActivity; the button index is ignored, so any button
 * wired to it closes the channel screen.
 */
package com.yy.android.yyedu.course.activity;

import com.yy.android.educommon.widget.CommonDialog2;
import com.yy.android.educommon.widget.OnDialogButtonClickListener;

class ChannelFinishListener implements OnDialogButtonClickListener {

    final ChannelActivity activity;

    ChannelFinishListener(final ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CommonDialog2 dialog, int which) {
        activity.finish();
    }

}
