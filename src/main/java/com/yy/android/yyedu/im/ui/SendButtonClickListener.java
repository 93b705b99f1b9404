/*
 * Send button handler: sends the trimmed input and clears the box, or shows a toast for blank
 * input; nothing happens when the input field is null.
 */
package com.yy.android.yyedu.im.ui;

import android.view.View;

import com.yy.android.whiteboard.utils.StringUtils;
import com.yy.android.yyedu.util.UiUtils;

class SendButtonClickListener implements View.OnClickListener {
    final ImActivity activity;

    SendButtonClickListener(ImActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.inputEdit != null) {
            // Trimming makes whitespace-only text rejected like empty text.
            String content = activity.inputEdit.getText().toString().trim();
            if (!StringUtils.isNullOrEmpty(content)) {
                activity.sendChatMessage(content);
                activity.inputEdit.setText("");
            } else {
                UiUtils.showToast(activity, "不能发送空白消息");
            }
        }
    }
}
