package com.yy.android.yyedu.widget;

/**
 * Callback for DialogCheckBox, called just before the dialog dismisses itself.
 */
public interface ICheckBoxListener {
	
	/**
	 * @param button  DialogCheckBox.UserSelect_A, UserSelect_B or UserClickBack
	 */
	void onDialogSelect(int button);
}
