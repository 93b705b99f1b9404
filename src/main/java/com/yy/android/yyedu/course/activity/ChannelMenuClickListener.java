/*
 * A click handler that calls hideBottomView(false) on the channel activity. The clicked view is
 * not used.
 */
package com.yy.android.yyedu.course.activity;

import android.view.View;

class ChannelMenuClickListener implements View.OnClickListener {
    final ChannelActivity activity;

    ChannelMenuClickListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideBottomView(false);
    }
}
