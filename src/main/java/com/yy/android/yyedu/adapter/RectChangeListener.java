/*
 * Callback that receives four int bounds of a rectangle through onRectChanged.
 */
package com.yy.android.yyedu.adapter;

public interface RectChangeListener {
	void onRectChanged(int front, int top, int back, int bottom);
}
