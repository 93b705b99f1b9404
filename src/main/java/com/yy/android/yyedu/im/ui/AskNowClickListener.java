/*
 * Click handler for the ask-now button: reports the click and a home-page consultation to
 * StatReporter, then opens ImActivity with a fixed label string and an empty string.
 */
package com.yy.android.yyedu.im.ui;

import android.view.View;

import com.yy.android.yyedu.stat.StatReporter;

class AskNowClickListener implements View.OnClickListener{
    final ConsultFragment owner;
    AskNowClickListener(ConsultFragment owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
    	StatReporter.reportAskClick();
    	StatReporter.reportConsultation("home", null, null, null, null, null);
    	ImActivity.start(owner.activity, "app-咨询首页-" + "立即咨询按钮", "");
    }
}
