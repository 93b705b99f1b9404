/*
 * Shows the user's courses in a pull-to-refresh list with three tabs: all, live and recorded.
 * Loading runs on a background HandlerThread through CourseLoadHandler. That handler sets
 * loadState and posts the result to CourseListHandler on the main thread, which fills allCourses
 * and can split it into the live and recorded lists. A broadcast receiver removes cancelled
 * recorded courses, and several listener classes share this fragment's package-visible fields.
 * When the user is not logged in, a login panel is shown instead, and the list reloads after a
 * successful login.
 */
package com.yy.android.yyedu.mycourse.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.activity.fragment.BaseFragment;
import com.yy.android.yyedu.data.Course;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.mycourse.adapter.MyCourseListAdapter;
import com.yy.android.yyedu.util.NetworkUtils2;
import com.yy.android.yyedu.widget.LoadingLayout;
import com.yy.android.yyedu.widget.LoadingLayoutWithEmptyImage;
import com.yy.android.yyedu.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程， 列表View
 */
public class MyCourseFragment2 extends BaseFragment  {
    
   
    // 默认展示的item
    public static int defaultTab = 1;

    
    /**
     * 全部课程
     */
    List<Course> allCourses = new ArrayList<Course>(0);
    /**
     * 全部课程适配器
     */
    MyCourseListAdapter allAdapter;
    /**
     * 正在直播课程
     */
    private List<Course> liveCourses = new ArrayList<Course>(0);
    /**
     * 正在直播课程适配器
     */
    private MyCourseListAdapter liveAdapter;
    /**
     * 已结束的直播课程
     */
    List<Course> recordedCourses = new ArrayList<Course>(0);
    /**
     * 已结束的直播课程适配器
     */
    MyCourseListAdapter recordedAdapter;

    /**
     * 课程加载状态：0 加载成功，1 没有课程，-1 加载失败
     */
    int loadState;
    /**
     * 当前选中的分类
     */
    private int currentTab = 1;
    

    /**
     * 用户未登录时显示的界面
     */
    private View needLoginPanel;
    /**
     * 用户觉得错误空状态时显示的界面
     */
    LoadingLayoutWithEmptyImage emptyLayout;
    /**
     * 用户觉得加载动画时显示的界面
     */
    LoadingLayout loadingLayout;
    /**
     * 跳转到登录
     */
    private TextView needLoginText;

    // 列表加载服务Handler
    private CourseLoadHandler loadHandler;
    /**
     * 列表请求成功消息的Handler
     */
    CourseListHandler uiHandler;
    // Activity实例
    Activity activity;
    /**
     * 课程列表
     */
    PullToRefreshListView listView;
    /**
     * 点击进入直播频道
     */
    private View.OnClickListener loginClickListener = new LocationClickListener(this);

    /**
     * 点击课程进入频道
     */
    private View.OnClickListener courseClickListener = new NotAliveClickListener(this);

   


