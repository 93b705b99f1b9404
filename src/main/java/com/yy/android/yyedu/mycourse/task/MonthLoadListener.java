/*
 * Callback pair for a month load: one receives the loaded courses, which may be null, and the
 * other receives the failure.
 */
package com.yy.android.yyedu.mycourse.task;

import com.yy.android.yyedu.data.res.MyCourseByMonth;
import com.yy.android.yyedu.exception.ServiceException;

public interface MonthLoadListener {
    void onLoaded(MyCourseByMonth courses);
    void onError(ServiceException exception);
}
