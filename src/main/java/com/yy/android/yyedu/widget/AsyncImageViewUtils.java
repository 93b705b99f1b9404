/*
 * Static helpers for image handling: they reach the application's shared executor and image cache
 * through the application context, decode an image file downsampled toward a requested size, write
 * a bitmap to a file, and take a filename from the end of a URL. decodeSampledBitmapFromResource
 * first reads only the image bounds, then calls calculateInSampleSize, then decodes for real with
 * the same options.
 */
package com.yy.android.yyedu.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.utils.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;

/**
 * 工具类
 */
public class AsyncImageViewUtils {

	public static ExecutorService getExecutor(Context context) {
		return getApplication(context).getExecutorService();
	}

	public static ImageCache getImageCache(Context context) {
		return getApplication(context).getImageCache();
	}

	public static YYEduApplication getApplication(Context context) {
		// The cast throws ClassCastException unless the application object is a YYEduApplication.
		return (YYEduApplication) context.getApplicationContext();
	}

	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// 原始图片的高宽
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		// 处理scaleWidth小于原图的情况
		if (height > reqHeight || width > reqWidth) {
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;
			// The factor doubles while both halved sides still exceed the request, so it stays a
			// power of two. For example, 4000x3000 with a 500x500 request gives halves of
			// 2000x1500, grows to 2 and then 4, and stops when 2000/4 = 500 is no longer above
			// 500.
			while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	public static Bitmap decodeSampledBitmapFromResource(String fileName, int reqWidth, int reqHeight, BitmapFactory.Options options) {
		if (options == null) {
			options = new BitmapFactory.Options();
		}
		// This pass fills outWidth and outHeight without allocating pixels, so the flag must be
		// cleared before the second decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(fileName, options);
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(fileName, options);
	}

	/**
	 * 保存文件
	 * 
	 * @param bitmap
	 * @param savePath
	 *            <b>SavePath should be full file name.<b/>
	 * @param format
	 *            {@link Bitmap.CompressFormat}
	 * @return true if the bitmap was written and the stream closed
	 */
	public static boolean saveBitmap(Bitmap bitmap, String savePath, Bitmap.CompressFormat format) {
		if (bitmap != null && !TextUtils.isEmpty(savePath)) {
			File file = new File(savePath);
			if (!file.isDirectory()) {
				// The mkdirs result is ignored; if the directory cannot be made, the stream
				// constructor throws FileNotFoundException, which is logged, and the method
				// returns false.
				file.getParentFile().mkdirs();
				FileOutputStream fOstream = null;
				try {
					fOstream = new FileOutputStream(savePath);
					boolean saved = bitmap.compress(format, 100, fOstream);
					return saved;
				} catch (FileNotFoundException e) {
					LogUtils.e("", e);
				} finally {
					if (fOstream != null) {
						try {
							fOstream.close();
						} catch (IOException e) {
							// a failed close counts as a failed save
							return false;
						}
					}
				}
			} else {
				new File(savePath).mkdirs();
				LogUtils.w("", "The savePath:%s is dir!", savePath);
			}
		}
		return false;
	}

	public static String parseFilenameFromUrl(String url) {
		String filename = "";
		if (!TextUtils.isEmpty(url)) {
			int slash = url.lastIndexOf("/");
			if (slash != url.length() - 1) {
				filename = url.substring(slash + 1, url.length());
			}
		}
		return filename;
	}

}
