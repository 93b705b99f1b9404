package com.duowan.mobile.utils;

import java.io.File;

/**
 * File helpers of the SDK layer.
 */
public class YYFileUtils {
    public static boolean isFileExisted(String path) {
        return path != null && new File(path).exists();
    }
}
