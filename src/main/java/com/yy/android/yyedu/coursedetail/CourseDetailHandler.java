/*
 * Worker handler for the course detail screen, running on the looper the caller supplies, so its
 * dataCache calls run on that thread. Messages 1 and 2 reload activity.courseDetail from
 * dataCache, and message 3 checks whether a lesson has gone live. Results go to activity.uiHandler
 * under the same what code, so both handlers share courseDetail and the codes 1 to 3.
 */
package com.yy.android.yyedu.coursedetail;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.bean.enums.CourseLiveStateEnum;
import com.yy.android.yyedu.data.ClassList;
import com.yy.android.yyedu.data.Lesson;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.util.TimeUtils2;

import java.util.Date;

class CourseDetailHandler extends Handler {

    final CourseDetailActivity activity;

    public CourseDetailHandler(CourseDetailActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // activity.handler receives message 1 even when the load throws or returns null, and
            // in the null case activity.courseDetail is left null.
            case 1:
                try {
                    activity.courseDetail = YYEduApplication.dataCache.getCourseDetail(activity.courseId);
                    if (activity.courseDetail != null) {
                        // refreshLessonProgress runs only on a non-null result, and before
                        // uiHandler is told.
                        activity.refreshLessonProgress();
                    }
                } catch (ApiException e) {
                    e.printStackTrace();
                }
                activity.uiHandler.sendEmptyMessage(1);
                break;
            // Unlike message 1, message 2 notifies uiHandler only on success; a null result or an
            // ApiException instead dismisses the progress dialog on the UI thread.
            case 2:
                try {
                    activity.courseDetail = YYEduApplication.dataCache.getCourseDetail(activity.courseId);
                    if (activity.courseDetail != null) {
                        activity.refreshLessonProgress();
                        activity.uiHandler.sendEmptyMessage(2);
                    } else {
                        activity.runOnUiThread(new DismissProgressRunnable(this));
                    }
                } catch (ApiException e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new DismissProgressRunnable(this));
                }
                break;
            case 3:
                // poll every 5 minutes until a signed-up class goes live
                if (!activity.destroyed) {
                    // courseDetail is read without a null check, so message 3 must only be sent
                    // after a load has set it. If the course state is not 15, nothing here reposts
                    // message 3 and polling stops.
                    if (activity.courseDetail.getState() == 15) {
                        for (ClassList classList : activity.courseDetail.getClassesList()) {
                            if (classList.getState() == 15) {
                                // Each lesson of every class in state 15 is tested in order; the
                                // first ONLIVE lesson in a class with positive sid and topid ends
                                // the scan.
                                for (Lesson lesson : classList.getLessonList()) {
                                    Date startTime = new Date(lesson.getStartTime());
                                    Date endTime = new Date(lesson.getEndTime());
                                    if (TimeUtils2.getCourseLiveState(startTime.getTime(), endTime.getTime()) == CourseLiveStateEnum.ONLIVE) {
                                        // A live lesson in a class lacking a positive sid or topid
                                        // does not stop the scan; later lessons and classes are
                                        // still checked.
                                        if (classList.getSid() > 0L && classList.getTopid() > 0L) {
                                            // Course and class both move to state 31 before
                                            // uiHandler receives message 3, and the return skips
                                            // the repost, so polling ends here.
                                            activity.courseDetail.setState(31);
                                            classList.setState(31);
                                            activity.uiHandler.sendEmptyMessage(3);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when no qualifying live lesson was found; message 3 is sent
                        // back to this handler after 300000 ms.
                        sendEmptyMessageDelayed(3, 300000L);
                    }
                }
                break;
        }
    }
}
