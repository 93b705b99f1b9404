/*
 * When the switch button is tapped, logs the current showMonth flag and toggles the course screen
 * between the calendar and the list.
 */
package com.yy.android.yyedu.mycourse.ui;

import android.view.View;

import com.yy.android.educommon.log.Logger2;

class SwitchClickListener implements View.OnClickListener {

    final MyCourseFragment owner;

    SwitchClickListener(MyCourseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Logger2.info("MyCourseFragment", "MyCourseFragment switchFragment : isShowMyCourseMonth"+owner.showMonth);
        owner.toggleMonthMode();
    }

}
