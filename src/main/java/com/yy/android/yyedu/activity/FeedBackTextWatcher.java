/*
 * Caps the feedback text near 1000 characters. When the text before an edit was longer than 1000,
 * afterTextChanged removes one character and writes the text back. The onTextChanged that this
 * write triggers shows a warning toast and moves the caret to the end.
 */
package com.yy.android.yyedu.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.Toast;

class FeedBackTextWatcher implements TextWatcher {
    final FeedBackActivity activity;
    private CharSequence previousText;
    /**
     * True except during that write-back, so ordinary typing never shows the toast.
     */
    private boolean ignoreChange;

    FeedBackTextWatcher(FeedBackActivity activity) {
        this.activity = activity;
        ignoreChange = true;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start,
            int before, int count) {
        final int DEFAULT_LENGTH = 1000;
        if (!ignoreChange) {
            Toast.makeText(activity, "字数不能超过" + DEFAULT_LENGTH,
                    Toast.LENGTH_SHORT).show();
            Editable edit = activity.feedEditText.getText();
            Selection.setSelection(edit, edit.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start,
            int count, int after) {
        previousText = charSequence;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        final int DEFAULT_LENGTH = 1000;
        if (previousText.length() > DEFAULT_LENGTH) {
            ignoreChange = false;
            // Removes the single character at index previousText.length() - 1; for example, it
            // removes index 1000 when the earlier text had 1001 characters.
            editable.delete(previousText.length() - 1, previousText.length());
            activity.feedEditText.setText(editable);
            ignoreChange = true;
        }
    }
}
