/*
 * A click handler that toggles the channel screen's full-screen mode and then hides its top bar,
 * in that order.
 */
package com.yy.android.yyedu.course.activity;

import android.view.View;

class ChannelRetryClickListener implements View.OnClickListener {
    final ChannelActivity activity;

    ChannelRetryClickListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleFullScreen();
        activity.hideTopBar();
    }
}