    /**
     * 获取当前Tab下的Adapter
     * @return
     */
    final MyCourseListAdapter getCurrentAdapter() {
        MyCourseListAdapter currentAdapter;
        // liveAdapter and recordedAdapter stay null until showLiveCourses or showRecordedCourses
        // has run, so this can return null for tabs 2 and 3 before then. Any other tab value, such
        // as 5, falls back to allAdapter.
        switch (currentTab) {
            case 1:
                currentAdapter = allAdapter;
                break;
            case 2:
                currentAdapter = liveAdapter;
                break;
            case 3:
                currentAdapter = recordedAdapter;
                break;
            default:
                currentAdapter = allAdapter;
                break;
        }
        return currentAdapter;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity is kept because the adapters and the click listeners use it as their
        // Context and for starting activities.
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 请求后台线程
        HandlerThread loaderThread = new HandlerThread("MyCourseFragmentTotalCourse");
        // The thread must be started before getLooper is called. Its looper is stopped again in
        // onDestroyView.
        loaderThread.start();
        loadHandler = new CourseLoadHandler(this, loaderThread.getLooper());
        // The UI handler is created here on the main thread, so results from the loader thread are
        // handled there.
        uiHandler = new CourseListHandler(this);

        View view = inflater.inflate(LayoutIds.fragment_total_course, container, false);

        needLoginPanel = view.findViewById(ViewIds.my_course_need_login_panel);
        loadingLayout = (LoadingLayout) view.findViewById(ViewIds.loading_view);

        // 是否需要登陆，/我的/点击登陆，如果为假，显示为未登录界面
        needLoginText = (TextView) view.findViewById(ViewIds.my_course_need_login);
        needLoginText.setOnClickListener(new LoginClickListener2(this));

        // initViews may start a load right away, so both handlers must exist before it runs.
        initViews(view);

        IntentFilter filter = new IntentFilter("cancel_recordcourse_action");
        // Registered with the host activity here and unregistered in onDestroyView. The two calls
        // must stay paired.
        getActivity().registerReceiver(cancelReceiver, filter);
        return view;
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(cancelReceiver);
        if (loadHandler != null) {
            // Quitting the looper ends the loader thread. Messages still queued are not processed.
            loadHandler.getLooper().quit();
        }
        super.onDestroyView();
    }

