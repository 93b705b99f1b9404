/*
 * Plain holder that pairs a list row's label text view with its icon image view.
 */
package com.yy.android.yyedu.activity;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
	public TextView label;
	public ImageView icon;
}
