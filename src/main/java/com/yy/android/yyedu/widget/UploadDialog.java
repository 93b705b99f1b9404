/*
 * Shows a non-cancelable upload dialog with a progress bar, a percentage label and one button.
 * setProgress moves the bar and rewrites the label, while the button tap and back press go to one
 * ButtonClickListener as UserSelect_A or UserClickBack. setButtonA and setClickListener return
 * this for chaining, and the dialog is never dismissed here, so the listener must do it.
 */
package com.yy.android.yyedu.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StyleRes;
import com.yy.android.yyedu.ViewIds;

public class UploadDialog extends Dialog {

    private ProgressBar progressBar;
    private Button cancelButton;
    private TextView progressText;

    public static final int UserSelect_A = 0x01;
    public static final int UserClickBack = 0x03;
    ButtonClickListener mListener = null;

    public UploadDialog(Context context) {
        super(context, StyleRes.dialog_translucent);
        setContentView(LayoutIds.upload_dialog);

        // Sets the window's attribute width to MATCH_PARENT so the dialog spans the width instead
        // of wrapping its content.
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;

        progressBar = (ProgressBar) findViewById(ViewIds.progressBar);
        progressText = (TextView) findViewById(ViewIds.progress_text);
        cancelButton = (Button) findViewById(ViewIds.cancelButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    public UploadDialog setButtonA(final String message) {
        cancelButton.setText(message);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onButtonClick(UserSelect_A);
                }
            }
        });
        return this;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the dialog; it only reports UserClickBack.
        if (mListener != null) {
            mListener.onButtonClick(UserClickBack);
        }
    }

    public UploadDialog setClickListener(ButtonClickListener l) {
        mListener = l;
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    public void setProgress(int progress) {
        // The label is the raw value plus a percent sign with no clamping: 42 gives 42%, while 150
        // shows 150% although the bar stops at its max.
        if (progressBar != null && progressText != null) {
            progressBar.setProgress(progress);
            progressText.setText(progress + "%");
        }
    }
    
    public static interface ButtonClickListener {
        public void onButtonClick(int index);
    }

}
