/*
 * Builds a styled dialog with an optional title, a message and up to two buttons, set up through
 * chained setters that each return the dialog itself. The constructor sets the content view and
 * caches its views, so the setters work before show() is called. Button handlers read the listener
 * field only when clicked, so setClickListener may come before or after the button setters. Each
 * button press and the back key report one of three codes to the listener and then dismiss the
 * dialog.
 */
package com.yy.android.yyedu.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StyleRes;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.util.StringUtils2;

public class DialogCheckBox extends Dialog{
	/**
	 * Read at click time, so a listener set after setButtonA or setButtonB still gets the
	 * callbacks; while null, a selection only dismisses the dialog.
	 */
	ICheckBoxListener mListener = null;

	private TextView mTextTitle;
	private View mTitleView;

	private TextView mTextMessage;
	private Button mButtonA;
	private Button mButtonB;
	private LinearLayout mLayoutButtons;

	/**
	 * Codes passed to ICheckBoxListener.onDialogSelect: 1 for button A, 2 for button B, 3 for the
	 * back key.
	 */
	public static final int UserSelect_A = 1;
	public static final int UserSelect_B = 2;
	public static final int UserClickBack = 3;

	public DialogCheckBox(Context context) {
		super(context, StyleRes.dialog_show_style);
		setContentView(LayoutIds.dialog_checkbox);

		mTextTitle = (TextView)findViewById(ViewIds.text_title);
		mTitleView = findViewById(ViewIds.title_view);
		mTextMessage = (TextView)findViewById(ViewIds.text_message);
		mButtonA = (Button)findViewById(ViewIds.button_A);
		mButtonB = (Button)findViewById(ViewIds.button_B);
		mLayoutButtons = (LinearLayout)findViewById(ViewIds.layout_buttons);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	public DialogCheckBox setTitle(String title) {
		// An empty title, as judged by StringUtils2.isEmpty, hides the whole title area rather
		// than showing a blank header.
		if (StringUtils2.isEmpty(title))
			mTitleView.setVisibility(View.GONE);
		else {
			mTitleView.setVisibility(View.VISIBLE);
			mTextTitle.setText(title);
		}
		return this;
	}

	public DialogCheckBox setMessage(String message) {
		mTextMessage.setText(message);
		return this;
	}

	public DialogCheckBox setButtonA(String playButtonTitle) {
		// Either button setter makes the shared button row visible; a dialog with no button set
		// leaves the row as the layout defines it.
		mLayoutButtons.setVisibility(View.VISIBLE);
		mButtonA.setText(playButtonTitle);
		mButtonA.setVisibility(View.VISIBLE);
		mButtonA.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onDialogSelect(UserSelect_A);
				}	
				// The listener runs before dismiss, so it is called while the dialog is still
				// showing.
				DialogCheckBox.this.dismiss();
			}
		});
		return this;
	}

	public DialogCheckBox setButtonB(String loginButtonTitle) {
		mLayoutButtons.setVisibility(View.VISIBLE);
		mButtonB.setText(loginButtonTitle);
		mButtonB.setVisibility(View.VISIBLE);
		mButtonB.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onDialogSelect(UserSelect_B);
				}
				DialogCheckBox.this.dismiss();
			}
		});
		return this;
	}

	@Override
	public void onBackPressed() {
		// Back reports UserClickBack and dismisses before the default handling in
		// super.onBackPressed runs.
		if (mListener != null) {
			mListener.onDialogSelect(UserClickBack);
		}
		DialogCheckBox.this.dismiss();
		super.onBackPressed();
	}
	
	public DialogCheckBox setClickListener(ICheckBoxListener listener) {
		mListener = listener;
		return this;
	}
	
	@Override
	public void show() {
		super.show();
	}
}
