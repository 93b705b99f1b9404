package com.yy.android.yyedu.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StyleRes;
import com.yy.android.yyedu.ViewIds;

/**
 * Same as CommonDialog, but with an EditText in place of the message. Button listeners also
 * receive the entered text.
 */
public class CommonDialogWithEditText extends Dialog {
	
	public static final int WHICH_BUTTON_LEFT = 1;
	public static final int WHICH_BUTTON_RIGHT = 2;

	private TextView mTitleTv;
	private EditText editText;
	private LinearLayout mContentPanel;
	private FrameLayout mCustomPanel;
	private FrameLayout mCustomView;
	private Button mLeftBtn;
	private Button mRightBtn;
	private View mLineDivider;

	private CharSequence mTitle;
	private CharSequence mHint;
	private View mView;
	private CharSequence mLeftText;
	private CharSequence mRightText;

	/**
	 * Package-private so the click handlers CommonDialogWithEditText$1 and $2 can read them.
	 */
	CommonDialogWithEditText$OnButtonClickListener mLeftButtonClickListener;
	CommonDialogWithEditText$OnButtonClickListener mRightButtonClickListener;

	public CommonDialogWithEditText(Context context) {
		super(context, StyleRes.common_dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This layout must contain the edit text id as well as the shared dialog ids, since
		// setupView casts each lookup.
		setContentView(LayoutIds.common_dialog_with_edittext);
		setupView();
	}

	@Override
	public void setTitle(CharSequence title) {
		mTitle = title;
		if (mTitleTv != null) {
			mTitleTv.setText(mTitle);
		}
	}
	
	/**
	 * Before onCreate this only stores the value, and setupView applies it at the end.
	 */
	public void setEditHint(CharSequence hint) {
		mHint = hint;
		if (editText != null) {
			editText.setHint(mHint);
		}
	}

	/**
	 * Returns null until onCreate has found the EditText, and an empty string if nothing was
	 * typed.
	 */
	public String getEnterText() {
		String result = null;
		if (editText != null) {
			result = editText.getText().toString();
		}
		return result;
	}

	/**
	 * Read only in setupView, so the view must be set before the dialog is first created.
	 */
	public void setView(View view) {
		mView = view;
	}

	public void setLeftBtnText(CharSequence text) {
		mLeftText = text;
		if (mLeftBtn != null) {
			mLeftBtn.setText(mLeftText);
		}
	}

	public void setRighBtnText(CharSequence text) {
		mRightText = text;
		if (mRightBtn != null) {
			mRightBtn.setText(text);
		}
	}

	public void setLeftButtonClickListener(CommonDialogWithEditText$OnButtonClickListener leftButtonClickListener) {
		mLeftButtonClickListener = leftButtonClickListener;
	}

	public void setRightButtonClickListener(CommonDialogWithEditText$OnButtonClickListener rightButtonClickListener) {
		mRightButtonClickListener = rightButtonClickListener;
	}

	private void setupView() {
		// 1. set title
		mTitleTv = (TextView) findViewById(ViewIds.common_dialog_tv_title);
		if (TextUtils.isEmpty(mTitle)) {
			mTitleTv.setVisibility(View.GONE);
		} else {
			mTitleTv.setText(mTitle);
		}

		// 2. set edit
		editText = (EditText) findViewById(ViewIds.common_dialog_edittext);
		mContentPanel = (LinearLayout) findViewById(ViewIds.common_dialog_content_panel);

		// 3. set custom view
		mCustomPanel = (FrameLayout) findViewById(ViewIds.common_dialog_custom_panel);
		mCustomView = (FrameLayout) findViewById(ViewIds.common_dialog_custom);
		if (mView == null) {
			mCustomPanel.setVisibility(View.GONE);
		} else {
			mCustomView.addView(mView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		}

		// 4. set buttons
		mLineDivider = findViewById(ViewIds.common_dialog_divider);
		mLeftBtn = (Button) findViewById(ViewIds.comment_dialog_left_button);
		mRightBtn = (Button) findViewById(ViewIds.comment_dialog_right_button);

		// The divider is shown only if at least one button has non-empty text.
		mLineDivider.setVisibility(View.GONE);

		if (TextUtils.isEmpty(mLeftText)) {
			mLeftBtn.setVisibility(View.GONE);
		} else {
			mLineDivider.setVisibility(View.VISIBLE);
			mLeftBtn.setText(mLeftText);
			mLeftBtn.setOnClickListener(new CommonDialogWithEditText$1(this));
		}

		if (TextUtils.isEmpty(mRightText)) {
			mRightBtn.setVisibility(View.GONE);
		} else {
			mLineDivider.setVisibility(View.VISIBLE);
			mRightBtn.setText(mRightText);
			mRightBtn.setOnClickListener(new CommonDialogWithEditText$2(this));
		}
		
		// Unlike the title, a non-null empty hint is still applied.
		if (mHint != null && editText != null) {
			editText.setHint(mHint);
		}
	}
}
