package com.yy.android.yyedu.adapter;

import android.graphics.Bitmap;

/**
 * Receives a loaded bitmap together with the path it came from.
 */
public interface BitmapCallback {
	
	/**
	 * 图片加载成功后的回调函数
	 * @param bitmap 加载的图片
	 * @param path 图片加载路径
	 */
    public void onBitmapLoaded(Bitmap bitmap, String path);

}
