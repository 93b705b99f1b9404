/*
 * Switch listener that turns the discussion area on and off. Checked shows the chat panel and its
 * chat and quick-reply buttons. Unchecked hides them and also the click-to-show hint. Each change
 * shows a toast and reports the new state, 1 for on and 0 for off, along with the activity's
 * reportUid.
 */
package com.yy.android.yyedu.course.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.yy.android.yyedu.util.UiUtils;
import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.course.stat.StatReporter;

class DiscussToggleListener implements CompoundButton.OnCheckedChangeListener {

    final ChannelActivity activity;

    DiscussToggleListener(final ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.chatPanelContent.setVisibility(View.VISIBLE);
            activity.chatButton.setVisibility(View.VISIBLE);
            activity.quickReplyButton.setVisibility(View.VISIBLE);
            UiUtils.showToastResource(activity.getApplicationContext(), StringRes.open_discuss);
            // Only the switch value changes between the two reports; the context and reportUid are
            // the same.
            StatReporter.reportChatSwitch(activity.getApplicationContext(), 1, activity.reportUid);
        } else {
            // clickShowChat is only ever hidden here. Turning discussion back on leaves the hint
            // hidden.
            activity.clickShowChat.setVisibility(View.GONE);
            activity.chatPanelContent.setVisibility(View.GONE);
            activity.chatButton.setVisibility(View.GONE);
            activity.quickReplyButton.setVisibility(View.GONE);

            UiUtils.showToastResource(activity.getApplicationContext(), StringRes.close_discuss);
            StatReporter.reportChatSwitch(activity.getApplicationContext(), 0, activity.reportUid);
        }

    }

}
