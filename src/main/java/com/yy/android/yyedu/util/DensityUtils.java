package com.yy.android.yyedu.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.yy.android.yyedu.app.YYEduApplication;

/**
 * dp/sp/px conversions; the forms without a context use the application's display metrics.
 */
public class DensityUtils {

	private static DisplayMetrics metrics(Context context) {
		return (context != null ? context : YYEduApplication.getAppContext()).getResources().getDisplayMetrics();
	}

	public static int dp2px(Context context, float dp) {
		return (int) (dp * metrics(context).density + 0.5f);
	}

	public static int dip2px(float dp) {
		return dp2px(null, dp);
	}

	public static int dpToPx(float dp) {
		return dp2px(null, dp);
	}

	public static int px2sp(Context context, float px) {
		return (int) (px / metrics(context).scaledDensity + 0.5f);
	}

	public static int spToPx(Context context, float sp) {
		return (int) (sp * metrics(context).scaledDensity + 0.5f);
	}

	public static int getScreenWidth(Context context) {
		return metrics(context).widthPixels;
	}
}
