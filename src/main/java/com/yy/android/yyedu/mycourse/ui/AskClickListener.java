/*
 * Handles taps on the ask button. In month mode it reports statistics and opens the online chat;
 * otherwise it opens the course popup anchored on the ask button.
 */
package com.yy.android.yyedu.mycourse.ui;

import android.view.View;

import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.IntentUtils;

class AskClickListener implements View.OnClickListener {

    final MyCourseFragment owner;

    AskClickListener(MyCourseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        // showMonth is read at tap time, so toggling the mode changes what this button does
        // without registering it again.
        if (owner.showMonth) {
            // 统计
            StatReporter.reportRightTopAskClick(2);
            StatReporter.reportConsultation("", null, null, null,null, null);
            // 在线交流
            IntentUtils.openIm(owner.activity, "", null);
        } else {
            owner.showPopupWindow(owner.askButton);
        }
    }

}
