/*
 * Plain holder for a row with one icon image and two text lines.
 */
package com.yy.android.yyedu.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class ImageTextViewHolder
{
	public ImageView icon;
	public TextView title;
	public TextView subtitle;
}
