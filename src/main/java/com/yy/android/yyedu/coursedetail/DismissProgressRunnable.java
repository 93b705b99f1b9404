/*
 * Closes the course detail progress dialog; CourseDetailHandler posts it to the UI thread when a
 * message-2 reload fails.
 */
package com.yy.android.yyedu.coursedetail;

/**
 * 隐藏进度
 */
class DismissProgressRunnable implements Runnable {

    final CourseDetailHandler handler;

    DismissProgressRunnable(CourseDetailHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.dismissProgressDialog();
    }
}
