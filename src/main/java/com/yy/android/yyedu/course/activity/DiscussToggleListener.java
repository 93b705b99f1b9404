package com.yy.android.yyedu.course.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.yy.android.educommon.util.ToastUtil;
import com.yy.android.yyedu.course.StringRes;
import com.yy.android.yyedu.course.stat.StatReporter;

/**
 * Shows or hides the discussion list, input and button. It toasts the new state and reports 1 for
 * on or 0 for off, with the course id.
 */
class DiscussToggleListener implements CompoundButton.OnCheckedChangeListener {

    final ChannelActivity activity;

    DiscussToggleListener(final ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.discussList.setVisibility(View.VISIBLE);
            activity.discussInput.setVisibility(View.VISIBLE);
            activity.discussButton.setVisibility(View.VISIBLE);
            ToastUtil.show(activity.getApplicationContext(), StringRes.open_discuss);
            StatReporter.report(activity.getApplicationContext(), 1, activity.courseId);
        } else {
            // discussHint is only ever hidden here. Turning discussion back on leaves the hint
            // hidden.
            activity.discussHint.setVisibility(View.GONE);
            activity.discussList.setVisibility(View.GONE);
            activity.discussInput.setVisibility(View.GONE);
            activity.discussButton.setVisibility(View.GONE);

            ToastUtil.show(activity.getApplicationContext(), StringRes.close_discuss);
            StatReporter.report(activity.getApplicationContext(), 0, activity.courseId);
        }

    }

}
