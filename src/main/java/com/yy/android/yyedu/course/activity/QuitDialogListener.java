/*
 * Dialog button handler that finishes the channel activity on any click, whatever button index or
 * dialog is passed in.
 */
package com.yy.android.yyedu.course.activity;

import com.yy.android.yyedu.widget.CommonDialog;

class QuitDialogListener implements CommonDialog.OnButtonClickListener {

    final ChannelEventHandler controller;

    QuitDialogListener(ChannelEventHandler controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(CommonDialog dialog, int whichButton) {
        controller.channelActivity.finish();
    }
}
