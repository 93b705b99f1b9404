/*
 * Watches the chat input: each edit first calls startSession, then the send button is tinted
 * translucent white while the trimmed text is empty and the primary colour otherwise.
 */
package com.yy.android.yyedu.im.ui;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.yy.android.yyedu.ColorResourceIds;

class InputTextWatcher implements TextWatcher {
    final ImActivity activity;

    InputTextWatcher(ImActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        activity.startSession();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads and trims the edit box itself rather than s, so whitespace-only input counts as
        // empty.
        if (TextUtils.isEmpty(activity.inputEdit.getText().toString().trim())) {
            activity.sendButton.setTextColor(Color.parseColor("#66FFFFFF"));
        } else {
            activity.sendButton.setTextColor(activity.getResources().getColor(ColorResourceIds.primary_color));
        }
    }

    @Override
    public void afterTextChanged(Editable s) { }
}
