/*
 * UI-thread step after a consult info reload: refreshes views, then schedules the next refresh.
 */
package com.yy.android.yyedu.im.ui;

class ReloadRunnable implements Runnable{
    final ConsultHandler owner;
    ReloadRunnable(ConsultHandler owner){
    	this.owner = owner;
    }
    @Override
    public void run() {
    	owner.owner.updateViews();
    	owner.owner.scheduleRefresh();
    }
}
