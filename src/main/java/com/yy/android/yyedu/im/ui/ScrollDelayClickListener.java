/*
 * Click handler that only asks the activity to schedule its reply delay with 500 ms.
 */
package com.yy.android.yyedu.im.ui;

import android.view.View;

class ScrollDelayClickListener implements View.OnClickListener {
    final ImActivity activity;

    ScrollDelayClickListener(ImActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.scheduleReplyDelay(500L);
    }
}
