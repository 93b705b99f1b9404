package com.yy.android.educommon.app;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the app's live activities (each base activity registers itself) so that the app can
 * finish them all on exit.
 */
public class AppActivityManager {

	private static final AppActivityManager INSTANCE = new AppActivityManager();

	private final List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

	public static AppActivityManager getInstance() {
		return INSTANCE;
	}

	public synchronized void register(Activity activity) {
		activities.add(new WeakReference<Activity>(activity));
	}

	public synchronized void finishAll() {
		for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext();) {
			Activity activity = it.next().get();
			it.remove();
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
