/*
 * Click handler for the share_weixin button: it passes the view to the listener's onWeixinShare,
 * and ignores the click while the dialog has no listener.
 */
package com.yy.android.yyedu.coursedetail;

import android.view.View;

class WeixinShareClickListener implements View.OnClickListener {

    final ShareDialog dialog;

    WeixinShareClickListener(final ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onWeixinShare(v);
        }

    }

}
