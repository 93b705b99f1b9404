package com.yy.android.yyedu.course.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.course.widget.ChatInputDialog.OnChatInputListener;

/**
 * Handles the chat input dialog. Its buttons check the chat limits, then either send, keep the
 * dialog open, or close it without sending.
 */
class ChatInputListener implements OnChatInputListener {

    final ChannelActivity activity;

    ChatInputListener(final ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSendButtonClick(Dialog dialog, View editText, String content) {

        int result = activity.checkChatLimit(content, false);

        Logger2.debug(this, "Check Chat Limited Result: " + result);

        // 4 and 5 keep the dialog open; unlisted results send the chat
        switch (result) {
        // These results close the dialog and hide the keyboard without recording or clearing the
        // content.
        case 1:
        case 2:
        case 3:
        case 6:
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    editText.getWindowToken(), 0);
            dialog.dismiss();
            break;
        case 4:
        case 5:
            break;
        default:
            // The sent text is recorded, added to recentChatTexts and cleared from the input, so the
            // next dialog starts empty.
            activity.sendTextChat(content);

            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    editText.getWindowToken(), 0);
            dialog.dismiss();

            activity.recentChatTexts.add(content);

            activity.chatInputDialog.clearInput();
            break;
        }
    }

    /**
     * The keyboard is hidden while the edit text's window token is still valid, before the dialog
     * is dismissed. (ChatInputDialog's cancel button dismisses the dialog itself and does not
     * call this.)
     */
    public void onCancelButtonClick(Dialog dialog, View editText) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                editText.getWindowToken(), 0);
        dialog.dismiss();
    }

}
