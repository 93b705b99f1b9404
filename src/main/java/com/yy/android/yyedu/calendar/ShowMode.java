/*
 * Selects MonthView's layout: MONTH shows the whole month grid, WEEK a single week row.
 */
package com.yy.android.yyedu.calendar;

public enum ShowMode {

	MONTH, WEEK;

}
