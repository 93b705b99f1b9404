package com.yy.android.yyedu.mycourse.ui;

import android.os.Message;
import android.view.View;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.data.Course;
import com.yy.android.whiteboard.handler.SignalHandler;

import java.util.List;

class CourseListHandler extends SignalHandler<MyCourseFragment2> {

    public CourseListHandler(MyCourseFragment2 target) {
        super(target);
    }

    @Override
    protected void handleMessage(MyCourseFragment2 t, Message msg) {
        handleResult(t, msg);
    }

    protected void handleResult(MyCourseFragment2 t, Message msg) {
        int code = t.loadState;
        Logger2.debug(this, "result code: %d", Integer.valueOf(code));
        switch (code) {
        case 0: {
            // Replaces the contents in place, so the fragment keeps the same list object. The tab
            // lists are then rebuilt from it. A message from a failed load carries no list, even
            // if a later load has set state 0 by now.
            if (msg.obj != null) {
                t.allCourses.clear();
                t.allCourses.addAll((List<Course>) msg.obj);
                t.splitCourses();
            }
            if (t.allCourses == null || t.allCourses.size() == 0) {
                // 标记成空数据相应的View
                t.emptyLayout.setState(3);
            }

            if (t.loadingLayout != null) {
                t.loadingLayout.setVisibility(View.GONE);
            }

            if (t.allAdapter != null) {
                t.allAdapter.setData(t.allCourses);
            }
            break;
        }
        case 1: {
            if (t.emptyLayout != null) {
                t.emptyLayout.setState(3);
            }
            if (t.loadingLayout != null) {
                t.loadingLayout.setVisibility(View.GONE);
            }
            break;
        }
        default:
            if (t.emptyLayout != null) {
                t.emptyLayout.setState(2);
            }
            break;
        }
        if (t.listView != null) {
            t.listView.onRefreshComplete();
        }
    }
}
