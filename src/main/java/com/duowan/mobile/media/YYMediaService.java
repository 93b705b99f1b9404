/*
 * Hosts the native media engine inside an Android service and drives it from messages that bound
 * clients send through a Messenger. onCreate starts one background HandlerThread, finds the native
 * library directory, builds MediaSDK and registers the callback handlers that send engine events
 * back to clients. IncomingHandler runs on that thread: a client first registers with its index,
 * which creates a ConnectionManager plus reply Messenger stored in mConnectors, and later
 * operation codes go to that client's manager. Replies go through sendMessage, which picks the
 * client's Messenger under the mConnectors lock, and PlayerChangeHandler keeps the shared speaker
 * list mMicList.
 */
package com.duowan.mobile.media;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.duowan.mobile.utils.YLog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.os.Looper;

public class YYMediaService extends Service {
	/**
	 * Client-to-service message codes: registration is 1 and 2, and the OP_ values are the other
	 * request kinds IncomingHandler dispatches on msg.what.
	 */
	public static final int MEDIA_REGISTER_CLIENT = 1;
	public static final int MEDIA_UNREGISTER_CLIENT = 2;
	static final public int OP_PREPARE = 202;
	static final public int OP_CONNECT = 203;
	static final public int OP_DISCONNECT = 205;
	static final public int OP_SEND_TEXT = 209;
	static final public int OP_SWITCH_PUBTEXT = 210;
	static final public int OP_SWITCH_VOICEDATA = 211;
	static final public int OP_SWITCH_VOICEDATA_PUBTEXT = 212;
	static final public int OP_RESET_SUBSID = 213;
	static final public int OP_SEND_TEXT3 = 214;
	static final public int OP_GET_RTT = 215;
	static final public int OP_SEND_TEXT2 = 216;
	static final public int OP_START_RECORDER = 223;
	static final public int OP_STOP_RECORDER = 224;
	static final public int OP_SWITCH_LOUD_SPEAKER = 226;
	static final public int OP_SEND_MEDIA_PROTO = 227;
	static final public int OP_VIDEO_START = 230;
	static final public int OP_VIDEO_STOP = 231;
	static final public int OP_UPDATE_APP_INFO = 233;
	static final public int OP_SET_CONNECTION_NUMBER = 236;
	static final public int OP_START_SEND_P2PPING3 = 238;
	static final public int OP_STOP_SEND_P2PPING3 = 239;
	static final public int OP_CAMERA_START = 240;
	static final public int OP_CAMERA_STOP = 241;
	static final public int OP_VIDEO_UPLOAD_START = 242;
	static final public int OP_VIDEO_UPLOAD_STOP = 243;
	static final public int OP_SWITCH_CAMERA = 244;
	static final public int OP_SET_TORCH = 245;
	static final public int OP_START_1ON1_PLAYER = 248;
	static final public int OP_STOP_1ON1_PLAYER = 249;
	/**
	 * OP_IP is the message code; the OP_ codes from 301 to 305 below travel in the "OP" bundle
	 * field of an OP_IP message, not as msg.what.
	 */
	static final public int OP_IP = 300;
	static final public int OP_ADD_SERVER_LIST = 301;
	static final public int OP_ADD_SERVER = 302;
	static final public int OP_REMOVE_SERVER = 303;
	static final public int OP_REMOVE_SERVER_LIST = 304;
	static final public int OP_RESET_SERVER_LIST = 305;
	static final public int OP_ADD_VIDEO_VIEW = 400;
	static final public int OP_REMOVE_VIDEO_VIEW = 401;
	static final public int OP_PAUSE_VIDEO = 402;
	static final public int OP_RESUME_VIDEO = 403;
	static final public int OP_SWITCH_SUBVIEW = 404;
	static final public int OP_SET_DISPLAY_MODE = 405;
	static final public int OP_UPDATE_VIDEO_GROUP_ID = 406;
	static final public int OP_START_RECORD_VIDEO = 600;
	static final public int OP_STOP_RECORD_VIDEO = 601;
	static final public int OP_SWITCH_FG_BG = 500;
	
	/**
	 * Static so it stays set for the process; GetLibraryPath fills it during onCreate, before
	 * MediaSDK is configured with it.
	 */
	static String nativeLibraryDir;
	private Messenger mMessenger;
	static {
		System.loadLibrary("yycommonlib");
		System.loadLibrary("medialibrary");
		PLATFORM_VERSION = Build.VERSION.SDK_INT;
	}

