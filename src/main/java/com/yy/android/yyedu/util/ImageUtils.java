/*
 * Decodes image files and resources into bitmaps sized for a target box, and transforms bitmaps by
 * rotating them, rounding their corners or compressing them to JPEG. The loaders share one
 * pattern. They first decode only the bounds, then derive a sample size from the ratio of source
 * sides to target sides. They decode again with that sample, then scale, rotate or save the
 * result. The EXIF-aware loader chains readExifRotation and rotateBitmap before its final scaling,
 * and loadBitmapScaled hands its decoded bitmap to rotateAndRecycle. All methods are static and
 * the class holds no fields; bad arguments and failed decodes are mostly reported by returning
 * null or false.
 */
package com.yy.android.yyedu.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import com.yy.android.educommon.log.Logger2;

public class ImageUtils
{
    /**
     * 均等比例加载图片，按指定大小或宽度/高度加载 regardless of picture shape, but need picture proper size (larger or equal than, not
     * too smaller) by trading off between quality and memory
     */
    public static Bitmap loadBitmapBySize(String fileName, int height_param, int width_param, int retry)
    {
        // A null or empty path, or a target side that is zero or negative, is logged and returns
        // null before any decoding.
        if (fileName != null && fileName.length() > 0)
        {
            if (height_param > 0 && width_param > 0)
            {
                // Step1: check picture size
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // This decode only fills outWidth and outHeight, so no pixel memory is allocated
                // just to measure the file; if the file cannot be decoded, the second decode below
                // returns null and the method stops there.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(fileName, options);

                int height = options.outHeight;
                int width = options.outWidth;
                // The ratios are computed in double so that a 300 px side against a 200 px target
                // gives 1.5 rather than 1.
                float heightRatio = (float) (1d * height / height_param);
                float widthRatio = (float) (1d * width / width_param);
                // The sample is the larger of the two ratios, truncated to an integer, so any
                // ratio below 2 still decodes at full size. Example: a 1000x500 file for a 200x200
                // box gives heightRatio 2.5 and widthRatio 5, so inSampleSize is 5.
                int inSampleSize = 1;
                if (heightRatio <= 1 && widthRatio <= 1)
                {
                    Log.d("ImageUtils", "loadBitmapFromFileBySize: no scale");
                } else if (heightRatio > 1 && heightRatio >= widthRatio)
                {
                    Log.d("ImageUtils", "loadBitmapFromFileBySize: scale by width = " + heightRatio);
                    inSampleSize = (int) heightRatio;
                } else if (widthRatio > 1 && widthRatio >= heightRatio)
                {
                    Log.d("ImageUtils", "loadBitmapFromFileBySize: scale by height = " + widthRatio);
                    inSampleSize = (int) widthRatio;
                }

                // Step 2: load image
                options.inJustDecodeBounds = false;
                // With inJustDecodeBounds cleared, the next decode returns pixels downsampled by
                // this factor; the decoder may round the factor to a power of two.
                options.inSampleSize = inSampleSize;

                // NOTE: decodeFile may not be successful
                Bitmap bitmap_temp = BitmapFactory.decodeFile(fileName, options);
                if (bitmap_temp == null)
                {
                    Logger2.logMessage("ImageUtils", "decode bitmap File fail: " + fileName);
                    return null;
                }

                // Step 3: scale bitmap
                boolean bScalebyWidth = false;
                // Which side is pinned to its target depends on whether sampling happened. With
                // inSampleSize 1, the side with the larger ratio is pinned, so the result fits
                // inside the box: a 100x50 file in a 200x200 box becomes 200x100. With sampling,
                // the side with the smaller ratio is pinned, so the result covers the box: the
                // 1000x500 example becomes 400x200.
                if (inSampleSize == 1)
                {
                    bScalebyWidth = (heightRatio >= widthRatio) ? true : false;
                } else
                {
                    bScalebyWidth = (widthRatio >= heightRatio) ? true : false;
                }

                int newHeight = height_param;
                int newWidth = width_param;
                if (bScalebyWidth)
                {
                    newWidth = (int) (newHeight * width * 1.0f / height);
                } else
                {
                    newHeight = (int) (newWidth * height * 1.0f / width);
                }
                // A negative computed side yields null; otherwise createScaledBitmap resamples the
                // decoded bitmap, with filtering, to exactly the computed size.
                if (newHeight < 0 || newWidth < 0)
                {
                    bitmap_temp = null;
                } else
                {
                    bitmap_temp = Bitmap.createScaledBitmap(bitmap_temp, newWidth, newHeight, true);
                }

                return bitmap_temp;
            } else
            {
                Logger2.logMessage("ImageUtils", "invalid params");
                return null;
            }
        } else
        {
            Logger2.logMessage("ImageUtils", "file path error");
            return null;
        }
    }

