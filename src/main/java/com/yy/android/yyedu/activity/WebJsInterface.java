/*
 * Exposes three JavaScript-callable methods to the browser page: opening a teacher detail page,
 * opening an IM chat with a teacher, and opening a course detail screen.
 */
package com.yy.android.yyedu.activity;

import android.webkit.JavascriptInterface;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.WebCourseDetailActivity;
import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.IntentUtils;

/**
 * 提供给js调用的通用接口
 *
 */
public class WebJsInterface {

    final BrowserActivity activity;

    public WebJsInterface(BrowserActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void goTeacherIndex(String detailUrl, String teacherId) { // 教师详情
        Logger2.debug(this, "Teacher detailUrl: %s teacherId: %s ", detailUrl, teacherId);
        // teacherId is only logged; the page is opened from detailUrl alone.
        WebTeacherDetailActivity.start(activity, detailUrl);
    }

    @JavascriptInterface
    public void askTeacher(String url, String title, String type, String teacherId, int action) { // 咨询教师
        Logger2.debug(this, "askTeacher Url: %s title: %s type : %s teacherId: %s ", url, title,
                type, teacherId);
        String inputContent = null;
        // Action 1 or 2 pre-fills the chat input with the teacher answer template and reports a
        // list or detail ask click. Other action values open an empty chat and report nothing.
        // url, type and teacherId are only logged.
        if (action == 1 || action == 2) {
            inputContent = activity.getString(StringRes.teacher_answer_template);
        }
        IntentUtils.openIm(activity, title, inputContent);

        if (action == 1) {
            StatReporter.reportTeacherListAskClick();
        } else if (action == 2) {
            StatReporter.reportTeacherDetailAskClick();
        }
    }

    @JavascriptInterface
    public void courseDetail(long courseId) { // 课程详情
        Logger2.debug(this, "courseDetail courseId: %d ", courseId);
        // Both the detail URL and the cache URL are built from courseId alone and passed to
        // WebCourseDetailActivity.start.
        String detailUrl = WebCourseDetailActivity.buildDetailUrl(courseId);
        String cacheUrl = WebCourseDetailActivity.buildCourseUrl(courseId);
        WebCourseDetailActivity.start(activity, null, detailUrl, null, cacheUrl, courseId, 0);
    }
}
