/*
 * Runnable that shows a fixed long-duration toast using the helper's context. WXShareHelper posts
 * it through runOnUiThread because toasts are shown from the UI thread.
 */
package com.yy.android.educommon.share;

import android.widget.Toast;

class ShowUpdateWeChatToast implements Runnable {
    final WXShareHelper helper;

    ShowUpdateWeChatToast(WXShareHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        Toast.makeText(helper.context, "\u8bf7\u5b89\u88c5\u6700\u65b0\u7248\u672c\u7684\u5fae\u4fe1!",
                Toast.LENGTH_LONG).show();
    }
}
