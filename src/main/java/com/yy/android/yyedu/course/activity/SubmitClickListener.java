/*
 * Validates the four ratings, builds a course evaluation request and sends it as a string through
 * the activity's evaluationSender. CourseEvaluationReq is nested inside CardCommonJsonData, which
 * carries the user, channel, sub-channel and teacher ids and the app version. That in turn is
 * nested inside CardJsonData with command 132 and error 0. The clicked view is disabled before
 * sending, and SubmitCallback later handles the outcome.
 */
package com.yy.android.yyedu.course.activity;

import android.view.View;

import com.yy.android.educommon.util.AppVersionProvider;
import com.yy.android.yyedu.util.NetworkUtils2;
import com.yy.android.yyedu.util.UiUtils;
import com.yy.android.yyedu.course.protocol.card.CardCommonJsonData;
import com.yy.android.yyedu.course.protocol.card.CardJsonData;
import com.yy.android.yyedu.course.protocol.card.CourseEvaluationReq;
import com.yy.android.yyedu.course.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

class SubmitClickListener implements View.OnClickListener {
    final CourseEvaluationActivity activity;

    SubmitClickListener(CourseEvaluationActivity evaluationActivity) {
        activity = evaluationActivity;
    }

    @Override
    public void onClick(View v) {

        // Ratings are checked in order, and only the first one that is zero or negative is
        // reported.
        if (0 >= activity.ratingOne) {
            UiUtils.showToast(activity, "请选择\"知识内容\"评分");
            return;
        } else if (0 >= activity.ratingTwo) {
            UiUtils.showToast(activity, "请选择\"老师态度\"评分");
            return;
        } else if (0 >= activity.ratingThree) {
            UiUtils.showToast(activity, "请选择\"讲解水平\"评分");
            return;
        } else if (0 >= activity.ratingFour) {
            UiUtils.showToast(activity, "请选择\"互动效果\"评分");
            return;
        }

        // Disabling the view blocks a second submit. SubmitCallback on failure, the offline branch
        // below, or EvaluationHandler on a channel state other than 2 can enable submitButton
        // again.
        v.setEnabled(false);
        CourseEvaluationReq req = new CourseEvaluationReq();
        req.setCourseId(activity.courseId);
        req.setClassId(activity.classId);
        req.setLessonId(activity.lessonId);
        req.setIsCharge(activity.isCharge);
        req.setScore_jxsp(activity.ratingOne);
        req.setScore_kczl(activity.ratingTwo);
        req.setScore_tfxg(activity.ratingThree);
        req.setScore_tjzs(activity.ratingFour);
        req.setUname(activity.nickname);

        StringBuilder sb = new StringBuilder();
        if (activity.contentEdit.getText() != null) {
            sb.append(activity.contentEdit.getText().toString().trim());
        }
        if (!StringUtils.isNullOrEmpty(sb.toString())) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.format(new Date());
        }
        // Backslashes are escaped first, then quotes and newlines. For example, a"b becomes a\"b
        // and a newline becomes backslash-n. Escaping backslashes last would double the escapes
        // just added.
        req.setRemark(sb.toString().replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n"));//注意处理特殊字符

        CardCommonJsonData<CourseEvaluationReq> evaluationReqCardCommonJsonData = new CardCommonJsonData<>();
        evaluationReqCardCommonJsonData.setUid(activity.app.getSessionId());
        evaluationReqCardCommonJsonData.setMsgId("");
        evaluationReqCardCommonJsonData.setSid(activity.sid);
        evaluationReqCardCommonJsonData.setSsid(activity.subSid);
        evaluationReqCardCommonJsonData.setTuid(activity.teacherUid);
        evaluationReqCardCommonJsonData.setJsonData(req);
        evaluationReqCardCommonJsonData.setVersion(AppVersionProvider.getVersionCode(activity.app));

        CardJsonData<CourseEvaluationReq> evaluationReqJsonDataList = new CardJsonData<>();
        evaluationReqJsonDataList.setCmd(132);
        evaluationReqJsonDataList.setError(0);
        evaluationReqJsonDataList.setData(evaluationReqCardCommonJsonData);
        // Connectivity is checked after the request is built. An offline tap sends nothing and
        // only re-enables submitButton.
        if (!NetworkUtils2.isNetworkConnected()) {
            UiUtils.showToast(activity, "啊哦,网络不给力～_～,请检查网络再重试...");
            activity.submitButton.setEnabled(true);
            return;
        }
        activity.evaluationSender.sendAppraiseCourseRequest(evaluationReqJsonDataList.toString());
        // Each submit installs a new SubmitCallback, which reaches the activity through this
        // listener.
        activity.evaluationSender.setResultListener(new SubmitCallback(this));
    }
}
