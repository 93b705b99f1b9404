/*
 * Dialog with an optional title, a text field, an optional custom view and up to two buttons,
 * usually built through Builder, whose setters fill a CommonDialogParams that create() copies onto
 * a new dialog through apply. The views exist only after onCreate inflates the layout and calls
 * setupView. Every setter therefore stores its value in a field and updates a view only if that
 * view has already been found, and setupView then applies the stored values. Pressing a shown
 * button dismisses the dialog and then reports which button it was to that button's listener,
 * which can read the typed text through getEnterText.
 */
package com.yy.android.yyedu.course.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.android.yyedu.course.LayoutRes;
import com.yy.android.yyedu.course.StyleIds;
import com.yy.android.yyedu.course.ViewIds;

public class CommonDialogWithEditText extends Dialog {
	private TextView mTitleTv;
	private LinearLayout mContentPanel;
	private Button mLeftBtn;
	private Button mRightBtn;

	private CharSequence mTitle;
	private CharSequence mHint;
	private View mView;
	private CharSequence mLeftText;
	private CharSequence mRightText;

	private FrameLayout mCustomPanel;
	private FrameLayout mCustomView;
	private View mLineDivider;

	/**
	 * Values passed as the which argument of OnButtonClickListener.onClick.
	 */
	public static final int WHICH_BUTTON_LEFT = 1;
	public static final int WHICH_BUTTON_RIGHT = 2;

	private EditText editText;