	/**
	 * Set in onDestroy; PlayerChangeHandler checks it and ignores engine callbacks that arrive
	 * after shutdown.
	 */
	boolean mIsDestoryed = false;
	AudioManager mAudioManager = null;
	/**
	 * Keyed by the client index from the "INDEX_VALUE" bundle field; it also serves as the lock
	 * around registration, teardown and sending replies.
	 */
	Map<Integer, YYMediaService$Connector> mConnectors = null;
	/**
	 * Subchannel ids of the current speakers, kept in arrival order; cleared on disconnect, on
	 * subchannel reset and on a stop event with id 0.
	 */
	List<Integer> mMicList = null;
	MediaSDK mMediaSDK = null;
	YYMediaService$FatalHandler mFatalHandler = null;
	private HandlerThread mHandlerThread = null;
	Handler mHandler = null;
	private static final int PLATFORM_VERSION;
	/**
	 * Created at field initialization, so it exists before onCreate and can be handed to every
	 * ConnectionManager at registration.
	 */
	YYMediaService$SyncCallhandler mSyncCallhandler = new YYMediaService$SyncCallhandler(this);
	private YYMediaService$PubTextHandler mPubTextHandler = new YYMediaService$PubTextHandler(this);
	private final PlayerChangeHandler mPlayerChangeHandler = new PlayerChangeHandler(this);
	private final YYMediaService$VideoStreamNotifyHandler mVideoStreamNotifyHandler = new YYMediaService$VideoStreamNotifyHandler(this);
	private final YYMediaService$ConnectionEvent mConnectionEventHandler = new YYMediaService$ConnectionEvent(this);
	private final YYMediaService$VideoUploadEvent mVideoUploadEvent = new YYMediaService$VideoUploadEvent(this);
	private final YYMediaService$OnSendProtoBufEvent mSendProtoBufEvent = new YYMediaService$OnSendProtoBufEvent(this);
	private final YYMediaService$ReportStat mReportStatHandler = new YYMediaService$ReportStat(this);
	
	/**
	 * The map holds Integer keys, so the lint hint about sparse arrays is suppressed.
	 */
	@SuppressLint("UseSparseArrays")
	@Override
	public void onCreate() {
		super.onCreate();

		YLog.verbose(this, "YYMediaService start creation");
		mAudioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
		mConnectors = new HashMap<Integer, YYMediaService$Connector>();

		// The thread must be started before getLooper is called; its looper is shared by mHandler
		// and IncomingHandler, so client requests and work posted to mHandler run one at a time on
		// the same thread.
		mHandlerThread =  new HandlerThread("YYMediaService Handler Thread");
		mHandlerThread.start();
		mHandler = new Handler(mHandlerThread.getLooper());
		mMessenger = new Messenger(new IncomingHandler(this, mHandlerThread.getLooper()));
		// Must run before setMediaSDKPara, because it sets the static nativeLibraryDir that is
		// passed on the next lines.
		GetLibraryPath();
		mMediaSDK = new MediaSDK(this);
		mMediaSDK.setMediaSDKPara(nativeLibraryDir);
		mMediaSDK.initMediaSDK();
		// Engine events reach the service through these handler objects, which turn them into
		// messages for clients.
		mMediaSDK.setHandler(mPubTextHandler, mPlayerChangeHandler, 
				mConnectionEventHandler, mVideoStreamNotifyHandler,
				mVideoUploadEvent,
                mSendProtoBufEvent);
		mMicList = new ArrayList<Integer>();
		mIsDestoryed = false;
		// Created last; it is only read when a client registers, and that happens later on the
		// handler thread.
		mFatalHandler = new YYMediaService$FatalHandler(this);

		YLog.debug(this, "YYMediaService created");
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();

		// Set before anything is released so that player callbacks arriving during teardown are
		// ignored.
		mIsDestoryed = true;
		// Releases every client's ConnectionManager under the same lock used by registration and
		// sendMessage, so nothing is added or sent while the map is being walked.
		synchronized (mConnectors) {
		for (int key : mConnectors.keySet()) {
			YYMediaService$Connector connect = mConnectors.get(key);
			if (connect != null && connect.cm != null)
			connect.cm.release();
		}
		}
		// Quitting the looper stops both IncomingHandler and mHandler; clearing the reference
		// keeps a second destroy from calling quit again.
		if (mHandlerThread != null) {
			mHandlerThread.quit();
			mHandlerThread = null;
		}
		
		// Managers that still hold the old Handler reference are not affected by clearing this
		// field.
		mHandler = null;

		YLog.debug(this, "YYMediaService destory");
	}
	
