package com.yy.android.yyedu.utils;

import com.yy.android.educommon.log.Logger2;

/**
 * The app's logger (Logger2) under the name some callers use.
 */
public class LogUtils extends Logger2 {
}
