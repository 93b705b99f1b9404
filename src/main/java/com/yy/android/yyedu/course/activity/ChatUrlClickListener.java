/*
 * Asks the user to confirm before a link clicked in the chat opens in a browser; the URL is
 * captured in an OpenUrlDialogListener.
 */
package com.yy.android.yyedu.course.activity;

import com.yy.android.educommon.widget.CommonDialogBuilder;
import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.course.widget.ChatLineLayout;
import com.yy.android.yyedu.course.widget.ChatLineLayout.OnChatClickListener;

class ChatUrlClickListener implements OnChatClickListener {

    final ChannelActivity activity;

    ChatUrlClickListener(final ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChatURLClicked(final String url, ChatLineLayout chatLineLayout) {
        // The positive slot carries the cancel label and has no handler, while the negative slot
        // carries OK and opens the URL.
        new CommonDialogBuilder(activity).setMessage("使用浏览器打开网页")
                .setPositiveButton(StringRes.common_cancel, null)
                .setNegativeButton(StringRes.common_ok, new OpenUrlDialogListener(this, url)).show();
    }

}
