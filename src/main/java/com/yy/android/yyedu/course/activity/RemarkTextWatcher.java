/*
 * Caps the evaluation remark in contentEdit at 200 characters. When the text grows past the cap,
 * the watcher shows a toast, drops the last character and writes the text back. After the first
 * trim, it keeps the cursor at the end on every change.
 */
package com.yy.android.yyedu.course.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.yy.android.yyedu.util.UiUtils;

class RemarkTextWatcher implements TextWatcher {
    private CharSequence lastText;
    /**
     * Starts true and is cleared by the first trim. From then on, every text change moves the
     * selection to the end of contentEdit.
     */
    private boolean suppressChange;
    final CourseEvaluationActivity activity;

    RemarkTextWatcher(CourseEvaluationActivity evaluationActivity) {
        activity = evaluationActivity;
        suppressChange = true;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!suppressChange) {
            Editable editable = activity.contentEdit.getText();
            Selection.setSelection(editable, editable.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        lastText = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length check uses lastText, recorded in beforeTextChanged. For a length of 201, the
        // range 200 to 201 is deleted from s, and s is then set back into contentEdit.
        if (lastText.length() > 200) {
            UiUtils.showToast(activity, "字数不能超过200");
            suppressChange = false;
            s.delete(lastText.length() - 1, lastText.length());
            activity.contentEdit.setText(s);
        }
    }
}
