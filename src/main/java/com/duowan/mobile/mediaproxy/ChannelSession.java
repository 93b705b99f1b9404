/*
 * Wraps a native media session behind one handle. The constructor gets the handle from the create
 * event. Most public methods build a MediaInvoke event and pass it with that handle through
 * handleInvoke to MediaNative.handleInvokeEvent, and a result of 1 counts as success. The
 * speaker-volume, loudspeaker and audio-device calls skip the handle and go straight to
 * MediaNative. prepare and Unprepare keep a local record of the prepared uid and top channel, and
 * native events come back through handleMediaEvent, which reposts them onto the caller's Handler
 * thread before they reach the registered ChannelSessionCallback.
 */
package com.duowan.mobile.mediaproxy;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import com.duowan.mobile.utils.YLog;
import com.media.channel.ChannelSessionCallback;
import com.media.channel.StatsReporter;

import java.util.ArrayList;

public class ChannelSession {

	public static final int kVideoLiveQualityLow = 0;
	public static final int kVideoLiveQualityMedium = 1;
	public static final int kVideoLiveQualityHigh = 2;

	/**
	 * switchCamera treats only kCameraTypeFront as the front camera; any other id selects the rear
	 * one.
	 */
	public static final int kCameraTypeFront = 0;
	public static final int kCameraTypeRear = 1;

	public static final int kCameraTorchModeTorchOff = 0;
	public static final int kCameraTorchModeTorchOn = 1;

	public static final int kServerListRenew = 0;
	public static final int kServerListAdd = 1;
	public static final int kServerListRemove = 2;

	AudioManager audiomanager;

	/**
	 * Native session handle from the create event. 0 means creation failed or the session was
	 * released, and the handle is passed unchanged to every handleInvoke call, even when it is 0.
	 */
	private long context = 0;

	private boolean isPrepared = false; // 是否已经Prepare过
	/**
	 * mUid and mSid hold the uid and top channel id of the last prepare that passed the cookie
	 * check. A null cookie or Unprepare resets them to 0, but a failed native prepare leaves them
	 * set.
	 */
	private int mUid = 0;
	private int mSid = 0;

	private CameraClient camera = null;
	/**
	 * Thread that handleMediaEvent reposts callbacks onto; it is also handed to each new
	 * CameraClient.
	 */
	private Handler callerThreadHandler = null;
	
	private StatsReporter mStatWrap=null;
	
	CameraClient.CameraStatusListener mVideoLiveCallback = null;
	ChannelSessionCallback mCallback = null;

	public ChannelSession(Handler callerThread) {
		callerThreadHandler = callerThread;
		// Exceptions from the create call are caught here, so the session is left with handle 0
		// and logged as failed instead of failing construction.
		try {
			context = handleInvoke(MediaInvoke.createInfo());
		} catch (Exception e) {
			context = 0;
			YLog.info(this, "channelsession Reload mediaLibrary failed!");
		}
		if (context == 0) {
			YLog.error(this, "channelsession create failed");
		}
	}

	/**
	 * Releases the camera before the native session, then clears the handle; later calls still
	 * reach handleInvoke, but with handle 0.
	 */
	public void release() {
		YLog.info(this, "channelsession release");
		if (camera != null) {
			camera.release();
			camera = null;
		}
		handleInvoke(MediaInvoke.releaseInfo());
		context = 0;
	}

	public boolean prepare(int uid, int topSid, int subSid, byte[] cookie,
			int jsonParamLen, int isLogin, ArrayList<Integer> seqs,
			int networkType) {

		boolean ok = false;

		// A null cookie clears the prepared record and returns false without any native call.
		if (cookie == null) {
			isPrepared = false;
			mUid = 0;
			mSid = 0;
			YLog.error(this, "channelsession prepare failed, cookie is invalid.");
		} else {
			if (isPrepared) {
				// Only uid and top channel are compared, so subSid is ignored here: prepare(5,
				// 100, 7, ...) after a successful prepare(5, 100, 3, ...) returns true with no
				// native call. A different pair runs Unprepare first.
				if (uid == mUid && topSid == mSid) {
					// already prepared.
					YLog.info(this, "channelsession has prepare uid =%d,topSid=%d,subsid=%d",
							uid, topSid, subSid);

					return true;
				} else {
					YLog.info(this, "channelsession has prepared but uinfo changed uid =%d %d,topSid=%d %d",
							uid, mUid, topSid, mSid);
					Unprepare();
				}
			}

			// The record is written before the native call, and only the flag is rolled back when
			// the native result is not 1.
			isPrepared = true;
			mUid = uid;
			mSid = topSid;

			// seqs is unboxed into a primitive array for the event, so a null list or a null
			// element throws here.
			int[] sequences = new int[seqs.size()];
			for (int i = 0; i < seqs.size(); ++i) {
				sequences[i] = seqs.get(i);
			}

			long result = handleInvoke(MediaInvoke.prepareInfo(uid, topSid, subSid,
					jsonParamLen, isLogin, cookie, sequences, networkType));
			YLog.info(this, "channelsession prepare uid =%d,topSid=%d,subsid=%d,result=%d",
					uid, topSid, subSid, result);
			isPrepared = (result == 1) ? true : false;
			ok = isPrepared;
		}

		return ok;
	}

