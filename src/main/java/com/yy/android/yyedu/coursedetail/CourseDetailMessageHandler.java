/*
 * Handler that turns message codes into UI updates on the course detail activity. Code 1 shows
 * either the failure state or the loaded course. Code 2 also dismisses the progress dialog and
 * resumes the action recorded in pendingIndex. Codes 3 and 4 change the button text and show a
 * hint toast. It reads fields of the activity that other code must fill in before posting.
 */
package com.yy.android.yyedu.coursedetail;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.yy.android.yyedu.util.DialogUtils;

class CourseDetailMessageHandler extends Handler  {
    final CourseDetailActivity activity; 

    CourseDetailMessageHandler(CourseDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (activity.courseDetail == null) {
                    // 没有课程详情时显示加载失败
                    activity.loadingLayout.setState(2);
                } else {
                    Log.i("555", activity.courseDetail.toString());
                    activity.showCourseContent();
                }
                break;
            // Shows the course and then resumes what the user asked for before it loaded:
            // pendingIndex 2 enrolls, 1 collects, and any other value does nothing extra.
            case 2:
                activity.dismissProgressDialog();
                if (activity.courseDetail != null) {
                    Log.i("555", activity.courseDetail.toString());
                    activity.showCourseContent();
                    if (activity.pendingIndex == 2) {
                        activity.onEnrollClick();
                    } else if (activity.pendingIndex == 1) {
                        activity.collectCourse();
                    }
                    if (!TextUtils.isEmpty(activity.leftTitle)) {
                        DialogUtils.showToast(activity, activity.leftTitle);
                        // Cleared after showing, so a later code 2 message does not repeat the
                        // same toast.
                        activity.leftTitle = null;
                    }
                }
                break;
            case 3:
                activity.buttonBarText.setText("进入课堂");
                break;
            case 4:
                DialogUtils.showToast(activity, "收藏课程后，可在\"我的课程\"-\"录播收藏\"中方便收看");
                break;
        }
    }
}
