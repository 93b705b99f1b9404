/*
 * Stores and reads two IM values, a long server mid and a string token, in the private "im_config"
 * shared-preferences file reached through the application context.
 */
package com.yy.android.yyedu.im;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.android.yyedu.app.YYEduApplication;

public class ImConfig {

	private static SharedPreferences getPreferences() {
		SharedPreferences preferences = YYEduApplication.context
				.getSharedPreferences("im_config", Context.MODE_PRIVATE);
		return preferences;
	}

	public static void setServerMid(long mid) {
		// commit() writes synchronously before returning, so a following getServerMid sees the new
		// value; its boolean result is ignored.
		getPreferences().edit().putLong("IM_SERVER_MID", mid).commit();
	}
	
	public static long getServerMid() {
		long serverMid = getPreferences().getLong("IM_SERVER_MID", 0L);
		return serverMid;
	}
	
	public static void setXToken(String xtoken) {
		getPreferences().edit().putString("xtoken", xtoken).commit();
	}

	public static String getXToken() {
		String xToken = getPreferences().getString("xtoken", "");
		return xToken;
	}
}
