/*
 * Receives month fetch results for the calendar fragment. It hands follow-up work to the
 * fragment's handler: RefreshRunnable on success, ErrorToastRunnable on failure.
 */
package com.yy.android.yyedu.mycourse.ui;

import android.os.Handler;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.data.res.MyCourseByMonth;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.mycourse.cache.MonthFetchCallback;

class MonthDataCallback implements MonthFetchCallback {

    final CalendarFragment owner;

    MonthDataCallback(CalendarFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onMonthLoaded(MyCourseByMonth m) {
        // A null month is ignored, and nothing is posted once onDestroy has nulled the handler.
        if (m != null) {
            Logger2.info("MyCourseFragmentOld", m.toString());
            Handler handler = owner.handler;
            if (handler != null) {
                handler.post(new RefreshRunnable(this));
            }
        }
    }

    @Override
    public void onLoadFailed(ApiException e) {
        // Code 4 is not logged, but it is still posted so the calendar redraws.
        if (e.getCode() != 4) {
            Logger2.error("MyCourseFragmentOld", e);
        }
        Handler handler = owner.handler;
        if (handler != null) {
            handler.post(new ErrorToastRunnable(this, e));
        }
    }

}
