/*
 * Lesson list tab for recorded courses. initTab builds an adapter from the activity's course
 * detail, and requestData attaches it. Clicking a lesson starts video playback and, when needed,
 * reports progress on a background thread. It shares the info list, radio button and divider views
 * with the online tab, and takes its index from the activity's infoTabIndex.
 */
package com.yy.android.yyedu.coursedetail;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.adapter.AbstractBaseAdapter;
import com.yy.android.yyedu.coursedetail.adapter.CourseInfoOffLineAdapter;
import com.yy.android.yyedu.coursedetail.vedio.VideoPlaybackActivity;
import com.yy.android.yyedu.data.ClassList;
import com.yy.android.yyedu.data.Lesson;
import com.yy.android.yyedu.util.UiUtils;

public class CourseInfoOffLineTab extends BaseTab {

	private final int tabType = 1;
	AbstractBaseAdapter adapter;
	Handler offlineHandler;
	
	public CourseInfoOffLineTab(CourseDetailActivity courseDetailActivity) {
		super(courseDetailActivity);
		offlineHandler = new OfflineTabHandler(this);
	}
	
	@Override
	protected void initTab() {
		super.initTab();
		adapter = new CourseInfoOffLineAdapter(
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
     	// With the static restore flag set, the list and the scroll layout both move by the
     	// activity's scroll height.
     	if(CourseDetailActivity.restoreScroll) {
     		int h = activity.scrollHeight;
     		listView.setSelectionFromTop(0, h);
     		activity.scrollLayout.scrollTo(0, h);
     	}
	}
	
	@Override
	protected void onItemClick(ListView parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		int headerCount = listView.getHeaderViewsCount();
		// Rows start after the headers plus one divider, and the lesson index subtracts 2, so with
		// one header, position 2 opens the first lesson of the first class.
		if(position >= headerCount + 1) { // header + divider
			ClassList classList = activity.courseDetail.getClassesList().get(0);
			Lesson lesson = classList.getLessonList().get(position - 2);
			long classId = classList.getClassesId();
			
			// 播放这集
			String url = lesson.getResUrl();
			
			if(TextUtils.isEmpty(url)) {
				UiUtils.showToast(activity, "非法的视频链接不可以播放");
			} else {
				VideoPlaybackActivity.start(activity, url, activity.courseId, lesson.getLessonId(), lesson.getLessonName());
				// Progress is reported only after a non-empty URL starts playback, and only when
				// the lesson's progress is not already 1.
				if(lesson.getProgress() != 1) {
					updateLessonProgress(lesson);
				}
			}
		} 
	}
	
	protected void updateLessonProgress(Lesson lesson) { 
		new Thread(new LessonProgressRunnable(this, lesson)).start();
	}

	@Override
	protected boolean isNoMoreData() {
		return true;
	}
}