	public boolean isPrepared() {
		return isPrepared;
	}

	/**
	 * When nothing is prepared, this only logs and still returns true. Otherwise local state is
	 * cleared before the native call, so it stays cleared even when the native result is not 1 and
	 * false is returned.
	 */
	public boolean Unprepare() {
		boolean ok = true;
		if (!isPrepared) {
			YLog.error(this, "channelsession Unprepare failed, channel session is not prepared");
		} else {
			isPrepared = false;
			mUid = 0;
			mSid = 0;
			long result = handleInvoke(MediaInvoke.unPrepareInfo());
			if (result != 1) {
				ok = false;
			}
		}

		return ok;
	}

	public boolean switchSubChannel(int newSubSid, int mediaType) {
		YLog.info(this, "channelsession switchSubChannel subSid=%d,parentSid=%d",
				newSubSid, mediaType);

		boolean ok = true;
		long result = handleInvoke(MediaInvoke.changeSubChannelInfo(newSubSid,
				mediaType));
		if (result != 1) {
			ok = false;
		}

		return ok;
	}
	
	public boolean switchChannelVoice(boolean fSwitch)
	{
		boolean ok = true;
		long result = handleInvoke(MediaInvoke.switchChannelVoiceInfo(fSwitch));
		if (result != 1) {
			ok = false;
		}
		return ok;
	}
	
	/**
	 * Native result 1 reads as enabled; any other value reads as disabled, including the 0 that
	 * handleInvoke returns after a link error.
	 */
	public boolean isChannelVoiceEnabled()
	{
		boolean ok = true;
		long result = handleInvoke(MediaInvoke.isChannelVoiceEnabledInfo());
		if (result != 1) {
			ok = false;
		}
		return ok;
	}

	public boolean openMicphone() {
		boolean ok = true;
		long result = handleInvoke(MediaInvoke.openMicInfo());
		if (result != 1) {
			ok = false;
		}
		return ok;
	}

	public boolean closeMicphone() {
		boolean ok = true;
		long result = handleInvoke(MediaInvoke.closeMicphoneInfo());
		if (result != 1) {
			ok = false;
		}
		return ok;
	}

	public boolean isMicphoneOpened() {
		boolean ok = true;
		long result = handleInvoke(MediaInvoke.isMicphoneOpenedInfo());
		if (result != 1) {
			ok = false;
		}
		return ok;
	}

	public boolean setSpeakerVolume(int volume) {
		boolean ok = NativeSetSpeakerVolume(volume);
		return ok;
	}

	public int getSpeakerVolumeRange() {
		int ret = NativeGetSpeakerVolumeRange();
		return ret;
	}

	public boolean setLoudspeakerStatus(boolean status) {
		boolean ok = NativeSetLoudspeakerStatus(status);
		return ok;
	}

	public boolean setAndroidAudioDeviceObjects(Context context) {
		boolean ok = NativeSetAndroidAudioDeviceObjects(context);
		return ok;
	}

	/**
	 * The native result is discarded here and in the other void forwarding methods below.
	 */
	public void signal2Media(int type, byte[] dataInfo) {
		long result = handleInvoke(MediaInvoke.signal2MediaInfo(type, dataInfo));
	}
	
	public void onProtoLinkConnected(int link)
	{
		long result = handleInvoke(MediaInvoke.onProtoLinkConnectedInfo(link));
	}

	public void onServiceLinkConnected() {
		long result = handleInvoke(MediaInvoke.onServiceLinkConnectedInfo());
	}

	/**
	 * videoView must be non-null, since getViewContext is called on it without a guard.
	 */
	public boolean addVideoView(YVideoView videoView) {
		boolean ok = true;
		long result = handleInvoke(MediaInvoke.addVideoViewInfo(videoView.getViewContext()));
		if (result != 1)
			ok = false;

		return ok;
	}

