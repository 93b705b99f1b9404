/*
 * Shows the progress of an update download as a bar with a percentage label and one button. The
 * caller pushes values through setProgress, and button or back key events reach a single listener
 * as integer codes. Neither the button nor the back key closes the dialog by itself, so the
 * listener has to dismiss it.
 */
package com.yy.android.yyedu.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StyleRes;
import com.yy.android.yyedu.ViewIds;

public class DownloadUpdateDialog extends Dialog{
	ButtonClickListener mListener = null;

	private ProgressBar progressBar;
	private TextView progressText;
	private Button cancelButton;

	public static final int UserSelect_A = 1;
	public static final int UserClickBack = 3;

	public DownloadUpdateDialog(Context context) {
		super(context, StyleRes.download_update_dialog);
		setContentView(LayoutIds.download_update_dialog);

		progressBar = (ProgressBar) findViewById(ViewIds.progressBar);
		progressText = (TextView) findViewById(ViewIds.progress_text);
		cancelButton = (Button) findViewById(ViewIds.cancelButton);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Non-cancelable, so touches outside do not close it; the back key goes to the override
		// below, which never calls super.
		setCancelable(false);
	}

	public DownloadUpdateDialog setButtonA(String playButtonTitle) { 
		cancelButton.setText(playButtonTitle);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only notifies; the dialog stays open until the listener closes it.
				if (mListener != null) {
					mListener.onButtonClick(UserSelect_A);
				}	
			}
		});
		return this;
	}


	@Override
	public void onBackPressed() {
		// Does not call super, so back never closes the dialog; it only reports UserClickBack.
		if (mListener != null) {
			mListener.onButtonClick(UserClickBack);
		}
	}
	
	public DownloadUpdateDialog setClickListener(ButtonClickListener listener) {
		mListener = listener;
		return this;
	}
	
	@Override
	public void show() {
		super.show();
	}

	public interface ButtonClickListener {
		void onButtonClick(int clickWhich);
	}

	public void setProgress(int persize){
		// The value is not clamped: 42 sets the bar to 42 and the label to "42%", and the bar's
		// own maximum decides how full that looks.
		if(progressBar==null||progressText==null){
			return;
		}
		progressBar.setProgress(persize);
		progressText.setText(persize+"%");
	}
}
