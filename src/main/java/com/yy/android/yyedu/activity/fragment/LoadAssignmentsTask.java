/*
 * Loads one page of the selected course's assignments in the background and merges it into the
 * per-course list kept in EnduringCache, then updates HomeworkFragment's list, empty image and
 * loading bar on the UI thread. fetchAssignments returns a string code (network_fail, a code
 * mapped from an API error, fail or success) that showResult branches on. The course id and page
 * are captured when the task is constructed, so a course switch during loading is detected by
 * comparing with the current selection. Both finishing paths, showResult and onCancelled, clear
 * fragment.assignmentTask.
 */
package com.yy.android.yyedu.activity.fragment;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.cache.EnduringCache;
import com.yy.android.yyedu.cache.SessionCache;
import com.yy.android.yyedu.data.ProtoAssignment;
import com.yy.android.yyedu.data.ProtoLessonAssignment;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.util.NetworkUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LoadAssignmentsTask extends AsyncTask<Integer, Integer, String> {
    final HomeworkFragment fragment;
    /**
     * Read at construction, not at execution, so the task stays tied to the course selected when
     * it was created.
     */
    private Long courseId = SessionCache.instance().USER_SELECTED_COURSEID;
    /**
     * Next page to load for that course, or null if none has been recorded yet; showResult stores
     * the following value.
     */
    private Integer page = SessionCache.instance().courseAssignmentPage.get(courseId);
    private ProtoLessonAssignment lessonAssignment;
    /**
     * True when the stored list must be replaced instead of appended to; set from the caller's
     * argument or whenever page 1 is loaded.
     */
    private boolean forceRefresh = false;

    public LoadAssignmentsTask(HomeworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected String doInBackground(Integer... params) {
        return fetchAssignments(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showResult(result);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        updateProgress(values);
    }

    protected void updateProgress(Integer[] values) {
    }

    @Override
    protected void onCancelled() {
        // Cancelling only frees the fragment's task slot; the loading bar and list are left as
        // they are.
        fragment.assignmentTask = null;
    }

    /**
     * Runs on the worker thread and touches no views, only the network check and the data cache;
     * the fetched page is kept in lessonAssignment for showResult.
     */
    protected String fetchAssignments(Integer... param) {
        String result;

        if (!NetworkUtils2.isNetworkConnected()) {
            result = "network_fail";
            return result;
        }

        // The caller must pass at least one Integer; 1 forces a reload from the first page, and
        // any other value continues paging.
        if (param[0] == 1) {
            forceRefresh = true;
        }
        if (page == null || forceRefresh) {
            page = 1;
        }

        // Loading page 1 always counts as a refresh, so a first load with no recorded page
        // replaces the cached list instead of appending to it.
        if (page == 1) {
            // 第一页，缓存清0
            forceRefresh = true;
        }


        try {
            lessonAssignment = YYEduApplication.dataCache.getLessonAssignment(page, courseId);
        } catch (ApiException e) {
            // Code 4 is mapped to NoJsonData below without logging; every other code is logged
            // before it is mapped.
            if (e.getCode() != 4) {
                Logger2.logError("MyAssignmentFragment", e);
            }
            switch (e.getCode()) {
                case 4:
                    result = "NoJsonData";
                    return result;
                case 7:
                    //检查登陆失败
                    result = "TicketExpected";
                    return result;
                case 8:
                    result = "TicketNoPerm";
                    return result;
                case 10:
                    result = "TicketVerifyFail";
                    return result;
                case 11:
                    result = "TicketUnknownError";
                    return result;
                default:
                    result = "fail";
                    return result;
            }
        }

        // A call that throws nothing but returns a null page is also reported as fail.
        result = lessonAssignment == null ? "fail" : "success";
        return result;
    }

    protected void showResult(String result) {


        //转圈
        if (fragment.loadingBar != null && fragment.loadingBar.getVisibility() == View.VISIBLE) {
            fragment.loadingBar.setVisibility(View.GONE);
        }

        if ("success".equals(result)) {


            ProtoLessonAssignment protoLessonAssignment = EnduringCache.instance().getAssignmentsMap().get(courseId);
            if (protoLessonAssignment == null) {
                protoLessonAssignment = new ProtoLessonAssignment();
            }

            List<ProtoAssignment> assignmentList = new ArrayList<ProtoAssignment>();
            // Without a refresh, the new list starts as a copy of the cached assignments, so the
            // fetched page is appended after them.
            if (protoLessonAssignment.getAssignments() != null && !forceRefresh) {
                assignmentList.addAll(protoLessonAssignment.getAssignments());
            }

            List<ProtoAssignment> pagingAssignmentList = lessonAssignment.getAssignments();

            // A refresh empties the cached list in place, so the duplicate check below compares
            // against nothing and the whole page is kept.
            if (forceRefresh) {
                if (protoLessonAssignment.getAssignments() != null) {
                    protoLessonAssignment.getAssignments().clear();
                }
            }
            if (pagingAssignmentList != null && pagingAssignmentList.size() != 0) {
                for (ProtoAssignment ass : pagingAssignmentList) {
                    // Duplicates are found with ProtoAssignment.equals against the cached list;
                    // for example cached A,B plus page B,C gives A,B,C.
                    if (!containsAssignment(ass, protoLessonAssignment.getAssignments())) {
                        assignmentList.add(ass);
                    }
                }
            }
            protoLessonAssignment.setAssignments(assignmentList);


            //存入内存
            EnduringCache.instance().getAssignmentsMap().put(courseId, protoLessonAssignment);

            //存入磁盘
            EnduringCache.instance().setAssignmentCacheByAssignmentsMap();

            // 设置当前页码
            page = (assignmentList.size() / 10) + 1;
            // The next page is derived from the merged size at 10 per page and saved for this
            // course: 23 assignments give 23/10+1 = 3, and exactly 20 also give 3.
            SessionCache.instance().courseAssignmentPage.put(courseId, page);

            //根据courseId判断用户是否更新了课程，如果更新了课程，abort adapter 更新
            long currCourseId = SessionCache.instance().USER_SELECTED_COURSEID;

            // courseId is a Long compared with a long, so it is unboxed and compared by value; a
            // mismatch means another course was picked during loading, and the list views are then
            // not touched.
            if (courseId == currCourseId) {
                // 为fragment设置作业列表
                fragment.setAssignments(assignmentList);

                // The fragment's assignments are set in any case, but the views change only when
                // the adapter, the empty image and the list all exist.
                if (fragment.adapter != null && fragment.emptyImage != null && fragment.listView != null) {
                    fragment.adapter.setAssignments(assignmentList);

                    if (fragment.adapter.getCount() == 0) {
                        // The drawable is changed only while the fragment has an activity, because
                        // getResources needs one; the visibility changes still apply.
                        if (fragment.getActivity() != null) {
                            fragment.emptyImage.setImageDrawable(fragment.getResources().getDrawable(DrawableResources.wait_homework));
                        }
                        fragment.emptyImage.setVisibility(View.VISIBLE);
                        fragment.listView.setVisibility(View.GONE);
                    } else {
                        fragment.emptyImage.setVisibility(View.GONE);
                        fragment.listView.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                // Instead of binding the list of a course that is no longer selected, the
                // fragment's own setAlive(false) is called.
                fragment.setAlive(false);
            }

        } else if ("NoJsonData".equals(result)) {

            if (fragment.emptyImage != null && fragment.listView != null) {

                if (fragment.getActivity() != null) {
                    fragment.emptyImage.setImageDrawable(fragment.getResources().getDrawable(DrawableResources.not_order_homework));
                }
                fragment.emptyImage.setVisibility(View.VISIBLE);
                fragment.listView.setVisibility(View.GONE);
            }

        } else if ("network_fail".equals(result)) {
            Toast.makeText(YYEduApplication.context, "网络不可用, 刷新作业列表失败", Toast.LENGTH_SHORT).show();
            // The retry image is shown only when nothing is listed yet; if rows are already
            // showing, a failure leaves them in place.
            if (fragment.emptyImage != null && fragment.adapter != null && fragment.adapter.getCount() == 0) {
                if (fragment.getActivity() != null) {
                    fragment.emptyImage.setImageDrawable(fragment.getResources().getDrawable(DrawableResources.refresh_homework));
                }
                fragment.emptyImage.setVisibility(View.VISIBLE);
                fragment.listView.setVisibility(View.GONE);

                fragment.emptyImage.setOnClickListener(new RetryClickListener2(this));
            }
        } else if ("fail".equals(result)) {
            if (fragment.emptyImage != null && fragment.adapter != null && fragment.adapter.getCount() == 0) {
                if (fragment.getActivity() != null) {
                    fragment.emptyImage.setImageDrawable(fragment.getResources().getDrawable(DrawableResources.refresh_homework));
                }
                fragment.emptyImage.setVisibility(View.VISIBLE);
                fragment.listView.setVisibility(View.GONE);

                fragment.emptyImage.setOnClickListener(new RefreshClickListener(this));
            }
        } else if ("TicketVerifyFail".equals(result)) {
            Toast.makeText(YYEduApplication.context, "登录状态验证异常,请重新登录", Toast.LENGTH_SHORT).show();
        } else if ("TicketExpected".equals(result)) {
            Toast.makeText(YYEduApplication.context, "登录状态验证异常,请重新登录", Toast.LENGTH_SHORT).show();
        } else if ("TicketNoPerm".equals(result)) {
            Toast.makeText(YYEduApplication.context, "该帐号无登录权限,请更换帐号", Toast.LENGTH_SHORT).show();
        } else if ("TicketUnknownError".equals(result)) {
            Toast.makeText(YYEduApplication.context, "登录状态验证异常,请重新登录", Toast.LENGTH_SHORT).show();
        }

        // The pull-to-refresh indicator is completed for every result code.
        if (fragment.listView != null) {
            fragment.listView.onRefreshComplete();
        }

        fragment.assignmentTask = null;
    }

    /**
     * Linear scan using ProtoAssignment.equals; a null assignment also gives false.
     */
    private boolean containsAssignment(ProtoAssignment assignment, List<ProtoAssignment> orgAssignments) {

        //assignment列表为空，直接返回false,不包含;
        if (assignment == null || orgAssignments == null || orgAssignments.size() == 0) {
            return false;
        }

        Iterator<ProtoAssignment> iterator = orgAssignments.iterator();
        while (iterator.hasNext()) {
            if (assignment.equals(iterator.next())) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void onPreExecute() {
        // Before loading, an empty list is hidden behind the loading bar and any empty image is
        // removed; if rows are already shown, the list stays visible and the bar stays hidden, so
        // the refresh happens over existing content.
        if (fragment.adapter != null && fragment.adapter.getCount() == 0) {
            if (fragment.listView != null && fragment.loadingBar != null && fragment.emptyImage != null) {
                fragment.listView.setVisibility(View.GONE);
                fragment.loadingBar.setVisibility(View.VISIBLE);
                if (fragment.emptyImage.getVisibility() == View.VISIBLE) {
                    fragment.emptyImage.setVisibility(View.GONE);
                }
            }
        } else {
            if (fragment.listView != null && fragment.loadingBar != null) {
                fragment.listView.setVisibility(View.VISIBLE);
                fragment.loadingBar.setVisibility(View.GONE);
            }
        }
    }
}
