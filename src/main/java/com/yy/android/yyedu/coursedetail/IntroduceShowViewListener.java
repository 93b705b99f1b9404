/*
 * Copies each show change reported by the introduction adapter into CourseIntroduceTab.expanded,
 * which showTabViews reads.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.yyedu.coursedetail.adapter.ShowViewListener;

/**
 * 页面展开收缩监听
 */
class IntroduceShowViewListener implements ShowViewListener {

    final CourseIntroduceTab tab;

    IntroduceShowViewListener(CourseIntroduceTab tab) {
        this.tab = tab;
    }

    @Override
    public void onShowChanged(boolean show) {
        tab.expanded = show;
    }
}
