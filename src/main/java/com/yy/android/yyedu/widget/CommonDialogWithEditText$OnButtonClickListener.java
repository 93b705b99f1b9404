package com.yy.android.yyedu.widget;

/**
 * which is 1 for the left button and 2 for the right. text is read after dismissal and is null
 * only if the EditText was never found.
 */
public interface CommonDialogWithEditText$OnButtonClickListener {
	void onClick(CommonDialogWithEditText dialog, int which, String text);
}
