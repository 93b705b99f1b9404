/*
 * Runnable that shows a toast saying desktop sharing failed to open, on the activity reached
 * through its DesktopShareOpenCheckTask.
 */
package com.yy.android.yyedu.course.activity;

import com.yy.android.yyedu.util.UiUtils;

class DesktopShareFailToastTask implements Runnable {
    final DesktopShareOpenCheckTask task;

    DesktopShareFailToastTask(DesktopShareOpenCheckTask desktopShareOpenCheckTask) {
        task = desktopShareOpenCheckTask;
    }

    @Override
    public void run() {
        UiUtils.showToast(task.activity, "桌面分享打开失败");
    }
}