	public CommonDialogWithEditText(Context context) {
		super(context, StyleIds.common_dialog);
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.common_dialog_with_edittext);
		// Must follow setContentView, because setupView looks up every view in this layout.
		setupView();
	}

	/**
	 * Before onCreate only the field is set; setupView shows the stored title later, or hides the
	 * title view if it is empty at that point.
	 */
	@Override
	public void setTitle(CharSequence title) {
		mTitle = title;
		if (mTitleTv != null) {
			mTitleTv.setText(mTitle);
		}
	}
	
	public void setEditHint(CharSequence hint) {
		mHint = hint;
		if (editText != null) {
			editText.setHint(hint);
		}
	}
	
	/**
	 * Returns null until onCreate has found the edit field; after that it returns the current
	 * text, possibly empty.
	 */
	public String getEnterText() {
		if (editText != null) {
			return editText.getText().toString();
		}
		return null;
	}

	/**
	 * Only read in setupView, so a view passed in after onCreate has run is never added.
	 */
	public void setView(View v) {
		mView = v;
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
	 * The listener is read at click time, so it can be replaced at any point; the button's click
	 * handler itself is attached in setupView, and only when the button has text.
	 */
	public void setLeftButtonClickListener(OnButtonClickListener onClickListener) {
		mLeftButtonClickListener = onClickListener;
	}

	public void setRightButtonClickListener(OnButtonClickListener onClickListener) {
		mRightButtonClickListener = onClickListener;
	}

	private void setupView() {
		mTitleTv = (TextView) findViewById(ViewIds.common_dialog_tv_title);
		// A later setTitle sets the text but does not make a title view hidden here visible again.
		if (TextUtils.isEmpty(mTitle)) {
			mTitleTv.setVisibility(View.GONE);
		} else {
			mTitleTv.setText(mTitle);
		}
		
		editText = (EditText) findViewById(ViewIds.common_dialog_edittext);

		mContentPanel = (LinearLayout) findViewById(ViewIds.common_dialog_content_panel);
		mCustomPanel = (FrameLayout) findViewById(ViewIds.common_dialog_custom_panel);
		mCustomView = (FrameLayout) findViewById(ViewIds.common_dialog_custom);
		// Without a custom view the whole custom panel is hidden; otherwise the view fills the
		// inner frame.
		if (mView == null) {
			mCustomPanel.setVisibility(View.GONE);
		} else {
			mCustomView.addView(mView, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		mLineDivider = findViewById(ViewIds.common_dialog_divider);
		mLeftBtn = (Button) findViewById(ViewIds.comment_dialog_left_button);
		mRightBtn = (Button) findViewById(ViewIds.comment_dialog_right_button);

		// The divider starts hidden and is shown when either button has text, so it appears with
		// one or two buttons and not with none.
		mLineDivider.setVisibility(View.GONE);

		// A button with empty text is hidden and gets no click handler, so its listener is never
		// called; setting its text after onCreate changes the label but neither shows the button
		// nor attaches a handler.
		if (TextUtils.isEmpty(mLeftText)) {
			mLeftBtn.setVisibility(View.GONE);
		} else {
			mLineDivider.setVisibility(View.VISIBLE);
			mLeftBtn.setText(mLeftText);
			mLeftBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Dismissal comes before the callback, yet the listener can still read
					// getEnterText because the edit field stays referenced.
					dismiss();
					if (mLeftButtonClickListener != null) {
						mLeftButtonClickListener.onClick(CommonDialogWithEditText.this, WHICH_BUTTON_LEFT);
					}
				}
			});
		}

		if (TextUtils.isEmpty(mRightText)) {
			mRightBtn.setVisibility(View.GONE);
		} else {
			mLineDivider.setVisibility(View.VISIBLE);
			mRightBtn.setText(mRightText);
			mRightBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dismiss();
					if (mRightButtonClickListener != null) {
						mRightButtonClickListener.onClick(CommonDialogWithEditText.this, WHICH_BUTTON_RIGHT);
					}
				}
			});
		}
		
		// Applies a hint set before onCreate; setEditHint covers changes made afterwards.
		if (mHint != null && editText != null) {
			editText.setHint(mHint);
		}

	}

	OnButtonClickListener mLeftButtonClickListener;
	OnButtonClickListener mRightButtonClickListener;

	public static interface OnButtonClickListener {
		public void onClick(CommonDialogWithEditText dialog, int which);
	}

	/**
	 * Holds the builder's choices until create(); both cancel flags default to true.
	 */
	private static class CommonDialogParams {
		final Context mContext;
		CharSequence mTitle;
		CharSequence mHint;
		View mCustomView;
		boolean mCancelable = true;
		boolean mCanceledOnTouchOutside = true;
		CharSequence mLeftBtnText;
		OnButtonClickListener mLeftButtonClickListener;
		CharSequence mRightBtnText;
		OnButtonClickListener mRightButtonClickListener;

		CommonDialogParams(Context context) {
			mContext = context;
		}

		/**
		 * Uses the dialog's own setters, which at this point only fill fields because onCreate has
		 * not run yet.
		 */
		void apply(CommonDialogWithEditText dialog) {
			dialog.setTitle(mTitle);
			dialog.setEditHint(mHint);
			dialog.setView(mCustomView);
			dialog.setLeftBtnText(mLeftBtnText);
			dialog.setLeftButtonClickListener(mLeftButtonClickListener);
			dialog.setRighBtnText(mRightBtnText);
			dialog.setRightButtonClickListener(mRightButtonClickListener);
		}
	}

	public static class Builder {
		private final CommonDialogWithEditText.CommonDialogParams P;

		public Builder(Context context) {
			P = new CommonDialogWithEditText.CommonDialogParams(context);
		}

		/**
		 * Set the title displayed in the {@link Dialog}.
		 */
		public Builder setTitle(int titleId) {
			// The resource text is resolved right away with the builder's context.
			P.mTitle = P.mContext.getText(titleId);
			return this;
		}

		/**
		 * Set the title displayed in the {@link Dialog}.
		 */
		public Builder setTitle(CharSequence title) {
			P.mTitle = title;
			return this;
		}
		
		/**
		 * Set the edit hint displayed in the {@link Dialog}.
		 */
		public Builder setEditHint(CharSequence hint) {
			P.mHint = hint;
			return this;
		}

		/**
		 * Set a custom view to be the contents of the Dialog.
		 */
		public Builder setView(View view) {
			P.mCustomView = view;
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			P.mCancelable = cancelable;
			return this;
		}

		public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
			P.mCanceledOnTouchOutside = canceledOnTouchOutside;
			return this;
		}

		public Builder setLeftButton(int textId, CommonDialogWithEditText.OnButtonClickListener listener) {
			P.mLeftBtnText = P.mContext.getText(textId);
			P.mLeftButtonClickListener = listener;
			return this;
		}

		public Builder setLeftButton(CharSequence text, CommonDialogWithEditText.OnButtonClickListener listener) {
			P.mLeftBtnText = text;
			P.mLeftButtonClickListener = listener;
			return this;
		}

		public Builder setRightButton(int textId, CommonDialogWithEditText.OnButtonClickListener listener) {
			P.mRightBtnText = P.mContext.getText(textId);
			P.mRightButtonClickListener = listener;
			return this;
		}


		public Builder setRightButton(CharSequence text, CommonDialogWithEditText.OnButtonClickListener listener) {
			P.mRightBtnText = text;
			P.mRightButtonClickListener = listener;
			return this;
		}

		/**
		 * Creates a {@link CommonDialogWithEditText} with the arguments supplied to
		 * this builder.
		 */
		public CommonDialogWithEditText create() {
			// The dialog is not shown here, so its layout is only inflated once show() first
			// triggers onCreate.
			final CommonDialogWithEditText dialog = new CommonDialogWithEditText(P.mContext);
			P.apply(dialog);
			dialog.setCancelable(P.mCancelable);
			if (P.mCancelable) {
				dialog.setCanceledOnTouchOutside(true);
			}
			dialog.setCanceledOnTouchOutside(P.mCanceledOnTouchOutside);

			return dialog;
		}

		/**
		 * Creates a {@link CommonDialogWithEditText} with the arguments supplied to this builder
		 * and immediately displays the dialog.
		 */
		public CommonDialogWithEditText show() {
			CommonDialogWithEditText dialog = create();
			dialog.show();
			return dialog;
		}
	}
}
