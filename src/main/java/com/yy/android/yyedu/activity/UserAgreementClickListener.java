/*
 * Click handler that opens the agreement screen through CourseDetailInfoActivity.startAgreement,
 * but only when the network is connected; otherwise it shows a short toast and opens nothing.
 */
package com.yy.android.yyedu.activity;

import android.view.View;
import android.widget.Toast;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.util.NetworkUtils2;

/**
 * 软件服务协议查看的点击事件
 * <br> Location: com.yy.android.yyedu.activity
 */
class UserAgreementClickListener implements View.OnClickListener {
    
    final LoginActivity activity;

    UserAgreementClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils2.isNetworkConnected()) {
            Toast.makeText(YYEduApplication.context, "网络不可用，无法查看\"软件服务协议\"",
                    Toast.LENGTH_SHORT).show();
        } else {
            CourseDetailInfoActivity.startAgreement(activity, "软件服务协议");
        }
    }
}
