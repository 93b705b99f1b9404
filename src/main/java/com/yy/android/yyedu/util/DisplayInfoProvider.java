package com.yy.android.yyedu.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Reads the screen's size from the context's display metrics.
 */
public class DisplayInfoProvider {

	public static DisplayInfo getDisplayInfo(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		DisplayInfo info = new DisplayInfo();
		info.screenHeight = metrics.heightPixels;
		return info;
	}
}
