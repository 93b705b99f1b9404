package com.yy.android.yyedu.widget;

/**
 * which is 1 for the left button and 2 for the right. The dialog is already dismissed when this
 * runs.
 */
public interface CommonDialog$OnButtonClickListener {
	void onClick(CommonDialog dialog, int which);
}
