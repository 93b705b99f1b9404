/*
 * Handler for CourseInfoOffLineTab: message 1, sent by LessonProgressRunnable after a lesson
 * changes, redraws the tab's adapter, and other codes are ignored.
 */
package com.yy.android.yyedu.coursedetail;

import android.os.Handler;
import android.os.Message;

/**
 * offline 课节列表更新
 */
class OfflineTabHandler extends Handler {
    final CourseInfoOffLineTab tab;

    OfflineTabHandler(CourseInfoOffLineTab tab) {
        this.tab = tab;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                tab.adapter.notifyDataSetChanged();
                break;
        }
    }
}
