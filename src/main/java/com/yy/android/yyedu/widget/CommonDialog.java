package com.yy.android.yyedu.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StyleRes;
import com.yy.android.yyedu.ViewIds;

/**
 * A two-button dialog that hides its title, message, custom view and buttons when they are unset.
 * Values set before the first show are applied in onCreate. Setters called later update only the
 * views already found.
 */
public class CommonDialog extends Dialog {

	public static final int WHICH_BUTTON_LEFT = 1;
	public static final int WHICH_BUTTON_RIGHT = 2;

	private TextView mTitleTv;
	private TextView mMessageTv;
	private LinearLayout mContentPanel;
	private FrameLayout mCustomPanel;
	private FrameLayout mCustomView;
	private Button mLeftBtn;
	private Button mRightBtn;
	private View mLineDivider;

	private CharSequence mTitle;
	private CharSequence mMessage;
	private View mView;
	private CharSequence mLeftText;
	private CharSequence mRightText;

	/**
	 * Package-private so the click handlers CommonDialog$1 and CommonDialog$2 can read them.
	 */
	CommonDialog$OnButtonClickListener mLeftButtonClickListener;
	CommonDialog$OnButtonClickListener mRightButtonClickListener;

	public CommonDialog(Context context) {
		super(context, StyleRes.common_dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before setupView, which looks up every view by id and casts it.
		setContentView(LayoutIds.common_dialog);
		setupView();
	}

	/**
	 * Before onCreate this only stores the value, and setupView applies it later.
	 */
	@Override
	public void setTitle(CharSequence title) {
		mTitle = title;
		if (mTitleTv != null) {
			mTitleTv.setText(mTitle);
		}
	}

	public void setMessage(CharSequence message) {
		mMessage = message;
		if (mMessageTv != null) {
			mMessageTv.setText(mMessage);
		}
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

	public void setLeftButtonClickListener(
			CommonDialog$OnButtonClickListener leftButtonClickListener) {
		mLeftButtonClickListener = leftButtonClickListener;
	}

	public void setRightButtonClickListener(
			CommonDialog$OnButtonClickListener rightButtonClickListener) {
		mRightButtonClickListener = rightButtonClickListener;
	}

	private void setupView() {
		// 1. set title
		mTitleTv = (TextView) findViewById(ViewIds.common_dialog_tv_title);
		// A null title and an empty title both hide the title row.
		if (TextUtils.isEmpty(mTitle)) {
			mTitleTv.setVisibility(View.GONE);
		} else {
			mTitleTv.setText(mTitle);
		}

		// 2. set message
		mMessageTv = (TextView) findViewById(ViewIds.common_dialog_tv_message);
		mContentPanel = (LinearLayout) findViewById(ViewIds.common_dialog_content_panel);

		if (TextUtils.isEmpty(mMessage)) {
			mContentPanel.setVisibility(View.GONE);
		} else {
			mMessageTv.setText(mMessage);
		}

		// 3. set custom view
		mCustomPanel = (FrameLayout) findViewById(ViewIds.common_dialog_custom_panel);
		mCustomView = (FrameLayout) findViewById(ViewIds.common_dialog_custom);
		// The custom view fills its frame in both directions.
		if (mView == null) {
			mCustomPanel.setVisibility(View.GONE);
		} else {
			mCustomView.addView(mView, new FrameLayout.LayoutParams(
								FrameLayout.LayoutParams.FILL_PARENT,
								FrameLayout.LayoutParams.FILL_PARENT));
		}

		// 4. set buttons
		mLineDivider = findViewById(ViewIds.common_dialog_divider);
		mLeftBtn = (Button) findViewById(ViewIds.comment_dialog_left_button);
		mRightBtn = (Button) findViewById(ViewIds.comment_dialog_right_button);

		// The divider stays hidden unless at least one button has non-empty text.
		mLineDivider.setVisibility(View.GONE);

		if (TextUtils.isEmpty(mLeftText)) {
			mLeftBtn.setVisibility(View.GONE);
		} else {
			mLineDivider.setVisibility(View.VISIBLE);
			mLeftBtn.setText(mLeftText);
			// A click dismisses first and then reports WHICH_BUTTON_LEFT.
			mLeftBtn.setOnClickListener(new CommonDialog$1(this));
		}

		if (TextUtils.isEmpty(mRightText)) {
			mRightBtn.setVisibility(View.GONE);
		} else {
			mLineDivider.setVisibility(View.VISIBLE);
			mRightBtn.setText(mRightText);
			mRightBtn.setOnClickListener(new CommonDialog$2(this));
		}
	}
}
