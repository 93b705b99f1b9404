/*
 * Puts a loaded bitmap into one introduction row's picture view. The bitmap is shown as is when
 * position is 0 or below, and through GrayscaleUtils.toGrayscale for any later position. Nothing
 * happens if the holder, its picture view or the bitmap is null, and the url argument is not used.
 */
package com.yy.android.yyedu.adapter;

import android.graphics.Bitmap;

import com.yy.android.yyedu.util.GrayscaleUtils;

class IntroImageCallback implements BitmapCallback {

	final ClassIntroductionAdapter adapter;
	final IntroViewHolder holder;
	final int position;
	
	IntroImageCallback(ClassIntroductionAdapter adapter, IntroViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}
	
    /**
     * 当图片加载完成后调用
     * @param image: 加载的图片
     * @param url: 图片的url地址
     */
    @Override
	public void onBitmapLoaded(Bitmap image, String url) {
		if (holder != null && holder.picture != null && image != null) {
			if (position > 0) {
				holder.picture.setImageBitmap(GrayscaleUtils.toGrayscale(image));
			} else {
				holder.picture.setImageBitmap(image);
			}
		}
	}
}
