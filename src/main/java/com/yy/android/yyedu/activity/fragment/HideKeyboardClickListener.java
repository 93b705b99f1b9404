/*
 * Click handler for ExplainFragment's answer box: empty answer text shows a toast, otherwise the
 * soft keyboard is hidden from the fragment's window. Whether the text counts as empty is decided
 * by StringUtils2.isEmpty.
 */
package com.yy.android.yyedu.activity.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.util.StringUtils2;

class HideKeyboardClickListener implements View.OnClickListener {
    final ExplainFragment fragment;

    HideKeyboardClickListener(ExplainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (StringUtils2.isEmpty(fragment.answerEditText.getText().toString())) {
            Toast.makeText(YYEduApplication.context, "评论内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            InputMethodManager inputMgr = (InputMethodManager) YYEduApplication.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // The hide call is made only while the input method reports itself active.
            if (inputMgr.isActive()) {
                inputMgr.hideSoftInputFromWindow(fragment.getView().getWindowToken(), 0);
            }
        }
    }
}
