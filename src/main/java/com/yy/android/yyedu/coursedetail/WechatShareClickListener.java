/*
 * Click handler for the share_wechat button: it passes the view to the listener's onWechatShare,
 * and ignores the click while the dialog has no listener.
 */
package com.yy.android.yyedu.coursedetail;

import android.view.View;

class WechatShareClickListener implements View.OnClickListener {

    final ShareDialog dialog;

    WechatShareClickListener(final ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onWechatShare(v);
        }

    }

}
