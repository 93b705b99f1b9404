/*
 * Turns pay-status messages posted by background tasks into short toasts, shown on the looper
 * thread this handler is bound to.
 */
package com.yy.android.yyedu;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.yy.android.yyedu.app.YYEduApplication;

class ActivityMessageHandler extends Handler {
    final WebCourseDetailActivity activity;

    ActivityMessageHandler(WebCourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String text = (String) msg.obj;

        switch (msg.what) {
            // Only code 1 shows its text; any other code reaches default and nothing is shown.
            case 1:
                // 支付宝返回此次支付结果
                Toast.makeText(YYEduApplication.getAppContext(), text.toString(),
                        Toast.LENGTH_SHORT).show();
                break;

            default:
                break;
        }
    }
}
