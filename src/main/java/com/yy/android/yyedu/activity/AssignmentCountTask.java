/*
 * Counts the assignments from the data cache whose state equals the WRITE code, stores that count
 * in the activity's unusedCounter and hands it to the UI thread through a BadgeUpdateTask. An
 * ApiException from the fetch is only logged. A null result, a null list or an empty list leaves
 * the counter and the UI untouched.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.bean.enums.AssignmentStateEnum;
import com.yy.android.yyedu.data.ProtoAssignment;
import com.yy.android.yyedu.data.ProtoLessonAssignment;
import com.yy.android.yyedu.exception.ApiException;

import java.util.List;

class AssignmentCountTask implements Runnable {

    final YYClassCenterActivity activity;

    AssignmentCountTask(YYClassCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ProtoLessonAssignment protoLessonAssignment;
        try {
            protoLessonAssignment = YYEduApplication.dataCache
                    .getLessonAssignment(1, 0L);
            if (protoLessonAssignment != null) {
                List<ProtoAssignment> assignments = protoLessonAssignment
                        .getAssignments();
                if (protoLessonAssignment.getAssignments() != null
                        && assignments.size() != 0) {
                    int count = 0;
                    for (ProtoAssignment assignment : assignments) {
                        if (assignment.getState() == AssignmentStateEnum.WRITE.getCode()) {
                            count++;
                        }
                    }
                    // The field is written before the UI task is posted, because BadgeUpdateTask
                    // receives the count as an argument but also reads this field again when it
                    // decides on the badge.
                    activity.unusedCounter = count;
                    activity.runOnUiThread(new BadgeUpdateTask(this, activity.unusedCounter));
                }
            }
        } catch (ApiException e) {
            Logger2.error("YYClassCenterActivity", e);
        }
    }
}
