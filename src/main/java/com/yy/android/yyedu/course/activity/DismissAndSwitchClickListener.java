/*
 * Click handler for the popup's control that leaves full-screen mode. fullScreenPopup must already
 * exist when the click arrives.
 */
package com.yy.android.yyedu.course.activity;

import android.view.View;


/**
 * Closes the popup, then leaves full-screen mode.
 */
class DismissAndSwitchClickListener implements View.OnClickListener {

    final ChannelActivity activity;

    DismissAndSwitchClickListener(final ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fullScreenPopup.dismiss();
        activity.setVncFullScreen(false);
    }

}
