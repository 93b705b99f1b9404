/*
 * Dialog button handler that rejoins the channel given by the activity's sid and subSid, with the
 * stored answer bytes as extra join data. The button index is not checked, so any button starts
 * the join.
 */
package com.yy.android.yyedu.course.activity;

import android.util.SparseArray;

import com.yy.android.yyedu.widget.CommonDialog;

import java.util.ArrayList;

class ChannelSubmitListener implements CommonDialog.OnButtonClickListener {
    final ChannelEventHandler controller;
    final byte[] answer;

    ChannelSubmitListener(ChannelEventHandler controller, byte[] answer) {
        this.controller = controller;
        this.answer = answer;
    }

    @Override
    public void onClick(CommonDialog dialog, int whichButton) {
        SparseArray<byte[]> additionalData = new SparseArray<byte[]>();
        additionalData.put(1, answer);
        additionalData.put(2, "1".getBytes());
        // The command list is passed empty, unlike the recommend and submit dialogs.
        ArrayList<Integer> commands = new ArrayList<Integer>();
        controller.channelActivity.appInstance
                .joinChannel(controller.channelActivity.sid,
                        controller.channelActivity.subSid, additionalData,
                        commands);
    }

}
