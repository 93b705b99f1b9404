package com.yy.android.yyedu.activity.fragment;

import android.view.View;
import android.widget.RadioGroup;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.widget.RoleWindow;
import com.yy.android.yyedu.bean.enums.ForumEnum;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.util.LogUtils;

/**
 * Switches among the three forum tabs. Each case shows its list and sets currentLoader, forumType
 * and currentListView, then loads data.
 */
class ClassCircleTabListener implements RadioGroup.OnCheckedChangeListener {

	final ClassCircleFragment fragment;

	ClassCircleTabListener(ClassCircleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.class_circle_rb_left:
			// While switchingTabs is set, only the bookkeeping below runs and view visibility is
			// left unchanged.
			if (!fragment.switchingTabs) {
				fragment.courseSelector.setVisibility(View.VISIBLE);
				fragment.askListView.setVisibility(View.VISIBLE);
				fragment.powderListView.setVisibility(View.GONE);
				fragment.correctingListView.setVisibility(View.GONE);
			}
			fragment.currentLoader = fragment.askLoader;
			// update the current forum type

			fragment.forumType = ForumEnum.ASK_AND_ANSWER.getCode();
			fragment.currentListView = fragment.askListView;
			// A shown badge is cleared and the tab reloaded. Without one, data is fetched only if
			// the tab's adapter is still empty.
			if (fragment.askBadger.isShowBadger()) {
				fragment.askBadger.showBadger(false);
				// refresh ask tab
				fragment.currentLoader.reloadForCourse(fragment.courseId);
			} else {
				// try load data
				if (fragment.askAdapter.isEmpty()) {
					LogUtils.info(this, "load");
					fragment.askLoader.reloadForCourse(fragment.courseId);
				}
			}
			break;
		case R.id.class_circle_rb_middle:
			if (!fragment.switchingTabs) {
				// The course selector appears on this tab only when the fragment reports courses
				// as selectable.
				fragment.courseSelector.setVisibility(fragment.isCourseSelectable() ? View.VISIBLE : View.GONE);
				fragment.askListView.setVisibility(View.GONE);
				fragment.powderListView.setVisibility(View.VISIBLE);
				fragment.correctingListView.setVisibility(View.GONE);
			}

			// update the current forum type
			fragment.forumType = ForumEnum.TEACHER_POWDER.getCode();
			fragment.currentLoader = fragment.powderLoader;
			fragment.powderBadger.showBadger(false);
			fragment.currentListView = fragment.powderListView;
			if (fragment.powderBadger.isShowBadger()) {
				fragment.powderBadger.showBadger(false);
				// refresh powder tab
				fragment.currentLoader.reloadForCourse(fragment.courseId);
			} else {
				// try load data
				if (fragment.powderAdapter.isEmpty()) {
					LogUtils.info(this, "load");
					fragment.powderLoader.reloadForCourse(fragment.courseId);
				}
			}
			break;
		case R.id.class_circle_rb_right:
			if (!fragment.switchingTabs) {
				fragment.courseSelector.setVisibility(View.GONE);
				fragment.askListView.setVisibility(View.GONE);
				fragment.powderListView.setVisibility(View.GONE);
				fragment.correctingListView.setVisibility(View.VISIBLE);
			}
			fragment.forumType = ForumEnum.ASSIGNMENT_CORRECTING_EACH_OTHER.getCode();
			fragment.currentLoader = fragment.correctingLoader;
			fragment.correctingBadger.showBadger(false);
			fragment.currentListView = fragment.correctingListView;
			if (fragment.correctingBadger.isShowBadger()) {
				fragment.correctingBadger.showBadger(false);
				// refresh correcting tab
				fragment.currentLoader.reloadForCourse(fragment.courseId);
			} else {
				// try load data
				if (fragment.correctingAdapter.isEmpty()) {
					LogUtils.info(this, "load");
					fragment.correctingLoader.reloadForCourse(fragment.courseId);
				}
			}

			// Shows the intro window anchored on anchorView whenever checkFirstShowCircle returns
			// true.
			if (AppPrefs.checkFirstShowCircle()) {
				RoleWindow roleWindow = new RoleWindow(fragment.getActivity(), R.drawable.bg_first_show_circle);
				roleWindow.show(fragment.anchorView);
			}

			break;
		}
		// Runs for every checked id, including ids no case handles.
		fragment.refreshTabState();
	}

}
