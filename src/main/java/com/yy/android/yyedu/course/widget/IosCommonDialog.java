/*
 * Non-cancelable dialog with a message and two buttons. Its setters only store values, and
 * onCreate applies them once when the dialog is first created, so they must be called before the
 * first show to take effect. Empty text and a color of -1 leave the layout's own values in place.
 * Either button first dismisses the dialog and then forwards the click to the optional listener.
 */
package com.yy.android.yyedu.course.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.util.StringUtils2;

/**
 * 
 *               IOS风格的通用dialog
 * 
 *               左边按钮、右边按钮、中间文本框
 * 
 * 
 */

public class IosCommonDialog extends Dialog {
	private Button leftButton;
	private Button rightButton;
	private TextView noticeText;

	/**
	 * Optional; when it is null, both buttons still dismiss the dialog.
	 */
	OnButtonClickListener onButtonClickListener;


	private String noticeTextString;

	private String leftButtonText;

	private String rightButtonText;

	/**
	 * -1 keeps the layout's color. onCreate applies a color only when it is not -1.
	 */
	private int leftButtonColor = -1;

	private int rightButtonColor = -1;

	private int noticeTextColor = -1;

	public interface OnButtonClickListener {
		public void onLeftButtonClick(View view);

		public void onRightButtonClick(View view);

	}

	public IosCommonDialog(Context context) {
		super(context, R.style.ios_dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ios_common_dialog);
		// With this off, the back key and touches outside the dialog cannot cancel it, so the user
		// can only close it with one of the two buttons.
		setCancelable(false);

		leftButton = (Button) findViewById(R.id.left_button);
		rightButton = (Button) findViewById(R.id.right_button);
		noticeText = (TextView) findViewById(R.id.notice_text);

		// Both buttons share one listener that branches on the clicked view's id.
		leftButton.setOnClickListener(onClickListener);
		rightButton.setOnClickListener(onClickListener);

		if (!StringUtils2.isEmpty(noticeTextString)) {
			noticeText.setText(noticeTextString);
		}

		if (!StringUtils2.isEmpty(leftButtonText)) {
			leftButton.setText(leftButtonText);
		}

		if (!StringUtils2.isEmpty(rightButtonText)) {
			rightButton.setText(rightButtonText);
		}

		if (noticeTextColor != -1) {
			noticeText.setTextColor(noticeTextColor);
		}

		if (leftButtonColor != -1) {
			leftButton.setTextColor(leftButtonColor);
		}

		if (rightButtonColor != -1) {
			rightButton.setTextColor(rightButtonColor);
		}

	}

	View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.left_button:
				// The dialog is dismissed before the callback runs, so the listener always finds
				// it already closed.
				dismiss();
				if (onButtonClickListener != null) {
					onButtonClickListener.onLeftButtonClick(v);
				}
				break;

			case R.id.right_button:
				dismiss();
				if (onButtonClickListener != null) {
					onButtonClickListener.onRightButtonClick(v);
				}
				break;

			default:
				break;
			}
		}
	};

	public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
		this.onButtonClickListener = onButtonClickListener;
	}

	/**
	 * Only stored here; a dialog that has already been created keeps its current text.
	 */
	public void setNoticeTextText(String text) {
		this.noticeTextString = text;

	}

	public void setNoticeTextColor(int color) {
		this.noticeTextColor = color;
	}

	public void setLeftButtonText(String text) {
		this.leftButtonText = text;

	}

	public void setLeftButtonColor(int color) {
		this.leftButtonColor = color;
	}

	public void setRightButtonText(String text) {

		this.rightButtonText = text;
	}

	public void setRightButtonColor(int color) {
		this.rightButtonColor = color;
	}
}
