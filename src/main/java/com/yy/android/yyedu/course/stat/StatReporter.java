/*
 * Static helpers build small parameter maps for user actions and pass them to reportEvent.
 * reportEvent serializes each map with Gson, logs it and sends it through the statistics SDK under
 * the current user's uid.
 */
package com.yy.android.yyedu.course.stat;

import android.content.Context;

import com.google.gson.Gson;
import com.yy.android.educommon.log.Logger;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.util.TimeUtils2;
import com.yy.hiidostatis.api.HiidoSDK;

import java.util.HashMap;

public class StatReporter {

    /**
     * Serializes the map with Gson and reports it under the current user's uid.
     */
    public static void reportEvent(final Context context, final String action,
                                    final HashMap<String, Object> map) {
        Gson gson = new Gson();
        String jsonParameter = gson.toJson(map);

        Logger.info("", "Action: %s Stat Json String: %s ", action, jsonParameter);

        // The uid is read at send time, so the report goes under whoever is the current user at
        // that moment.
        HiidoSDK.instance().reportCustomContent(YYEduApplication.getCurrentUid(), action, jsonParameter);
    }

    public static void reportSendChat(final Context context) {
        // An empty map serializes to {}, so this event carries no parameters.
        reportEvent(context, "actSendChat", new HashMap<String, Object>(1));
    }

    public static void reportQuitLesson(final Context context, final long courseId,
                                        final long licenseId) {
        final HashMap<String, Object> map = new HashMap<String, Object>(2);
        map.put("cid", courseId);
        map.put("lic", licenseId);
        reportEvent(context, "actQuitLesson", map);
    }
    
    public static void reportChatSwitch(final Context context, final int state, final long lessonId) {
    	final HashMap<String, Object> map = new HashMap<String, Object>(1);
    	map.put("isOn", state);
    	map.put("lessonId", lessonId);
    	reportEvent(context, "actChatSwitch", map);
    }
    
    public static void reportMicAction(final Context context, final String eventName, long lessonId) {
    	final HashMap<String, Object> map = new HashMap<String, Object>(6);
    	// click_time is taken when this method runs and formatted by TimeUtils2.
    	map.put("click_time", TimeUtils2.formatDateTime(System.currentTimeMillis()));
    	map.put("event", eventName);
    	map.put("lessonId", lessonId);
    	reportEvent(context, "actForMic", map);
    }
    
    public static void reportBubbleAction(final Context context, long lessonId) {
    	final HashMap<String, Object> map = new HashMap<String, Object>(6);
    	map.put("click_time", TimeUtils2.formatDateTime(System.currentTimeMillis()));
    	map.put("lessonId", lessonId);
    	reportEvent(context, "actForBubble", map);
    }
    public static void reportChatHistory(final Context context) {
    	// No map is passed here, so Gson serializes the null as the JSON text null rather than {}.
    	reportEvent(context, "actChatHistory", null);
    }

}
