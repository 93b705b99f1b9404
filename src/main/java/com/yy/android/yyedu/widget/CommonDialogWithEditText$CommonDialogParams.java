package com.yy.android.yyedu.widget;

import android.content.Context;
import android.view.View;

/**
 * Holds the builder's values. apply copies only the non-null ones, and the dialog puts them into
 * its views during onCreate.
 */
public class CommonDialogWithEditText$CommonDialogParams {

	public CommonDialogWithEditText$CommonDialogParams(Context context) {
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

		// Listeners are passed only together with their text. Empty but non-null text still ends
		// with a hidden button in setupView.
		if (mRightBtnText != null) {
			dialog.setRighBtnText(mRightBtnText);
			dialog.setRightButtonClickListener(mRightButtonClickListener);
		}
		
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

	public CommonDialogWithEditText$OnButtonClickListener mLeftButtonClickListener;

	public CommonDialogWithEditText$OnButtonClickListener mRightButtonClickListener;

}
