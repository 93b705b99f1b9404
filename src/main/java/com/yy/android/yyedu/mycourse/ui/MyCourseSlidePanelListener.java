/*
 * Listens to the sliding-up panel in the calendar fragment and only writes a debug log line for
 * each panel event. The panel state does not change any fragment data.
 */
package com.yy.android.yyedu.mycourse.ui;

import android.view.View;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.widget.SlidingUpPanelLayout.PanelSlideListener;

class MyCourseSlidePanelListener implements PanelSlideListener {

    final CalendarFragment fragment;

    MyCourseSlidePanelListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        // Called repeatedly while the panel moves, so one line is logged per slide step.
        Logger2.debug("MyCourseFragmentOld", "onPanelSlide, offset " + slideOffset);
    }

    @Override
    public void onPanelExpanded(View panel) {
        Logger2.debug("MyCourseFragmentOld", "onPanelExpanded");
    }

    @Override
    public void onPanelCollapsed(View panel) {
        Logger2.debug("MyCourseFragmentOld", "onPanelCollapsed");
    }

    @Override
    public void onPanelAnchored(View panel) {
        Logger2.debug("MyCourseFragmentOld", "onPanelAnchored");
    }

    @Override
    public void onPanelHidden(View panel) {
        Logger2.debug("MyCourseFragmentOld", "onPanelHidden");
    }
}
