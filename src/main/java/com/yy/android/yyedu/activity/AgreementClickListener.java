/*
 * Click handler for the About screen: it opens the agreement screen through
 * CourseDetailInfoActivity when NetworkUtils2 reports a connection, and otherwise shows a short
 * toast saying the software service agreement cannot be viewed offline.
 */
package com.yy.android.yyedu.activity;

import android.view.View;
import android.widget.Toast;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.util.NetworkUtils2;

class AgreementClickListener implements View.OnClickListener {

    final AboutActivity activity;

    AgreementClickListener(AboutActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (!NetworkUtils2.isNetworkConnected()) {
            Toast.makeText(YYEduApplication.context, "网络不可用，无法查看\"软件服务协议\"", Toast.LENGTH_SHORT).show();
        } else {
            CourseDetailInfoActivity.startAgreement(activity,"");
        }
    }

}
