/*
 * Redraws the calendar fragment's title and month grid after a month fetch succeeds.
 */
package com.yy.android.yyedu.mycourse.ui;

class RefreshRunnable implements Runnable {

    final MonthDataCallback owner;

    RefreshRunnable(MonthDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.refreshTitleAndCalendar();
    }

}
