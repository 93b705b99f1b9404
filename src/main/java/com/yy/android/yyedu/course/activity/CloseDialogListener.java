/*
 * Dialog button handler that finishes the channel activity whichever button is pressed; the dialog
 * and button index go unused.
 */
package com.yy.android.yyedu.course.activity;

import com.yy.android.yyedu.widget.CommonDialog;

class CloseDialogListener implements CommonDialog.OnButtonClickListener {
    final ChannelEventHandler controller;

    CloseDialogListener(ChannelEventHandler controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(CommonDialog dialog, int whichButton) {
        controller.channelActivity.finish();
    }
};
