/*
 * Handles a choice in the course popup. It switches the list fragment to the chosen tab, sets the
 * title for choices 1 to 3, and dismisses the popup.
 */
package com.yy.android.yyedu.mycourse.ui;

import com.yy.android.yyedu.widget.RightPoupleWindow;

class CourseSelectListener implements RightPoupleWindow.SelCourseListener {

    final MyCourseFragment owner;

    CourseSelectListener(MyCourseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void OnSelCourseListener(int which) {
        owner.listFragment.selectTab(which);
        // Any other choice still switches the tab but leaves the title as it was.
        switch (which) {
        case 1:
            owner.courseTitle.setText("");
            break;
        case 2:
            owner.courseTitle.setText("");
            break;
        case 3:
            owner.courseTitle.setText("");
            break;
        }
        owner.popupWindow.dismiss();
    }

}
