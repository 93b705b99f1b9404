/*
 * Retry hook for the detail screen's loading layout: each reload request calls the activity's
 * loadCourseDetail again.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.yyedu.widget.LoadingLayout;

class DetailReloadListener implements LoadingLayout.OnLoadingLayoutListener {
	final CourseDetailActivity activity;

	DetailReloadListener(CourseDetailActivity a) {
		activity = a;
	}

	@Override
	public void onReLoad(LoadingLayout loadingLayout) {
		activity.loadCourseDetail();
	}

}