    /**
     * 均等比例加载图片，按指定大小或宽度/高度加载 regardless of picture shape, but need picture proper size (larger or equal than, not
     * too smaller) by trading off between quality and memory
     */
    public static Bitmap loadBitmapBySizeRotated(String fileName, int height_param, int width_param, int retry)
    {
        // Uses the same argument checks and first-pass sampling as loadBitmapBySize. Here the
        // decode is guarded against OutOfMemoryError, and the bitmap is turned upright from its
        // EXIF orientation before the final scaling.
        if (fileName != null && fileName.length() > 0)
        {
            if (height_param > 0 && width_param > 0)
            {
                // Step1: check picture size
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(fileName, options);

                int height = options.outHeight;
                int width = options.outWidth;
                float heightRatio = (float) (1d * height / height_param);
                float widthRatio = (float) (1d * width / width_param);
                int inSampleSize = 1;
                if (heightRatio <= 1 && widthRatio <= 1)
                {
                    Log.d("ImageUtils", "loadBitmapFromFileBySize: no scale");
                } else if (heightRatio > 1 && heightRatio >= widthRatio)
                {
                    Log.d("ImageUtils", "loadBitmapFromFileBySize: scale by width = " + heightRatio);
                    inSampleSize = (int) heightRatio;
                } else if (widthRatio > 1 && widthRatio >= heightRatio)
                {
                    Log.d("ImageUtils", "loadBitmapFromFileBySize: scale by height = " + widthRatio);
                    inSampleSize = (int) widthRatio;
                }

                // Step 2: load image
                options.inJustDecodeBounds = false;
                options.inSampleSize = inSampleSize;

                // NOTE: decodeFile may not be successful
                Bitmap bitmap_temp = null;
                try
                {
                    bitmap_temp = BitmapFactory.decodeFile(fileName, options);
                } catch (OutOfMemoryError e)
                {
                    Logger2.logException("ImageUtils", e);
                }

                if (bitmap_temp == null)
                {
                    Logger2.logMessage("ImageUtils", "decode Bitmap fail, file=" + fileName);
                    return null;
                }

                // Step 3: rotate picture
                int rotateAngle = readExifRotation(fileName);
                // Only 90, 180 and 270 cause a rotation; rotateBitmap returns a new bitmap sized
                // to the rotated bounds, so a quarter turn swaps width and height.
                if (rotateAngle != 0)
                {
                    bitmap_temp = rotateBitmap(rotateAngle, bitmap_temp);
                    if (bitmap_temp == null)
                    {
                        Logger2.logMessage("ImageUtils", "rotaing picture fail: angle = " + rotateAngle);
                        return null;
                    }
                }

                // Step 4: scale bitmap
                height = bitmap_temp.getHeight();
                // The ratios are recomputed from the rotated bitmap rather than from the file
                // bounds, because a quarter turn swaps the sides. Here the pinned side depends on
                // whether both ratios are at most 1: a smaller image fits inside the box, a larger
                // one covers it. Example: a 500x1000 upright bitmap for a 200x200 box has
                // heightRatio 5 and widthRatio 2.5, so width is pinned and the result is 200x400.
                width = bitmap_temp.getWidth();
                heightRatio = (float) (1d * height / height_param);
                widthRatio = (float) (1d * width / width_param);
                boolean bScalebyWidth = false;
                if (heightRatio <= 1 && widthRatio <= 1)
                {
                    bScalebyWidth = (heightRatio >= widthRatio) ? true : false;
                } else
                {
                    bScalebyWidth = (widthRatio >= heightRatio) ? true : false;
                }
                int newHeight = height_param;
                int newWidth = width_param;
                if (bScalebyWidth)
                {
                    newWidth = (int) (newHeight * width * 1.0f / height);
                } else
                {
                    newHeight = (int) (newWidth * height * 1.0f / width);
                }
                bitmap_temp = Bitmap.createScaledBitmap(bitmap_temp, newWidth, newHeight, true);

                return bitmap_temp;
            } else
            {
                Logger2.logMessage("ImageUtils", "invalid params");
                return null;
            }
        } else
        {
            Logger2.logMessage("ImageUtils", "file path error");
            return null;
        }
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees. A missing tag, any other value
     * (including the mirrored orientations), or an IOException while reading the file all give 0.
     */
    public static int readExifRotation(String srcPath)
    {
        try
        {
            ExifInterface exif = new ExifInterface(srcPath);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL))
            {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
            }
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Rotates about the origin; createBitmap then shifts the result into the rotated bounds, so
     * width and height swap for 90 or 270. The source bitmap is left in place, and a null bitmap
     * gives null.
     */
    public static Bitmap rotateBitmap(int orientation, Bitmap bitmap)
    {
        if (bitmap == null)
        {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Draws an opaque rounded rectangle on a transparent ARGB_8888 canvas the size of the input,
     * then draws the input with SRC_IN so its pixels survive only where the rectangle has alpha.
     * The corners therefore end up transparent, and the input bitmap is not recycled.
     */
    public static Bitmap roundCorners(Bitmap bitmap, float cornerRadius)
    {
        if (bitmap == null)
        {
            return null;
        }

        final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        // Only this colour's alpha affects the output, since SRC_IN keeps the rectangle's coverage
        // but replaces its colour with the source pixels.
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * Rotates about the bitmap's centre and recycles the input, so callers must keep only the
     * returned reference. The input comes back untouched when the angle is 0, when it is null,
     * when createBitmap returns the same instance, or when an OutOfMemoryError is caught.
     */
    public static Bitmap rotateAndRecycle(final Bitmap in, final int rotateToDegrees)
    {
        if (rotateToDegrees != 0 && in != null)
        {
            Matrix m = new Matrix();
            m.setRotate(rotateToDegrees, (float) in.getWidth() / 2, (float) in.getHeight() / 2);
            try
            {
                final Bitmap rotate = Bitmap.createBitmap(in, 0, 0, in.getWidth(), in.getHeight(), m, true);
                if (in != rotate)
                {
                    in.recycle();
                    return rotate;
                }
            } catch (OutOfMemoryError ex)
            {
                Log.e("ImageUtils", "", ex);
            }
        }
        return in;
    }

    /**
     * Decodes a file downsampled toward maxWidth, using the height from
     * GrayscaleUtils.scaleDimension as the target height, then rotates by the given degrees
     * through rotateAndRecycle. An empty path, a failed decode or an OutOfMemoryError gives null.
     * Because the sample is a truncated ratio and no exact scale follows, the result can stay
     * wider than maxWidth.
     */
    public static Bitmap loadBitmapScaled(String imageFile, int maxWidth, int rotation)
    {
        if (TextUtils.isEmpty(imageFile))
        {
            return null;
        }

        Bitmap bitmap = null;
        try
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageFile, options);

            int scaledHeight = GrayscaleUtils.scaleDimension(options.outWidth, options.outHeight, maxWidth);

            int height = options.outHeight;
            int width = options.outWidth;
            float heightRatio = (float) (1d * height / scaledHeight);
            float widthRatio = (float) (1d * width / maxWidth);
            int inSampleSize = 1;
            if (heightRatio <= 1 && widthRatio <= 1)
            {
                Log.d("ImageUtils", "loadBitmapFromFileBySize: no scale");
            } else if (heightRatio > 1 && heightRatio >= widthRatio)
            {
                Log.d("ImageUtils", "loadBitmapFromFileBySize: scale by width = " + heightRatio);
                inSampleSize = (int) heightRatio;
            } else if (widthRatio > 1 && widthRatio >= heightRatio)
            {
                Log.d("ImageUtils", "loadBitmapFromFileBySize: scale by height = " + widthRatio);
                inSampleSize = (int) widthRatio;
            }

            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;

            bitmap = BitmapFactory.decodeFile(imageFile, options);
        } catch (OutOfMemoryError ex)
        {
            Log.e("ImageUtils", "", ex);
            bitmap = null;
        }

        if (bitmap != null)
        {
            Logger2.logFormat("", "Bitmap rotate width: %d height: %d", bitmap.getWidth(), bitmap.getHeight());
            // Rotation runs after sampling, so it works on the smaller bitmap; the reference must
            // be replaced because rotateAndRecycle may recycle the decoded one.
            bitmap = rotateAndRecycle(bitmap, rotation);
        }

        return bitmap;
    }

    /**
     * Re-encodes oriFile as a JPEG at dstFile after downsampling it toward maxWidth, with no exact
     * resize or rotation. Empty paths or a maxWidth of zero or less are logged and return false,
     * as do a failed decode and an OutOfMemoryError; otherwise the method returns the result of
     * BitmapSaver.saveBitmap.
     */
    public static boolean resaveImage(String dstFile, String oriFile, int maxWidth)
    {
        if (TextUtils.isEmpty(dstFile) || TextUtils.isEmpty(oriFile) || maxWidth <= 0)
        {
            Logger2.logFormat("", "Params is error[dstPath: %s oriPath: %s maxWidth: %d ]", dstFile, oriFile, maxWidth);
            return false;
        }

        boolean result;
        Bitmap bitmap;
        try
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(oriFile, options);

            int scaledHeight = GrayscaleUtils.scaleDimension(options.outWidth, options.outHeight, maxWidth);

            int height = options.outHeight;
            int width = options.outWidth;
            float heightRatio = (float) (1d * height / scaledHeight);
            float widthRatio = (float) (1d * width / maxWidth);
            // Example: a 3000 px wide file with maxWidth 1000 gives widthRatio 3, and a sample of
            // 3 when the height ratio is not larger. A 1500 px wide file gives 1.5, which
            // truncates to 1 and keeps the full size.
            int inSampleSize = 1;
            if (heightRatio <= 1 && widthRatio <= 1)
            {
                inSampleSize = 1;
            } else if (heightRatio > 1 && heightRatio >= widthRatio)
            {
                inSampleSize = (int) heightRatio;
            } else if (widthRatio > 1 && widthRatio >= heightRatio)
            {
                inSampleSize = (int) widthRatio;
            }

            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(oriFile, options);
            if (bitmap == null)
            {
                return false;
            }
        } catch (OutOfMemoryError ex)
        {
            Log.e("ImageUtils", "", ex);
            return false;
        }

        Logger2.logFormat("", "Bitmap resaveImage width: %d height: %d", bitmap.getWidth(), bitmap.getHeight());

        String dstPath = dstFile;
        result = BitmapSaver.saveBitmap(bitmap, dstPath, Bitmap.CompressFormat.JPEG);

        return result;
    }

    /**
     * Compresses at JPEG quality 80 into memory and returns the bytes. Recycling after compress
     * does not affect the result, because the encoded data is already in the stream; a null bitmap
     * throws NullPointerException.
     */
    public static byte[] compressToJpeg(Bitmap bitmap, boolean recycle)
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);

