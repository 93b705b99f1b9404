/*
 * Handles the buttons of a dialog with a text field: one button leaves the channel activity, the
 * other rejoins the channel with the typed text as extra data, or leaves if nothing was typed.
 */
package com.yy.android.yyedu.course.activity;

import android.util.SparseArray;

import com.yy.android.yyedu.widget.CommonDialogWithEditText;
import com.yy.android.yyedu.course.constant.SuitConstants;
import com.yy.android.yyedu.util.StringUtils2;

import java.util.ArrayList;

class SubmitDialogListener implements CommonDialogWithEditText.OnButtonClickListener {

    final ChannelEventHandler controller;

    SubmitDialogListener(ChannelEventHandler controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(CommonDialogWithEditText dialog, int which, String text) {
        // Button 1 always finishes; button 2 joins or finishes depending on the text; any other
        // index does nothing.
        switch (which) {
        case 1:
            controller.channelActivity.finish();
            break;
        case 2:
            if (StringUtils2.isEmpty(text)) {
                controller.channelActivity.finish();
            } else {
                SparseArray<byte[]> additionalData = new SparseArray<byte[]>();
                // The text goes under key 0, encoded with the platform default charset.
                additionalData.put(0, text.getBytes());
                ArrayList<Integer> commands = new ArrayList<Integer>();
                // Same four command ids, in the same order, as RecommendDialogListener sends.
                commands.add(10051);
                commands.add(10085);
                commands.add(SuitConstants.SUIT_ID);
                commands.add(10039);
                controller.channelActivity.appInstance.joinChannel(
                        controller.channelActivity.sid,
                        controller.channelActivity.subSid, additionalData,
                        commands);
            }
            break;
        }
    }

}
