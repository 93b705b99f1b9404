package com.yy.android.yyedu.widget;

import android.content.Context;
import android.view.View;

/**
 * Collects settings in P. Each call to create() builds a new CommonDialog from them.
 */
public class CommonDialog$Builder {

	public CommonDialog$Builder(Context context) {
		super();
		P = new CommonDialog$CommonDialogParams(context);
	}

	public CommonDialog$Builder setTitle(int titleId) {
		// Resolves the string resource through the builder's context at call time.
		P.mTitle = P.mContext.getText(titleId);
		return this;
	}

	public CommonDialog$Builder setTitle(CharSequence title) {
		P.mTitle = title;
		return this;
	}

	public CommonDialog$Builder setMessage(int messageId) {
		P.mMessage = P.mContext.getText(messageId);
		return this;
	}

	public CommonDialog$Builder setMessage(CharSequence message) {
		P.mMessage = message;
		return this;
	}

	public CommonDialog$Builder setMessage(CharSequence message,
			boolean htmlMessageable) {
		P.mMessage = message;
		P.mHtmlMessageable = htmlMessageable;
		return this;
	}

	public CommonDialog$Builder setView(View view) {
		P.mCustomView = view;
		return this;
	}

	/**
	 * Defaults to false, so the dialog is not cancelable unless this is called with true.
	 */
	public CommonDialog$Builder setCancelable(boolean cancelable) {
		P.mCancelable = cancelable;
		return this;
	}

	public CommonDialog$Builder setCanceledOnTouchOutside(
			boolean canceledOnTouchOutside) {
		P.mCanceledOnTouchOutside = canceledOnTouchOutside;
		return this;
	}

	/**
	 * Text and listener are set together, because apply drops a listener whose text is null.
	 */
	public CommonDialog$Builder setLeftButton(int textId,
			CommonDialog$OnButtonClickListener listener) {
		P.mLeftBtnText = P.mContext.getText(textId);
		P.mLeftButtonClickListener = listener;
		return this;
	}

	public CommonDialog$Builder setLeftButton(CharSequence text,
			CommonDialog$OnButtonClickListener listener) {
		P.mLeftBtnText = text;
		P.mLeftButtonClickListener = listener;
		return this;
	}

	public CommonDialog$Builder setRightButton(int textId,
			CommonDialog$OnButtonClickListener listener) {
		P.mRightBtnText = P.mContext.getText(textId);
		P.mRightButtonClickListener = listener;
		return this;
	}

	public CommonDialog$Builder setRightButton(CharSequence text,
			CommonDialog$OnButtonClickListener listener) {
		P.mRightBtnText = text;
		P.mRightButtonClickListener = listener;
		return this;
	}

	public CommonDialog create() {
		CommonDialog dialog = new CommonDialog(P.mContext);
		P.apply(dialog);
		dialog.setCancelable(P.mCancelable);
		if (P.mCancelable) {
			dialog.setCanceledOnTouchOutside(true);
		}
		// Whatever mCancelable is, the final outside-touch setting equals
		// P.mCanceledOnTouchOutside, which defaults to false.
		dialog.setCanceledOnTouchOutside(P.mCanceledOnTouchOutside);
		return dialog;
	}

	/**
	 * Returns the shown dialog so the caller can dismiss it later.
	 */
	public CommonDialog show() {
		CommonDialog dialog = create();
		dialog.show();
		return dialog;
	}

	private final CommonDialog$CommonDialogParams P;
}
