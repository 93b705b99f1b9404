/*
 * Sets up the application. In the main process it starts the shared SDK controller and configures
 * its media video, and in every process it registers the whiteboard logger. Every getter delegates
 * to the controller singleton, so each call returns whatever the controller holds at that moment.
 * joinCourse joins a channel and then watches it through the handler manager, and leaveCourse
 * leaves media video before the session. The joined, watching and session id fields change only
 * through their setters, which other code has to call.
 */
package com.yy.android.yyedu.course;

import android.app.ActivityManager;
import android.content.Context;
import android.util.SparseArray;

import com.yy.android.educommon.app.CommonApp;
import com.yy.android.educommon.log.Logger2;
import com.yy.android.educommon.util.AppVersionProvider;
import com.yy.android.whiteboard.log.YLog;
import com.yy.android.yyedu.course.controller.YYSdkController;
import com.yy.android.yyedu.course.utils.PathUtils;
import com.yy.android.yyedu.course.utils.WhiteBoardLog;
import com.yy.mobile.YYHandlerMgr;
import com.bratevik.db.IDatabase;
import com.bratevik.outlet.ILogin;
import com.bratevik.outlet.IMediaVideo;
import com.bratevik.outlet.ISession;
import com.bratevik.outlet.ISvc;

import java.util.ArrayList;
import java.util.List;

public class CourseApp extends CommonApp {

	private boolean joined;
	private boolean watching;
	private long sessionId;
	
	@Override
	public void onCreate() {
		super.onCreate();

		// Processes other than the main one skip both SDK setup and the media configuration below.
		if (isMainProcess()) {

			YYSdkController.getInstance().init(this, "YOUR_APP_NAME",
					"sampleapp_and_" + AppVersionProvider.getVersion(this),
					PathUtils.getYYSDKLogFilePath(), 200);
			// The media configuration is skipped when init did not succeed, so a failed init never
			// reaches getMediaVideo here.
			if (YYSdkController.getInstance().isSdkInit()) {
				YYSdkController.getInstance().getMediaVideo()
						.setCommonConfig(305, 10039);
			}	
		}
		
		YLog.registerLog(new WhiteBoardLog());
	}
	
	/**
	 * Checks whether this is the app's main process; only that one initializes the SDK.
	 */
	private boolean isMainProcess() {
		ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
		List<ActivityManager.RunningAppProcessInfo> processInfos = am
				.getRunningAppProcesses();
		String mainProcessName = getPackageName();
		int myPid = android.os.Process.myPid();
		for (ActivityManager.RunningAppProcessInfo info : processInfos) {
			// A matching pid alone is not enough. The entry must also carry the package name, so a
			// process of this app running under another name returns false.
			if (info.pid == myPid && mainProcessName.equals(info.processName)) {
				return true;
			}
		}
		return false;
	}
	
	public void joinCourse(int topChannelId, int subChannelId,
			SparseArray<byte[]> channelParams, ArrayList<Integer> channel) {
		
		// Join runs before watch. The trailing bytes are "app_join" encoded with the default
		// charset. Neither call sets the joined or watching flags.
		getSession().join(topChannelId, subChannelId, channel, channelParams, "app_join".getBytes());
		getSession().watch(getHandlerMgr());
	}
	
	public void leaveCourse() {
		Logger2.log(this, "app leave");
		
		// Media video is left first and the session second. The flags and the session id keep
		// their values.
		getMediaVideo().leave();
		getSession().leave();
	}
	public long getSessionId() {
		return sessionId;
	}

	public void setSessionId(long sessionId) {
		this.sessionId = sessionId;
	}

	public boolean isJoined() {
		return joined;
	}

	public void setJoined(boolean joined) {
		this.joined = joined;
	}
	
	public IDatabase getDatabase() {
		return YYSdkController.getInstance().getDb();
	}
	
	public boolean isWatching() {
		return watching;
	}

	public void setWatching(boolean watching) {
		this.watching = watching;
	}

	public ILogin getLogin() {
		return YYSdkController.getInstance().getLogin();
	}
	
	public ISvc getService() {
		return YYSdkController.getInstance().getSvc();
	}

	public ISession getSession() {
		return YYSdkController.getInstance().getSession();
	}
	
	public YYHandlerMgr getHandlerMgr() {
		return YYSdkController.getInstance().getHandlerMgr();
	}
	
	public IMediaVideo getMediaVideo() {
		return YYSdkController.getInstance().getMediaVideo();
	}
}
