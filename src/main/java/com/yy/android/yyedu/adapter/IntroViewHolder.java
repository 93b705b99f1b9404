/*
 * Plain holder for an introduction row: its container layout, picture and badge images, and three
 * text views.
 */
package com.yy.android.yyedu.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class IntroViewHolder {
	public RelativeLayout container;
	public ImageView picture;
	public ImageView badge;
	public TextView title;
	public TextView subtitle;
	public TextView description;
}