	/**
	 * Callers outside the service reach the engine through this getter; it is null until onCreate
	 * has run.
	 */
	public MediaSDK getMediaSDKInstance() {
		return mMediaSDK;
	}

	/**
	 * Clients talk to the service only through this Messenger; any reply path comes from the
	 * replyTo of their register message.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		YLog.verbose(this, "Bind by YYMedia " + System.currentTimeMillis());
		return mMessenger.getBinder();
	}

	/**
	 * Returns false both when no network is active and when the active one is not connected yet.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager conn = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conn.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	/**
	 * Builds message 904 for the client with keys "appid", "event" and "val"; like the other send
	 * methods it sets only msg.what and the Bundle, and sendMessage does the routing.
	 */
	final void sendVideoUploadEvent(int clientId, int appId, int networkStat, int quality) {
		Message msg = Message.obtain(null, 904, 0, 0);
		Bundle data = new Bundle();
		data.putInt("appid", appId);
		data.putInt("event", networkStat);
		data.putInt("val", quality);
		msg.setData(data);
		sendMessage(clientId, msg);
	}
	
	/**
	 * Packs one report into message 611: ten fields keyed by name, where "iplist" is the only
	 * string value.
	 */
	final void sendStatisticsData(int clientId, int sessionId, int rttMS, int rttRS,
			int missingPackage, int normalPackage, int bytesRead,
			int bytesWrite, String iplist, int speakTime, int listenTime) {
		Message msg = Message.obtain(null, 611, 0,
				0);
		Bundle data = new Bundle();
		data.putInt("sid", sessionId);
		data.putInt("rttMS", rttMS);
		data.putInt("rttRS", rttRS);
		data.putInt("missingPackage", missingPackage);
		data.putInt("normalPackage", normalPackage);
		data.putInt("bytesRead", bytesRead);
		data.putInt("bytesWrite", bytesWrite);
		data.putString("iplist", iplist);
		data.putInt("speakTime", speakTime);
		data.putInt("listenTime", listenTime);
		msg.setData(data);
		sendMessage(clientId, msg);
	}
	
	final void sendGetSessionVideoInfo(int clientId, int appId) {
		Message msg = Message.obtain(null, 911, 0,
                0);
		Bundle data = new Bundle();
		data.putInt("appid", appId);
		msg.setData(data);
		sendMessage(clientId, msg);
	}

	/**
	 * Tries the package's nativeLibraryDir first and then the lib folder next to the app's files
	 * directory; a directory counts only if it holds the base library file.
	 */
	private void GetLibraryPath() {
		YLog.debug(this, "PLATFORM_VERSION = %d",  PLATFORM_VERSION);
		String libDir = getNativeLibDir();
		// Example: the package reports "/a/lib", and if "/a/lib/libyybase.so" exists, that path is
		// used without checking the fallback.
		if (isValidLibDir(libDir)) {
			nativeLibraryDir = libDir;
		} else {
			// Fallback is the "lib" folder beside the files directory, i.e.
			// getFilesDir().getParent() + "/lib".
			String globalLibDir = getGlobalLibDir();
			if (isValidLibDir(globalLibDir)) {
				nativeLibraryDir = globalLibDir;
			} else {
				// neither directory holds the base library; keep the package's own lib dir
				nativeLibraryDir = libDir;
				YLog.warn(this, "Failed to find lib dir.");
			}
		}
	}
	
	/**
	 * Reads ApplicationInfo.nativeLibraryDir by reflection; any failure (missing package, missing
	 * field, access error) is logged and yields null, which isValidLibDir then rejects.
	 */
	private String getNativeLibDir() {
		try {
			String packageName = getPackageName();
			PackageInfo pi = getPackageManager().getPackageInfo(packageName, 0);
			Field field = ApplicationInfo.class.getField("nativeLibraryDir");
			String ret = (String)field.get(pi.applicationInfo);
			return ret;
		} catch (Exception e) {
			YLog.debug(this, "Cant get field for native lib dir", e);
			return null;
		}
	}
	
	/**
	 * Always returns a path, even if the folder does not exist; existence is judged by
	 * isValidLibDir.
	 */
	private String getGlobalLibDir() {
		File f = new File(getFilesDir().getParent(), "lib");
		return f.getAbsolutePath();
	}
	
