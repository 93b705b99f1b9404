/*
 * Handles a click on a course item's button by reading the course at the view's tag position from
 * the list's wrapped adapter and entering that course's live channel with the user's nickname.
 */
package com.yy.android.yyedu.mycourse.ui;

import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.adapter.AbstractBaseAdapter;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.course.activity.ChannelActivity;
import com.yy.android.yyedu.data.Course;

/**
 * 点击课程进入直播频道
 */
class LocationClickListener implements View.OnClickListener {
    final MyCourseFragment2 fragment;

    LocationClickListener(MyCourseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer.
        int position = (Integer) v.getTag();
        Logger2.debug("course location", "rcode : " + position);

        // The tag position is used directly as the index into the wrapped adapter.
        Course course = (Course) ((AbstractBaseAdapter) ((HeaderViewListAdapter) fragment.listView
                .getAdapter()).getWrappedAdapter()).getItem(position);

        if (course != null) {
            // topid and sid are narrowed to int. No start/end window or positive-id check is done
            // here.
            ChannelActivity.enterClass(fragment.activity, (int) course.getTopid(), (int) course.getSid(),
                    course.getStartTime(), course.getEndTime(), course.getCourseName(), "",
                    YYEduApplication.getNick());
        }
    }
}
