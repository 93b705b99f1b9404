/*
 * Runs on the UI thread when sharing ends and dismisses the progress dialog of the share task's
 * activity.
 */
package com.yy.android.yyedu.activity;

class DismissProgressTask implements Runnable {
	final ShareCourseTask shareTask;
	
	DismissProgressTask(ShareCourseTask shareTask) {
		this.shareTask = shareTask;
	}
	
    @Override
    public void run() {
        shareTask.activity.dismissProgressDialog();
    }
}
