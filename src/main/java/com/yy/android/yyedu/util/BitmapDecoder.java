package com.yy.android.yyedu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.yy.android.yyedu.bean.ImageWidthHeight;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapDecoder {
    
    /**
     * 解析图片，仅获取选项参数，不获取bitmap
     */
    public static BitmapFactory.Options decodeBounds(String absolutePath) {
        // With inJustDecodeBounds set, only outWidth, outHeight and related fields are filled; no
        // pixel memory is allocated.
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(absolutePath, bitmapOptions);
        return bitmapOptions;
    }
    private static Bitmap decodeStreamSampled(String absolutePath, BitmapFactory.Options options, int maxSideLength, int maxNumOfPixels) throws FileNotFoundException {        
        final File file = new File(absolutePath);
        if (!file.exists()) {
            throw new FileNotFoundException();
        }
        FileInputStream is = new FileInputStream(file);
        // 重新读入图片，注意这次要把BitmapFactory.Options.inJustDecodeBounds 设为 false
        if (options != null) {
            // The Rect just carries the two limits: its width is maxSideLength and its height is
            // maxNumOfPixels.
            Rect mRect = createRect(maxSideLength, maxNumOfPixels);
            int targetWidth = mRect.width();
            int targetHeight = mRect.height();
            int minSideLength;
            if (targetWidth > targetHeight) {
                // The larger limit is used as minSideLength, and the two limits multiplied give
                // the pixel budget. For limits 800 and 600 on a 4000x3000 image, lowerBound is
                // ceil(sqrt(12,000,000 / 480,000)) = 5 and upperBound is min(5, 3) = 3, so the
                // sample size is 5.
                minSideLength = targetWidth;
            } else {
                minSideLength = targetHeight;            
            }
            // Compute our sampling rate
            options.inSampleSize =
                    computeSampleSize(options, minSideLength, targetWidth * targetHeight);
            // This must be cleared, because the options come from decodeBounds; otherwise
            // decodeStream would again return only bounds.
            options.inJustDecodeBounds = false;           
        }
        // With null options the file is decoded at full size.
        final Bitmap outBitmap = BitmapFactory.decodeStream(is, null, options);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outBitmap;
    }
    private static Rect createRect(int maxSideLength, int maxNumOfPixels) {
        return new Rect(0,0, maxSideLength, maxNumOfPixels);
    }
    /**
    * Compute the sample size as a function of minSideLength
    * and maxNumOfPixels.
    * minSideLength is used to specify that minimal width or height of a
    * bitmap.
    * maxNumOfPixels is used to specify the maximal size in pixels that is
    * tolerable in terms of memory usage.
    * 
    * The function returns a sample size based on the constraints.
    * Both size and minSideLength can be passed in as -1,
    * which indicates no care of the corresponding constraint.
    * The functions prefers returning a sample size that
    * generates a smaller bitmap, unless minSideLength = -1.
    */
   private static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
       return  computeInitialSampleSize(options, minSideLength, maxNumOfPixels);
   }
   private static int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
       final int UNCONSTRAINED = -1;
       double w = options.outWidth;
       double h = options.outHeight;
       Math.sqrt(w * h / maxNumOfPixels);
       int lowerBound = (maxNumOfPixels == UNCONSTRAINED) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
       
       // Without a side limit the sample size is capped at 128.
       int upperBound = (minSideLength == UNCONSTRAINED) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));
       
       // When the ranges do not overlap, the larger value wins, keeping the pixel budget.
       if (upperBound < lowerBound) {
           // return the larger one when there is no overlapping zone.
           return lowerBound;
       }
       
       if ((maxNumOfPixels == UNCONSTRAINED) && (minSideLength == UNCONSTRAINED)) {
           return 1;
       } else if (minSideLength == UNCONSTRAINED) {
           return lowerBound;
       } else {
           return upperBound;
       }
   }
   
   /**
    * 解析图片（通过文件路径）
    * @param absolutePath 路径
    * @param maxSideLength 目标宽度
    * @param maxNumOfPixels 目标高度
    * @throws FileNotFoundException 文件不存在
    */
    public static Bitmap decodeSampled(String absolutePath, int maxSideLength, int maxNumOfPixels) throws FileNotFoundException {
        BitmapFactory.Options bitmapOptions = decodeBounds(absolutePath);
        return decodeStreamSampled(absolutePath, bitmapOptions, maxSideLength, maxNumOfPixels);
    }
    
    /**
     * 获取缩放后的图片的真实长宽<br>
     * 如果缩放后图片高度超过屏幕高度，那么将以屏幕高度作为缩放的基准
     * @param path 路径
     * @param newWidth 缩放后的宽度
     * @param context Context上下文
     */
    public static ImageWidthHeight getScaledSize(String path, int newWidth, Context context) {
        ImageWidthHeight scaledWidthHeight = new ImageWidthHeight();
        BitmapFactory.Options bitmapOptions = decodeBounds(path);
        int width = bitmapOptions.outWidth;
        int height = bitmapOptions.outHeight;
        // Integer arithmetic truncates. A 1000x2000 image at newWidth 720 gives newHeight 1440.
        int newHeight = newWidth * height / width;
        // 获取屏幕信息
        DisplayInfo displayInfo = DisplayInfoProvider.getDisplayInfo(context);
        if (newHeight > displayInfo.screenHeight) {
            // 如果缩放后图片高度超过屏幕高度，那么将以屏幕高度作为缩放的基准
            newHeight = displayInfo.screenHeight;
            // With screenHeight 1280 this gives 1000 * 1280 / 2000 = 640.
            newWidth = width * newHeight / height;
        }
        scaledWidthHeight.setHeight(newHeight);
        scaledWidthHeight.setWidth(newWidth);
        return scaledWidthHeight;
    }
    
    /**
     * 获取显示在内存中的图片的真实长宽（指常用类型图片）<br>
     * 普通图片在内存中以ARGB_8888方式显示，因此计算图片在内存中的位图大小为：<br>
     * 真实长宽 * 4个字节
     * 如果该大小超过系统分配给Applicaton的最大空间的1/4（有可能导致内存溢出），
     * 那么将通过缩放比例来缩小图片尺寸，反算得到保持长宽比例的真实长宽
     * @param path 路径
     */
    public static ImageWidthHeight getMemoryLimitedSize(String path) {
        ImageWidthHeight scaledWidthHeight = new ImageWidthHeight();
        BitmapFactory.Options bitmapOptions = decodeBounds(path);
        // Long values keep width * height * 4 from overflowing int for large images.
        long width = bitmapOptions.outWidth;
        long height = bitmapOptions.outHeight;
        
        // The budget is a quarter of the largest heap the runtime allows.
        long maxMemory = Runtime.getRuntime().maxMemory() / 4;
        if (width * height *4 > maxMemory) {
            // 如果图片在内存中的位图大小超过系统分配给Applicaton的最大空间的1/4（有可能导致内存溢出）
            // 那么将通过缩放比例来缩小图片尺寸，反算得到保持长宽比例的真实长宽
            long bitmapSize = width * height * 4;
            // Each side is multiplied by the square root of the byte ratio. With a
            // 4000x3000 image (48,000,000 bytes) and a budget of 16,777,216, the result is
            // 2364x1773.
            width = (long) (width * Math.sqrt((double) maxMemory / bitmapSize));
            height = (long) (height * Math.sqrt((double) maxMemory / bitmapSize));
        }
        scaledWidthHeight.setWidth((int) width);
        scaledWidthHeight.setHeight((int) height);
        return scaledWidthHeight;
    }
}
