/*
 * Handles a click on a course item's own listener by reading the course at the view's tag position
 * from the list's wrapped adapter and entering that course's channel. The body is the same as
 * LocationClickListener's, apart from the log tag.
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
 * 不在上课状态中。点击课程跳转到频道信息页面
 */
class NotAliveClickListener implements View.OnClickListener {
    final MyCourseFragment2 fragment;

    NotAliveClickListener(MyCourseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer, or the cast fails.
        int position = (Integer) v.getTag();
        Logger2.debug("course not alive", "rcode : " + position);

        // The tag position indexes the wrapped adapter directly, with no header offset.
        Course course = (Course) ((AbstractBaseAdapter) ((HeaderViewListAdapter) fragment.listView
                .getAdapter()).getWrappedAdapter()).getItem(position);

        if (course != null) {
            // topid and sid are narrowed to int, and no time-window check is done before entering
            // the channel.
            ChannelActivity.enterClass(fragment.activity, (int) course.getTopid(), (int) course.getSid(),
                    course.getStartTime(), course.getEndTime(), course.getCourseName(), "",
                    YYEduApplication.getNick());
        }
    }

}
