/*
 * Introduction tab of the course detail screen, built on BaseTab. initTab creates one
 * CourseIntroduceAdapter whose show changes are copied into expanded by IntroduceShowViewListener.
 * requestData attaches that adapter and a footer placeholder. The id getters name this tab's views
 * for BaseTab, and getTabIndex reads the activity's introduceTabIndex.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.coursedetail.adapter.CourseIntroduceAdapter;

/**
 * 课程详情-简介
 */
public class CourseIntroduceTab extends BaseTab{

    private CourseIntroduceAdapter introduceAdapter;
    /**
     * Written only by IntroduceShowViewListener when the adapter reports a show change; starts
     * false.
     */
    boolean expanded = false;

    public CourseIntroduceTab(CourseDetailActivity activity) {
        super(activity);
    }

    @Override
    protected void initTab(){
        super.initTab();

        // The adapter is built from activity.courseDetail as it stands when initTab runs.
        introduceAdapter = new CourseIntroduceAdapter(activity,activity.courseDetail);
        introduceAdapter.setShowViewListener(new IntroduceShowViewListener(this));
    }

    @Override
    protected int getParentViewId() {
        return ViewIds.introduce_parent_view;
    }

    @Override
    protected int getTabViewId() {
        return ViewIds.tab_color_divider_introduce;
    }

    @Override
    protected int getRadioButtonId() {
        return ViewIds.sub_tab_instoduce;
    }

    @Override
    protected int getListViewId() {
        return ViewIds.introduce_list;
    }

    @Override
    protected int getTabIndex() {
        return activity.introduceTabIndex;
    }

    @Override
    protected boolean isNoMoreData() {
        return true;
    }

    @Override
    protected void requestData() {
        // initTab must have run before this, or setAdapter receives a null introduceAdapter.
        super.requestData();
        setAdapter(introduceAdapter);
        addFooterPlaceholder();
    }

    @Override
    protected void showTabViews() {
        super.showTabViews();
        if(expanded){
        }
    }

    @Override
    protected void hideTabViews() {
        super.hideTabViews();
    }
}
