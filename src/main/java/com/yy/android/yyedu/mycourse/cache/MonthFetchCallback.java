/*
 * Receives the result of a month fetch: the record, which may be null, or the ApiException that
 * stopped it.
 */
package com.yy.android.yyedu.mycourse.cache;

import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.data.res.MyCourseByMonth;

public interface MonthFetchCallback
{
    public void onMonthLoaded(MyCourseByMonth record);

	public void onLoadFailed(ApiException e);
}
