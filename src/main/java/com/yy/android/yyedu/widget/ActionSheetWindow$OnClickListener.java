package com.yy.android.yyedu.widget;

public interface ActionSheetWindow$OnClickListener {
	/**
	 * The index is the button's position in the order it was added to the builder.
	 */
	public void onClick(ActionSheetWindow sheetWindow, int index);
}