        if (recycle)
        {
            bitmap.recycle();
        }

        byte[] bytes = bos.toByteArray();
        try
        {
            bos.close();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Decodes a drawable resource to fit within maxWidth by maxHeight while keeping its aspect
     * ratio; 0 for either bound means the original size. The power-of-two sample keeps the decoded
     * bitmap no smaller than the fitted size, and a final scale trims any excess. A failed decode
     * or an OutOfMemoryError gives null.
     */
    public static Bitmap loadResourceBitmap(Resources res, int resId, int maxWidth, int maxHeight)
    {
        Bitmap bmpOrignial = null;
        try
        {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(res, resId, options);
            int orignalWidth = options.outWidth;
            int orignalHeight = options.outHeight;

            if (maxWidth == 0)
            {
                maxWidth = orignalWidth;
            }

            if (maxHeight == 0)
            {
                maxHeight = orignalHeight;
            }

            options.inJustDecodeBounds = false;

            // fitHeight holds the fitted width and fitWidth the fitted height, found by passing
            // both the box sides and the original sides to computeFitSize swapped. Example:
            // 400x200 into a 100x100 box gives fitHeight 100 and fitWidth 50.
            int fitHeight = computeFitSize(maxWidth, maxHeight, orignalWidth, orignalHeight);
            int fitWidth = computeFitSize(maxHeight, maxWidth, orignalHeight, orignalWidth);
            options.inSampleSize = computeSampleSize(orignalWidth, orignalHeight, fitHeight, fitWidth);

            Bitmap decoded = BitmapFactory.decodeResource(res, resId, options);
            // A scale is needed only when sampling left a side above the fitted size. Because the
            // sizes then differ, createScaledBitmap returns a separate bitmap and the decoded one
            // can be recycled. With 400x200 into 100x100, the sample is 4 and the decode is
            // already 100x50, so it is returned as it is.
            if (decoded != null && (decoded.getWidth() > fitHeight || decoded.getHeight() > fitWidth))
            {
                bmpOrignial = Bitmap.createScaledBitmap(decoded, fitHeight, fitWidth, true);
                decoded.recycle();
            } else
            {
                bmpOrignial = decoded;
            }
        } catch (OutOfMemoryError e)
        {
            e.printStackTrace();
        }
        return bmpOrignial;
    }

    /**
     * Returns the width that fits the original into the box while keeping its aspect ratio, with a
     * 0 side treated as unconstrained; called with each pair swapped, it returns the fitted height
     * instead. Example: a 300x100 box with a 600x400 original gives 400/600*300 = 200 > 100, so
     * the width is 100/(400/600) = 150. The swapped call keeps a height of 100.
     */
    static int computeFitSize(int maxWidth, int maxHeight, int orignalWidth, int orignalHeight)
    {
        int fixedWidth = maxWidth;
        if (maxWidth == 0 && maxHeight == 0)
        {
            fixedWidth = orignalWidth;
        } else if (maxWidth == 0)
        {
            fixedWidth = (int) ((double) maxHeight / orignalHeight * orignalWidth);
        } else if (maxHeight != 0 && ((double) orignalHeight / orignalWidth) * maxWidth > maxHeight)
        {
            fixedWidth = (int) (maxHeight / ((double) orignalHeight / orignalWidth));
        }
        return fixedWidth;
    }

    /**
     * Returns the largest power of two not above the smaller of the two source-to-fit ratios, so
     * sampling alone does not take either side below its fitted size; ratios under 2 give 1.
     * Example: 1000x600 fitted to 240x150 gives ratios of about 4.17 and 4, so the sample is 4.
     */
    static int computeSampleSize(int orignalWidth, int orignalHeight, int fitWidth, int fitHeight)
    {
        double maxSize = Math.min((double) orignalWidth / fitWidth, (double) orignalHeight / fitHeight);
        float sampleSize = 1;
        while (sampleSize * 2 <= maxSize)
        {
            sampleSize *= 2;
        }
        return (int) sampleSize;
    }
}
