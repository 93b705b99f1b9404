/*
 * Handles a click on a course button in the calendar fragment's list. It opens the live channel
 * only when the current time lies inside the course's start–end window and the course has a
 * positive sid and topid. In every other case it opens the web course detail page.
 */
package com.yy.android.yyedu.mycourse.ui;

import android.view.View;

import com.yy.android.yyedu.WebCourseDetailActivity;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.course.activity.ChannelActivity;
import com.yy.android.yyedu.data.Course;
import com.yy.android.yyedu.util.StringUtils2;

class CourseButtonClickListener implements View.OnClickListener {
    final CalendarFragment fragment;

    CourseButtonClickListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must hold the Integer adapter position. Otherwise the cast fails.
        int position = (Integer) v.getTag();

        Course course = (Course) fragment.adapter.getItem(position);

        if (course == null || course.getCourseId() == -99L) {
            // 无效的课程
            return;
        }

        // 点击逻辑：正在直播则进入直播间，否则进入课程详情页

        long currentTimeStamp = System.currentTimeMillis();
        long startTimeStamp = course.getStartTime();
        long endTimeStamp = course.getEndTime();

        // The check is inclusive at both ends. For start 1000, end 2000, sid 5 and topid 7, a
        // click at time 1500 enters the channel. A click at time 2001, or any time with sid 0,
        // opens the detail page.
        if ((!((startTimeStamp <= currentTimeStamp) && (currentTimeStamp <= endTimeStamp))) || !(course.getSid() > 0)
                || !(course.getTopid() > 0)) {
            // Both URLs are built from the course id alone. The class id is passed along so the
            // detail page is opened for that class.
            String courseDetailUrl = WebCourseDetailActivity.buildDetailUrl(course.getCourseId());
            String courseUrl = WebCourseDetailActivity.buildCourseUrl(course.getCourseId());
            WebCourseDetailActivity.startWithClassId(fragment.activity, course.getCourseName(), courseUrl,
                    course.getPic(), courseDetailUrl, course.getCourseId(), course.getClassesId(), 0);

            return;
        }

        long topid = course.getTopid();
        long sid = course.getSid();
        if (!StringUtils2.isEmpty(YYEduApplication.getNick())) {
            YYEduApplication.getNick();
        }
        if ((topid <= 0) || (sid <= 0)) {
            return;
        }
        // topid and sid are narrowed from long to int for the channel call, so values above
        // Integer.MAX_VALUE would wrap.
        ChannelActivity.enterClass(fragment.activity, (int) topid, (int) sid, course.getStartTime(),
                course.getEndTime(), course.getCourseName(), "teacher", YYEduApplication.getNick());
    }
}
