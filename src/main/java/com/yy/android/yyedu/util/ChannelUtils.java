/*
 * Reads the app's distribution channel from the YYEDU_CHANNEL meta-data entry in the manifest,
 * falling back to "official" when the entry is absent, empty or cannot be read.
 */
package com.yy.android.yyedu.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.StringRes;

public class ChannelUtils {
	/**
	 * 获取当前app的渠道号
	 */
	
    public static String getChannel(Context context) {
    	String channelId = null;
		try {
			channelId = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA).metaData
					.getString("YYEDU_CHANNEL");
			Logger2.debug("", "Channel: "
					+ context.getString(StringRes.channelname));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any exception above, including a missing metaData bundle, leaves channelId null and
		// lands here.
		if (TextUtils.isEmpty(channelId)) {
			channelId = "official";
		}
		return channelId;
    }
}
