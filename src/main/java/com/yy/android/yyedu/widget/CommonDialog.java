/*
 * Shows a themed dialog with an optional title, message, custom view and up to two buttons.
 * Callers either use the setters directly or fill a Builder, whose CommonDialogParams copies only
 * its non-null values onto a new dialog through apply. The stored values are turned into views
 * only once, in setupView during onCreate, which runs when the dialog is first shown, and parts
 * left empty are hidden. A button click dismisses the dialog and then passes it, with the button
 * code 1 or 2, to that button's OnButtonClickListener.
 */
package com.yy.android.yyedu.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StyleRes;
import com.yy.android.yyedu.ViewIds;

public class CommonDialog extends Dialog {

	/**
	 * Codes received as which by OnButtonClickListener.onClick; the click handlers pass these same
	 * numbers as literals.
	 */
	public static final int WHICH_BUTTON_LEFT = 1;
	public static final int WHICH_BUTTON_RIGHT = 2;

	/**
	 * These view references stay null until setupView runs, and the setters check for that before
	 * touching them.
	 */
	private TextView mTitleTv;
	private TextView mMessageTv;
	private LinearLayout mContentPanel;
	private FrameLayout mCustomPanel;
	private FrameLayout mCustomView;
	private Button mLeftBtn;
	private Button mRightBtn;
	private View mLineDivider;

	/**
	 * Values kept from the setters so that setupView can apply them once the layout exists.
	 */
	private CharSequence mTitle;
	private CharSequence mMessage;
	private View mView;
	private CharSequence mLeftText;
	private CharSequence mRightText;

	/**
	 * Package-private so the click handlers LeftButtonHandler and RightButtonHandler can read them.
	 */
	OnButtonClickListener mLeftButtonClickListener;
	OnButtonClickListener mRightButtonClickListener;

	public CommonDialog(Context context) {
		super(context, StyleRes.common_dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.common_dialog);
		setupView();
	}

	/**
	 * Before onCreate this only stores the title; afterwards it also updates the text, but a title
	 * view hidden at setup because the title was empty stays hidden.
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
	 * Only stored: the view is added in setupView, so a call after the dialog was first shown
	 * changes nothing on screen.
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
	 * The listener is read at click time, so it can be replaced while the dialog is open, but it
	 * is reached only if the left button had text when setupView ran.
	 */
	public void setLeftButtonClickListener(
			OnButtonClickListener leftButtonClickListener) {
		mLeftButtonClickListener = leftButtonClickListener;
	}

	public void setRightButtonClickListener(
			OnButtonClickListener rightButtonClickListener) {
		mRightButtonClickListener = rightButtonClickListener;
	}

	/**
	 * Runs once from onCreate after setContentView, so each findViewById here finds the layout's
	 * views; each section shows its part only when the matching stored value is non-null and
	 * non-empty.
	 */
	private void setupView() {
		// 1. set title
		mTitleTv = (TextView) findViewById(ViewIds.common_dialog_tv_title);
		if (TextUtils.isEmpty(mTitle)) {
			mTitleTv.setVisibility(View.GONE);
		} else {
			mTitleTv.setText(mTitle);
		}

		// 2. set message
		mMessageTv = (TextView) findViewById(ViewIds.common_dialog_tv_message);
		mContentPanel = (LinearLayout) findViewById(ViewIds.common_dialog_content_panel);

		// An empty message hides the whole content panel, not just the text view.
		if (TextUtils.isEmpty(mMessage)) {
			mContentPanel.setVisibility(View.GONE);
		} else {
			mMessageTv.setText(mMessage);
		}

		// 3. set custom view
		mCustomPanel = (FrameLayout) findViewById(ViewIds.common_dialog_custom_panel);
		mCustomView = (FrameLayout) findViewById(ViewIds.common_dialog_custom);
		if (mView == null) {
			mCustomPanel.setVisibility(View.GONE);
		} else {
			// The custom view fills the inner frame; it must not already have a parent, or addView
			// throws.
			mCustomView.addView(mView, new FrameLayout.LayoutParams(
								FrameLayout.LayoutParams.FILL_PARENT,
								FrameLayout.LayoutParams.FILL_PARENT));
		}

		// 4. set buttons
		mLineDivider = findViewById(ViewIds.common_dialog_divider);
		mLeftBtn = (Button) findViewById(ViewIds.comment_dialog_left_button);
		mRightBtn = (Button) findViewById(ViewIds.comment_dialog_right_button);

		// The divider starts hidden and is shown if either button is; for example, left text set
		// and right text empty gives a visible divider, a left button and a hidden right button.
		mLineDivider.setVisibility(View.GONE);

		if (TextUtils.isEmpty(mLeftText)) {
			mLeftBtn.setVisibility(View.GONE);
		} else {
			mLineDivider.setVisibility(View.VISIBLE);
			mLeftBtn.setText(mLeftText);
			// Click handlers are attached only to buttons that are shown.
			mLeftBtn.setOnClickListener(new LeftButtonHandler(this));
		}

		if (TextUtils.isEmpty(mRightText)) {
			mRightBtn.setVisibility(View.GONE);
		} else {
			mLineDivider.setVisibility(View.VISIBLE);
			mRightBtn.setText(mRightText);
			mRightBtn.setOnClickListener(new RightButtonHandler(this));
		}
	}