	public boolean removeVideoView(YVideoView videoView) {
		boolean ok = true;
		// result starts at 0, so a null view skips the native call and reports false.
		long result = 0;
		if (videoView != null) {
			result = handleInvoke(MediaInvoke.removeVideoViewInfo(videoView.getViewContext()));
		}
		if (result != 1)
			ok = false;

		return ok;
	}

	public boolean addRenderFrameBuffer(RenderFrameBuffer renderFrameBuffer) {
		boolean ok = true;
		if (1 != handleInvoke(MediaInvoke.addRenderFrameBufferInfo(renderFrameBuffer.getContext())))
			ok = false;
		return ok;
	}

	public boolean removeRenderFrameBuffer(RenderFrameBuffer renderFrameBuffer) {
		boolean ok = true;
		long result = 0;
		if (null != renderFrameBuffer) {
			result = handleInvoke(MediaInvoke.removeRenderFrameBufferInfo(renderFrameBuffer.getContext()));
		}
		if (1 != result)
			ok = false;

		return ok;
	}

	public void setVideoConfig(int fEncode, int fVBR, int maxkpbs) {
		long result = handleInvoke(MediaInvoke.setVideoConfigInfo(fEncode,
				fVBR, maxkpbs));
	}

	public void setAudioConfig(int maxkpbsIn, int maxkpbsOut) {
		long result = handleInvoke(MediaInvoke.setAudioConfigInfo(maxkpbsIn,
				maxkpbsOut));
	}

	public void setCommonConfig(int nsysConfigType, int value) {
		long result = handleInvoke(MediaInvoke.setCommonConfigInfo(
				nsysConfigType, value));
	}

	/**
	 * The native result is narrowed to int, and -1 is passed as the event's second argument.
	 */
	public int getCommonConfig(int nsysConfigType) {
		return (int) (handleInvoke(MediaInvoke.getCommonConfigInfo(
				nsysConfigType, -1)));
	}

	public void onNetworkStateChange(int nNetworkState) {
		long result = handleInvoke(MediaInvoke.onNetworkStateChangeInfo(nNetworkState));
	}
	
	public void onServiceType(int iServiceType) {
		long result = handleInvoke(MediaInvoke.onServiceTypeInfo(iServiceType));
	}

	public void notifyPlayStatus(long uYYUid, long uFlvUrl, int nStatus) {
		long result = handleInvoke(MediaInvoke.notifyPlayStatusInfo(uYYUid, uFlvUrl, nStatus));
	}

	public void updateLbsWanIp(int wanIp, int localSubnetIp) {
		long result = handleInvoke(MediaInvoke.updateLbsWanIpInfo(wanIp, localSubnetIp));
	}
	
	public void updateWifiInfo(int networkType) {
		long result = handleInvoke(MediaInvoke.updateWifiInfo(networkType));
	}

	public boolean openVideoStream(long tinyId, long stamp) {
		boolean ok = true;
		long result = handleInvoke(MediaInvoke.openVideoStreamInfo(tinyId,
				stamp));
		if (result != 1) {
			ok = false;
		}
		return ok;
	}

	public boolean closeVideoStream(long tinyId, long stamp) {
		boolean ok = true;
		long result = handleInvoke(MediaInvoke.closeVideoStreamInfo(tinyId,
				stamp));
		if (result != 1) {
			ok = false;
		}
		return ok;
	}

	public void changeCodeRate(int maxkpbs, int mix) {
		long result = handleInvoke(MediaInvoke.changeCodeRateInfo(maxkpbs, mix));
	}

	public boolean startVideoServerRecord(int appId, String programId) {
		boolean ok = true;
		long result = handleInvoke(MediaInvoke.startVideoRecordInfo(appId,
				programId.getBytes()));
		if (result != 1)
			ok = false;
		return ok;
	}

	public boolean stopVideoServerRecord(int appId) {
		boolean ok = true;
		long result = handleInvoke(MediaInvoke.stopVideoRecordInfo(appId));
		if (result != 1)
			ok = false;
		return ok;
	}

	/**
	 * Only data, size and rate come from the caller; the last three event arguments are fixed at
	 * 0, 0 and 3.
	 */
	public boolean setVideoWaterMark(byte[] data, int size, int rate) {
		boolean ok = true;
		long result = handleInvoke(MediaInvoke.setVideoWaterMarkInfo(data,
				size, rate, 0, 0, 3));
		if (result != 1)
			ok = false;
		return ok;
	}

