/*
 * Dialog button handler that rejoins the activity's channel (sid, subSid) with no extra data and a
 * fixed list of four command ids, the third read from SuitConstants.SUIT_ID. Any button starts the
 * join.
 */
package com.yy.android.yyedu.course.activity;

import com.yy.android.yyedu.widget.CommonDialog;
import com.yy.android.yyedu.course.constant.SuitConstants;

import java.util.ArrayList;

class RecommendDialogListener implements CommonDialog.OnButtonClickListener {

    final ChannelEventHandler controller;

    RecommendDialogListener(ChannelEventHandler controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(CommonDialog dialog, int whichButton) {
        // SubmitDialogListener builds this same list in the same order.
        ArrayList<Integer> commands = new ArrayList<Integer>();
        commands.add(10051);
        commands.add(10085);
        commands.add(SuitConstants.SUIT_ID);
        commands.add(10039);
        controller.channelActivity.appInstance
                .joinChannel(controller.channelActivity.sid,
                        controller.channelActivity.subSid, null, commands);
    }
}
