/*
 * Swaps the fragment in the main container when a tab is checked. The course-center, my-course and
 * me fragments are created on first use and reused afterwards. Each tab stores its index in the
 * activity's flagN, from 0 for consult to 3 for me, and reports a tab statistic. reportSwitchTab
 * then sends the new flagN.
 */
package com.yy.android.yyedu.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.activity.fragment.CourseMarketFragment;
import com.yy.android.yyedu.activity.fragment.SettingFragment;
import com.yy.android.yyedu.mycourse.ui.MyCourseFragment;
import com.yy.android.yyedu.stat.StatReporter;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final YYClassCenterActivity activity;

    TabCheckedListener(YYClassCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int which) {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm == null) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        if (which == ViewIds.main_tab_consult) {     // consult
            // Unlike the other tabs, imFragment is used as it is and never created here.
            transaction.replace(ViewIds.class_center_fragment, activity.imFragment).commitAllowingStateLoss();
            activity.flagN = 0;
            // reportGoTabIndex counts tabs from 1 while flagN counts from 0, so consult reports 1
            // with flagN 0.
            StatReporter.reportGoTabIndex(1);
        } else if (which == ViewIds.main_tab_course_center) {    // course center
            if (activity.courseListFragment == null) {
                activity.courseListFragment = new CourseMarketFragment();
            }
            transaction.replace(ViewIds.class_center_fragment, activity.courseListFragment)
                    .commitAllowingStateLoss();
            activity.flagN = 1;
            StatReporter.reportGoTabIndex(2);
        } else if (which == ViewIds.main_tab_mycourse) {      // my course
            if (activity.myCourseFragment == null) {
                activity.myCourseFragment = new MyCourseFragment();
            }
            transaction.replace(ViewIds.class_center_fragment, activity.myCourseFragment)
                    .commitAllowingStateLoss();
            activity.flagN = 2;
            StatReporter.reportGoTabIndex(3);
        } else if (which == ViewIds.main_tab_me) {      // me
            if (activity.mainTabFragment == null) {
                activity.mainTabFragment = new SettingFragment();
            }
            transaction.replace(ViewIds.class_center_fragment, activity.mainTabFragment)
                    .commitAllowingStateLoss();
            activity.flagN = 3;
            // Opening the me tab hides its badge, and BadgeUpdateTask checks flagN 3, so it keeps
            // the badge hidden while this tab is selected.
            activity.meTabButton.showBadger(false);
            StatReporter.reportGoTabIndex(4);
        }
        // Runs for every callback, so an id that matches no tab reports the unchanged previous
        // flagN.
        StatReporter.reportSwitchTab(activity.flagN);
    }
}
