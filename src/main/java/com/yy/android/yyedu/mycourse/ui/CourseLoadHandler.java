/*
 * Runs on the fragment's background HandlerThread looper. Each message fetches the
 * unfinished-course data from the app's data cache. The handler records the outcome in the
 * fragment's loadState and then posts the course list, or null, to the fragment's UI handler,
 * which applies it on the main thread.
 */
package com.yy.android.yyedu.mycourse.ui;

import android.os.Looper;
import android.os.Message;

import com.yy.android.whiteboard.handler.SignalHandler;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.Course;
import com.yy.android.yyedu.data.UnFinishCourseData;
import com.yy.android.yyedu.exception.ApiException;

import java.util.List;

/**
 * 处理我的课程界面请求内容的Handler
 */
class CourseLoadHandler extends SignalHandler<MyCourseFragment2> {

    public CourseLoadHandler(MyCourseFragment2 object, Looper looper) {
        super(object, looper);
    }

    @Override
    protected void handleMessage(MyCourseFragment2 fragment, Message msg) {
        // Every message is handled the same way, whatever its what value.
        loadCourses(fragment, msg);
    }

    /**
     * 向后台请求课程数据
     *
     * @param msg
     */
    protected void loadCourses(MyCourseFragment2 fragment, Message msg) {
        // The list stays null on every path except a successful fetch with a non-null list. The UI
        // handler therefore gets null both for "no courses" and for a failed load.
        List<Course> courses = null;
        try {
            final UnFinishCourseData data = YYEduApplication.dataCache.getUnFinishCourseData();
            if (data == null || data.getCourseList() == null) {
                // A missing data object and a null list are both treated as "no courses" (state 1)
                // rather than as an error.
                fragment.loadState = 1;
            } else {
                // Handed to CourseListHandler, which replaces allCourses on the main thread, where
                // the lists are read.
                courses = data.getCourseList();
                fragment.loadState = 0;
            }
        } catch (ApiException e) {
            // 抛出异常。查看错误码：4 视为没有课程，其他错误提示加载错误
            if (e.getCode() == 4) {
                fragment.loadState = 1;
            } else {
                fragment.loadState = -1;
            }
        }
        // The uiHandler check covers the case where no UI handler exists yet.
        if (fragment.uiHandler != null) {
            // Sends what 0 with the course list, or null, as the message object.
            fragment.uiHandler.obtainMessage(0, courses).sendToTarget();
        }
    }
}
