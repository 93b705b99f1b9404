/*
 * Handles the title bar's right-button click on the course detail screen. A logged-in user
 * collects the course at once; otherwise pendingIndex is set to 1 and login is requested.
 */
package com.yy.android.yyedu.coursedetail;

import android.view.View;

import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.widget.TitleBar;

class CourseRightClickListener implements com.yy.android.yyedu.widget.TitleBar.OnRightClickListener {

    final CourseDetailActivity activity;

    CourseRightClickListener(CourseDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRightClick(View v, TitleBar titleBar) {
        if(LoginController.isLoggedIn()){
            activity.collectCourse();
        }else{
            activity.pendingIndex= 1;
            LoginController.getInstance().requireLogin(activity);
        }
    }
}
