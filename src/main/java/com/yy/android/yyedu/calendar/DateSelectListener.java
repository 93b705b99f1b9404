/*
 * Callbacks from MonthView: onDateSelected after a day is tapped, onDateCellSelected while the
 * selected cell is being bound.
 */
package com.yy.android.yyedu.calendar;

import java.util.Date;

public interface DateSelectListener {
    void onDateSelected(Date date, MonthCellDescriptor cell);

    /**
     * 点击到那个小控件上的回调，日历上的小日历表格回调
     */
    void onDateCellSelected(MonthCellDescriptor cell);
}
