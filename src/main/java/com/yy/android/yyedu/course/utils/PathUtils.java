/*
 * Builds app paths under the external storage directory. Only getAppRootAbsolutePath creates a
 * directory, so the log paths are returned without touching the disk, and the user and whiteboard
 * paths create only the app root, not their own folders.
 */
package com.yy.android.yyedu.course.utils;

import android.os.Environment;

import java.io.File;

/**
 * 保存 APP在文件系统上的地址。
 * 只提供静态方法
 */
public class PathUtils {

    //一些常用的地址 start
    public static final String TAG = "AppPathHelper";
    /**以"/"开头，相对路径*/
    public static final String YYEDU_LOG_PATH = "/yy_edu";
    public static final String YYSDK_LOG_PATH = "/yy_edu/yysdk";
    public static final String APP_ROOT_DIR_NAME = "yy_edu";
    public static final String IMAGE_DIR_NAME = "image";
    // 一些常用的地址 end

    /**
     * 获取 APP 根目录，不存在时创建。例如/mnt/sdcard/yy_edu
     */
    public static String getAppRootAbsolutePath() {
        String retPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        retPath += File.separator + APP_ROOT_DIR_NAME;
        File f = new File(retPath);
        if (!f.exists()) {
            f.mkdirs();
        }
        return retPath;
    }


    /**
     * 获取log日志的位置.
     */
    public static String getYYEduLogFilePath() {
        String retPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        retPath += YYEDU_LOG_PATH;
        return retPath;
    }
    /**
     * This path lies inside the yy_edu log path, since YYSDK_LOG_PATH extends YYEDU_LOG_PATH.
     */
    public static String getYYSDKLogFilePath() {
        String retPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        retPath += YYSDK_LOG_PATH;
        return retPath;
    }


    public static String getWhiteBoardFilePath(long uid) {
        StringBuilder retPath = new StringBuilder();
        // The result ends with a separator: for uid 10219 it is the external root plus
        // /yy_edu/10219/whiteboard/, and for uid 0 or less it is the external root plus
        // /yy_edu/whiteboard/.
        retPath.append(getAppUserRootAbsolutePath(uid))
                .append(File.separator)
                .append("whiteboard")
                .append(File.separator);
        return retPath.toString();
    }

    /**
     * 根据用户id获取app相关位置。
     * 例如/mnt/sdcard/yy_edu/10219
     * @param uid 用户id，不大于0时返回根目录
     */
    public static String getAppUserRootAbsolutePath(long uid) {
        String retPath = getAppRootAbsolutePath();
        // A uid of 0 or less falls back to the app root, so all such uids share one directory with
        // no id segment.
        if (uid > 0) {
            retPath += File.separator + String.valueOf(uid);
        }
        return retPath;
    }
}
