/*
 * Receives push events for the class center through a weak reference, so the listener does not
 * keep the activity alive, and drops each event once the activity is gone. Course info changes go
 * straight to the activity. An assignment change shows a notification while the app is in the
 * background. For op 0 it also posts ShowBadgeTask to the UI thread and calls runInBackground. The
 * remaining four push types are received and ignored.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.AppEventHub;
import com.yy.android.yyedu.app.PushListener;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.push.AssignmentChanged;
import com.yy.android.yyedu.data.push.CourseInfoChanged;
import com.yy.android.yyedu.data.push.CourseRemind;
import com.yy.android.yyedu.data.push.PostTopic;
import com.yy.android.yyedu.data.push.Promotion;
import com.yy.android.yyedu.data.push.PushData;
import com.yy.android.yyedu.data.push.TeacherPubTopic;
import com.yy.android.yyedu.util.NotificationHelper;

import java.lang.ref.WeakReference;

class PushEventListener implements PushListener {
    final WeakReference<YYClassCenterActivity> activityRef;

    public PushEventListener(YYClassCenterActivity activity) {
        this.activityRef = new WeakReference<YYClassCenterActivity>(activity);
    }

    @Override
    public void onCourseInfoChanged(AppEventHub hub, PushData<CourseInfoChanged> pd) {
        Logger2.info(this, "push ---- onCourseInfoChanged");
        YYClassCenterActivity activity = activityRef.get();
        if (activity != null) {
            activity.onCourseInfoChanged(pd.getData());
        }
    }

    @Override
    public void onAssignmentChanged(AppEventHub hub, PushData<AssignmentChanged> event) {
        Logger2.info(this, "push ---- onAssignmentChanged");
        AssignmentChanged assignment = event.getData();
        if (assignment != null) {
            // The notification depends only on the background state, not on op, so any non-null
            // assignment change can raise one.
            if (YYEduApplication.isAppInBackground()) {
                YYClassCenterActivity activity = activityRef.get();
                if (activity != null) {
                    NotificationHelper.showAssignmentNotify(activity, assignment);
                }
            }
            // Only op 0 touches the badge and calls runInBackground; every other op value falls to
            // default and does nothing more.
            switch (assignment.getOp()) {
                case 0:
                    YYClassCenterActivity activity = activityRef.get();
                    if (activity != null) {
                        activity.runOnUiThread(new ShowBadgeTask(this));
                        activity.runInBackground();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onTeacherPubTopic(AppEventHub hub, PushData<TeacherPubTopic> pd) {

    }

    @Override
    public void onPostTopic(AppEventHub hub, PushData<PostTopic> pd) {

    }

    @Override
    public void onCourseRemind(AppEventHub hub, PushData<CourseRemind> pd) {

    }

    @Override
    public void onPromotion(AppEventHub hub, PushData<Promotion> pd) {

    }
}