	public void setVideoLiveCallback(CameraClient.CameraStatusListener callBack) {
		mVideoLiveCallback = callBack;
	}

	/**
	 * Any existing camera is released and replaced by a new CameraClient on the caller's handler.
	 * The stored listener is attached before the open event is sent, so setVideoLiveCallback must
	 * be called before this method for the listener to reach the new camera.
	 */
	public boolean videoLivePrepare(Context ctx, int quality) {
		if (camera != null) {
			camera.release();
			camera = null;
		}

		camera = new CameraClient(ctx, callerThreadHandler);
		if (mVideoLiveCallback != null) {
			camera.setStatusListener(mVideoLiveCallback);
		}

		long result = handleInvoke(MediaInvoke.videoLiveOpenInfo(quality,
				0L));
		return result == 1 ? true : false;
	}

	/**
	 * Releases the camera before sending the close event, matching the order in videoLivePrepare.
	 */
	public boolean videoLiveClose() {
		if (camera != null) {
			camera.release();
			camera = null;
		}
		long result = handleInvoke(MediaInvoke.videoLiveCloseInfo());
		return result == 1 ? true : false;
	}

	public boolean videoLiveStart(int nMediaType) {
		long result = handleInvoke(MediaInvoke.videoLiveStartInfo(nMediaType));
		return result == 1 ? true : false;
	}

	public boolean videoLiveStop(int nMediaType) {
		long result = handleInvoke(MediaInvoke.videoLiveStopInfo(nMediaType));
		return result == 1 ? true : false;
	}

	// 0=前摄像头, 其他=后摄像头
	public boolean switchCamera(int cameraId) {
		boolean front = true;
		if (cameraId != kCameraTypeFront) {
			front = false;
		}
		long result = handleInvoke(MediaInvoke.switchCameraInfo(front));
		return result == 1 ? true : false;
	}

	public boolean setCameraTouchMode(int touchMode) {
		long result = handleInvoke(MediaInvoke.setCameraTouchModeInfo(touchMode));
		return result == 1 ? true : false;
	}

	// 设置回调函数
	public void setChannelSessionCallback(ChannelSessionCallback call) {
		mCallback = call;
	}

	/**
	 * mCallback is read when the runnable runs, not when it is posted, so a callback cleared in
	 * between drops the event with only a log line.
	 */
	public void handleMediaEvent(final int evtType, final byte[] evtData) {
		callerThreadHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mCallback != null) {
					mCallback.onPacket(evtType, evtData);
				} else {
					YLog.info(this, "[callBack] bug in handleMediaEvent mChannelSessionCallback == null");
				}
			}
		});
	}
	
	public void setStatWrapper(StatsReporter statWrap)
	{
		mStatWrap=statWrap;
	}

	/**
	 * Only UnsatisfiedLinkError is caught. Its message, or the text "null", is logged and, if a
	 * reporter is set, reported; the method then returns 0, which the boolean wrappers above read
	 * as failure.
	 */
	public long handleInvoke(MediaInvoke.MediaInvokeEvent e) {
		long result = 0;
		try {
			result = HandleInvokeEvent(context, e.evtType, e.data);
		} catch (UnsatisfiedLinkError exp) {
			String errInfo="null";
			if(exp.getMessage()!=null)
			{
				errInfo=exp.getMessage();
			}
			YLog.error(this, "[call] ChannelSession.handleInvoke Crash:"+errInfo);
			if (null!=mStatWrap) {
				// Reports are serialised on this session object.
				synchronized(this) {
					mStatWrap.reportStreamId(errInfo);
				}
			}
		}
		return result;
	}

	private long HandleInvokeEvent(long context, int evtType,
			byte[] evtData) {
		// Passes this session, together with the handle, to the native side on every event.
		return MediaNative.handleInvokeEvent(this, context, evtType, evtData);
	}

	private boolean NativeSetSpeakerVolume(int volume) {
		return MediaNative.setSpeakerVolume(volume);
	}

	private int NativeGetSpeakerVolumeRange() {
		return MediaNative.getSpeakerVolumeRange();
	}

	private boolean NativeSetLoudspeakerStatus(boolean enable) {
		return MediaNative.setLoudspeakerStatus(enable);
	}

	private boolean NativeSetAndroidAudioDeviceObjects(Context context) {
		return MediaNative.setAudioDeviceObjects(context);
	}

}
