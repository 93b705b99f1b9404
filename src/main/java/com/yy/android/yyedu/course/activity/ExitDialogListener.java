/*
 * Finishes the channel activity when any dialog button is clicked; the button index and dialog
 * passed in are not read.
 */
package com.yy.android.yyedu.course.activity;

import com.yy.android.yyedu.widget.CommonDialog;

class ExitDialogListener implements CommonDialog.OnButtonClickListener {
    final ChannelEventHandler controller;

    ExitDialogListener(ChannelEventHandler controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(CommonDialog dialog, int whichButton) {
        controller.channelActivity.finish();
    }
};
