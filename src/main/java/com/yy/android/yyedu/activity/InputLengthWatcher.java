package com.yy.android.yyedu.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.Toast;

/**
 * Caps the answer at 10000 characters. ignoreChange is false only while this watcher trims the
 * text itself, so the callbacks fired by that edit show the toast and move the cursor instead of
 * trimming again.
 */
class InputLengthWatcher implements TextWatcher {

    private boolean ignoreChange;
    private CharSequence lastText;
    final WritingInputActivity activity;

    InputLengthWatcher(WritingInputActivity activity) {
        this.activity = activity;
        // Starts true so ordinary typing never shows the over-limit toast.
        ignoreChange = true;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!ignoreChange) {
            // the length exceeds the limitation
            Toast.makeText(activity, "字数不能超过10000", Toast.LENGTH_SHORT).show();
            Editable editable = activity.answerEdit.getText();
            Selection.setSelection(editable, editable.length());    // move cursor to last
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // backup the text in case it exceeds the length limitation
        lastText = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // enable or disable commit button
        activity.setCommitEnabled(s.length() > 0);

        // Trims only on an outer edit; the nested callbacks from delete and setText see
        // ignoreChange false and skip this block.
        if (lastText.length() > 10000 && ignoreChange) {
            ignoreChange = false;
            s.delete(10000, lastText.length()); // delete remains
            activity.answerEdit.setText(s);  // set length within limit
            ignoreChange = true;
        }
    }
}
