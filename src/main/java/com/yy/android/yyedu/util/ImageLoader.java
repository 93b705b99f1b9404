package com.yy.android.yyedu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.yy.android.yyedu.adapter.BitmapCallback;

/**
 * Loads bitmaps by URL through Glide and keeps the loaded ones in a small memory cache, so a
 * list can show a cover at once the next time.
 */
public class ImageLoader {

	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	private final Context context;

	public ImageLoader(Context context) {
		this.context = context.getApplicationContext();
	}

	public Bitmap getCachedBitmap(String url) {
		return cache.get(url);
	}

	/**
	 * The cached bitmap, or null while it loads; the callback gets it on the main thread once
	 * loaded.
	 */
	public Bitmap loadBitmap(final String url, final BitmapCallback callback) {
		Bitmap cached = cache.get(url);
		if (cached != null) {
			return cached;
		}
		Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
				cache.put(url, resource);
				if (callback != null) {
					callback.onBitmapLoaded(resource, url);
				}
			}
		});
		return null;
	}
}
