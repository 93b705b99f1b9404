/*
 * Sends a web page link through the Tencent SDK. register stores the app id in a static field and
 * registers it. Each constructor call builds its api from the id stored at that moment, which is
 * null before any register call.
 */
package com.yy.android.yyedu.common.share;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.sdk.g.e;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelmsg.h;

public class WeChatShare{
	Context context;
	private com.tencent.mm.sdk.g.a_2 api;
	private static String appId;
	public WeChatShare(final Activity activity) {
		context = activity;
		api = e.a(activity, appId, false);
		
	}
	public static boolean register(final Activity activity,String appid){
		appId = appid;
		return e.a(activity, appId, false).a(appId);
	}
	
	/**
	 * When api.a() returns false, only the install tip is posted to the activity's UI thread.
	 * Otherwise one web page message is built and sent with the current time as a string and the
	 * scene.
	 */
	public void shareWebpage(Activity activity,int scene, String title, String url, byte[] thumbData, String desc){
		if(!api.a()) {
			activity.runOnUiThread(new InstallTipTask(this));
			return;
		}
		
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = webpage;
		msg.description = desc;
		msg.thumbData = thumbData;
		msg.title = title;
		
		h req = new h();
        req.a = String.valueOf(System.currentTimeMillis());
        req.c = msg; 
        req.d = scene;
		
		api.a(req);
	}
}
