/*
 * Item click handler for the finished course list: it reads the clicked course from the activity's
 * adapter and opens the web course detail screen with detail and course URLs built from the course
 * id.
 */
package com.yy.android.yyedu.activity;

import android.view.View;
import android.widget.AdapterView;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.WebCourseDetailActivity;
import com.yy.android.yyedu.data.Course;

/**
 * 往期课程列表的item的点击事件
 * <br> Location: com.yy.android.yyedu.activity
 */
class FinishedClassItemClickListener implements AdapterView.OnItemClickListener {

    final FinishedClassActivity activity;

    FinishedClassItemClickListener(FinishedClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
        // Nothing happens when the adapter is not set yet or the adapter returns no course for the
        // clicked position.
        if (activity.adapter != null) {
            Course course = activity.adapter.getItem(p);
            if (course != null) {
                Logger2.info("FinishedClassActivity",
                        "user go to course detail : " + course.toString() + ", position = " + p);
                long itemId = course.getCourseId();

                // Both URLs come from the same course id, which is also passed to the detail
                // screen as its item id.
                String detailUrl = WebCourseDetailActivity.buildDetailUrl(itemId);
                String courseUrl = WebCourseDetailActivity.buildCourseUrl(itemId);

                WebCourseDetailActivity.start(activity, null, courseUrl, null, detailUrl, itemId, 0);

            }
        }
    }

}
