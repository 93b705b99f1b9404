/*
 * Opens the tapped channel, or asks for login first and records in loadState why the login was
 * requested.
 */
package com.yy.android.yyedu.activity;

import android.view.View;
import android.widget.AdapterView;

import com.yy.android.yyedu.login.LoginController;

class OnLineLiveCourseItemClickListener implements AdapterView.OnItemClickListener {

    final OnLineLiveCourseListActivity activity;

    OnLineLiveCourseItemClickListener(OnLineLiveCourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter positions skip the list's header rows. With one header, position 1 maps to
        // adapter item 0.
        activity.channel = activity.listAdapter.getItem(position - activity.listView.getHeaderViewsCount());
        if (LoginController.isLoggedIn()) {
            activity.enterChannel();
        } else {
            // Sets 1 in loadState before login; the subscribe path sets 2 instead.
            activity.loadState = 1;
            LoginController.getInstance().requireLogin(activity);
        }
    }
}
