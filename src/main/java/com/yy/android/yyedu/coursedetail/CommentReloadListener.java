/*
 * Links the comment tab's loading layout to a retry: each reload request makes the tab request its
 * data again.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.yyedu.widget.LoadingLayout;

class CommentReloadListener implements LoadingLayout.OnLoadingLayoutListener {
	final CourseCommentTab tab;

	CommentReloadListener(CourseCommentTab ct) {
		tab = ct;
	}

	@Override
	public void onReLoad(LoadingLayout loadingLayout) {
		tab.requestData();
	}
}
