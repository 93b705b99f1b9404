package com.yy.android.yyedu.widget;

/**
 * Reports a clicked action item. actionId identifies the item and source is the popup that raised
 * it.
 */
public interface CustomPopupWindow$OnActionItemClickListener {
	
	void onActionItemClicked(CustomPopupWindow source, int actionId);
}
