package com.yy.android.yyedu.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.Serializable;

/**
 * One picture of an item: its local file (url), the name it has on the server or a marker such as
 * "plus" (localPath), and the decoded bitmap, decoded from url on first use.
 */
public class PicInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private static final int MAX_SIDE = 320;

	private String url;
	private String localPath;
	private transient Bitmap bitmap;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	/**
	 * The set bitmap, else the file at url decoded to at most 320 px a side; null when the file is
	 * missing or can't be decoded.
	 */
	public Bitmap getBitmap() {
		if (bitmap == null && url != null && new File(url).isFile()) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(url, options);
			int sample = 1;
			while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
				sample *= 2;
			}
			options = new BitmapFactory.Options();
			options.inSampleSize = sample;
			bitmap = BitmapFactory.decodeFile(url, options);
		}
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
