/*
 * Routes broadcasts for the class center screen by their action string, mostly into fields and
 * methods of the YYClassCenterActivity it was built with. Download progress broadcasts update a
 * per-item state map in the session cache. A course-live broadcast opens a dialog whose right
 * button is handled by CourseLiveClickListener. Other actions switch tabs, open the offline
 * download screen, reload course info, lower the assignment count, reset tab state after logout,
 * or pass chat events to the IM fragment.
 */
package com.yy.android.yyedu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.bean.ItemState;
import com.yy.android.yyedu.bean.enums.FileStateEnum;
import com.yy.android.yyedu.cache.SessionCache;
import com.yy.android.yyedu.im.protocol.im.common.IMInfo;
import com.yy.android.yyedu.mycourse.cache.MyCourseDateCache;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.util.TimeUtils2;
import com.yy.android.yyedu.widget.CommonDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

class ClassCenterReceiver extends BroadcastReceiver {

    final YYClassCenterActivity activity;

    ClassCenterReceiver(YYClassCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle b = intent.getExtras();
        if ( // 下载过程中的广播事件
                ("com.yy.android.yyedu.download.broadcastaction".equals(action)
                        || "com.yy.android.yyedu.download.teacher.comment.broadcastaction"
                        .equals(action))) {
            // Missing booleans read as false and a missing long or int as 0, so an intent without
            // isDone counts as still downloading.
            boolean isDone = b
                    .getBoolean("isDone");
            boolean isFail = b
                    .getBoolean("isFail");
            long itemId = b.getLong("itemId");
            int progress = b.getInt("progress");
            String filePath = b.getString("url");

            // The cached map is fetched, changed and stored back; a new map is created when the
            // cache has none.
            HashMap<Long, ItemState> itemStateMap = SessionCache
                    .instance().getItemStateMap();
            if (itemStateMap == null) {
                itemStateMap = new HashMap<Long, ItemState>();
            }
            // Reuses the existing ItemState for this id so its other fields survive; a new one is
            // made the first time an id is seen.
            ItemState itemState = itemStateMap.get(itemId);
            if (itemState == null) {
                itemState = new ItemState();
            }

            itemState.setItemId(itemId);
            // isDone with isFail gives DOWNLOADFAIL, and isDone alone gives DOWNLOADSUCCESS.
            // Without isDone the state is DOWNLOADING whatever isFail says, so isDone=false with
            // isFail=true still maps to DOWNLOADING.
            if (isDone && isFail) {
                itemState.setState(filePath, progress, FileStateEnum.DOWNLOADFAIL);
            } else if (isDone && !isFail) {
                itemState.setState(filePath, progress, FileStateEnum.DOWNLOADSUCCESS);
            } else {
                itemState.setState(filePath, progress, FileStateEnum.DOWNLOADING);
            }

            itemStateMap.put(itemId, itemState);

            SessionCache.instance()
                    .setItemStateMap(itemStateMap);
        } else if ("com.yy.android.yyedu.ACTION_COURSE_LIVE".equals(action)) {
            Logger2.info(this, "course live broadcast");
            // Missing ids default to 0; the values are final so the click listener can hold them
            // after onReceive returns.
            final long lessonId = intent.getLongExtra("extra_sid", 0L);
            final long subLessonId = intent.getLongExtra("extra_sub_sid", 0L);
            final String startTimeStr = intent.getStringExtra("extra_start_time");
            final String endTimeStr = intent.getStringExtra("extra_end_time");
            final String lessonName = intent.getStringExtra("extra_lesson_name");
            final String courseName = intent.getStringExtra("extra_course_name");
            final String teacherName = intent.getStringExtra("extra_teacher_name");
            final Date startTime = TimeUtils2.parseDate(startTimeStr);
            final Date endTime = TimeUtils2.parseDate(endTimeStr);

            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            StringBuilder message = new StringBuilder();
            message.append(lessonName).append("\n");
            message.append(timeFormat.format(startTime)).append("~").append(
                    timeFormat.format(endTime));
            // The left button is given null as its listener. Only the right button goes on,
            // through CourseLiveClickListener, to the class or to my-course.
            new CommonDialog.Builder(activity)
                    .setLeftButton("一会儿再去", null)
                    .setRightButton("去上课", new CourseLiveClickListener(this, startTime, endTime,
                            lessonId, subLessonId, courseName, lessonName, teacherName))
                    .setTitle("你订购的课程在上课了！")
                    .setMessage(message.toString())
                    .show();
        } else if (action.equals("com.yy.android.yyedu.action_start_download_manager_activity")) {
            activity.tabGroup.check(ViewIds.main_tab_me);
            Intent downloadIntent = new Intent(activity,
                    DownloadOfflineActivity.class);
            activity.startActivity(downloadIntent);
        } else if (action.equals("com.yy.android.yyedu.action_subscribe_course")) {
            // nothing to do for a subscribed course
        } else if (action.equals("com.yy.android.yyedu.action_login_success")) {
            // 登录成功后刷新消息数据
            activity.loadCourseInfo();
        } else if (action.equals("com.yy.android.yyedu.action_switch_to_course_center_tab")) {
            activity.tabGroup.check(ViewIds.main_tab_course_center);
        } else if ("com.yy.android.yyedu.assignment.finished".equals(action)) {
            // A finished assignment lowers the pending count by one, and the tabs are given the
            // new value right away.
            activity.unusedCounter--;
            activity.dispatchTab(activity.unusedCounter);
        } else if ("com.yy.android.yyedu.ACTION_COURSE_TYPE_CHANGED".equals(action)) {
            if (activity.courseListFragment != null) {
                activity.courseListFragment.onPageSelected();
            }
        } else if ("com.yy.android.yyedu.ACTION_LOGOUT_SUCCESS".equals(action)) {
            // The course date cache is cleared on every logout. The tab reset, the refresh and the
            // preference change happen only once the me fragment has been created.
            MyCourseDateCache.getInstance().clear();
            if (activity.mainTabFragment != null) {
                activity.dispatchTab(0);
                activity.mainTabFragment.refresh();
                AppPrefs.setShowAssignment(false);
            }
        } else if ("com.yy.android.yyedu.action_receiver_im_message".equals(action)) {
            if (activity.imFragment != null) {
                // A missing extra gives null from getSerializableExtra, and that null is passed on
                // to onNewMessage.
                IMInfo imInfo = (IMInfo)intent.getSerializableExtra("IMInfo");
                activity.imFragment.onNewMessage(imInfo);
            }
        } else if("com.yy.android.yyedu.action_read_im_message".equals(action)) {
            if(activity.imFragment != null) {
                activity.imFragment.clearUnread();
            }
        }
    }
}
