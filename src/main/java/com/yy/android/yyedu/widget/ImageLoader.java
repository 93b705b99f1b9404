package com.yy.android.yyedu.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.yy.android.yyedu.util.BitmapDecoder;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.FileUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class ImageLoader {
    private static final String LOG_TAG = ImageLoader.class.getSimpleName();

    /**
     * Shared by all loaders; written only by ImageHandler on ON_END, and only when that loader's
     * isCacheBitmap is true.
     */
    static ImageCache sImageCache;

    private static AssetManager sAssetManager;

    private static BitmapFactory.Options sDefaultOptions;

    private static ExecutorService sExecutor;

    /**
     * Default size handed to BitmapDecoder.decodeSampled when a loadImage overload without width
     * and height is used.
     */
    private static final int SAMPLE_WIDTH = 100;
    private static final int SAMPLE_HEIGHT = 100;
    
    /**
     * Message codes the worker posts to ImageHandler; every request posts ON_START, then exactly
     * one of ON_END or ON_FAIL.
     */
    private static final int ON_START = 1;
    private static final int ON_END = 2;
    private static final int ON_FAIL = 3;

    /**
     * Callback for
     * {@link ImageLoader#loadImage(String, ImageLoader.ImageLoaderCallback)}
     * 
     */
    public interface ImageLoaderCallback {
        /**
         * Invoked when image loading previously started via
         * {@link ImageLoader#loadImage(String, ImageLoader.ImageLoaderCallback)}
         * 
         * @param loader the loader instance.
         */
        void onImageLoadingStarted(ImageLoader loader);

        /**
         * Invoked when the image has been loaded.
         * 
         * @param loader the loader instance.
         * @param bitmap the decoded bitmap.
         */
        void onImageLoadingEnded(ImageLoader loader, Bitmap bitmap);

        /**
         * Invoked if image loading failed.
         * 
         * @param loader the loader instance.
         * @param t the exception.
         */
        void onImageLoadingFailed(ImageLoader loader, Throwable t);
    }

    /**
     * Per instance: when false, bitmaps still reach the callback but are not stored in
     * sImageCache.
     */
    boolean isCacheBitmap = true;

    /**
     * Creates new instance.
     * 
     * @param context the context to be used.
     */
    public ImageLoader(Context context) {
        // Only the first instance fills these statics; later constructions keep the executor and
        // cache obtained from the first context.
        if (sExecutor == null) {
            sExecutor = AsyncImageViewUtils.getExecutor(context);
        }

        if (sImageCache == null) {
            sImageCache = AsyncImageViewUtils.getImageCache(context);
        }
        if (sDefaultOptions == null) {
            sDefaultOptions = new BitmapFactory.Options();
            sDefaultOptions.inDither = true;
            sDefaultOptions.inScaled = true;
            sDefaultOptions.inDensity = DisplayMetrics.DENSITY_DEFAULT;
            sDefaultOptions.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
        }
        // Unlike the fields above, this is overwritten on every construction, so it reflects the
        // most recently passed context.
        sAssetManager = context.getAssets();
    }

    public ImageLoader(Context context, boolean isCacheBitmap) {
        this(context);
        this.isCacheBitmap = isCacheBitmap;
    }

    public Future<?> loadImage(String url, ImageLoaderCallback callback) {
        return loadImage(url, callback, null);
    }

    /**
     * The fetcher, and with it its ImageHandler, is built here on the caller's thread, so that
     * thread needs a Looper for the callbacks to be delivered.
     */
    public Future<?> loadImage(String url, ImageLoaderCallback callback, Options options) {
        return sExecutor.submit(new ImageFetcher(url, callback, options));
    }

    public Future<?> loadImage(String url, ImageLoaderCallback callback, Options options,
            int width, int height) {
        return sExecutor.submit(new ImageFetcher(url, callback, options, width, height));
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the constructing thread, so every
     * callback method runs there rather than on the executor thread.
     */
    private class ImageHandler extends Handler {

        private ImageLoaderCallback mCallback;
        private String mUrl;

        /**
         * Creates new instance.
         * 
         * @param callback the callback instance.
         */
        public ImageHandler(String url, ImageLoaderCallback callback) {
            super();
            mUrl = url;
            mCallback = callback;
        }

        /**
         * {@inheritDoc}
         * 
         * @see android.os.Handler#handleMessage(android.os.Message)
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ON_START:
                    if (mCallback != null) {
                        mCallback.onImageLoadingStarted(ImageLoader.this);
                    }
                    break;
                case ON_END:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    // The bitmap is cached before the callback runs, so a callback that looks up
                    // this URL finds it; ImageCache keeps only a weak reference, so the entry
                    // lasts only while something else holds the bitmap.
                    if (isCacheBitmap) {
                        sImageCache.put(mUrl, bitmap);
                    }
                    if (mCallback != null) {
                        mCallback.onImageLoadingEnded(ImageLoader.this, bitmap);
                    }
                    break;
                case ON_FAIL:
                    if (mCallback != null) {
                        mCallback.onImageLoadingFailed(ImageLoader.this, (Throwable) msg.obj);
                    }
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    };

    private class ImageFetcher implements Runnable {

        private BitmapFactory.Options mOptions;

        private ImageHandler mHandler;
        private String mUrl;
        private int width = SAMPLE_WIDTH;
        private int height = SAMPLE_HEIGHT;

        /**
         * Creates new instance.
         * 
         * @param url the url to be loaded.
         * @param callback the callback instance.
         */
        public ImageFetcher(String url, ImageLoaderCallback callback, Options options) {
            mUrl = url;
            mHandler = new ImageHandler(mUrl, callback);
            mOptions = options;
        }

        public ImageFetcher(String url, ImageLoaderCallback callback, Options options, int width,
                int height) {
            this(url, callback, options);
            this.width = width;
            this.height = height;
        }

        @Override
        public void run() {
            // Lowers the priority of the executor thread running this fetch so that decoding and
            // downloading compete less with the UI.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            // Posted before any check, so even an empty URL produces ON_START followed by ON_FAIL.
            mHandler.sendEmptyMessage(ON_START);
            final boolean onlyLoadFromCache = false;
            Bitmap bitmap = null;
            Exception exception = null;
            if (!onlyLoadFromCache) {
                try {
                    // TextUtils.isEmpty treats null and "" alike, and the thrown exception becomes
                    // the ON_FAIL payload.
                    if (TextUtils.isEmpty(mUrl)) {
                        throw new Exception("The url is null!");
                    }
                    if (mUrl.startsWith("file://")) {
                        bitmap = BitmapDecoder.decodeSampled(
                                mUrl.replace("file://", ""), width, height);
                    } else {
                        String filename = AppPathHelper.getPathForName(2, mUrl);

                        // When AppPathHelper gives no path (no user signed in), the file falls back to the cache
                        // directory, named after the URL.
                        if (TextUtils.isEmpty(filename)) {
                            // 未获取到sd卡路径时，放在内存中
                            String parsedFileName = AsyncImageViewUtils.parseFilenameFromUrl(mUrl);
                            filename = AppPathHelper.getImageDir() + File.separator
                                    + parsedFileName;
                        }

                        // A cached copy on disk is tried first; if it is missing, or its decode
                        // returns null, the code falls through to a fresh download.
                        File file = new File(filename);
                        if(file.exists()) {
                            bitmap = BitmapDecoder.decodeSampled(filename, width, height);
                        }

                        if (bitmap == null) {
                            // 以及上一步读图失败
                            URL fileUrl = new URL(mUrl);
                            // The stream is opened before the old file is deleted, so a connection
                            // failure throws here and leaves the existing file in place.
                            InputStream is = fileUrl.openStream();
                            FileUtils2.deleteFile(filename);
                            // writeStream closes the stream itself, so no close is needed here.
                            writeStream(new File(filename), is);
                            // 下载完成(文件写入完成)
                            bitmap = BitmapDecoder.decodeSampled(filename, width, height);
                        }
                    }
                } catch (Exception e) {
                    // Any failure, including I/O and malformed URLs, is kept so that the ON_FAIL
                    // message carries the real cause.
                    exception = e;
                }
            }
            // A null bitmap without an exception means decoding itself returned null; a generic
            // exception is sent so callbacks always receive a non-null Throwable.
            if (bitmap == null) {
                mHandler.sendMessage(mHandler.obtainMessage(ON_FAIL, exception == null ? new Exception(
                        "Decode bitmap fail!") : exception));
            } else {
                mHandler.sendMessage(mHandler.obtainMessage(ON_END, bitmap));
            }
        }
    }

    /** Writes the stream into the file (its folder is made first) and closes the stream. */
    private static void writeStream(File file, InputStream is) throws IOException {
        FileOutputStream out = null;
        try {
            // Creates the target folder, such as the image directory chosen in run, before the
            // first write.
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            // read returns -1 at end of stream, which ends the loop; each chunk writes only the n
            // bytes actually read.
            for (int n; (n = is.read(buf)) > 0;) {
                out.write(buf, 0, n);
            }
        } finally {
            // The output file is closed first, then the input stream.
            if (out != null) {
                out.close();
            }
            is.close();
        }
    }
}
