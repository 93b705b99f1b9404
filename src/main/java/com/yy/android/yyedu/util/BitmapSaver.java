/*
 * Writes a Bitmap to a file path in a caller-chosen compression format and reports the outcome as
 * a boolean instead of throwing. saveBitmap opens a FileOutputStream, lets Bitmap.compress write
 * into it at quality 100, and closes the stream in a finally block.
 */
package com.yy.android.yyedu.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * bitmap保存功能
 *
 */
public final class BitmapSaver {

    /**
     * 保存位图
     * 
     * @param bitmap
     *            需要保存的位图
     * @param path
     *            保存的位置
     * @param compressFormat
     *            压缩的类型
     * @return 保存成功返回true, 保存失败返回false
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat compressFormat) {
        // A null bitmap or an empty or null path fails before any file is opened or created.
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        boolean ret = false;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            ret = bitmap.compress(compressFormat, 100, fos);
        } catch (FileNotFoundException e) {
            // 无法打开目标文件，保存失败
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    return false;
                }
            }
        } 
        return ret;
    }    
}
