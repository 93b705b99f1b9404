/*
 * Declares the media control calls handed out by the protocol manager. They cover attaching views
 * and frame buffers, starting and stopping video, mic and voice switches, local audio recording
 * and playback, live camera capture, and signalling hooks through which session and network events
 * reach the media side. The interface holds no state of its own, and every behaviour lies with the
 * implementing class.
 */
package com.bratevik.outlet;

import android.os.Handler;

import com.duowan.mobile.media.FileRecorder.IRecordLocalFileListener;
import com.duowan.mobile.mediaproxy.RenderFrameBuffer;
import com.duowan.mobile.mediaproxy.YSpVideoView;
import com.duowan.mobile.mediaproxy.YVideoView;
import com.duowan.mobile.mediaproxy.CameraClient;
import com.media.channel.ChannelSessionCallback;
import com.bratevik.base.ProtoEvent;

import java.util.ArrayList;

public interface IMediaVideo {
	void addVideoView(YVideoView view);
	void removeVideoView(YVideoView view);
	void addRenderFrameBuffer(RenderFrameBuffer fb);
	void removeRenderFrameBuffer(RenderFrameBuffer fb);
	/**
	 * startVideo and stopVideo both take the same shape of two long arguments.
	 */
	void startVideo(long a, long b);
	void stopVideo(long a, long b);
	void setAudioConfig(int key, int channel);

	void setVideoConfig(int fps, int width, int height);
	
	void leave();
	void setAppids(ArrayList<Integer> appids);
	void onJoinRes(int sid, int appid);
	void onChangeSubchannel(int sid, int subsid);

	void addMsgHandler(Handler msghdl);
	void removeMsgHandler(Handler msghdl);

	void onSignalEvent(int evid, ProtoEvent data);
	void setAudioMode(boolean audiomode);
	void switchVoice(boolean on);
	
	void onNetworkStateChange(int sdkNetState);
	
	void closeMic();
	void openMic();
	void changeCodeRate(int linkd, int cd);
	
	/**
	 * startRecorderAudio is overloaded, and a later form also takes an IRecordLocalFileListener
	 * for the recording.
	 */
	void startRecorderAudio(String path);
	void stopRecorderAudio(String path);
	void startPlayAudio(String path);
	/**
	 * Unlike the start call, stopPlayAudio takes no path.
	 */
	void stopPlayAudio();
	
	void queryMicState();

	/**
	 * Raw SDK event bytes for the media side: type is the module (0 login, 1 session, 4 svc),
	 * event the SDK's message id within it.
	 */
	void onSignal2MediaEvent(int type, int event, byte[] data);

	/**
	 * Unlike the other switches, this one reports a boolean result.
	 */
	boolean setLoudspeakerStatus(boolean useLoudspeaker);
	void addSpVideoView(YSpVideoView view);
	void removeSpVideoView(YSpVideoView view);
	void startVideoServerRecord(int appId, String programId);
	void stopVideoServerRecord(int appId);
	void setVideoLiveCallback(CameraClient.CameraStatusListener videoLiveCallback);
	void videoLivePrepare(int appId);
	void videoLiveClose();
	boolean switchCamera(int cameraId);
	void videoLiveStart(int liveId);
	void videoLiveStop(int liveId);
	void startRecorderAudio(String path, IRecordLocalFileListener listener);
	/**
	 * setCommonConfig and getCommonConfig pair an int flag with an int value, read back by the
	 * same flag.
	 */
	void setCommonConfig(int flag, int value);
	int getCommonConfig(int flag);
	void notifyPlayStatus(long appId, long fileTotalTime, int status);
	void setChannelSessionCallback(ChannelSessionCallback callback);
}