	public interface OnButtonClickListener {
		void onClick(CommonDialog dialog, int which);
	}

	/**
	 * Holds the Builder's choices until create, where apply copies them onto the dialog.
	 */
	public static class CommonDialogParams {

		public CommonDialogParams(Context context) {
			super();
			mContext = context;
		}

		public void apply(CommonDialog dialog) {
			// Null fields are skipped so the dialog keeps its own defaults; an empty but non-null
			// button text is still passed on and then hides that button in setupView.
			if (mTitle != null) {
				dialog.setTitle(mTitle);
			}

			if (mMessage != null) {
				// With the HTML flag set, the message is parsed with Html.fromHtml into styled
				// text, so a b tag becomes bold; otherwise it is passed as is.
				dialog.setMessage(mHtmlMessageable ? Html.fromHtml(mMessage.toString()) : mMessage);
			}

			if (mCustomView != null) {
				dialog.setView(mCustomView);
			}

			// A listener is copied only together with its button text, so a listener given with
			// null text is dropped.
			if (mLeftBtnText != null) {
				dialog.setLeftBtnText(mLeftBtnText);
				dialog.setLeftButtonClickListener(mLeftButtonClickListener);
			}

			if (mRightBtnText != null) {
				dialog.setRighBtnText(mRightBtnText);
				dialog.setRightButtonClickListener(mRightButtonClickListener);
			}
		}

		public final Context mContext;

		public CharSequence mTitle;

		public CharSequence mMessage;

		public View mCustomView;

		public CharSequence mLeftBtnText;

		public CharSequence mRightBtnText;

		/**
		 * Both default to false, and create always applies them, so a dialog built without these
		 * calls cannot be cancelled by back or by touching outside.
		 */
		public boolean mCancelable;

		public boolean mCanceledOnTouchOutside;

		public boolean mHtmlMessageable;

		public OnButtonClickListener mLeftButtonClickListener;

		public OnButtonClickListener mRightButtonClickListener;

	}

	/**
	 * Collects settings in P through chained setters and builds the dialog in create.
	 */
	public static class Builder {

		public Builder(Context context) {
			super();
			P = new CommonDialogParams(context);
		}

		/**
		 * The int overloads treat the argument as a string resource id and resolve it through the
		 * builder's context right away.
		 */
		public Builder setTitle(int titleId) {
			P.mTitle = P.mContext.getText(titleId);
			return this;
		}

		public Builder setTitle(CharSequence title) {
			P.mTitle = title;
			return this;
		}

		public Builder setMessage(int messageId) {
			P.mMessage = P.mContext.getText(messageId);
			return this;
		}

		public Builder setMessage(CharSequence message) {
			P.mMessage = message;
			return this;
		}

		public Builder setMessage(CharSequence message,
				boolean htmlMessageable) {
			P.mMessage = message;
			P.mHtmlMessageable = htmlMessageable;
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
		 * Builds and configures the dialog without showing it; its views are made later, on the
		 * first show.
		 */
		public CommonDialog create() {
			CommonDialog dialog = new CommonDialog(P.mContext);
			P.apply(dialog);
			dialog.setCancelable(P.mCancelable);
			if (P.mCancelable) {
				dialog.setCanceledOnTouchOutside(true);
			}
			dialog.setCanceledOnTouchOutside(P.mCanceledOnTouchOutside);
			return dialog;
		}

		/**
		 * Builds and shows in one step, returning the dialog so the caller can dismiss it later.
		 */
		public CommonDialog show() {
			CommonDialog dialog = create();
			dialog.show();
			return dialog;
		}

		private final CommonDialogParams P;
	}

	/**
	 * Closes the dialog before notifying the listener and passes 1 as which; with no listener a
	 * click only closes the dialog.
	 */
	static class LeftButtonHandler implements android.view.View.OnClickListener {

		final CommonDialog dialog;

		LeftButtonHandler(CommonDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			this.dialog.dismiss();
			if (this.dialog.mLeftButtonClickListener != null) {
				this.dialog.mLeftButtonClickListener.onClick(this.dialog, 1);
			}
		}
	}

	/**
	 * Mirrors LeftButtonHandler for the right button, passing 2 as which.
	 */
	static class RightButtonHandler implements android.view.View.OnClickListener {

		final CommonDialog dialog;

		RightButtonHandler(CommonDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			this.dialog.dismiss();
			if (this.dialog.mRightButtonClickListener != null) {
				this.dialog.mRightButtonClickListener.onClick(this.dialog, 2);
			}
		}
	}
}
