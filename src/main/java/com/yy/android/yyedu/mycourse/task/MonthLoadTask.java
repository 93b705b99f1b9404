/*
 * Runnable that loads one page of a month's courses through the application's data manager on
 * whichever thread runs it. It then merges the result into the shared MyCourseDateCache and
 * reports to an optional listener. A ServiceException goes only to onError, and the method returns
 * at once. Otherwise onLoaded fires after the cache update, so the listener already sees the
 * merged days.
 */
package com.yy.android.yyedu.mycourse.task;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.res.MyCourseByMonth;
import com.yy.android.yyedu.exception.ServiceException;

import java.io.Serializable;
import java.util.Date;

public class MonthLoadTask implements Serializable, Runnable {

    private Date date;
    private int pageNo;
    private MonthLoadListener listener;

    public MonthLoadTask(Date date, int pageNo, MonthLoadListener listener) {
        String dateForName = MyCourseDateCache.dayFormat.format(date);
        this.date = date;
        this.pageNo = pageNo;
        this.listener = listener;
    }

    @Override
    public void run() {
        MyCourseByMonth courses = null;
        try {
            courses = YYEduApplication.dataManager.loadMonthCourses(date, pageNo);
        } catch (ServiceException e) {
            if (listener != null) {
                listener.onError(e);
            }
            return;
        }

        // A null result leaves the cache untouched, but onLoaded below is still called, with null.
        if (courses != null) {
            MyCourseDateCache.getInstance().update(courses);
        }
        if (listener != null) {
            listener.onLoaded(courses);
        }
    }

}
