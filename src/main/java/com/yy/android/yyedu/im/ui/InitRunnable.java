/*
 * UI-thread step after the first consult info load: refreshes views, sets welcomeShown, calls
 * runSetAlive with true only when the welcome-animator preference was not yet marked, then starts
 * the welcome and question loads and schedules a refresh.
 */
package com.yy.android.yyedu.im.ui;

import com.yy.android.yyedu.util.AppPrefs;

class InitRunnable implements Runnable{
	final ConsultHandler owner;
    InitRunnable(ConsultHandler owner){
        this.owner = owner;
    }
    @Override
    public void run() {
    	owner.owner.updateViews();
        owner.owner.welcomeShown = true;
        if (AppPrefs.isWelcomeAnimatorShown()) {
        	ConsultFragment.runSetAlive(owner.owner, false);
        } else {
            AppPrefs.markWelcomeAnimatorShown();
            ConsultFragment.runSetAlive(owner.owner, true);
        }
        // 发起welcome info的加载
        owner.owner.requestWelcomeLoad();
        // 发起热点问题列表的加载
        owner.owner.requestQuestionLoad();
        owner.owner.scheduleRefresh();
    }
}
