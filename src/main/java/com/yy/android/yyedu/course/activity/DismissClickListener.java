/*
 * Click handler that only closes ChannelActivity's full-screen popup, which must already exist
 * when it is clicked.
 */
package com.yy.android.yyedu.course.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final ChannelActivity activity;

    DismissClickListener(final ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fullScreenPopup.dismiss();

    }

}
