/*
 * Confirm-button handler for the back-key exit dialog on ChannelActivity. It stops the waveform if
 * it is running, closes an open chat input dialog, stops the mic waveform and then finishes the
 * activity, reaching each object through the activity's package-visible fields.
 */
package com.yy.android.yyedu.course.activity;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.educommon.widget.CommonDialog2;
import com.yy.android.educommon.widget.OnDialogButtonClickListener;

// 返回键退出对话框的按钮点击事件
class BackPressedDialogListener implements OnDialogButtonClickListener {

    final ChannelActivity activity;

    BackPressedDialogListener(final ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CommonDialog2 dialog, int which) {
        if (activity.waveformView != null && activity.waveformView.isRun()) {
            activity.waveformView.setStop();
            Logger2.info("ChannelActivity", "stop mWaveform by onBackPressed");
        }
        if (activity.chatInputDialog != null && activity.chatInputDialog.isShowing()) {
            activity.chatInputDialog.dismiss();
        }
        activity.stopMicWaveform();
        // finish() comes after every cleanup step, so each step runs before the activity starts
        // closing.
        activity.finish();
    }

}
