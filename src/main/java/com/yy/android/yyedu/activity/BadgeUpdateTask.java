/*
 * Applies a freshly computed assignment count on the UI thread: it passes the count to the tabs
 * while logged in, shows or hides the me-tab badge, and refreshes the me fragment if one exists.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.util.AppPrefs;

class BadgeUpdateTask implements Runnable {

    private final AssignmentCountTask task;
    private final int count;

    BadgeUpdateTask(AssignmentCountTask task, int count) {
        this.task = task;
        this.count = count;
    }

    @Override
    public void run() {
        if (LoginController.isLoggedIn()) {
            task.activity.dispatchTab(count);
        }

        // Showing the badge sets flagM, so while flagM stays true later runs take the else branch
        // and hide it; flagN 3 is the me tab.
        if (task.activity.unusedCounter > 0 && task.activity.flagN != 3 && !task.activity.flagM) {
            task.activity.meTabButton.showBadger(true);
            task.activity.flagM = true;
        } else {
            task.activity.meTabButton.showBadger(false);
        }

        if (task.activity.mainTabFragment != null) {
            AppPrefs.setShowAssignment(true);
            task.activity.mainTabFragment.refresh();
        }
    }
}
