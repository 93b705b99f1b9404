/*
 * Click handler on the course detail screen. For a course type other than 1, it picks a lesson
 * from the first class and opens VideoPlaybackActivity, or shows a no-playable-link toast. For
 * type 1, it applies to the course, asking for login first when the user is logged out.
 */
package com.yy.android.yyedu.coursedetail;

import android.text.TextUtils;
import android.view.View;

import com.yy.android.yyedu.coursedetail.vedio.VideoPlaybackActivity;
import com.yy.android.yyedu.data.ClassList;
import com.yy.android.yyedu.data.Lesson;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.util.UiUtils;

import java.util.List;

class CoursePlayClickListener implements View.OnClickListener {


    final CourseDetailActivity activity;

    CoursePlayClickListener(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.courseDetail.getCourseType() != 1){
            // Only the first class's lessons are searched, so the class list must not be empty or
            // get(0) throws.
            List<ClassList> classLists = activity.courseDetail.getClassesList();
            // prefer the first unfinished lesson that has a playable link
            for (Lesson lesson : classLists.get(0).getLessonList()) {
                // Lessons with progress 2 are passed over in this first pass only.
                if (lesson.getProgress() == 2) {
                    continue;
                }
                if (!TextUtils.isEmpty(lesson.getResUrl())) {
                    VideoPlaybackActivity.start(activity,lesson.getResUrl(),activity.courseDetail.getCourseId(),
                                                lesson.getLessonId(),lesson.getLessonName());
                    ((CourseInfoOffLineTab)activity.tabs[1]).updateLessonProgress(lesson);
                    return;
                }
            }
            // Fallback when every lesson with a link has progress 2: plays the first such lesson
            // without updating progress.
            for (Lesson lesson : classLists.get(0).getLessonList()) {
                if (!TextUtils.isEmpty(lesson.getResUrl())) {

                    VideoPlaybackActivity.start(activity, lesson.getResUrl(), activity.courseDetail.getCourseId(),
                            lesson.getLessonId(), lesson.getLessonName());
                    return;
                }
            }
            // Reached when no lesson in the first class has a non-empty resUrl, which includes an
            // empty lesson list.
            UiUtils.showToast(activity, "没有找到可播放的课节链接");
        }else{
            if(LoginController.isLoggedIn()){
                activity.onApplyClick();
            }else{
                // This path stores pendingIndex 2 and CourseRightClickListener stores 1 before the
                // same requireLogin call.
                activity.pendingIndex= 2;
                LoginController.getInstance().requireLogin(activity);
            }
        }
    }
}
