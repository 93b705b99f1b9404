/*
 * AsyncTask that posts the activity's feedback text and type off the main thread. Back on the main
 * thread, it shows a thank-you toast and finishes the activity on success, or shows a retry toast
 * on failure.
 */
package com.yy.android.yyedu.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.exception.ApiException;

public class FeedBackSubmitTask extends AsyncTask<Integer, Void, String> {

    final FeedBackActivity activity;

    public FeedBackSubmitTask(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Integer... params) {
        return submit(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showResult(result);
    }

    protected String submit(Integer... params) {
        // Only an ApiException leaves the result at "fail"; empty text skips the post and still
        // counts as "success".
        String result = "fail";
        try {
            if (!TextUtils.isEmpty(activity.feedText)) {
                YYEduApplication.dataCache.postFeedback(activity.feedText,activity.feedbackType);
            }
            result = "success";
        } catch (ApiException e) {
        }

        return result;

    }

    protected void showResult(String result) {
        if ("success".equals(result)) {
            Toast.makeText(activity, "非常感谢您的宝贵意见,有您的参与我们一定会做的更好!",
                    Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, "反馈失败,请重试", Toast.LENGTH_SHORT).show();
        }
        // Reset whether the submit worked or not.
        activity.submitTask = null;
    }

}
