/*
 * Handles taps on rows of the my-course list. It first converts the list position to an index past
 * the header rows, then reads the course from the adapter currently wrapped by the list. It then
 * routes the tap to one of three places: the live channel, the recorded-course detail page, or the
 * web course detail page.
 */
package com.yy.android.yyedu.mycourse.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.WebCourseDetailActivity;
import com.yy.android.yyedu.adapter.AbstractBaseAdapter;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.course.activity.ChannelActivity;
import com.yy.android.yyedu.coursedetail.RecorderCourseDetailActivity;
import com.yy.android.yyedu.data.Course;

class CourseListItemClickListener implements AdapterView.OnItemClickListener {

    final MyCourseFragment2 fragment;

    CourseListItemClickListener(MyCourseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Nothing happens until initViews has created the all-courses adapter.
        if (fragment.allAdapter == null) {
            return;
        }
        // With one header view, position 0 gives 0 and is ignored. Position 3 passes the check and
        // becomes index 2 below, so header rows never reach the adapter lookup.
        int realIndex = position + 1 - fragment.listView.getHeaderViewsCount();
        if (realIndex > 0) {
            realIndex = position - fragment.listView.getHeaderViewsCount();
            // The list wraps its adapter in a HeaderViewListAdapter because it has headers. The
            // course is read from whichever tab adapter is currently set, not always from
            // allAdapter.
            Course course = (Course) ((AbstractBaseAdapter) ((HeaderViewListAdapter) fragment.listView
                    .getAdapter()).getWrappedAdapter()).getItem(realIndex);
            if (course == null) {
                return;
            }
            Logger2.debug("MyCourseFragment", "user go to course detail : " + course.toString() + ", position = " + realIndex + "currentTime" + System.currentTimeMillis());
            long currentTimeStamp = System.currentTimeMillis();
            int isLive = course.getIsLive();
            long lessonStartTime = course.getLessonStartTime();
            long lessonEndTime = course.getLessonEndTime();
            String courseDetailUrl;
            String courseUrl;
            long cid = course.getCourseId();
            // A course enters the channel only when isLive equals 2 and its course type is 1. Type
            // 2 courses go to the recorded detail page, and everything else falls through to the
            // web detail page.
            if ((isLive == 2) && (course.getCourseType() == 1)) {

                long topid = course.getTopid();
                long sid = course.getSid();
                // topid and sid are cast to int. The nickname is passed as-is, with no empty
                // check.
                ChannelActivity.enterClass(fragment.activity, (int) topid,
                        (int) sid, course.getStartTime(), course.getEndTime(), course.getCourseName(), "", YYEduApplication.getNick());
            } else if (course.getCourseType() == 2) {
                courseDetailUrl = RecorderCourseDetailActivity.buildCourseUrlById(cid);
                // The recorded-course page is opened with its history cleared, using a URL built
                // from the course id.
                RecorderCourseDetailActivity.launchWithClearHistory(fragment.activity, cid, courseDetailUrl, true);
            } else {
                courseDetailUrl = WebCourseDetailActivity.buildDetailUrl(cid);
                courseUrl = WebCourseDetailActivity.buildCourseUrl(cid);
                WebCourseDetailActivity.start(fragment.activity, null, courseUrl, null, courseDetailUrl, cid, 0);
            }
        }
    }

}
