/*
 * Resend handler for a chat row: the position comes from the clicked view's tag, the message is
 * set to state 1 and the list redrawn before it is passed to sendToServer.
 */
package com.yy.android.yyedu.im.ui;

import android.view.View;

import com.yy.android.yyedu.im.protocol.im.common.IMInfo;

class ResendClickListener implements View.OnClickListener {
    final ImActivity activity;

    ResendClickListener(ImActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int pos = (Integer) v.getTag();
        IMInfo info = (IMInfo) activity.adapter.getItem(pos);
        info.setState(1);

        activity.adapter.notifyDataSetChanged();

        activity.sendToServer(info);
    }
}
