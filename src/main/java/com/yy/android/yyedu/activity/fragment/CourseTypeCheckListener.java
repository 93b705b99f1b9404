/*
 * Reacts to the exam-type buttons: IELTS stores type 2 and TOEFL type 1 in AppPrefs, reports the
 * switch and refreshes the class-center tab. On a real change it binds that type's cached market
 * and forces a reload.
 */
package com.yy.android.yyedu.activity.fragment;

import android.widget.RadioGroup;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.data.res.CourseMarketRes;
import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.AppPrefs;

class CourseTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final CourseMarketFragment fragment;

    CourseTypeCheckListener(CourseMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Stays 0 when neither button's id matches.
        int types = 0;
        if (checkedId == ViewIds.rb_ielts) {
            StatReporter.reportCourseSwitch(1);
            types = 2;
            AppPrefs.setRemarkTarget(2);
            fragment.notifyClassCenterTab();
        } else if (checkedId == ViewIds.rb_toefl) {
            StatReporter.reportCourseSwitch(2);
            types = 1;
            AppPrefs.setRemarkTarget(1);
            fragment.notifyClassCenterTab();
        }

        // 类型变化时先显示缓存的数据
        if (fragment.courseType != types) {
            CourseMarketRes courseMarket = fragment.getCachedCourseMarket(types);
            if (courseMarket != null) {
                fragment.courseMarket = courseMarket;
                fragment.bindCourseMarket(fragment.courseMarket);
            }
        }
        // 重置类型
        fragment.setAlive(fragment.courseType == types ? false : true);
        fragment.courseType = types;
    }
}
