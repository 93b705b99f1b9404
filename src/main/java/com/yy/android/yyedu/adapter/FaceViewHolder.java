/*
 * Holds one image view for a FaceAdapter item, along with a reference to that adapter.
 */
package com.yy.android.yyedu.adapter;

import android.widget.ImageView;

class FaceViewHolder {
	
	final FaceAdapter adapter;
	
	FaceViewHolder(FaceAdapter adapter) {
		this.adapter = adapter;
	}
	
	public ImageView image;
}
