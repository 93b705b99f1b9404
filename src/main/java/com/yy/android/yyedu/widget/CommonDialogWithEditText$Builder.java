package com.yy.android.yyedu.widget;

import android.content.Context;
import android.view.View;

/**
 * Collects settings in P, and create() builds a new CommonDialogWithEditText from them. There is
 * no message setter because the edit hint takes its place.
 */
public class CommonDialogWithEditText$Builder {

	public CommonDialogWithEditText$Builder(Context context) {
		super();
		P = new CommonDialogWithEditText$CommonDialogParams(context);
	}

	public CommonDialogWithEditText$Builder setTitle(int titleId) {
		P.mTitle = P.mContext.getText(titleId);
		return this;
	}

	public CommonDialogWithEditText$Builder setTitle(CharSequence title) {
		P.mTitle = title;
		return this;
	}

	/**
	 * The value becomes the EditText hint, not a message.
	 */
	public CommonDialogWithEditText$Builder setEditHint(CharSequence message) {
		P.mHint = message;
		return this;
	}

	public CommonDialogWithEditText$Builder setView(View view) {
		P.mCustomView = view;
		return this;
	}

	/**
	 * Defaults to false, so the dialog is not cancelable unless this is called with true.
	 */
	public CommonDialogWithEditText$Builder setCancelable(boolean cancelable) {
		P.mCancelable = cancelable;
		return this;
	}

	public CommonDialogWithEditText$Builder setCanceledOnTouchOutside(
			boolean canceledOnTouchOutside) {
		P.mCanceledOnTouchOutside = canceledOnTouchOutside;
		return this;
	}

	/**
	 * Text and listener are set together, because apply drops a listener whose text is null.
	 */
	public CommonDialogWithEditText$Builder setLeftButton(int textId,
			CommonDialogWithEditText$OnButtonClickListener listener) {
		P.mLeftBtnText = P.mContext.getText(textId);
		P.mLeftButtonClickListener = listener;
		return this;
	}

	public CommonDialogWithEditText$Builder setLeftButton(CharSequence text,
			CommonDialogWithEditText$OnButtonClickListener listener) {
		P.mLeftBtnText = text;
		P.mLeftButtonClickListener = listener;
		return this;
	}

	public CommonDialogWithEditText$Builder setRightButton(int textId,
			CommonDialogWithEditText$OnButtonClickListener listener) {
		P.mRightBtnText = P.mContext.getText(textId);
		P.mRightButtonClickListener = listener;
		return this;
	}

	public CommonDialogWithEditText$Builder setRightButton(CharSequence text,
			CommonDialogWithEditText$OnButtonClickListener listener) {
		P.mRightBtnText = text;
		P.mRightButtonClickListener = listener;
		return this;
	}

	public CommonDialogWithEditText create() {
		CommonDialogWithEditText dialog = new CommonDialogWithEditText(P.mContext);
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

	public CommonDialogWithEditText show() {
		CommonDialogWithEditText dialog = create();
		dialog.show();
		return dialog;
	}

	private final CommonDialogWithEditText$CommonDialogParams P;
}
