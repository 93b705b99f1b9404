/*
 * A non-cancelable AlertDialog that shows a progress bar and message from its own layout. setMax,
 * setProgress and setMessage store their values and apply them only once the views exist; onCreate
 * applies the stored values, so calls made before the dialog is shown are kept.
 */
package com.yy.android.yyedu.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;

public class PublishDialog extends AlertDialog {

	private TextView mMessageTv;
	private ProgressBar mProgressBar;
	private int mProgress;
	private int mMax;
	private CharSequence mMessage;
	
	public PublishDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		View view = LayoutInflater.from(getContext()).inflate(LayoutIds.publish_dialog, null);
		mProgressBar = (ProgressBar) view.findViewById(ViewIds.publish_dialog_progressbar);
		mMessageTv = (TextView) view.findViewById(ViewIds.publish_dialog_tv_message);
		// A max of 0 counts as unset and leaves the layout's max.
		if(0 != mMax) mProgressBar.setMax(mMax);
		mProgressBar.setProgress(mProgress);
		if(null != mMessage) mMessageTv.setText(mMessage);
		// The view is set before super.onCreate so it is in place when the dialog builds its
		// content.
		setView(view);
		super.onCreate(savedInstanceState);
	}

	/**
	 * Synchronized guards the stored value; the bar is still updated on the calling thread.
	 */
	public synchronized void setMax(int progress) {
		mMax = progress;
		if(null != mProgressBar) mProgressBar.setMax(mMax);
	}

	public synchronized void setProgress(int progress) {
		mProgress = progress;
		if(null != mProgressBar) mProgressBar.setProgress(mProgress);
	}

	@Override
	public void setMessage(CharSequence message) {
		// Before onCreate the text view is null; the message is kept and applied in onCreate.
		mMessage = message;
		if(null != mMessageTv) mMessageTv.setText(message);
	}
	
}
