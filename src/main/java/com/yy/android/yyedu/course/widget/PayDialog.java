/*
 * Shows a non-cancelable pay confirmation dialog whose texts and colors are stored by setters and
 * copied into the inflated views only in onCreate, so values set after the dialog has been created
 * don't reach the views. Both buttons share one click listener, which closes the dialog and then
 * forwards the press to the registered OnButtonClickListener, if there is one.
 */
package com.yy.android.yyedu.course.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.yy.android.yyedu.course.LayoutRes;
import com.yy.android.yyedu.course.StyleIds;
import com.yy.android.yyedu.course.ViewIds;
import com.yy.android.yyedu.course.utils.StringUtils;

public class PayDialog extends Dialog {

	private Button leftButton;
	private Button rightButton;
	private TextView noticeText;
	private TextView courseName;
	private TextView priceText;
	
	private String price;
	private String courseNameString;
	private String noticeTextString;
	private String leftButtonText;
	private String rightButtonText;
	/**
	 * -1 means keep the layout's color. onCreate applies a color only when it is not -1.
	 */
	private int noticeTextColor = -1;
	private int leftButtonColor = -1;
	private int rightButtonColor = -1;

	OnButtonClickListener onButtonClickListener;

	/**
	 * Told which of the two buttons was pressed.
	 */
	public interface OnButtonClickListener {
		void onLeftButtonClick(View v);

		void onRightButtonClick(View v);
	}

	public PayDialog(Context context) {
		// Only the dialog theme is chosen here; the layout and views are set up later in onCreate.
		super(context, StyleIds.pay_dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.pay_dialog);
		// The back key doesn't close the dialog, which leaves the two buttons as the user's way
		// out.
		setCancelable(false);
		leftButton = (Button) findViewById(ViewIds.left_button);
		rightButton = (Button) findViewById(ViewIds.right_button);
		noticeText = (TextView) findViewById(ViewIds.notice_text);
		courseName = (TextView) findViewById(ViewIds.course_name_tv);
		priceText = (TextView) findViewById(ViewIds.course_price);

		leftButton.setOnClickListener(onClickListener);
		rightButton.setOnClickListener(onClickListener);

		// A null or empty string leaves the text that the layout already has.
		if (!StringUtils.isNullOrEmpty(noticeTextString))
			noticeText.setText(noticeTextString);

		if (!StringUtils.isNullOrEmpty(courseNameString))
			courseName.setText(courseNameString);

		// Unlike the other texts, a null or empty price doesn't keep the layout's text but shows a
		// fixed fallback label.
		if (!StringUtils.isNullOrEmpty(price))
			priceText.setText(price);
		else
			priceText.setText("免费");

		if (!StringUtils.isNullOrEmpty(leftButtonText))
			leftButton.setText(leftButtonText);
		if (!StringUtils.isNullOrEmpty(rightButtonText))
			rightButton.setText(rightButtonText);

		// Opaque white is also the int -1, so passing that color leaves the layout's color in
		// place.
		if (noticeTextColor != -1)
			noticeText.setTextColor(noticeTextColor);
		if (leftButtonColor != -1) 
			leftButton.setTextColor(leftButtonColor);
		if (rightButtonColor != -1)
			rightButton.setTextColor(rightButtonColor);
			
	}

	/**
	 * The listener is read when a click arrives, so it can be set or replaced before or after the
	 * dialog is shown.
	 */
	public void setOnButtonClickListener(
			OnButtonClickListener onButtonClickListener) {
		this.onButtonClickListener = onButtonClickListener;
	}

	/**
	 * Like the other setters, this only stores the value, and the stored value is used the next
	 * time onCreate runs.
	 */
	public void setNoticeTextText(String str) {
		noticeTextString = str;
	}

	public void setNoticeTextColor(int color) {
		noticeTextColor = color;
	}

	public void setLeftButtonText(String str) {
		leftButtonText = str;
	}

	public void setLeftButtonColor(int color) {
		leftButtonColor = color;
	}

	public void setRightButtonText(String str) {
		rightButtonText = str;
	}

	public void setRightButtonColor(int color) {
		rightButtonColor = color;
	}

	/**
	 * The dialog is dismissed before the callback runs, and with no listener a press just closes
	 * it. Clicks from views with other ids are ignored.
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == ViewIds.left_button) {
				dismiss();
				if (onButtonClickListener != null)
					onButtonClickListener.onLeftButtonClick(v);
			} else if (id == ViewIds.right_button) {
				dismiss();
				if (onButtonClickListener != null)
					onButtonClickListener.onRightButtonClick(v);
			}
		}
	};

	/**
	 * The string is shown as given; null or empty gives the fallback label in onCreate.
	 */
	public void setPrice(String price) {
		this.price = price;
	}

	public void setCourseNameString(String courseNameString) {
		this.courseNameString = courseNameString;
	}

}
