/*
 * Device and environment helpers: an SDK level check, the Android id lookup, a dump of the app
 * version and Build constants as Properties text, and opening a URL with a VIEW intent. Failures
 * in the info dump and in the browser launch are logged, not thrown.
 */
package com.yy.android.yyedu.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.yy.android.educommon.log.Logger2;

import java.lang.reflect.Field;
import java.util.Properties;

public class DeviceUtils {
	/**
	 * @return true if the SDK level is 11 or higher
	 */
	public static boolean isHoneycombOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}
	
	/**
	 * @param context
	 * @return the device's android id
	 */
	public static String getAndroidId(Context context) {
	    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	} 
	
	/**
	 * Collects the app version and the Build fields as a properties string.
	 * @param context
	 * @return the collected info, or null if collecting failed
	 */
	public static String getDeviceInfo(Context context){
		String sb = null;
		Properties result = new Properties();
		try {
			PackageManager pm = context.getPackageManager();
			// Only versionName and versionCode are read from the result.
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				result.put("versionName",
						pi.versionName == null ? "not set" : pi.versionName);
				result.put("versionCode", pi.versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Logger2.error("", "Error while collect package info", e);
			// Returns null here, because sb is still null at this point.
			return sb;
		}

		// Reads every declared static field of Build by reflection; field.get(null) works because
		// the fields are static. Any failure on a Build field aborts the whole dump with null,
		// while failures on Build.VERSION fields below are ignored and that field is skipped.
		for (Field field : Build.class.getDeclaredFields()) {
			try {
				field.setAccessible(true);
				result.put(field.getName(), field.get(null));
			} catch (Exception e) {
				Logger2.error("", "Error while collect crash info", e);
				return sb;
			}
		}

		for (Field field : Build.VERSION.class.getDeclaredFields()) {
			try {
				field.setAccessible(true);
				result.put(field.getName(), field.get(null));
			} catch (Exception e) {
			}
		}

		// Properties.toString gives a single "{key=value, ...}" string, not the .properties file
		// format.
		sb = result.toString();
		return sb;
	}
	
	public static void openInBrowser(Activity activity, String url) {
		try {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			if (!url.startsWith("http://") && !url.startsWith("https://")) {
				url = "http://" + url;
			}
			Uri content_url = Uri.parse(url);
			intent.setData(content_url);
			activity.startActivity(intent);
		} catch (Exception e) {
			// Reached on any failure, including a null url or no app able to handle the intent.
			// The error is logged and a long toast is shown.
			Logger2.error("error", e);
			Toast.makeText(activity, "\u6d4f\u89c8\u5668\u6253\u5f00\u7f51\u5740\u5931\u8d25,\u8bf7\u68c0\u67e5\u624b\u673a\u662f\u5426\u5b89\u88c5\u6d4f\u89c8\u5668", Toast.LENGTH_LONG).show();
		}
	}
	
}
