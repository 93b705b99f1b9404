package com.yy.android.educommon.app;

import android.app.Application;

/**
 * Base application of the edu apps: keeps the running instance for code that has no Context.
 */
public class CommonApp extends Application {

	private static CommonApp instance;

	public static CommonApp getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
