package com.yy.android.yyedu.course.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A progress dialog that, when given a timeout, tells its listener if it is still showing once
 * the time has passed; dismissing it first cancels the timeout.
 */
public class AdvProgressDlg extends ProgressDialog {

	public interface OnTimeOutListener {
		void onTimeOut(AdvProgressDlg dlg);
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private long timeOut;
	private OnTimeOutListener onTimeOutListener;

	private final Runnable timeOutTask = new Runnable() {
		@Override
		public void run() {
			if (isShowing()) {
				dismiss();
				if (onTimeOutListener != null) {
					onTimeOutListener.onTimeOut(AdvProgressDlg.this);
				}
			}
		}
	};

	public AdvProgressDlg(Context context) {
		super(context);
	}

	public void setTimeOut(long timeOut, OnTimeOutListener listener) {
		this.timeOut = timeOut;
		this.onTimeOutListener = listener;
	}

	@Override
	public void show() {
		super.show();
		handler.removeCallbacks(timeOutTask);
		if (timeOut > 0) {
			handler.postDelayed(timeOutTask, timeOut);
		}
	}

	@Override
	public void dismiss() {
		handler.removeCallbacks(timeOutTask);
		super.dismiss();
	}
}
