package com.yy.android.yyedu.widget;

import android.content.Context;
import android.graphics.Bitmap;

import com.yy.android.yyedu.app.LowMemoryListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Maps URLs to bitmaps through weak references. An entry survives only while something else still
 * holds the bitmap strongly.
 */
public class ImageCache implements LowMemoryListener {

    private static final String LOG_TAG = ImageCache.class.getSimpleName();

    /**
     * HashMap is unsynchronized. ImageLoader writes to it from its handler thread.
     */
    private final HashMap<String, WeakReference<Bitmap>> mSoftCache = new HashMap<String, WeakReference<Bitmap>>();

    /**
     * Creates new instance.
     */
    public ImageCache(Context context) {
        // Registers with the application so that low-memory events empty this cache.
        AsyncImageViewUtils.getApplication(context).addLowMemoryListener(this);
    }

    /**
     * Returns <code>ImageCache</code> instance for the specified context. Useful for getting the
     * main instance from activities.
     * 
     * @param context the context to use.
     * @return the default <code>ImageCache</code> instance.
     */
    public static ImageCache from(Context context) {
        return AsyncImageViewUtils.getImageCache(context);
    }

    /**
     * Gets the bitmap for the specified url.
     * 
     * @param url the url to be used.
     * @return the bitmap for the specified url if exists, otherwise <code>null</code>.
     */
    public Bitmap get(String url) {
        Bitmap bitmap = null;
        WeakReference<Bitmap> ref = mSoftCache.get(url);
        if (ref == null) {
            return null;
        }
        bitmap = ref.get();
        // Removes entries whose bitmap has already been collected. A null bitmap stored by put()
        // is also removed on the first get.
        if (bitmap == null) {
            mSoftCache.remove(url);
        }
        return bitmap;
    }

    /**
     * Associates the bitmap for the specified url.
     * 
     * @param url the url to be used as a key.
     * @param bitmap the bitmap to be used as a value.
     */
    public void put(String url, Bitmap bitmap) {
        mSoftCache.put(url, new WeakReference<Bitmap>(bitmap));
    }

    /**
     * Clears the cache.
     */
    public void flush() {
        mSoftCache.clear();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLowMemoryReceived() {
        // Drops every entry. The bitmaps themselves are not recycled here.
        flush();
    }

}
