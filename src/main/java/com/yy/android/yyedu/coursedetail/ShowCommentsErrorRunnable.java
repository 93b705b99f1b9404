/*
 * UI-thread task that puts the comment tab into its error state.
 */
package com.yy.android.yyedu.coursedetail;

class ShowCommentsErrorRunnable implements Runnable {
	final CourseCommentTab tab;

	ShowCommentsErrorRunnable(CourseCommentTab ct) {
		tab = ct;
	}

	@Override
	public void run() {
		tab.showError();
	}

}
