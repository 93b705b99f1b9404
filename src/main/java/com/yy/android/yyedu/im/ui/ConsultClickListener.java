/*
 * Click handler for the reply message view: reports the click, clears the unread state, then opens
 * ImActivity via startWithAutoAnswer with false as the last argument.
 */
package com.yy.android.yyedu.im.ui;

import android.view.View;

import com.yy.android.yyedu.stat.StatReporter;

class ConsultClickListener implements View.OnClickListener{
    final ConsultFragment owner;
    ConsultClickListener(ConsultFragment owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
    	StatReporter.reportMessageClick();
        owner.clearUnread();
        ImActivity.startWithAutoAnswer(owner.activity,"app-咨询首页-用户点击查看回复的消息", "", false);
    }
    
}
