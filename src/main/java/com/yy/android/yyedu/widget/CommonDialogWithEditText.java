/*
 * Shows a themed dialog with an optional title, a text field with an optional hint, an optional
 * custom view and up to two buttons, and hands the typed text to the button listeners. A Builder
 * fills a nested CommonDialogParams, whose apply copies its non-null values onto a new dialog; the
 * stored values become views only in setupView during onCreate, on the first show. A button click
 * dismisses the dialog, reads the field through getEnterText and passes the dialog, the code 1 or
 * 2 and that text to the button's OnButtonClickListener. The listener, Builder and params types
 * here are separate from the same-named ones in CommonDialog.
 */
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

public class CommonDialogWithEditText extends Dialog {
	
	/**
	 * Codes received as which by OnButtonClickListener.onClick; the handlers pass the same numbers
	 * as literals.
	 */
	public static final int WHICH_BUTTON_LEFT = 1;
	public static final int WHICH_BUTTON_RIGHT = 2;

	/**
	 * Null until setupView runs; the setters and getEnterText check this before use.
	 */
	private TextView mTitleTv;
	private EditText editText;
	private LinearLayout mContentPanel;
	private FrameLayout mCustomPanel;
	private FrameLayout mCustomView;
	private Button mLeftBtn;
	private Button mRightBtn;
	private View mLineDivider;

	/**
	 * Stored so that setupView can apply them once the layout exists.
	 */
	private CharSequence mTitle;
	private CharSequence mHint;
	private View mView;
	private CharSequence mLeftText;
	private CharSequence mRightText;

	/**
	 * Package-private so the click handlers LeftButtonHandler and RightButtonHandler can read them.
	 */
	OnButtonClickListener mLeftButtonClickListener;
	OnButtonClickListener mRightButtonClickListener;

	public CommonDialogWithEditText(Context context) {
		super(context, StyleRes.common_dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.common_dialog_with_edittext);
		setupView();
	}

	/**
	 * Before onCreate this only stores the title; afterwards it updates the text, but a title view
	 * hidden at setup stays hidden.
	 */
	@Override
	public void setTitle(CharSequence title) {
		mTitle = title;
		if (mTitleTv != null) {
			mTitleTv.setText(mTitle);
		}
	}
	
	/**
	 * Before onCreate the hint is only stored and is applied at the end of setupView; afterwards
	 * it is set on the field at once.
	 */
	public void setEditHint(CharSequence hint) {
		mHint = hint;
		if (editText != null) {
			editText.setHint(mHint);
		}
	}

	/**
	 * Returns null before the dialog has been shown, since the field has not been looked up yet;
	 * after that it returns the current text, which is an empty string when nothing was typed.
	 */
	public String getEnterText() {
		String result = null;
		if (editText != null) {
			result = editText.getText().toString();
		}
		return result;
	}

	/**
	 * Only stored; the view is added in setupView, so later calls change nothing on screen.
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

	/**
	 * Read at click time, and run only if the left button had text when setupView ran.
	 */
	public void setLeftButtonClickListener(OnButtonClickListener leftButtonClickListener) {
		mLeftButtonClickListener = leftButtonClickListener;
	}

	public void setRightButtonClickListener(OnButtonClickListener rightButtonClickListener) {
		mRightButtonClickListener = rightButtonClickListener;
	}

	/**
	 * Runs once from onCreate after setContentView, and hides each optional part whose stored
	 * value is null or empty; unlike the message in CommonDialog, the text field is always shown.
	 */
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
			// The custom view fills the inner frame and must not already have a parent, or addView
			// throws.
			mCustomView.addView(mView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		}

		// 4. set buttons
		mLineDivider = findViewById(ViewIds.common_dialog_divider);
		mLeftBtn = (Button) findViewById(ViewIds.comment_dialog_left_button);
		mRightBtn = (Button) findViewById(ViewIds.comment_dialog_right_button);

		// The divider stays hidden unless at least one button has text; for example, right text
		// alone shows the divider and only the right button.
		mLineDivider.setVisibility(View.GONE);

		if (TextUtils.isEmpty(mLeftText)) {
			mLeftBtn.setVisibility(View.GONE);
		} else {
			mLineDivider.setVisibility(View.VISIBLE);
			mLeftBtn.setText(mLeftText);
			mLeftBtn.setOnClickListener(new LeftButtonHandler(this));
		}

		if (TextUtils.isEmpty(mRightText)) {
			mRightBtn.setVisibility(View.GONE);
		} else {
			mLineDivider.setVisibility(View.VISIBLE);
			mRightBtn.setText(mRightText);
			mRightBtn.setOnClickListener(new RightButtonHandler(this));
		}
		
