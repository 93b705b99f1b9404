/*
 * Runnable that fetches one month of courses through YYEduApplication.dataCache for a date and
 * request type. A non-null result is stored in the MyCourseDateCache singleton before the callback
 * is told. TaskManager.submit hands it to the TaskQueue2 thread pool, so run and both callback
 * methods execute on a pool thread, not the caller's.
 */
package com.yy.android.yyedu.mycourse.cache;

import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.res.MyCourseByMonth;

import java.io.Serializable;
import java.util.Date;

public class MonthFetchTask implements Serializable, Runnable {

	private Date date;
	private int requestType;
	private MonthFetchCallback callback;

	public MonthFetchTask(Date theDate, int requestType, MonthFetchCallback callback) {
		MyCourseDateCache.dateFormat.format(theDate);

		this.date = theDate;
		this.requestType = requestType;
		this.callback = callback;
	}

	@Override
	public void run() {
		MyCourseByMonth record = null;
		try {
			record = YYEduApplication.dataCache.fetchMyCourseByMonth(date, requestType);
		} catch (ApiException e) {
			if (callback != null) {
				callback.onLoadFailed(e);
			}
			// Returning here keeps a failed fetch out of the cache and out of onMonthLoaded.
			return;
		}
		if (record != null) {
			MyCourseDateCache.getInstance().cacheMonth(record);
		}
		// The callback is told even when the record is null; only the caching step is skipped for
		// null.
		if (callback != null) {
			callback.onMonthLoaded(record);
		}

	}
}