	/**
	 * Null means invalid; otherwise the check is only whether libyybase.so exists inside the
	 * directory.
	 */
	private static boolean isValidLibDir(String libDir) {
		if (libDir == null) {
			return false;
		} else {
			// Adds a trailing separator so that "/a/lib" and "/a/lib/" both resolve to
			// "/a/lib/libyybase.so".
			if (!libDir.endsWith(File.separator)) {
				libDir += File.separator;
			}
			File base = new File(libDir + "libyybase.so");
			return base.exists();
		}
	}

	/**
	 * Looks for a named library in the package's nativeLibraryDir first; if it is not there, it
	 * falls back to dataDir/lib when oldway is true, or returns null when it is false.
	 */
	private File getLibFileFromPackage(ApplicationInfo info, String name, boolean oldway) {
		YLog.debug(this, "Dir " + info.dataDir);
		try {
			Field field = ApplicationInfo.class.getField("nativeLibraryDir");
			File file = new File((String)field.get(info), name);
			if (file.exists()) {
				YLog.debug(this, "Found native lib using clean way");
				return file;
			}
		} catch (Exception e) {
			YLog.debug(this, "Cant get field for native lib dir", e);
		}
		// The fallback path is returned without an existence check, so the caller may get a File
		// that does not exist.
		if (oldway) {
			File dir = new File(info.dataDir, "lib");
			return new File(dir, name);
		} else {
			return null;
		}
	}

	/**
	 * Message 603 carries one public text line with its sender and colour.
	 */
	final void sendPubTextToUI(int clientId, int from, int color, String message) {
		Message msg = Message.obtain(null, 603, 0, 0);
		Bundle data = new Bundle();
		data.putInt("from", from);
		data.putInt("color", color);
		data.putString("pubtext", message);
		msg.setData(data);
		sendMessage(clientId, msg);
	}

	/**
	 * Message 616 sends the stream id array together with "cnt" and "groupid"; the count is passed
	 * as given and is not taken from the array length.
	 */
	final void sendVideoStreamNotifyToUI(int clientId, int event, long[] streamId, int count, long groupId) {
		Message msg = Message.obtain(null, 616, 0, 0);
		Bundle data = new Bundle();
		data.putInt("event", event);
		data.putLongArray("streamid", streamId);
		data.putInt("cnt", count);
		data.putLong("groupid", groupId);
		msg.setData(data);
		sendMessage(clientId, msg);
	}
	
	/**
	 * Sends the whole current speaker list, not a change, so the client can replace its copy each
	 * time.
	 */
	final void sendSpeakerList(int clientId) {
		// Bundle takes only a primitive int[], so the Integer list is copied into an array and
		// then unboxed element by element.
		Integer[] objs = new Integer[mMicList.size()];
		objs = mMicList.toArray(objs);
		int[] forSendSubSids = new int[objs.length];
		for (int i = 0; i < objs.length; i++) {
			forSendSubSids[i] = objs[i]; 
		}
		Message msg = Message.obtain(null, 604, 0, 0);
		Bundle data = new Bundle();
		data.putIntArray("speaker", forSendSubSids);
		msg.setData(data);
		sendMessage(clientId, msg);
	}

	/**
	 * Message 609 forwards a connection status with its two raw parameters, named "wparam" and
	 * "lparam".
	 */
	final void sendMediaConnectionEvent(int clientId, int mediaStatus, int wParam, int lParam) {
		Message msg = Message.obtain(null, 609, 0, 0);
		Bundle data = new Bundle();
		data.putInt("mediastatus", mediaStatus);
		data.putInt("wparam", wParam);
		data.putInt("lparam", lParam);
		msg.setData(data);
		sendMessage(clientId, msg);
	}

	/**
	 * Message 620 echoes the "idx" of a request back to the client once that request has been
	 * handled; OP_GET_RTT uses it after sending the result.
	 */
	final void sendFuncCallFinishedEvent(int clientId, long idx) {
		Message msg = Message.obtain(null, 620, 0, 0);
		Bundle data = new Bundle();
		data.putLong("idx", idx);
		msg.setData(data);
		sendMessage(clientId, msg);
	}
	
	/**
	 * Message 910 carries one round-trip time value, sent ahead of the matching finished event.
	 */
	final void sendRtt(int clientId, int rtt) {
		Message msg = Message.obtain(null, 910, 0, 0);
		Bundle data = new Bundle();
		data.putInt("rtt", rtt);
		msg.setData(data);
		sendMessage(clientId, msg);
	}

