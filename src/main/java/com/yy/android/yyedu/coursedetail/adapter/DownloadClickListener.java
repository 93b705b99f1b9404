/*
 * Handles the download button on the offline course header. It opens the download selection screen
 * for the first class's lessons, or shows a toast when that class has no lessons.
 */
package com.yy.android.yyedu.coursedetail.adapter;

import android.view.View;

import com.yy.android.yyedu.coursedetail.CourseRecordDownloadSelectActivity;
import com.yy.android.yyedu.data.ClassList;
import com.yy.android.yyedu.data.Lesson;
import com.yy.android.yyedu.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载按钮的点击事件
 */
class DownloadClickListener implements View.OnClickListener {
    final CourseInfoOffLineAdapter adapter;
    final List lessons;

    DownloadClickListener(CourseInfoOffLineAdapter adapter, List lessons) {
        this.adapter = adapter;
        this.lessons = lessons;
    }

    @Override
    public void onClick(View v) {
        // The list holds ClassList objects, not lessons. Only the first one is used, as in
        // CourseInfoOffLineAdapter.
        ArrayList<Lesson> list = ((ClassList) lessons.get(0)).getLessonList();

        if (list.size() > 0) {
            CourseRecordDownloadSelectActivity.start(adapter.context, list, adapter.courseDetail.getCourseId(), ((ClassList) lessons.get(0)).getClassesId(), adapter.courseDetail.getPic(), adapter.courseDetail.getCourseName());
        } else {
            UiUtils.showToast(adapter.context, "无课节可下载");
        }

    }
}
