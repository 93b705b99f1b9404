/*
 * Callbacks to which the share dialog forwards its three button clicks.
 */
package com.yy.android.yyedu.coursedetail;

import android.view.View;

public interface ShareListener {
    void onWeixinShare(View v);

    void onWechatShare(View v);

    void onCancel(View v);
}
