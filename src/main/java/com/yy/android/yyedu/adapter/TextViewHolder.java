/*
 * Plain holder for a row made of one text label.
 */
package com.yy.android.yyedu.adapter;

import android.widget.TextView;

public final class TextViewHolder
{
	public TextView label;
}
