/*
 * Title-bar toggle installed by onCreateView when the cached course list has several entries: a
 * tap dismisses a showing popup; otherwise it builds a new one, drops it below the title bar and
 * flips the arrow up.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.View;

import com.yy.android.yyedu.DrawableResources;

class HomeworkDropdownClickListener implements View.OnClickListener {

	final HomeworkFragment fragment;

	HomeworkDropdownClickListener(HomeworkFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		if (fragment.coursePopup != null
				&& fragment.coursePopup.isShowing()) {
			fragment.coursePopup.dismiss();
		} else {
			fragment.showCoursePopup();
			fragment.coursePopup.showAsDropDown(
					fragment.titleBar, 0, 0);
			fragment.titleArrow.setImageDrawable(fragment.getResources().getDrawable(DrawableResources.ic_arrow_up));
		}

	}

}