		// The hint is set last; with no stored hint, the field keeps whatever hint the layout
		// gives it.
		if (mHint != null && editText != null) {
			editText.setHint(mHint);
		}
	}

	/**
	 * Dismisses first, then passes 1 and the field's text; the field reference is kept, so the
	 * text typed before the click is still read after dismiss.
	 */
	static class LeftButtonHandler implements android.view.View.OnClickListener {

		final CommonDialogWithEditText dialog;

		LeftButtonHandler(CommonDialogWithEditText dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			this.dialog.dismiss();
			if (dialog.mLeftButtonClickListener != null) {
				this.dialog.mLeftButtonClickListener.onClick(this.dialog, 1, this.dialog.getEnterText());
			}
		}
	}

	/**
	 * Same as LeftButtonHandler but passes 2 as which.
	 */
	static class RightButtonHandler implements android.view.View.OnClickListener {

		final CommonDialogWithEditText dialog;

		RightButtonHandler(CommonDialogWithEditText dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			this.dialog.dismiss();
			if (dialog.mRightButtonClickListener != null) {
				this.dialog.mRightButtonClickListener.onClick(this.dialog, 2,
						this.dialog.getEnterText());
			}
		}
	}

	/**
	 * Chained setters fill P, and create turns it into a dialog without showing it.
	 */
	public static class Builder {

		public Builder(Context context) {
			super();
			P = new CommonDialogParams(context);
		}

		/**
		 * The int overloads resolve a string resource id through the context right away.
		 */
		public Builder setTitle(int titleId) {
			P.mTitle = P.mContext.getText(titleId);
			return this;
		}

		public Builder setTitle(CharSequence title) {
			P.mTitle = title;
			return this;
		}

		/**
		 * Stores the text used as the field's hint.
		 */
		public Builder setEditHint(CharSequence message) {
			P.mHint = message;
			return this;
		}

		public Builder setView(View view) {
			P.mCustomView = view;
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			P.mCancelable = cancelable;
			return this;
		}

		public Builder setCanceledOnTouchOutside(
				boolean canceledOnTouchOutside) {
			P.mCanceledOnTouchOutside = canceledOnTouchOutside;
			return this;
		}

		public Builder setLeftButton(int textId,
				OnButtonClickListener listener) {
			P.mLeftBtnText = P.mContext.getText(textId);
			P.mLeftButtonClickListener = listener;
			return this;
		}

		public Builder setLeftButton(CharSequence text,
				OnButtonClickListener listener) {
			P.mLeftBtnText = text;
			P.mLeftButtonClickListener = listener;
			return this;
		}

		public Builder setRightButton(int textId,
				OnButtonClickListener listener) {
			P.mRightBtnText = P.mContext.getText(textId);
			P.mRightButtonClickListener = listener;
			return this;
		}

		public Builder setRightButton(CharSequence text,
				OnButtonClickListener listener) {
			P.mRightBtnText = text;
			P.mRightButtonClickListener = listener;
			return this;
		}

		/**
		 * The dialog's views are built later, on the first show; both cancel flags are always
		 * applied, so flags left unset leave the dialog non-cancellable.
		 */
		public CommonDialogWithEditText create() {
			CommonDialogWithEditText dialog = new CommonDialogWithEditText(P.mContext);
			P.apply(dialog);
			dialog.setCancelable(P.mCancelable);
			if (P.mCancelable) {
				dialog.setCanceledOnTouchOutside(true);
			}
			dialog.setCanceledOnTouchOutside(P.mCanceledOnTouchOutside);
			return dialog;
		}

		public CommonDialogWithEditText show() {
			CommonDialogWithEditText dialog = create();
			dialog.show();
			return dialog;
		}

		private final CommonDialogParams P;
	}

	/**
	 * Holds the builder's settings; apply skips null fields and copies a listener only together
	 * with its non-null button text.
	 */
	public static class CommonDialogParams {

		public CommonDialogParams(Context context) {
			super();
			mContext = context;
		}

		public void apply(CommonDialogWithEditText dialog) {
			if (mTitle != null) {
				dialog.setTitle(mTitle);
			}

			if (mCustomView != null) {
				dialog.setView(mCustomView);
			}

			if (mLeftBtnText != null) {
				dialog.setLeftBtnText(mLeftBtnText);
				dialog.setLeftButtonClickListener(mLeftButtonClickListener);
			}

			if (mRightBtnText != null) {
				dialog.setRighBtnText(mRightBtnText);
				dialog.setRightButtonClickListener(mRightButtonClickListener);
			}
		
			// The hint is copied last; an empty but non-null hint is still set.
			if (mHint != null) {
				dialog.setEditHint(mHint);
			}
		}

		public final Context mContext;

		public CharSequence mTitle;

		public CharSequence mHint;

		public View mCustomView;

		public CharSequence mLeftBtnText;

		public CharSequence mRightBtnText;

		public boolean mCancelable;

		public boolean mCanceledOnTouchOutside;

		public boolean mHtmlMessageable;

		public OnButtonClickListener mLeftButtonClickListener;

		public OnButtonClickListener mRightButtonClickListener;

	}

	/**
	 * text is the field's content, read at the moment of the click.
	 */
	public interface OnButtonClickListener {
		void onClick(CommonDialogWithEditText dialog, int which, String text);
	}
}