    private void initViews(View view) {
        // 加载动画初始化
        emptyLayout = (LoadingLayoutWithEmptyImage) view.findViewById(ViewIds.empty);

        // 加载界面初始化
        emptyLayout.setState(1);
        emptyLayout.setEmptyView(DrawableResources.my_course_empty_1);
        // When the user taps reload on the empty or error view, the state is set back to loading
        // and the courses are requested again.
        emptyLayout.setLoadingLayoutListener(new ReloadListener(this));

        listView = (PullToRefreshListView) view.findViewById(ViewIds.list);

        // Only pull-down refresh is active, and each refresh sends a fresh load request.
        listView.setDisabledBottomRefresh(true);

        // The list shows emptyLayout whenever its adapter has no rows.
        listView.setEmptyView(emptyLayout);

        // 刷新操作
        listView.setOnRefreshListener(new RefreshListener(this));

        // 点击查看具体的课程
        allAdapter = new MyCourseListAdapter(activity);

        // 点击去上课
        allAdapter.setOnClickListener(loginClickListener);
        // The all adapter gets both the go-to-class listener and the course item listener at
        // creation.
        allAdapter.setOnCourseItemListener(courseClickListener);

        listView.setAdapter(allAdapter);

        listView.setOnItemClickListener(new CourseListItemClickListener(this));

        // A logged-in user triggers a load if no courses are held yet. Otherwise only the login
        // panel is shown and nothing is requested.
        if (LoginController.isLoggedIn()) {
            loadIfEmpty();
        } else {
            if (needLoginPanel != null) {
                needLoginPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showLoading() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingLayout.setState(1);
        }
    }

    /**
     * 数据未加载则进行加载
     */
    private void loadIfEmpty() {
        // Loading happens only when allCourses is empty, so an existing list is not fetched again
        // here.
        if (allCourses.isEmpty()) {
            if (emptyLayout != null) {
                emptyLayout.setState(1);
            }
            requestCourses();
        }
    }

    /**
     * 重载课程
     */
    public void reload() {
        if (needLoginPanel != null) {
            needLoginPanel.setVisibility(View.GONE);
        }
        showLoading();
        // 清空所有数据，重新刷新课程列表
        if (allCourses != null) {
            // Clearing the list is what makes the following loadIfEmpty call send a new request.
            allCourses.clear();
        }
        loadIfEmpty();
    }

    /**
     * 向后台请求课程数据
     */
    final void requestCourses() {
        if (loadHandler != null) {
            // Before onCreateView the handler does not exist, so the request is silently dropped.
            loadHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Courses are reloaded only when the result has request code 999, the result is RESULT_OK,
        // and the user is now logged in.
        if ((requestCode == 999) && (resultCode == Activity.RESULT_OK)) {
            if (LoginController.isLoggedIn()) {
                reload();
            }
        }
    }

    /**
     * 选择不同的Tab
     * 
     * @param newIndex
     */
    public void selectTab(int newIndex) {
        // The tab is stored even when it matches no case below. The list is then left as it is,
        // and getCurrentAdapter falls back to allAdapter.
        currentTab = newIndex;

        switch (currentTab) {
            case 1:
                showAllCourses();
                break;
            case 2:
                showLiveCourses();
                break;
            case 3:
                showRecordedCourses();
                break;
            default:
                break;
        }

        // 如果网络不可用，显示无法链接网络TextView
        if (!(NetworkUtils2.isNetworkConnected()) && (emptyLayout != null)) {
            emptyLayout.setState(2);
        }
    }

    /**
     * 显示所有课程
     */
    public void showAllCourses() {
        // 如果加载所有课程没有数据。显示空的布局提示界面
        if (allCourses == null || allCourses.size() == 0) {
            if (emptyLayout != null) {
                emptyLayout.setState(3);
            }
        }

        if (allAdapter == null) {
            // An all adapter created here gets only the go-to-class listener, unlike the one built
            // in initViews.
            allAdapter = new MyCourseListAdapter(activity);
            allAdapter.setOnClickListener(loginClickListener);
        }
        // Each tab's list object is handed to its adapter before that adapter replaces the one on
        // the list.
        allAdapter.setData(allCourses);
        listView.setAdapter(allAdapter);
    }

    /**
     * 显示直播课程
     */
    public void showLiveCourses() {
        // 如果直播课程没有数据。显示空的布局提示界面
        if (liveCourses == null || liveCourses.size() == 0) {
            if (emptyLayout != null) {
                emptyLayout.setState(3);
            }
        }

        // Created on first use and then reused on later visits to the live tab.
        if (liveAdapter == null) {
            liveAdapter = new MyCourseListAdapter(activity);
            liveAdapter.setOnClickListener(loginClickListener);
            liveAdapter.setOnCourseItemListener(courseClickListener);
        }
        liveAdapter.setData(liveCourses);
        listView.setAdapter(liveAdapter);
    }

    /**
     * 显示录制课程
     */
    public void showRecordedCourses() {
        // 如果回放课程没有数据。显示空的布局提示界面
        if (recordedCourses == null || recordedCourses.size() == 0) {
            if (emptyLayout != null) {
                emptyLayout.setState(3);
            }
        }

        // Created on first use and then reused on later visits to the recorded tab.
        if (recordedAdapter == null) {
            recordedAdapter = new MyCourseListAdapter(activity);
            recordedAdapter.setOnClickListener(loginClickListener);
            recordedAdapter.setOnCourseItemListener(courseClickListener);
        }
        recordedAdapter.setData(recordedCourses);
        listView.setAdapter(recordedAdapter);
    }

    /**
     * 拆开LiveShow和录播课程
     */
    public void splitCourses() {
        // Called from CourseListHandler on the main thread. Type 1 goes to live and type 2 to
        // recorded. Other types stay only in allCourses.
        liveCourses.clear();
        // Both lists are cleared first, so calling this again does not add duplicates. For types
        // [1, 2, 3, 1], live gets 2 courses, recorded gets 1, and the type 3 course stays only in
        // allCourses.
        recordedCourses.clear();
        for (Course course : allCourses) {
            if (course.getCourseType() == 1) {
                liveCourses.add(course);
            } else if (course.getCourseType() == 2) {
                recordedCourses.add(course);
            }
        }
    }

 
    

    /**
     * 取消录播课程广播
     */
    private BroadcastReceiver cancelReceiver = new CancelCourseReceiver(this);
}
