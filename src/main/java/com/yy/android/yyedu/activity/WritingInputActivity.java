/*
 * Editor for a written answer that is returned to the caller as an activity result. start passes
 * any existing answer under "textAnswer", and onCreate prefills the editor with it. Commit returns
 * the text under the same key with RESULT_OK. Cancel and the back key return RESULT_CANCELED with
 * no data.
 */
package com.yy.android.yyedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.LayoutIds;

public class WritingInputActivity extends BaseActivity {

    private Button commitButton = null;
    private Button cancelButton = null;
    private TextView titleText = null;
    EditText answerEdit = null;

    public static void start(Activity context, int requestCode, String answer) {
        Intent i = new Intent(context, WritingInputActivity.class);
        i.putExtra("textAnswer", answer);
        context.startActivityForResult(i, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_writing_input);

        // Views must be bound first because the prefill writes into answerEdit.
        bindViews();

        Intent i = getIntent();
        if (i != null) {
            String answer = i.getStringExtra("textAnswer");
            if (answer != null)
                answerEdit.setText(answer);
        }

        // Listeners are added after the prefill, so the length watcher never sees the initial
        // text. Commit is disabled even when an answer was passed in, and stays that way until the
        // user edits the text.
        setupListeners();
    }

    private void bindViews() {
        titleText = (TextView) findViewById(ViewIds.text_title_caption);
        titleText.setText("我的答案");
        cancelButton = (Button) findViewById(ViewIds.button_title_cancel);
        commitButton = (Button) findViewById(ViewIds.button_title_commit);
        commitButton.setText("暂存");
        answerEdit = (EditText) findViewById(ViewIds.edit_answer);
    }

    private void setupListeners() {
        cancelButton.setOnClickListener(new InputCancelClickListener(this));
        commitButton.setOnClickListener(new InputDoneClickListener(this));
        answerEdit.addTextChangedListener(new InputLengthWatcher(this));
        setCommitEnabled(false);
    }

    final void setCommitEnabled(boolean enabled) {
        commitButton.setEnabled(enabled);
        // The disabled state uses the same white at alpha 0x66, about 40% opacity.
        commitButton.setTextColor(Color.parseColor(enabled ? "#FFFFFF" : "#66FFFFFF"));
    }

    /**
     * Returns true so onKeyDown can report the back key as consumed.
     */
    final boolean cancel() {
        setResult(RESULT_CANCELED);
        finish();
        return true;
    }

    final void commit() {
        Intent i = new Intent();
        // Uses the same "textAnswer" key that start puts in, so the caller reads input and output
        // the same way.
        i.putExtra("textAnswer", answerEdit.getText().toString());
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back-key down event is intercepted. All other keys fall through to the default
        // handling.
        return (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
                ? cancel() : super.onKeyDown(keyCode, event);
    }

}
