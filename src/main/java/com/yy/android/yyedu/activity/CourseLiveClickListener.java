/*
 * Handles the go-to-class button of the course-live dialog and holds the lesson data captured from
 * the broadcast. On click it asks ClassIntroductionAdapter whether the start and end times give
 * ONLIVE. If they do, it enters the class channel. Otherwise it swaps the activity's my-course
 * fragment into the main container.
 */
package com.yy.android.yyedu.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.adapter.ClassIntroductionAdapter;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.bean.enums.CourseLiveStateEnum;
import com.yy.android.yyedu.course.activity.ChannelActivity;
import com.yy.android.yyedu.widget.CommonDialog;

import java.util.Date;

class CourseLiveClickListener implements CommonDialog.OnButtonClickListener {

    final ClassCenterReceiver receiver;
    final Date startTime;
    final Date endTime;
    final long lessonId;
    final long subLessonId;
    final String courseName;
    final String lessonName;
    final String teacherName;

    CourseLiveClickListener(ClassCenterReceiver receiver, Date startTime, Date endTime,
                            long lessonId, long subLessonId,
                            String courseName, String lessonName, String teacherName) {
        this.receiver = receiver;
        this.startTime = startTime;
        this.endTime = endTime;
        this.lessonId = lessonId;
        this.subLessonId = subLessonId;
        this.courseName = courseName;
        this.lessonName = lessonName;
        this.teacherName = teacherName;
    }

    @Override
    public void onClick(CommonDialog dialog, int index) {
        if (ClassIntroductionAdapter.getCourseLiveStateEnum(startTime.getTime(), endTime.getTime())
                == CourseLiveStateEnum.ONLIVE) {
            // The int casts keep only the low 32 bits of each id, e.g. 4294967297 becomes 1. The
            // course name is the title unless it is empty, in which case the lesson name is used.
            ChannelActivity.enterClass(receiver.activity,
                    (int) lessonId, (int) subLessonId,
                    startTime.getTime(), endTime.getTime(),
                    TextUtils.isEmpty(courseName) ? lessonName : courseName,
                    teacherName, YYEduApplication.getNick());
        } else {
            FragmentManager fm = receiver.activity.getSupportFragmentManager();
            if (fm == null) {
                return;
            }
            FragmentTransaction transaction = fm.beginTransaction();
            // The container is replaced directly and no tab is checked, so the radio group keeps
            // its selection. commitAllowingStateLoss lets the commit go through even after the
            // activity state has been saved.
            transaction.replace(ViewIds.class_center_fragment, receiver.activity.myCourseFragment);
            transaction.commitAllowingStateLoss();
        }
    }
}
