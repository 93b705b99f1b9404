package com.yy.android.educommon.app;

import android.app.Application;

import com.google.gson.Gson;
import com.yy.android.educommon.log.Logger2;
import com.yy.android.educommon.upgrade.UpgradeRes;
import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.util.HttpClientHelper;
import com.yy.android.yyedu.util.HttpResult;

import org.apache.http.message.BasicNameValuePair;

import java.util.Collections;

/**
 * Base application of the edu apps: keeps the running instance for code that has no Context.
 */
public class CommonApp extends Application {

	private static CommonApp instance;

	public static CommonApp getInstance() {
		return instance;
	}

	/**
	 * Sends the upgrade request (JSON) to the upgrade server and returns its answer, or null when
	 * no readable answer came.
	 */
	public UpgradeRes checkUpgrade(String json) {
		HttpResult result = new HttpClientHelper().post(AppConfig.getServerUrl() + "/upgrade/check",
				Collections.singletonList(new BasicNameValuePair("req", json)));
		if (result.code != 200 || result.body == null) {
			Logger2.warn(this, "upgrade check failed: %d", result.code);
			return null;
		}
		try {
			return new Gson().fromJson(result.body, UpgradeRes.class);
		} catch (RuntimeException e) {
			Logger2.error(this, "bad upgrade answer", e);
			return null;
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
