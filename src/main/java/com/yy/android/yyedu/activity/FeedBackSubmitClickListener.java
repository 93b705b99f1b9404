/*
 * Submit handler that stores the trimmed editor text on the activity and then calls
 * submitFeedback. With feedbackType "2" it also calls sendSettingsFeedback. Otherwise it uploads
 * non-empty text through dataCache as FEEDBACK, along with the current user name and uid.
 */
package com.yy.android.yyedu.activity;

import android.text.TextUtils;
import android.view.View;

import com.yy.android.educommon.upload.UploadType;
import com.yy.android.yyedu.app.YYEduApplication;

class FeedBackSubmitClickListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackSubmitClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.feedText = activity.feedEditText.getText().toString().trim();
        activity.submitFeedback();
        if ("2".equals(activity.feedbackType)) {
            activity.sendSettingsFeedback();
        } else {
            if (!TextUtils.isEmpty(activity.feedText)) {
                YYEduApplication.dataCache.uploadFeedback(null, YYEduApplication.getUsername(), YYEduApplication.getCurrentUid(), activity.feedText, UploadType.FEEDBACK);
            }
        }
    }
}
