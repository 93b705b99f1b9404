/*
 * Plain holder for a single image view in a picture row.
 */
package com.yy.android.yyedu.adapter;

import android.widget.ImageView;

public final class PictureViewHolder
{
	public ImageView image;
}
