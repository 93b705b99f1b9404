/*
 * Receives service events for CourseEvaluationActivity on the given looper. It forwards service
 * data that belongs to ProtoConstants.SERVICE_ID, and it uses channel state changes to let the
 * user retry a stalled submit.
 */
package com.yy.android.yyedu.course.activity;

import android.os.Looper;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.util.UiUtils;
import com.yy.android.yyedu.course.constants.ProtoConstants;
import com.yy.mobile.YYHandler;
import com.bratevik.outlet.SvcEvent;

class EvaluationHandler extends YYHandler {
    final CourseEvaluationActivity activity;

    EvaluationHandler(CourseEvaluationActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @MessageHandler(message = 1)
    public void onSvcData(SvcEvent.ETSvcData event) {
        // Drops null events, events with no payload, and data for any other service type.
        if (event == null || event.mData == null || event.mSvcType != ProtoConstants.SERVICE_ID) {
            return;
        }

        activity.onSvcEvent(event);
    }

    @MessageHandler(message = 3)
    public void onChannelState(SvcEvent.ETSvcChannelState channelState) {
        Logger2.debug("CourseEvaluationActivity", "onChannelState" + channelState.state);
        // The raw state is stored in pendingCount. Any state other than 2 that arrives while
        // submitButton is disabled shows a network toast and re-enables the button so the user can
        // submit again.
        activity.pendingCount = channelState.state;
        if (activity.pendingCount != 2 && !activity.submitButton.isEnabled()) {
            UiUtils.showToast(activity, "啊哦,网络不给力～_～,请重试一下啦...");
            activity.submitButton.setEnabled(true);
        }
    }
}
