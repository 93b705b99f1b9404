package com.bratevik.outlet;

import android.os.Handler;

import com.duowan.mobile.mediaproxy.RenderFrameBuffer;
import com.duowan.mobile.mediaproxy.YVideoView;
import com.bratevik.base.ProtoEvent;

import java.util.ArrayList;

/**
 * Audio and video control for the current session. IProtoMgr.getMedia() hands out the instance.
 */
public interface IMediaVideo {
	void addVideoView(YVideoView view);
	void removeVideoView(YVideoView view);
	void addRenderFrameBuffer(RenderFrameBuffer fb);
	void removeRenderFrameBuffer(RenderFrameBuffer fb);
	void startVideo(long a, long b);
	void stopVideo(long a, long b);
	void setAudioConfig(int key, int channel);

	/**
	 * Arguments are in the order frame rate, then width, then height.
	 */
	void setVideoConfig(int fps, int width, int height);
	
	void leave();
	void setAppids(ArrayList<Integer> appids);
	/**
	 * Told of the joined sid and appid, and later of subchannel changes.
	 */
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
	
	void startRecorderAudio(String path);
	void stopRecorderAudio(String path);
	void startPlayAudio(String path);
	void stopPlayAudio();
	
	void queryMicState();
}
