/*
 * Wraps the app's default SharedPreferences for a few flags and one timestamp. The two first-time
 * checks read a flag that defaults to true and, on that first true result, write false, so each
 * returns true once and false afterwards until the preferences are cleared. The close-tips time is
 * stored and read under the same key string, with 0 when never saved.
 */
package com.yy.android.yyedu.course.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Simple default SharedPreferences helper class
 *
 */
public class PrefUtils {
	
	//keys
	public static final String NET_WORK_WARN = "NET_WORK_WARN";
	
	private static SharedPreferences getDefaultPrefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

    /**
     * 是否开启网络提醒，默认开启
     */
    public static boolean networkWarnOpened(Context context){
        SharedPreferences prefs = getDefaultPrefs(context);
        // This class only reads NET_WORK_WARN; with no stored value it returns true.
        return prefs.getBoolean(NET_WORK_WARN, true);
    }

    public static void saveLastCloseTipsTime(Context context,long time){
        SharedPreferences prefs = getDefaultPrefs(context);
        prefs.edit()
                .putLong("last_close_timps_time", time)
                .commit();
    }

    public static long getLastCloseTipsTime(Context context){
        SharedPreferences prefs = getDefaultPrefs(context);
        return prefs.getLong("last_close_timps_time", 0);
    }

    /**
     *第一次进入频道
     * @param context
     * @return
     */
    public static boolean isFirstEnterChannel(Context context){
        SharedPreferences prefs = getDefaultPrefs(context);
        boolean ret = prefs.getBoolean("key_first_enter_channel", true);
        if (ret) {
            // commit writes synchronously, so the flag already reads false if this is called again
            // right after.
            prefs.edit().putBoolean("key_first_enter_channel", false).commit();
        }
        return ret;
    }

    public static boolean isFisrtChatPanelHide(Context context){
        SharedPreferences prefs = getDefaultPrefs(context);
        boolean ret = prefs.getBoolean("key_first_chat_panel_hide", true);
        if (ret) {
            prefs.edit().putBoolean("key_first_chat_panel_hide", false).commit();
        }
        return ret;
    }
}
