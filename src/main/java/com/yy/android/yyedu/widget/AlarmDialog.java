/*
 * A translucent, full-width dialog that shows a class name, a time and a teacher with one action
 * button, displayed as a system alert window. The listener receives UserSelect_A when the button
 * is pressed and UserClickBack when back is pressed, and the dialog dismisses itself in both
 * cases.
 */
package com.yy.android.yyedu.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StyleRes;
import com.yy.android.yyedu.ViewIds;

public class AlarmDialog extends Dialog {

	public static final int UserClickBack = 3;
	public static final int UserSelect_A = 1;

	ICheckBoxListener mListener = null;
	private TextView alarmClassName;
	private TextView alarmClassTime;
	private TextView alarmTeacherName;
	private Button alarmButton;

	public AlarmDialog(Context context) {
		super(context, StyleRes.dialog_translucent);
		setContentView(LayoutIds.alarm_dialog);

		android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;

		alarmClassName = (TextView) findViewById(ViewIds.alarm_class_name);
		alarmClassTime = (TextView) findViewById(ViewIds.alarm_class_time);
		alarmTeacherName = (TextView) findViewById(ViewIds.alarm_teacher_name);
		alarmButton = (Button) findViewById(ViewIds.alarm_button);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Dialog calls onCreate on its first show, so the window type is set before the window is
		// added.
		super.onCreate(savedInstanceState);
		// 以系统提醒窗口类型显示
		getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
	}

	public AlarmDialog setMessage(String name, String time, String teacher) {
		this.alarmClassName.setText(name);
		this.alarmClassTime.setText(time);
		this.alarmTeacherName.setText(teacher);
		return this;
	}

	/**
	 * The button does nothing until this method is called. The listener field is read at click
	 * time, so setClickListener may be called before or after this.
	 */
	public AlarmDialog setButtonA(String name) {
		this.alarmButton.setText(name);
		alarmButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (mListener != null)
					mListener.onDialogSelect(UserSelect_A);
				dismiss();
			}
		});
		return this;
	}

	@Override
	public void onBackPressed() {
		// The listener hears UserClickBack before the dialog dismisses itself and the default back
		// handling runs.
		if (mListener != null)
			mListener.onDialogSelect(UserClickBack);
		dismiss();
		super.onBackPressed();
	}

	public AlarmDialog setClickListener(ICheckBoxListener checkboxlistener) {
		this.mListener = checkboxlistener;
		return this;
	}

	@Override
	public void show() {
		super.show();
	}
}
