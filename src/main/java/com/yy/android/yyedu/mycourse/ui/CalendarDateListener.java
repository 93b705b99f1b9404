/*
 * Keeps the calendar fragment's selected date and title in sync with the picked date, and fetches
 * that month's course data when the network is up and the cache is missing or stale. It also
 * forwards a picked day cell so that day's courses are shown.
 */
package com.yy.android.yyedu.mycourse.ui;

import com.yy.android.yyedu.calendar.DateSelectListener;
import com.yy.android.yyedu.calendar.MonthCellDescriptor;
import com.yy.android.yyedu.mycourse.cache.MyCourseDateCache;
import com.yy.android.yyedu.util.NetworkUtils2;

import java.util.Date;
import java.util.HashMap;

class CalendarDateListener implements DateSelectListener {

    final CalendarFragment fragment;

    CalendarDateListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(Date date, MonthCellDescriptor cell) {
        // 选中一个日期发生变化
        fragment.calendar.setTime(date);
        // The title and calendar are refreshed before the network check, so the view updates even
        // when offline.
        fragment.refreshTitleAndCalendar();

        // 如果该月有数据，且获取时间距离当前时间不到1分钟，忽略该次变化
        if (!NetworkUtils2.isNetworkConnected()) {
            return;
        }

        // The cache key is the selected time formatted by the cache's month format, so every day
        // of one month maps to the same key.
        String selectMonthKey = MyCourseDateCache.monthFormat.format(fragment.calendar.getTime());
        HashMap<String, Long> updateTimeMap = MyCourseDateCache.getInstance().getMonthUpdateTimes();
        // If the month is cached and was fetched 30000 ms ago, no request is made. If it was
        // fetched 90000 ms ago, which is over the 60000 ms limit, or it has no entry at all, the
        // month is requested again.
        if ((!updateTimeMap.containsKey(selectMonthKey)
                || (System.currentTimeMillis() - updateTimeMap.get(selectMonthKey) > 1000 * 60))) {
            // 联网取得数据
            fragment.requestMonthData(fragment.calendar.getTime(), 1,
                    fragment.dataCallback);
        }
    }

    /**
     * Only shows the courses of the tapped cell and makes no network request.
     */
    @Override
    public void onDateCellSelected(MonthCellDescriptor cell) {
        // 选中日期区域有变化
        fragment.showDayCourses(cell);
    }
}
