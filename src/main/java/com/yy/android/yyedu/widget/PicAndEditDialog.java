/*
 * A dialog built in onCreate from values the setters stored earlier, so the setters must run
 * before the dialog is first shown to take effect. Both button clicks and every text edit go to
 * one OnButtonClickListener. With no listener set, either button just dismisses the dialog.
 */
package com.yy.android.yyedu.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StyleRes;
import com.yy.android.yyedu.ViewIds;

/**
 * A dialog with a notice, an optional picture (the picture code) and an optional input, and two
 * buttons; a button's handler returning true closes the dialog.
 */
public class PicAndEditDialog extends Dialog implements View.OnClickListener, TextWatcher {

	/**
	 * The two button callbacks return whether to dismiss the dialog; onTextEdit gets the whole
	 * field text after each change.
	 */
	public interface OnButtonClickListener {
		boolean onLeftButtonClick(View v);

		boolean onRightButtonClick(View v);

		void onTextEdit(String str);
	}

	private boolean editTextShowable;
	private Bitmap picBitmap;
	private CharSequence noticeText;
	private CharSequence leftButtonText;
	private CharSequence rightButtonText;
	private OnButtonClickListener onButtonClickListener;

	public PicAndEditDialog(Context context) {
		super(context, StyleRes.common_dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.pic_edit_dialog);
		((TextView) findViewById(ViewIds.notice_text)).setText(noticeText);
		ImageView pic = (ImageView) findViewById(ViewIds.dialog_pic);
		// A null picture hides the image view with GONE, so it takes no space.
		if (picBitmap != null) {
			pic.setImageBitmap(picBitmap);
		} else {
			pic.setVisibility(View.GONE);
		}
		EditText edit = (EditText) findViewById(ViewIds.dialog_edit);
		// The watcher is added even when the field is hidden, so text set on it later is still
		// reported.
		edit.setVisibility(editTextShowable ? View.VISIBLE : View.GONE);
		edit.addTextChangedListener(this);
		Button left = (Button) findViewById(ViewIds.left_button);
		left.setText(leftButtonText);
		left.setOnClickListener(this);
		Button right = (Button) findViewById(ViewIds.right_button);
		right.setText(rightButtonText);
		right.setOnClickListener(this);
	}

	public void setEditTextShowable(boolean showable) {
		editTextShowable = showable;
	}

	public void setPicBitmap(Bitmap bitmap) {
		picBitmap = bitmap;
	}

	public void setNoticeTextText(CharSequence text) {
		noticeText = text;
	}

	public void setLeftButtonText(CharSequence text) {
		leftButtonText = text;
	}

	public void setRightButtonText(CharSequence text) {
		rightButtonText = text;
	}

	public void setOnButtonClickListener(OnButtonClickListener listener) {
		onButtonClickListener = listener;
	}

	@Override
	public void onClick(View v) {
		// Defaults to true, so the dialog closes when no listener is set.
		boolean close = true;
		if (onButtonClickListener != null) {
			// Any view other than the left button counts as the right button.
			close = v.getId() == ViewIds.left_button ? onButtonClickListener.onLeftButtonClick(v)
					: onButtonClickListener.onRightButtonClick(v);
		}
		if (close) {
			dismiss();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Passes the full current text, not just the changed part.
		if (onButtonClickListener != null) {
			onButtonClickListener.onTextEdit(s.toString());
		}
	}
}
