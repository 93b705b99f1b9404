/*
 * Plain holder for a row's root view and its single text label.
 */
package com.yy.android.yyedu.adapter;

import android.view.View;
import android.widget.TextView;

public final class SimpleViewHolder
{
	public View root;

	public TextView label;
}
