/*
 * Runnable that switches the comment tab to its error state when run.
 */
package com.yy.android.yyedu.coursedetail;

class CourseCommentErrorRunnable implements Runnable {
    final CourseCommentTab tab;

    CourseCommentErrorRunnable(CourseCommentTab tab){
        this.tab = tab;
    }

    @Override
    public void run() {
        tab.showError();
    }
}
