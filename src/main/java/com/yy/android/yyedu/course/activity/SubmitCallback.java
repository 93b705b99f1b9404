/*
 * Handles the evaluation submit result for SubmitClickListener's activity. On success it shows a
 * toast, broadcasts the comment-success action and finishes the screen. On failure it shows the
 * server message, or a network toast when there is none, and re-enables submitButton.
 */
package com.yy.android.yyedu.course.activity;

import android.content.Intent;

import com.yy.android.yyedu.util.UiUtils;
import com.yy.android.yyedu.course.answercard.ResultCallback;
import com.yy.android.yyedu.course.utils.StringUtils;

class SubmitCallback implements ResultCallback {
    final SubmitClickListener owner;

    SubmitCallback(SubmitClickListener submitClickListener) {
        owner = submitClickListener;
    }

    @Override
    public void onResult(boolean ok, String result) {
        if (ok) {
            UiUtils.showToast(owner.activity, "评价成功^_^ 感谢您的支持,我们将努力做的更好");
            Intent intent = new Intent("com.yy.android.yyedu.action_course_comment_success");
            owner.activity.sendBroadcast(intent);
            owner.activity.finish();
        } else {
            if (StringUtils.isNullOrEmpty(result)) {
                UiUtils.showToast(owner.activity, "啊哦,网络不给力～_～,请重试一下啦...");
            } else {
                // Removes the literal two-character sequence backslash-n from the error before
                // showing it. Real newline characters are not affected.
                String realError = result.replace("\\n", "");
                UiUtils.showToast(owner.activity, realError);
            }
            owner.activity.submitButton.setEnabled(true);
        }
    }
}
