/*
 * Lazily created singleton that holds one Activity through a weak reference. Callers can fetch it
 * later without the holder keeping it alive; setActivity replaces it and getActivity reads it.
 */
package com.yy.android.yyedu.common;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityHolder {

	private static ActivityHolder instance;
	private WeakReference<Activity> activityRef;

	private ActivityHolder() {

	}

	public static ActivityHolder getInstance() {
		if (instance == null) {
			synchronized (ActivityHolder.class) {
				if (instance == null) {
					instance = new ActivityHolder();
				}
			}
		}
		return instance;
	}

	public void setActivity(Activity activity) {
		if(activityRef != null){
			activityRef.clear();
		}
		activityRef = new WeakReference<Activity>(activity);
	}
	
	/**
	 * Returns null if nothing was set or if the activity has been garbage collected.
	 */
	public Activity getActivity() {
		if (activityRef != null) {
			return activityRef.get();
		} else {
			return null;
		}
	}

}
