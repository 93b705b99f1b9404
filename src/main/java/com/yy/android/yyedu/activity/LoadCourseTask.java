/*
 * Fetches course information for the current date in the background, turns API error codes into
 * result strings, and handles those strings on the UI thread. On success it stores the course info
 * in EnduringCache, gathers the lessons of every course item and, if there are any, syncs and
 * saves lesson alarms and rearms the reminder broadcasts. A no-data result runs the same alarm
 * sync and save with an empty list, and ticket results show a toast. Both handleResult and
 * onCancelled clear the activity's loadCourseInfoTask.
 */
package com.yy.android.yyedu.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.cache.EnduringCache;
import com.yy.android.yyedu.data.ProtoCourseInfo;
import com.yy.android.yyedu.data.ProtoCourseItem;
import com.yy.android.yyedu.data.ProtoLessonInfo;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.mycourse.cache.MonthFetchTask;
import com.yy.android.yyedu.mycourse.cache.TaskManager;
import com.yy.android.yyedu.service.BroadcastAlarm;
import com.yy.android.yyedu.support.AlarmScheduler;
import com.yy.android.yyedu.util.AppPrefs;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LoadCourseTask extends AsyncTask<Integer, Void, String> {

    final YYClassCenterActivity activity;
    /**
     * Written on the background thread and read in handleResult once AsyncTask has moved to the UI
     * thread; it stays null when the fetch throws.
     */
    private ProtoCourseInfo courseInfo = null;

    public LoadCourseTask(YYClassCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Integer... params) {
        return fetchCourseInfo(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleResult(result);
    }

    protected String fetchCourseInfo(Integer... params) {
        try {
            final Date date = new Date();
            courseInfo = YYEduApplication.dataCache.loadCourseInfo(date);

            // fetch month information from server
            MonthFetchTask nextTask = new MonthFetchTask(date, 1, null);
            // The month fetch is queued only when loadCourseInfo returns without throwing, and it
            // starts from the same date.
            TaskManager.getInstance().submit(nextTask);
        } catch (ApiException e) {
            // error code 4: no data
            if (e.getCode() != 4) {
                Logger2.error("YYClassCenterActivity", e);
            }
            // Codes map as 4 to NoJsonData, 7 to TicketExpected, 8 to TicketNoPerm, 10 to
            // TicketVerifyFail and 11 to TicketUnknownError; any other code, e.g. 9, gives fail.
            switch (e.getCode()) {
            case 4:
                return "NoJsonData";
            case 7:
                return "TicketExpected";
            case 8:
                return "TicketNoPerm";
            case 10:
                return "TicketVerifyFail";
            case 11:
                return "TicketUnknownError";
            default:
                return "fail";
            }
        }
        // A fetch that returns null without throwing also ends as fail.
        return courseInfo == null ? "fail" : "success";
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected void handleResult(String result) {

        Logger2.info(this, "result: %s ", result);

        if ("success".equals(result)) {
            EnduringCache.instance().setProtoCourseInfo(courseInfo);

            Logger2.debug("YYClassCenterActivity", courseInfo.toString());

            List<ProtoLessonInfo> allLessonList = new ArrayList<ProtoLessonInfo>();

            if (courseInfo == null) {
                return;
            }

            List<ProtoCourseItem> courseList = courseInfo.getCourseList();
            if (courseList == null) {
                return;
            }

            // Items with a null or empty lesson list are skipped, and the rest are joined into one
            // list across all courses.
            for (ProtoCourseItem courseItem : courseList) {
                if (courseItem.getLessons() == null || courseItem.getLessons().size() == 0) {
                    continue;
                }
                allLessonList.addAll(courseItem.getLessons());
            }

            if (allLessonList.size() > 0) {
                // 启动定时服务
                long uid = YYEduApplication.getCurrentUid();
                int noticeTime = AppPrefs.getUserSelectedNoticeTime(uid);
                // 启动服务时,基于服务器上的最新数据同步本地的课程提醒数据
                AlarmScheduler.syncAlarmState(allLessonList, uid);
                // 更新本地保存的课程提醒数据
                AlarmScheduler.saveAlarms(allLessonList, uid);
                // A stored value of -99 is replaced by 5, and 5 is saved for this uid.
                if (noticeTime == -99) {
                    AppPrefs.setUserSelectedNoticeTime(5, uid);
                    noticeTime = 5;
                }
                // resetAlarm receives noticeTime times 60, e.g. 5 becomes 300. Zero or negative
                // values skip the reset, but the five-minute alarm below is set either way.
                if (noticeTime > 0) {
                    BroadcastAlarm.resetAlarm(YYEduApplication.context, uid, noticeTime * 60);
                }
                BroadcastAlarm.setFiveMinuteAlarm(YYEduApplication.context, uid);
            }
        } else if ("fail".equals(result)) {

        } else if ("NoJsonData".equals(result)) {
            // courseInfo was never assigned on this path, so null is what gets stored.
            EnduringCache.instance().setProtoCourseInfo(courseInfo);

            List<ProtoLessonInfo> allLessonList = new ArrayList<ProtoLessonInfo>();

            // 启动定时服务
            long uid = YYEduApplication.getCurrentUid();
            int noticeTime = AppPrefs.getUserSelectedNoticeTime(uid);
            // 启动服务时,基于服务器上的最新数据同步本地的课程提醒数据
            AlarmScheduler.syncAlarmState(allLessonList, uid);
            // 更新本地保存的课程提醒数据
            AlarmScheduler.saveAlarms(allLessonList, uid);
            // Unlike the success path, there is no -99 default and no five-minute alarm here.
            if (noticeTime > 0) {
                BroadcastAlarm.resetAlarm(YYEduApplication.context, uid, noticeTime * 60);
            }

        } else if ("TicketVerifyFail".equals(result)) {
            // Ticket results only show a toast; apart from clearing the task reference below, no
            // state changes.
            Toast.makeText(YYEduApplication.context, "登录状态验证异常,请重新登录",
                    Toast.LENGTH_SHORT).show();
        } else if ("TicketExpected".equals(result)) {
            Toast.makeText(YYEduApplication.context, "登录状态验证异常,请重新登录",
                    Toast.LENGTH_SHORT).show();
        } else if ("TicketNoPerm".equals(result)) {
            Toast.makeText(YYEduApplication.context, "该帐号无登录权限,请更换帐号", Toast.LENGTH_SHORT)
                    .show();
        } else if ("TicketUnknownError".equals(result)) {
            Toast.makeText(YYEduApplication.context, "登录状态验证异常,请重新登录",
                    Toast.LENGTH_SHORT).show();
        }
        activity.loadCourseInfoTask = null;
    }

    @Override
    protected void onCancelled() {
        activity.loadCourseInfoTask = null;
    }
}
