/*
 * Describes one day cell that MonthView builds for its grid: the date, the day-of-month number,
 * whether the day falls in the displayed month, whether it is today, whether a lesson exists for
 * it (kept as highlighted), and a date key. MonthView stores it as a tag on the cell views so
 * click handling can recover the day.
 */
package com.yy.android.yyedu.calendar;

import java.util.Date;

public class MonthCellDescriptor {
    private final Date date;
    private final boolean isCurrentMonth;
    private boolean isSelected;
    private final boolean isToday;
    /**
     * MonthView passes the same value here as for isCurrentMonth.
     */
    private final boolean isSelectable;
    /**
     * True when MyCourseDateCache has a lesson entry under this day's key; it drives the dot under
     * the number.
     */
    private boolean isHighlighted;
    /**
     * Day of month, 1 to 31, shown as the cell text.
     */
    private final int value;
    /**
     * MonthView passes RangeState.NONE.
     */
    private RangeState rangeState;
    // key : yyyy-MM-dd
    private String key;

    /**
     * The argument order is isCurrentMonth, isSelectable, isSelected, isToday, isHighlighted,
     * which differs from the field order; MonthView passes false for isSelected.
     */
    public MonthCellDescriptor(Date date, boolean isCurrentMonth, boolean isSelectable, boolean isSelected, boolean isToday,
            boolean isHighlighted, int value, RangeState rangeState, String key) {
        this.date = date;
        this.isCurrentMonth = isCurrentMonth;
        this.isSelectable = isSelectable;
        this.isHighlighted = isHighlighted;
        this.isSelected = isSelected;
        this.isToday = isToday;
        this.value = value;
        this.rangeState = rangeState;
        this.key = key;
    }

    public Date getDate() {
        return date;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public boolean isHighlighted() {
        return isHighlighted;
    }

    public boolean isToday() {
        return isToday;
    }

    public int getValue() {
        return value;
    }

    public String toString() {
        return "MonthCellDescriptor [date=" + date + ", value=" + value + ", isCurrentMonth=" + isCurrentMonth + ", isSelected="
                + isSelected + ", isToday=" + isToday + ", isSelectable=" + isSelectable + ", isHighlighted=" + isHighlighted
                + ", rangeState=" + rangeState + ", key=" + key + "]";
    }

    public String getKey() {
        return key;
    }
    
    
}
