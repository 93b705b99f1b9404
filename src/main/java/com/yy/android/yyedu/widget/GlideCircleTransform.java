/*
 * Glide transformation that passes each bitmap to ImageUtils.roundCorners with Long.MAX_VALUE as
 * the radius, ignoring the pool and the target size.
 */
package com.yy.android.yyedu.widget;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.yy.android.yyedu.util.ImageUtils;

public class GlideCircleTransform extends BitmapTransformation{
	public GlideCircleTransform(Context context) {
		super(context);
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		return ImageUtils.roundCorners(toTransform, Long.MAX_VALUE);
	}

	@Override
	public String getId() {
		// A constant id, so Glide treats every instance as the same transformation when building
		// cache keys.
		return "Glide_Circle_Transformation";
	}
}