    /**
     * Finds the client's Messenger under the mConnectors lock and sends the message; if the id has
     * no connector, the lookup gives null and the dereference lands in the outer catch, so the
     * message is not delivered and nothing is thrown to the caller.
     */
    final void sendMessage(int clientId, Message msg) {
        try {
            if (mConnectors != null) {
                synchronized (mConnectors) {
                    final YYMediaService$Connector connector = mConnectors.get(clientId);
                    // A RemoteException here, for example when the client process has gone, is
                    // printed and swallowed; the connector stays in the map.
                    final Messenger messenger = connector.messenger;
                    if (messenger != null) {
                        try {
                            messenger.send(msg);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, with an explicit looper and service reference, so it runs on the service's
     * HandlerThread rather than the main thread.
     */
    @SuppressLint("HandlerLeak")
    static class IncomingHandler extends Handler {
    	final YYMediaService service;

    	public IncomingHandler(YYMediaService service, Looper looper) {
    		super(looper);
    		this.service = service;
    	}

    	@Override
    	public void handleMessage(Message msg) {
    		Bundle data = msg.getData();
    		// Every request must carry its client index; when the key is missing getInt gives 0,
    		// so such requests go to client 0.
    		int clientid = data.getInt("INDEX_VALUE");
    		// Looked up once before the switch and outside the lock; the cases below use this
    		// reference, and many check it again for null.
    		YYMediaService$Connector self = service.mConnectors.get(clientid);
    		switch (msg.what) {
    				// Registration keeps the first connector for an index; a second register with
    				// the same index is logged and ignored, and its replyTo is not stored.
    				case YYMediaService.MEDIA_REGISTER_CLIENT:
    					synchronized (service.mConnectors) {
    						if (service.mConnectors.containsKey(clientid)) {
    							YLog.debug(this, "Already binded, skip");
    							break;
    						}
    						// Each client gets its own ConnectionManager built with its index and
    						// working mode, sharing the service's Handler, fatal handler and
    						// sync-call handler.
    						ConnectionManager cm = new ConnectionManager(clientid, data.getInt("workingMode"), service, service.mHandler, service.mFatalHandler);
    						cm.setSyncCallHandler(service.mSyncCallhandler);
    						YYMediaService$Connector newcc = new YYMediaService$Connector(msg.replyTo, cm);
    						service.mConnectors.put(clientid, newcc);
    					}
    					// Working mode 303 also makes this client the MediaSDK channel index,
    					// which OP_GET_RTT uses as its reply target.
    					if (data.getInt("workingMode") == 303) {
    						service.mMediaSDK.setChannelIndex(clientid);
    					}
    					YLog.verbose(this, "register from client " + clientid +  " in mode " + data.getInt("workingMode"));
    					break;
    				// Releases the manager before removing it, both under the lock, so sendMessage
    				// cannot reach a connector that is half torn down.
    				case YYMediaService.MEDIA_UNREGISTER_CLIENT:
    					synchronized (service.mConnectors) {
    					if (self != null && self.cm != null) {
    						self.cm.release();
    					}
    					service.mConnectors.remove(clientid);
    					}
    					YLog.verbose(this, "unRegister from client " + clientid);
    					break;
    				// Server entries arrive as Serializable IPInfo values stored under the keys
    				// "0" up to "SIZE"-1, and the "OP" field chooses the list operation.
    				case YYMediaService.OP_IP: {
    					List<IPInfo> iplist = new ArrayList<IPInfo>();
    					// With SIZE 0 the list is empty; the add and remove single-server
    					// operations read element 0, so they need SIZE of at least 1.
    					int size = data.getInt("SIZE");
    					for (int i = 0; i < size; i++) {
    						iplist.add((IPInfo)data.getSerializable(String.valueOf(i)));
    					}
    					synchronized (service.mConnectors) {
    					if (self != null && self.cm != null) {
    						int op = data.getInt("OP");
    						switch (op) {
    							case YYMediaService.OP_ADD_SERVER_LIST:
    								YLog.debug(this, "add server list");
    								self.cm.addServerList(iplist);
    								break;
    							case YYMediaService.OP_ADD_SERVER:
    								YLog.debug(this, "add server");
    								self.cm.addServer(iplist.get(0));
    								break;
    							case YYMediaService.OP_REMOVE_SERVER:
    								YLog.debug(this, "remove server");
    								self.cm.removeServer(iplist.get(0));
    								break;
    							case YYMediaService.OP_REMOVE_SERVER_LIST:
    								YLog.debug(this, "remove server list");
    								self.cm.removeServerList(iplist);
    								break;
    							case YYMediaService.OP_RESET_SERVER_LIST:
    								YLog.debug(this, "reset IP");
    								self.cm.resetServerList(iplist);
    								break;
    							default:
    								YLog.error(this, "Unknow network OP");
    								break;
    						}
    					}
    					}
    				}
    					break;
    				// prepare gets the session credentials (uid, sid, subSid, cookie, login stamp
    				// and key version); the code keeps them out of the log.
    				case YYMediaService.OP_PREPARE:
    					synchronized (service.mConnectors) {
    						if (self != null && self.cm != null) {
    							YLog.debug(this, "prepare");
    							self.cm.prepare(data.getInt("uid"), data.getInt("sid"),
    									data.getInt("subSid"), data.getByteArray("cookie"), data.getInt("loginstamp"), data.getInt("cookiekeyVer"));
    						}
    					}
    					break;
    				case YYMediaService.OP_CONNECT:
    					if (self != null && self.cm != null) {
    						YLog.debug(this, "connect");
    						self.cm.connect();
    					}
    					break;
    				// Disconnect also empties the shared speaker list, so later speaker updates
    				// start from nothing.
    				case YYMediaService.OP_DISCONNECT:
    					if (self != null && self.cm != null) {
    						YLog.debug(this, "disconnect");
    						self.cm.disconnect();
    						service.mMicList.clear();
    					}
    					break;
    				case YYMediaService.OP_SEND_TEXT:
    					if (self != null && self.cm != null) {
    						YLog.debug(this, "send text");
    						self.cm.sendPubText(data.getString("message"));
    					}
    					break;
    				case YYMediaService.OP_SEND_TEXT2: 
    					if (self != null && self.cm != null) {
    						YLog.debug(this, "send text");
    						self.cm.sendPubText2(data.getString("message"), data.getString("nickname"));
    					}
    					break;
    				// A subchannel change makes the old speakers stale, so the list is cleared
    				// after the manager is switched.
    				case YYMediaService.OP_RESET_SUBSID:
    					if (self != null && self.cm != null) {
    						YLog.debug(this, "reset sub Sid");
    						self.cm.resetSubSid(data.getInt("subsid"));
    						service.mMicList.clear();
    					}
    					break;
    				case YYMediaService.OP_SEND_TEXT3:
    					if (self != null && self.cm != null) {
    						YLog.debug(this, "send text");
    						self.cm.sendPubText3(data.getString("message"));
    					}
    					break;
    				// Does not use self: the RTT comes from the engine by app id, and both the
    				// value and the finished event go to the registered channel index, not
    				// necessarily to the requesting client.
    				case YYMediaService.OP_GET_RTT: {
    					int rtt = service.mMediaSDK.jobSessionGetAvgRtt(data.getInt("appid"));
    					service.sendRtt(service.mMediaSDK.getChannelIndex(), rtt);
    					service.sendFuncCallFinishedEvent(service.mMediaSDK.getChannelIndex(), data.getLong("idx"));
    				} break;
    				case YYMediaService.OP_SWITCH_PUBTEXT:
    					if (self != null && self.cm != null) {
    						YLog.debug(this, "switch pubtext");
    						self.cm.switchPubText(data.getBoolean("onOff"));
    					}
    					break;
    				case YYMediaService.OP_SWITCH_VOICEDATA:
    					if (self != null && self.cm != null) {
    						YLog.debug(this, "switch voice data");
    						self.cm.switchAudio(data.getBoolean("onOff"));
    					}
    					break;
    				case YYMediaService.OP_SWITCH_VOICEDATA_PUBTEXT:
    					if (self != null && self.cm != null) {
    						YLog.debug(this, "switch voice and pubtext");
    						self.cm.switchAudioAndPubText(data.getBoolean("audioEnable"), data.getBoolean("pubTextEnable"));
    					}
    					break;
    				case YYMediaService.OP_START_RECORDER:
    					if (self != null && self.cm != null) {
    						self.cm.startRecorder();
    					}
    					break;
    				case YYMediaService.OP_STOP_RECORDER:
    					if (self != null && self.cm != null) {
    						self.cm.stopRecorder();
    					}
    					break;
    				// Changes the device-wide speakerphone routing through AudioManager; no client
    				// connector is needed.
    				case YYMediaService.OP_SWITCH_LOUD_SPEAKER:
    					boolean onoff = msg.getData().getBoolean("onoff");
    					YLog.debug(this, "Switch loud spekaer " + onoff);
    					service.mAudioManager.setSpeakerphoneOn(onoff);
    					break;
    				// Only the protocol number and sequence are forwarded to the manager; the rest
    				// of the bundle is not read.
    				case YYMediaService.OP_SEND_MEDIA_PROTO:
    					Bundle param = msg.getData();
    					int proto = param.getInt("proto");
    					int seq = param.getInt("seq");
    					if (self != null && self.cm != null) {
    						self.cm.sendMediaProto(proto, seq);
    					}
    					break;
    				case YYMediaService.OP_VIDEO_START:
    					synchronized (service.mConnectors) {
    						if (self != null && self.cm != null) {
    							YLog.debug(this, "Video::Start steram");
    							self.cm.startVideoPlayback(data.getLong("idx"), data.getLong("streamId"), data.getLong("groupId"));
    						}
    					}
    					break;
    				case YYMediaService.OP_VIDEO_STOP:
    					synchronized (service.mConnectors) {
    						if (self != null && self.cm != null) {
    							YLog.debug(this, "Video::Stop steram");
    							self.cm.stopVideoPlayback(data.getLong("idx"),data.getLong("streamId"), data.getLong("groupId"));
    						}
    					}
    					break;
    				// Same indexed IPInfo layout as OP_IP, but the count key here is lowercase
    				// "size".
    				case YYMediaService.OP_UPDATE_APP_INFO:
    					synchronized (service.mConnectors) {
    						if (self != null && self.cm != null) {
    							YLog.debug(this, "Video::Update AppInfo");
    							List<IPInfo> iplist = new ArrayList<IPInfo>();
    							int size = data.getInt("size");
    							for (int i = 0; i < size; i++) {
    								iplist.add((IPInfo)data.getSerializable(String.valueOf(i)));
    							}
    							self.cm.updateAppInfo(data.getLong("idx"), data.getInt("appid"),iplist, data.getInt("flag"));
    						}
    					}
    					break;
    				case YYMediaService.OP_SET_CONNECTION_NUMBER:
    					if (self != null && self.cm != null) {
    						YLog.debug(this, "set connection number");
    						self.cm.setConnectorNumber(data.getInt("connectionNumber"));
    					}
    					break;
    				case YYMediaService.OP_START_SEND_P2PPING3:
    					if (self != null && self.cm != null) {
    						self.cm.startSendP2pPing3();
    					}
    					break;
    				case YYMediaService.OP_STOP_SEND_P2PPING3:
    					if (self != null && self.cm != null) {
    						self.cm.stopSendP2pPing3();
    					}
    					break;
    				case YYMediaService.OP_CAMERA_START:
    					synchronized (service.mConnectors) {
    						if (self != null && self.cm != null) {
    							YLog.debug(this, "Start Camera");
    							self.cm.startCamera();
    						}
    					}
    					break;
    				case YYMediaService.OP_CAMERA_STOP:
    					synchronized (service.mConnectors) {
    						if (self != null && self.cm != null) {
    							YLog.debug(this, "Stop Camera");
    							self.cm.stopCamera();
    						}
    					}
    					break;
    				case YYMediaService.OP_VIDEO_UPLOAD_START:
    					synchronized (service.mConnectors) {
    						if (self != null && self.cm != null) {
    							YLog.debug(this, "Start Upload video");
    							self.cm.startVideoUpload(data.getInt("audioAppId"), data.getInt("videoAppId"), 
    									data.getInt("roomType"), data.getString("programId"));
    						}
    					}
    					break;
    				case YYMediaService.OP_VIDEO_UPLOAD_STOP:
    					synchronized (service.mConnectors) {
    						if (self != null && self.cm != null) {
    							YLog.debug(this, "Stop Upload video");
    							self.cm.stopVideoUpload(data.getInt("audioAppId"), data.getInt("videoAppId"));
    						}
    					}
    					break;
    				case YYMediaService.OP_SWITCH_CAMERA:
    					synchronized (service.mConnectors) {
    						if (self != null && self.cm != null) {
    							YLog.debug(this, "Switch Camera");
    							self.cm.switchCamera(data.getInt("camera"));
    						}
    					}
    					break;
    			case YYMediaService.OP_SET_TORCH:
    					synchronized (service.mConnectors) {
    						if (self != null && self.cm != null) {
    							YLog.debug(this, "Set Torch");
    							self.cm.setTorchMode(data.getBoolean("on"));
    						}
    					}
    					break;
    				case YYMediaService.OP_START_1ON1_PLAYER:
    					if (self != null && self.cm != null) {
    						self.cm.start1on1Player();
    					}
    					break;
    				case YYMediaService.OP_STOP_1ON1_PLAYER:
    					if (self != null && self.cm != null) {
    						self.cm.stop1on1Player();
    					}
    					break;
    				case YYMediaService.OP_ADD_VIDEO_VIEW:
    					synchronized (service.mConnectors) {
    						if (self != null && self.cm != null) {
    							YLog.debug(this, "Video::Create Video device");
    							self.cm.AddVideoVidw(data.getLong("idx"), data.getLong("videoViewCtx"));
    						}
    					}
    					break;
    				case YYMediaService.OP_REMOVE_VIDEO_VIEW:
    					synchronized (service.mConnectors) {
    						if (self != null && self.cm != null) {
    							YLog.debug(this, "Video::Release steram");
    							self.cm.releaseVideoDevice(data.getLong("idx"), data.getLong("videoViewCtx"));
    						}
    					}
    					break;
    				case YYMediaService.OP_PAUSE_VIDEO:
    					synchronized (service.mConnectors) {
    						if (self != null && self.cm != null) {
    							YLog.debug(this, "Video::Pause");
    							self.cm.pauseVideo(data.getLong("idx"));
    						}
    					}
    					break;
    				case YYMediaService.OP_RESUME_VIDEO:
    					synchronized (service.mConnectors) {
    						if (self != null && self.cm != null) {
    							YLog.debug(this, "Video::Resume");
    							self.cm.resumeVideo(data.getLong("idx"));
    						}
    					}
    					break;
    				case YYMediaService.OP_UPDATE_VIDEO_GROUP_ID:
    					synchronized (service.mConnectors) {
    						if (self != null && self.cm != null) {
    							YLog.debug(this, "Update videoGroupId");
    							self.cm.updateVideoGroupId(data.getInt("videoGroupId"));
    						}
    					}
    					break;
    				case YYMediaService.OP_SWITCH_FG_BG:
    					if (self != null && self.cm != null) {
    						YLog.debug(this, "switch between fg/bg " + data.getBoolean("fgbg"));
    						self.cm.switchFgBg(data.getBoolean("fgbg"));
    					}
    					break;
    				// Unknown codes go to Handler's default handling, which does nothing with
    				// them.
    				default:
    					super.handleMessage(msg);
    			}
    	}
    }

    /**
     * Keeps mMicList in step with the engine's player start and stop events and sends the full
     * list to the client after each one.
     */
    static class PlayerChangeHandler implements MediaSDK$IOnPlayerChange {
    	final YYMediaService service;

    	PlayerChangeHandler(YYMediaService service) {
    		this.service = service;
    	}

    	/**
    	 * Adding is idempotent: a subchannel that is already listed is logged and not added again,
    	 * but the list is still sent.
    	 */
    	@Override
    	public void onStart(int clientId, int subSid) {
    		if (!service.mIsDestoryed) {
    			try {
    				if (service.mMicList.contains(subSid)) {
    					YLog.debug(this, "Wired, player %d already in the list", subSid);
    				} else {
    					YLog.debug(this, "Add player %d", subSid);
    					service.mMicList.add(subSid);
    				}
    				// Sent even when nothing changed; any exception in this block is dropped
    				// without logging.
    				service.sendSpeakerList(clientId);
    			} catch (Exception e) {
    			}
    		}
    	}

    	/**
    	 * A stop event with id 0 clears every speaker; any other id removes just that entry if it
    	 * is present.
    	 */
    	@Override
    	public void onStop(int clientId, int subSid) {
    		if (!service.mIsDestoryed) {
    			try {
    				if (subSid == 0) {
    					YLog.debug(this, "Clear all player");
    					service.mMicList.clear();
    				} else {
    					if (service.mMicList.contains(subSid)) {
    						YLog.debug(this, "Remove player %d", subSid);
    						// The cast to Integer makes this remove by value; remove(5) with a
    						// plain int would remove the element at index 5 instead.
    						service.mMicList.remove((Integer)subSid);
    					} else {
    						YLog.debug(this, "Wired, player %d is not in the list", subSid);
    					}
    				}
    				service.sendSpeakerList(clientId);
    			} catch (Exception e) {
    				e.printStackTrace();
    			}
    		}
    	}
    }
}
