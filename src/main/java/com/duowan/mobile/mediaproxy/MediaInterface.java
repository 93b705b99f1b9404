/*
 * Loads and owns the native media library and hands out a single ChannelSession. Only the first
 * initialize does work: it starts a TaskQueue, resolves the library directory, and initialises the
 * library with either the given name bytes or an external-storage log path. It also registers a
 * headset-plug receiver that switches the session's loudspeaker. uninitialize tears these down and
 * clears mContext, so initialize can run again. The private helpers forward log lines, task
 * scheduling and network queries to YLog, the TaskQueue, NetworkUtils and Android system services.
 */
package com.duowan.mobile.mediaproxy;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;

import com.duowan.mobile.media.TaskQueue;
import com.duowan.mobile.utils.NetworkUtils;
import com.duowan.mobile.utils.YLog;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class MediaInterface{

	/**
	 * Library handle from InitMediaLibrary; a positive value means the library is initialised, and
	 * initialize returns whether it is positive.
	 */
	private long mMediaInterfaceCtx = 0;
	private String mMedialibraryPath = null;
	/**
	 * Set at the start of initialize whether or not the library loads, and cleared by
	 * uninitialize. While it is non-null, later initialize calls return true at once.
	 */
	private Context mContext = null;

	ChannelSession mChannelSession = null;
	private TaskQueue mTaskQueue = null;
	static final String TAG = "MediaLibrary";
	private BroadcastReceiver mHeadsetPlugReceiver = null;
	
	

	/**
	 * Log levels translated by logText; both Error and Assert go to YLog.error, and unknown levels
	 * are dropped.
	 */
	static final int kLogTrace   	= 0;
	static final int kLogDebug		= 1;
	static final int kLogInfo		= 2;
	static final int kLogWarning 	= 3;
	static final int kLogError		= 4;
	static final int kLogAssert		= 5;


	
	public MediaInterface() {
		
	}
	
	/**
	 * Creates the session lazily on the first call. Later calls ignore their handler, so the first
	 * caller's thread receives all callbacks. mContext is null here if initialize has not run.
	 */
	public ChannelSession getChannelSession(Handler callerThreadHandler) {
		if (mChannelSession == null)
		{
			mChannelSession = new ChannelSession(callerThreadHandler);
			mChannelSession.setAndroidAudioDeviceObjects(mContext);
		}
		return mChannelSession;
	}
	
	
	@SuppressLint("UseSparseArrays")
	public boolean initialize(Context context, byte[] username) {
		
		// A repeated call returns true even when the first initialisation failed, since only
		// mContext is checked.
		if (mContext != null)
		{
			YLog.info(this, "[call] mediainterface init mContext no null");
			return true;
		}
		
		// mContext must be set before GetLibraryPath and receiver registration, because both read
		// it.
		mContext = context;

		YLog.debug(this, "InitTaskQueue");
		mTaskQueue = new TaskQueue();
		mTaskQueue.startQueue();
		
		String medialibraryPath = GetLibraryPath();
		if(medialibraryPath == null)
		{
			YLog.info(this, "[call] Library path is null");
		}
		else
		{
			YLog.info(this, "[call] Library path: %s",medialibraryPath);
		}
		
		// Without a name, the bytes of the log directory path under external storage are passed in
		// its place, or null if the root path is null.
		if (null == username) {
			String rootPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
			if (rootPath != null) {
				String tempName = rootPath + "/yysdk/logs";
				
				tryInitMediaLibrary(Build.VERSION.SDK_INT,
						medialibraryPath, tempName.getBytes());
			} else {
				tryInitMediaLibrary(Build.VERSION.SDK_INT,
						medialibraryPath, null);
			}
		} else {
			tryInitMediaLibrary(Build.VERSION.SDK_INT, medialibraryPath,
					username);
		}

		if (mMediaInterfaceCtx <= 0)
		{
			YLog.error(this, "[call] Init media library failed.");
		}

		// The receiver is registered even when library initialisation fails.
		registerHeadsetPlugReceiver();
		
		return mMediaInterfaceCtx > 0;
	}
	
	
	public boolean uninitialize() {
		// The receiver is removed first so headset events stop reaching the session before it is
		// released. Its audio objects and callback are then cleared before release.
		unRegisterHeadsetPlugReceiver();
		
		 if (mChannelSession != null) {
			 mChannelSession.setAndroidAudioDeviceObjects(null);
			 mChannelSession.setChannelSessionCallback(null);
			 mChannelSession.release();
			 mChannelSession = null;
		  }
	
	
		// Returns true only when deinit returns exactly 0; a positive value is not logged, but it
		// still yields false.
		int nRet = DeinitMediaLibrary();
		if(nRet < 0)
		{
			YLog.error(this, "[call] Deinit media library failed.");
		}
		
		mMediaInterfaceCtx = 0;
		mContext = null;
		
		if(mTaskQueue!=null)
		{
			mTaskQueue.release();
			mTaskQueue=null;
		}
		
		return (nRet == 0);
	}	
	
	/**
	 * Only Exception is caught; a null path is passed as null instead of as bytes.
	 */
	public void tryInitMediaLibrary(int SDKVersion, String paramlibrarypath, byte[] username) {
		try {
			if (null == paramlibrarypath) {
				mMediaInterfaceCtx = InitMediaLibrary(SDKVersion, null, username);
			} else {
				mMediaInterfaceCtx = InitMediaLibrary(SDKVersion, paramlibrarypath.getBytes(), username);
			}
		} catch (Exception e) {
			mMediaInterfaceCtx = 0;
			YLog.error(this, "[call] InitMediaLibrary failed!");
		}
	}
	
	public void handleAppForegroundEvent()
	{
		HandleAppBecomeForeground();
	}
	
	public void handleAppBackgroundEvent()
	{
		HandleAppGotoBackground();
	}
	
	// 先取 native lib 目录，再取 global lib 目录
	private String GetLibraryPath() {

		int platform_version = Build.VERSION.SDK_INT;
		YLog.debug(this, "PLATFORM_VERSION = %d", platform_version);

		String libraryPath = null;
		// The do/while(false) block acts as a breakable block: the first directory that exists
		// wins, otherwise the path is null.
		do {
			libraryPath = getNativeLibDir();
			
			if (isValidLibDir(libraryPath))
				break;
			
			libraryPath = getGlobalLibDir();
			
			if (isValidLibDir(libraryPath))
				break;
			
			libraryPath = null;
			YLog.error(this, "[call] Failed to find lib dir.");
			
		} while (false);
		
		
		// A separator is appended when missing, so "/a/lib" becomes "/a/lib/".
		if (libraryPath != null && !libraryPath.endsWith(File.separator)) {
			libraryPath += File.separator;
		}

		return libraryPath;
	}
	
	private String getNativeLibDir(){

		String libraryPath = null;
		try {
			PackageManager pm = mContext.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
			
			// nativeLibraryDir is read by reflection. Any failure, including a missing field, is
			// logged and returns null, so GetLibraryPath falls back to the global directory.
			Class<?> cls = ApplicationInfo.class;
			Field field = cls.getField("nativeLibraryDir");
			
			libraryPath = (String)field.get(pi.applicationInfo);
			
		} catch (Exception e) {
			YLog.error(this, "[call] Cant get field for native lib dir", e);
		}
		
		return libraryPath;
	}
	
	
	/**
	 * Checks only that the path exists, not that it is a directory.
	 */
	private boolean isValidLibDir(String libDir)
	{
		if( null == libDir)
			return false;
		
		boolean result = false;
		File dirFile = new File(libDir);
		if (dirFile.exists())
				result = true;
		return result;
	}

	
	private String getGlobalLibDir()
	{
		
		String libraryPath = null;
		
		do {
			if (mContext == null)
				break;

			File fileDir = mContext.getFilesDir();
			if(fileDir == null)
			{
				YLog.error(this, "[call] in getGlobalLibDir dir for context is null");
				break;
			}

			try {
				// Resolves to a "lib" directory next to the files directory, under the files
				// directory's parent.
				File libDirFile = new File(fileDir.getParent(), "lib");
				libraryPath = libDirFile.getAbsolutePath();
			} catch (Exception e) {
				YLog.error(this, "[call] Failed to new File in getGlobalLibDir.");
			}
			
		} while (false);

		return libraryPath;

	}

	private void logText(int level, int module, String info)
	{
		switch (level)
		{
		case kLogTrace:
			YLog.verbose(TAG, "[module:%d] V: %s", module, info);
			break;
		case kLogDebug:
			YLog.debug(TAG, "[module:%d] D: %s",module, info);
			break;
		case kLogInfo:
			YLog.info(TAG, "[module:%d] I: %s", module, info);
			break;
		case kLogWarning:
			YLog.warn(TAG, "[module:%d] W: %s", module, info);
			break;
		case kLogError:
		case kLogAssert:
			YLog.error(TAG, "[module:%d] E: %s", module, info);
			break;
		}

	}

	private void putToQueue(long task, int delayInsertTime, int taskAffinity, int insertTime, int taskK) {
		if(mTaskQueue!=null)
		{
			// TaskQueue receives taskK before insertTime, which reverses the order of this
			// method's last two parameters.
			mTaskQueue.putToQueue(task, delayInsertTime,taskAffinity,taskK,insertTime);
		}
		else
		{
			YLog.info(this, "[call] failed to call MediaInterface.putToQueue");
		}
	}
	
	private void putToExecutor(long task, int taskAffinity, int taskK, int insertTime){
		if(mTaskQueue!=null){
			mTaskQueue.putToExecutor(task,taskAffinity,taskK,insertTime);
		}else{
			YLog.info(this, "[call] failed to call MediaInterface.putToExecutor");
		}
	}
	
	private void cancelTask(long task){
		if(mTaskQueue!=null)
		{
			mTaskQueue.cancelTask(task);
		}
		else
		{
			YLog.info(this, "[call] failed to call MediaInterface.cancelTask");
		}
	}
	
	private int getNetworkType() {
		 return NetworkUtils.getMyNetworkType(mContext);
	}
	
	private int packAddress(byte[] address) {
		int addr = 0;  
		  
        for (int i = 0; i < 4; i++) {  
                addr <<= 8;  
                addr |= (address[i] & 0xff);  
        }
		return addr;
	}
	
	/**
	 * The Wi-Fi address is used only when the active network is Wi-Fi and networkType is 1. An
	 * active mobile network returns -1 at once with no interface scan. In every other case, or
	 * when Wi-Fi gives 0 or less, the interfaces are scanned.
	 */
	public synchronized int getLocalAddress(int networkType) {
		int localAddress = -1;
		
		try {
			ConnectivityManager cm = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();	
			if (activeNetInfo != null) {
				if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI
						&& networkType == 1) {
					WifiManager wifimanage = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
					WifiInfo wifiinfo = wifimanage.getConnectionInfo();
					localAddress = wifiinfo.getIpAddress();
				} else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					
					YLog.error(this, "Not Support yet");
					return -1;
					
				} else {
					localAddress = -1;
				}
			} else {
				localAddress = -1;
			}
			
			if (localAddress <= 0) {
				Enumeration<NetworkInterface> enni = NetworkInterface.getNetworkInterfaces();

				while (enni.hasMoreElements()) {
					NetworkInterface nni = enni.nextElement();
					Enumeration<InetAddress> enumIpAddr = nni.getInetAddresses();
					while (enumIpAddr.hasMoreElements()) {
						InetAddress addr = enumIpAddr.nextElement();
						// Takes the first non-loopback address of each interface. The outer loop
						// stops only on a positive value, so a negative packed address such as
						// 0xC0A80102 lets later interfaces overwrite it.
						if (!addr.isLoopbackAddress()) {
							localAddress = packAddress(addr.getAddress()); 
							break;
						}				
					}

					if (localAddress > 0) {
						break;
					}
				}
			}
		
			
		} catch (Exception e) {
			// On an exception, the value reached so far is returned, which is -1 if nothing was
			// found yet.
			e.printStackTrace();
		}
		return localAddress;
	}
	
	public synchronized int getSignalLevel(int networkType) {
		int ret = -1;
		
		try {
			ConnectivityManager cm = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			
			NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();		
			if (activeNetInfo != null && 
					activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI &&
					networkType == 1) {
				WifiManager wifimanage = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
				WifiInfo wifiinfo = wifimanage.getConnectionInfo();
				ret = wifiinfo.getRssi();
				// calculateSignalLevel maps the RSSI onto 5 levels, giving 0 to 4.
				ret = WifiManager.calculateSignalLevel(ret, 5);
								
				YLog.debug(this, "getSignalLevel %d", ret);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	private void registerHeadsetPlugReceiver()
	{
		if (null == mHeadsetPlugReceiver)
		{
			mHeadsetPlugReceiver = new BroadcastReceiver()
			{
				@Override
				public void onReceive(Context context, Intent intent)
				{
					// A state of 0 turns the loudspeaker on and a state of 1 turns it off; other
					// values and intents without the extra are ignored.
					if (intent.hasExtra("state"))
					{
						if (intent.getIntExtra("state", 0) == 0)
						{
							if (mChannelSession != null)
							{
								mChannelSession.setLoudspeakerStatus(true);
							}
						} else if (intent.getIntExtra("state", 0) == 1)
						{
							if (mChannelSession != null)
							{
								mChannelSession.setLoudspeakerStatus(false);
							}
						}
					}
				}

			};

			IntentFilter headsetFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
			mContext.registerReceiver(mHeadsetPlugReceiver, headsetFilter);
		}
	}
	
	private void unRegisterHeadsetPlugReceiver()
	{
		if (null != mHeadsetPlugReceiver) {
			mContext.unregisterReceiver(mHeadsetPlugReceiver);
			mHeadsetPlugReceiver = null;
		}
	}
	
	
	private long InitMediaLibrary(int SDKVersion, byte[] mediaLibraryPath, byte[] username) {
		return MediaNative.initMediaLibrary(SDKVersion, mediaLibraryPath, username);
	}
	private int DeinitMediaLibrary() {
		return MediaNative.deinitMediaLibrary();
	}
	/**
	 * Both app-state hooks return 0 and make no native call.
	 */
	private int HandleAppBecomeForeground() {
		return 0;
	}
	private int HandleAppGotoBackground() {
		return 0;
	}
}
