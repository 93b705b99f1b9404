/*
 * Range position of a cell; MonthView gives every cell it builds NONE.
 */
package com.yy.android.yyedu.calendar;

public enum RangeState {
    NONE, FIRST, MIDDLE, LAST;
}
