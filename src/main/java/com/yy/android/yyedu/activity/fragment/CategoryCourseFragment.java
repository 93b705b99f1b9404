/*
 * Shows the courses of one category in a pull-to-refresh list and opens a course's detail screen
 * when a row is tapped. onCreateView wires the list, its loading layout and the listeners, reads
 * the category id and course type from the fragment arguments, and then starts the first load
 * through loadCourses. loadCourses runs at most one CourseLoadTask at a time for the current page.
 */
package com.yy.android.yyedu.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.coursedetail.CourseDetailActivity;
import com.yy.android.yyedu.data.Course;
import com.yy.android.yyedu.widget.LoadingLayout;
import com.yy.android.yyedu.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CategoryCourseFragment extends BaseFragment implements AdapterView.OnItemClickListener{

	//选择进入的时候的课程分类 
	public static final String EXTRA_COURSE_TYPE = "extra_course_type";
	
	public static final String EXTRA_TYPE_ID = "extra_type_id";
	
	PullToRefreshListView listView;
	LoadingLayout loadingLayout;
	
	CourseListAdapter adapter;
	
	List<Course> courses = new ArrayList<Course>(0);
	
	CourseLoadTask loadTask;
	int typeId;
	/**
	 * Starts at 1 and is the value loadCourses hands to the load task.
	 */
	int page = 1;
	
	int courseType;
	private String name = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(LayoutIds.fragment_course_list, null);
		listView = (PullToRefreshListView) v.findViewById(ViewIds.course_list);
		loadingLayout = (LoadingLayout) v.findViewById(ViewIds.loading_layout);
		listView.setEmptyView(loadingLayout);
		
		loadingLayout
		.setLoadingLayoutListener(new ReloadListener(this));
		listView.setOnRefreshListener(new RefreshListener3(this));
		
		adapter = new CourseListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		Bundle args = getArguments();
		// A missing type id yields -1, which skips loading below. A missing course type defaults
		// to 1, the value onItemClick checks for.
		typeId = args.getInt(EXTRA_TYPE_ID, -1);
		courseType = args.getInt(EXTRA_COURSE_TYPE, 1);
		Logger2.debug(this, "type: %d courseType: %d ", typeId,courseType);
		name = args.getString("extra_name");
		Logger2.debug(this,"CourseType : %d ",courseType);
		if (typeId == -1) {
			Logger2.error(this, "error type id: %d", typeId);
		} else {
			loadCourses();
		}
		return v;
	}
	
	final void loadCourses() {
		// A task is only created while none is stored, so repeated calls do not start parallel
		// loads.
		if (loadTask == null) {
			loadTask = new CourseLoadTask(this);
			loadTask.execute(page);
		}
	}

	 //点击跳到课程详情页面
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Type 1 opens the detail screen with just the id and name, and any other type passes an
		// extra false flag. The row id is narrowed from long to int.
		if (courseType == 1) {
			CourseDetailActivity.start(activity, (int)id, name);
		} else {
			CourseDetailActivity.start(activity, (int)id,false,name);
		}
		
	}
}
