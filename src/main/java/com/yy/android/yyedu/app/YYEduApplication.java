/*
 * Sets up the app-wide objects in onCreate and publishes them as static fields. Any class can then
 * reach the context, user session, database helper, broadcast hub, push hub and both data objects
 * without a reference to the application. The statics are null until onCreate has run, and the uid
 * and nick getters return 0 or null while userManager is unset. The class also owns a four-thread
 * executor, a lazily made ImageCache, a logged-in flag that logout clears, and a list of
 * LowMemoryListeners that onLowMemory notifies.
 */
package com.yy.android.yyedu.app;

import android.app.ActivityManager;
import android.content.Context;

import com.yy.android.educommon.app.AppActivityManager;
import com.yy.android.educommon.log.Logger2;
import com.yy.android.educommon.push.PushClient;
import com.yy.android.educommon.util.AppVersionProvider;
import com.bratevik.outlet.LoginRequest;
import com.yy.android.yyedu.cache.CacheController;
import com.yy.android.yyedu.course.CourseApp;
import com.yy.android.yyedu.db.record.DBHelper;
import com.yy.android.yyedu.support.UserSession;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.util.DeviceUtils;
import com.yy.android.yyedu.widget.ImageCache;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application the manifest creates: holds the app-wide objects every screen reaches (the
 * signed-in user, the database, the caches) and sets them up at start.
 */
public class YYEduApplication extends CourseApp {

	public static Context context;
	/**
	 * Set to the same object as context in onCreate.
	 */
	public static Context appContext;
	public static YYEduApplication instance;

	public static DBHelper dbHelper;
	public static UserSession userManager;
	public static ServiceHub serviceHub;
	public static AppEventHub pushHub;
	public static DataCache dataCache;
	public static DataManager dataManager;

	/**
	 * At most four tasks run at once; further submissions wait in the pool's queue.
	 */
	private final ExecutorService executorService = Executors.newFixedThreadPool(4);
	private final List<LowMemoryListener> lowMemoryListeners = new ArrayList<LowMemoryListener>();
	private boolean loggedIn;
	private ImageCache imageCache;

	@Override
	public void onCreate() {
		// These three are set before super.onCreate, so code run by CourseApp.onCreate can already
		// reach them.
		instance = this;
		context = getApplicationContext();
		appContext = context;
		super.onCreate();

		// deviceId is stored before the push hub is created and registered.
		ServerConfig.deviceId = DeviceUtils.getAndroidId(this);
		serviceHub = new ServiceHub(this);
		pushHub = new AppEventHub();
		PushClient.getInstance().setListener(pushHub);
		userManager = new UserSession(this);
		userManager.loadLocalInfo();
		dbHelper = new DBHelper(this);
		dataCache = new DataCache();
		dataManager = new DataManager();
		CacheController.getInstance().init(this, getVersionCode());
		Logger2.info(this, "app created, version %s", getVersionName());
	}

	public static YYEduApplication getInstance() {
		return instance;
	}

	public static Context getAppContext() {
		return appContext;
	}

	public static Context getContext() {
		return context;
	}

	public static int getVersionCode() {
		return AppVersionProvider.getVersionCode(context);
	}

	public static String getVersionName() {
		return AppVersionProvider.getVersionName(context);
	}

	public static long getCurrentUid() {
		// 0 until onCreate has created the session.
		return userManager == null ? 0 : userManager.getUserId();
	}

	public static String getNick() {
		return userManager == null ? null : userManager.getUser().getNick();
	}

	public static String getUserNick() {
		return getNick();
	}

	public static String getUsername() {
		return userManager == null ? null : userManager.getUser().getUsername();
	}

	/**
	 * True when no process of the app is in the foreground.
	 */
	public static boolean isAppInBackground() {
		// Only the process named like the package counts; if it is absent or the list is null, the
		// app is treated as in the background.
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
		if (infos != null) {
			for (ActivityManager.RunningAppProcessInfo info : infos) {
				if (info.processName.equals(context.getPackageName())) {
					// Any importance other than foreground, visible included, counts as
					// background.
					return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
				}
			}
		}
		return true;
	}

	/**
	 * Signs out of the SDK, which drops its token. clearTicket also forgets the saved password, so
	 * the next start does not sign in again; exit also closes every screen.
	 */
	public static void logout(boolean exit, boolean clearTicket) {
		Logger2.info("YYEduApplication", "logout exit=%b clearTicket=%b", exit, clearTicket);
		// The flag is cleared before the sign-out request goes out.
		instance.setLoggedIn(false);
		instance.getLogin().sendRequest(new LoginRequest.LoginReqLogout());
		if (clearTicket) {
			// An empty hash is stored in place of the saved one.
			AppPrefs.setSha1Pwd("");
		}
		if (exit) {
			exitApp();
		}
	}

	/**
	 * Finishes every open screen.
	 */
	public static void exitApp() {
		AppActivityManager.getInstance().finishAll();
	}

	public ExecutorService getExecutorService() {
		return executorService;
	}

	/**
	 * Synchronized so that two threads asking at once get the same lazily built cache.
	 */
	public synchronized ImageCache getImageCache() {
		if (imageCache == null) {
			imageCache = new ImageCache(this);
		}
		return imageCache;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	public void addLowMemoryListener(LowMemoryListener listener) {
		synchronized (lowMemoryListeners) {
			lowMemoryListeners.add(listener);
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		List<LowMemoryListener> listeners;
		synchronized (lowMemoryListeners) {
			// Callbacks run on a copy taken under the lock. A listener can therefore add listeners
			// without a ConcurrentModificationException, and addLowMemoryListener callers are not
			// blocked while callbacks run.
			listeners = new ArrayList<LowMemoryListener>(lowMemoryListeners);
		}
		for (LowMemoryListener listener : listeners) {
			listener.onLowMemoryReceived();
		}
	}
}
