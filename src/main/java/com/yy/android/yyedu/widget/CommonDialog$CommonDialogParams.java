package com.yy.android.yyedu.widget;

import android.content.Context;
import android.view.View;

/**
 * Holds the builder's values. apply copies only the non-null ones onto a dialog, and they reach
 * the views during onCreate.
 */
public class CommonDialog$CommonDialogParams {

	public CommonDialog$CommonDialogParams(Context context) {
		super();
		mContext = context;
	}

	public void apply(CommonDialog dialog) {
		if (mTitle != null) {
			dialog.setTitle(mTitle);
		}

		if (mMessage != null) {
			dialog.setMessage(mMessage);
		}

		if (mCustomView != null) {
			dialog.setView(mCustomView);
		}

		// Empty but non-null text passes this check, and setupView then hides the button.
		// Listeners are passed only together with their text.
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

	public boolean mCancelable;

	public boolean mCanceledOnTouchOutside;

	public boolean mHtmlMessageable;

	public CommonDialog$OnButtonClickListener mLeftButtonClickListener;

	public CommonDialog$OnButtonClickListener mRightButtonClickListener;

}
