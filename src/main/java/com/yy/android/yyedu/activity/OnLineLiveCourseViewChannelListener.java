/*
 * Confirm button of the subscribed-successfully dialog. It opens ScanChannelActivity from the list
 * activity that the data handler holds.
 */
package com.yy.android.yyedu.activity;

import android.content.Context;

import com.yy.android.yyedu.widget.CommonDialog;

class OnLineLiveCourseViewChannelListener implements CommonDialog.OnButtonClickListener {

    final OnLineLiveCourseDataHandler handler;

    OnLineLiveCourseViewChannelListener(OnLineLiveCourseDataHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(CommonDialog dialog, int whichbuttonClicked) {
        // The activity is read from the handler's soft reference when the button is clicked, not
        // when the listener is created.
        ScanChannelActivity.start((Context) handler.activityRef.get());
    }
}
