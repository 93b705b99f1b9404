/*
 * Class list tab for live courses. initTab builds the adapter from the activity's course detail,
 * and requestData attaches it. When the static restore flag is set, requestData also scrolls the
 * list and the scroll layout by the activity's scroll height.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.coursedetail.adapter.CourseInfoOnLineAdapter;
import com.yy.android.yyedu.coursedetail.adapter.OnClassSelectedListener;

/**
 * 在线课程上课信息
 */
public class CourseInfoOnLineTab extends BaseTab {
	private CourseInfoOnLineAdapter adapter;

	public CourseInfoOnLineTab(CourseDetailActivity courseDetailActivity) {
		super(courseDetailActivity);
	}

	@Override
	protected void initTab() {
		super.initTab();
		adapter = new CourseInfoOnLineAdapter(
				activity,
				activity.courseDetail);
	}

	@Override
	protected int getParentViewId() {
		return ViewIds.info_parent_view;
	}

	@Override
	protected int getTabViewId() {
		return ViewIds.tab_color_divider_info;
	}

	@Override
	protected int getRadioButtonId() {
		return ViewIds.sub_tab_info;
	}

	@Override
	protected int getListViewId() {
		return ViewIds.info_list;
	}
	
	@Override
	protected int getTabIndex() {
		return activity.infoTabIndex;
	}
	
	@Override
	protected void requestData() {
		super.requestData();
		setAdapter(adapter);
		addFooterPlaceholder();
     	if(CourseDetailActivity.restoreScroll) {
     		int h = activity.scrollHeight;
     		listView.setSelectionFromTop(0, h);
     		activity.scrollLayout.scrollTo(0, h);
     	}
	}

	@Override
	protected boolean isNoMoreData() {
		return true;
	}
	
	/**
	 * Takes effect only once initTab has created the adapter; an earlier call is ignored, and
	 * refreshViews calls it after initialising the tabs.
	 */
	public void setOnClassChangedListener(OnClassSelectedListener listener) {
		if(adapter != null) {
			adapter.setOnClassChangedListener(listener);
		}
	}
}
