/*
 * Turns stream, audio and mic messages from the media layer into video views on the channel
 * screen. The media layer posts messages to MsgHandler, which calls back on its thread. Stream
 * events go through onVideoStreamInfoNotify to the arrive, start and stop handlers. These record
 * one stream id and group id per slot (whiteboard, desktop share, camera, podium camera) and then
 * call startVideo or stopVideo. getAvailLayout maps a stream id back to its layout only through
 * those stored ids, so an id must be stored before its view is started and cleared only after it
 * is stopped. Camera streams that arrive while activity.podiumUid is 0 are parked until
 * takeUntreatedStreamInfo replays them.
 */
package com.yy.android.yyedu.course.controller;

import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;
import android.view.View;

import com.duowan.mobile.mediaproxy.PlayNotify.PlayListner;
import com.duowan.mobile.mediaproxy.YSpVideoView;
import com.duowan.mobile.mediaproxy.YSpVideoView.ScaleMode;
import com.duowan.mobile.mediaproxy.YVideoViewLayout;
import com.media.channel.AudioSpeakerInfo;
import com.media.channel.AudioVolumeInfo;
import com.media.channel.MicStateInfo;
import com.media.channel.VideoLiveEvent;
import com.media.channel.VideoLossEvent;
import com.media.channel.VideoRenderInfo;
import com.media.channel.VideoStreamEvent;
import com.yy.android.educommon.log.Logger;
import com.yy.android.yyedu.course.activity.ChannelActivity;
import com.yy.android.yyedu.course.models.UserAudioVolume;
import com.yy.android.yyedu.course.utils.NumberUtils;
import com.bratevik.outlet.IMediaVideo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class ChannelVideoController {
    private static final String TAG = "ChannelVideoController";

    private ChannelActivity activity; // 频道界面
    private IMediaVideo iMediaVideo; // 音视频底层
    private MsgHandler msgHandler; // 处理音视频业务消息

    /** 当前订阅流信息 */
    private List<VideoStreamEvent> mCurStreamList = new ArrayList<VideoStreamEvent>(); // 当前的流信息

    /**
     * Holds camera stream events that arrive while activity.podiumUid is 0. The map is keyed by
     * streamId, so a later event for the same stream replaces the earlier one.
     * takeUntreatedStreamInfo replays and clears these.
     */
    private HashMap<Long, VideoStreamEvent> untreatedStreamInfo = new HashMap<Long, VideoStreamEvent>();// 未处理的stream信息

    /** 各种播放视频的Listner */
    private PlayListner whiteboardVideoListner;
    /**
     * These listeners, set through the setters below, are attached only in startVideo to the view
     * created for their slot; a null listener leaves that view without one.
     */
    private PlayListner desktopSharedVideoListner;
    private PlayListner cameraVideoListner;
    private PlayListner podiumCameraVideoListner;

    /**
     * Holds one entry per uid, updated in place by onAudioVolumeArrived; getAllVolume returns this
     * same list object.
     */
    private List<UserAudioVolume> allPersonVolume = new ArrayList<UserAudioVolume>();
    
    
    /** 标识视频播放的标志位 */
    private boolean whiteboardVideoPlaying = false;
    /**
     * Set to true when a whiteboard stream reaches the start state. Unlike whiteboardVideoPlaying
     * it is not cleared on stop, only through setWhiteboardVideoEverPlay.
     */
    private boolean isWhiteboardVideoEverPlay = false;
    private boolean desktopShareVideoPlaying = false;
    private boolean cameraVideoPlaying = false;
    private boolean podiumCameraVideoPlaying = false;

    /** 流ID信息 */
    private long whiteboardStreamId, desktopSharedStreamId, cameraStreamId, podiumCameraVideoStreamId;
    /** Group ID信息 */
    private long whiteboardGroupId, desktopSharedGroupId, cameraGroupId, podiumCameraVideoGroupId;

    /**
     * Zero-length array used only as a monitor, so startVideo and stopVideo cannot interleave
     * their view setup and teardown.
     */
    private byte[] videoLock = new byte[0];

    /**
     * activity must be assigned before makeSurface, which reads its layouts. The handler is
     * registered last, so media messages reach this controller only after its fields are set.
     */
    public ChannelVideoController(IMediaVideo iMediaVideo, ChannelActivity activity) {
        this.iMediaVideo = iMediaVideo;
        this.activity = activity;
        makeSurface(true);// VideoView创建时就保持不息屏
        msgHandler = new MsgHandler(this);
        iMediaVideo.addMsgHandler(msgHandler);
    }

    final void onMicStateInfoNotify(MicStateInfo mic) {
        Logger.debug(this, "MicStateInfo state: %d ", mic.state);
    }

    // 使用swtich来判断具体事件：1 流到达，2 流开始，3 流停止
    final void onVideoStreamInfoNotify(VideoStreamEvent streamInfo) {
    	Logger.info("CAMERA_VIDEO", "CAMERA_VIDEO onVideoStreamInfoNotify  streamInfo: " + streamInfo.state);
        // Any state other than 1, 2 or 3 matches no case and is ignored.
        switch (streamInfo.state) {
        case 1:
            onVideoStreamArrive(streamInfo);
            break;
        case 2:
            onVideoStreamStart(streamInfo);
            break;
        case 3:
            onVideoStreamStop(streamInfo);
            break;
        }
    }

    /**
     * 达到流
     * 
     * @param streamInfo
     *            流信息
     */
    private void onVideoStreamArrive(VideoStreamEvent streamInfo) {
        long userGroup = streamInfo.userGroupId; // 用户组Id
        long streamId = streamInfo.streamId; // 流Id
        int publishId = streamInfo.publishId; // 推流类型

        Logger.info(TAG, "videoViewControler streamNotify recv userGroup:%d,streamId:%d,publishId:%d", userGroup, streamId, publishId);
        // A repeated arrive event for a stream already in mCurStreamList is dropped, so its view
        // is not rebuilt.
        if (isStreamExist(streamId)) {
            Logger.info(TAG, "videoViewControler streamNotify streamId:%d exist,do nothing", streamId);
            return;
        }
        byte[] groupByte = NumberUtils.longToBytes(userGroup); // 用户组Id前4字节为subsid，后4字节为appid
        byte[] subSidByte = Arrays.copyOfRange(groupByte, 0, 4);
        byte[] appIdByte = Arrays.copyOfRange(groupByte, 4, 8);

        // subSid feeds only the log line below; appid alone selects the branch of the switch.
        long subSid = NumberUtils.intToLong(NumberUtils.byteToInt(subSidByte));
        int appid = NumberUtils.byteToInt(appIdByte);

        // streamSubSid is built from the first 4 bytes of streamId. onCameraVideoArrived compares
        // it with activity.podiumUid and with the user's uid.
        byte[] streamByte = NumberUtils.longToBytes(streamId);
        streamByte = Arrays.copyOfRange(streamByte, 0, 4);
        long streamSubSid = NumberUtils.intToLong(NumberUtils.byteToInt(streamByte));

        Logger.info(TAG, "onVideoStreamArrive groupId = " + userGroup + ", subSid = " + subSid + ", appid = " + appid);

        // The stream is recorded before dispatch, so later duplicates are caught even when the
        // chosen branch returns early because its layout is missing.
        mCurStreamList.add(streamInfo); //保存流信息
        // appid 10051 goes straight to the whiteboard path and 10085 to the camera path, while
        // 10039 is split further by publishId. Any other appid is only logged but stays in
        // mCurStreamList.
        switch (appid) {
        case 10051:
            onWhiteboardArrived(userGroup, streamId);
            break;
        case 10039:
        	switch(publishId) {
        	case 10085:
        		// Without a podium uid the camera stream cannot be given a layout. It is taken
        		// back out of mCurStreamList, because otherwise isStreamExist would drop its later
        		// replay, and it is parked by streamId.
        		if (activity.podiumUid == 0) {
        			mCurStreamList.remove(streamInfo);
        			Logger.info("CAMERA_VIDEO", "CAMERA_VIDEO onVideoStreamArrive  untreatedStreamInfo: " + streamId);
        			untreatedStreamInfo.put(streamId, streamInfo);
        		} else {
        			onCameraVideoArrived(userGroup, streamId, streamSubSid);
            	}
        		break;
        	case 10051:
        		onWhiteboardArrived(userGroup, streamId);
        		break;
        	case 0:
        		onDesktopShareArrived(userGroup, streamId);
        		break;
        	// Every publishId other than 10085 and 10051, including 0, is treated as desktop
        	// share.
        	default:
        		onDesktopShareArrived(userGroup, streamId);
        		break;
        	}
            break;
        case 10085:
            if (activity.podiumUid == 0) {
				mCurStreamList.remove(streamInfo);
    			Logger.info("CAMERA_VIDEO", "CAMERA_VIDEO onVideoStreamArrive  untreatedStreamInfo: " + streamId);
				untreatedStreamInfo.put(streamId, streamInfo);
			} else {
				onCameraVideoArrived(userGroup, streamId, streamSubSid);
			}
            break;
        default:
            Logger.warn(TAG, "videoViewControler streamNotify no view for streamId:%d", streamId);
            break;
        }
    }

    /**
     * 桌面共享视频到达
     * 
     * @param userGroup
     *            用户组Id
     * @param streamId
     *            流Id
     */
    private void onDesktopShareArrived(long userGroup, long streamId) {
        // Without a layout there is nothing to render into, and the stream id is not recorded
        // either.
        if (activity.desktopShareVideoLayout == null) {
            return;
        }
        // The ids are stored before startVideo because getAvailLayout finds the layout by
        // comparing the stream id against them.
        desktopSharedStreamId = streamId;
        desktopSharedGroupId = userGroup;
        startVideo(userGroup, streamId);
        if (activity != null) {
            // When another app layout is current (a positive id other than 10039), the video is
            // still started. The layout switch and the desktop-share display are skipped, and
            // desktopShareVideoPlaying stays false.
            if (activity.getCurrentAppId() > 0 && activity.getCurrentAppId() != 10039) {
                return;
            }
            activity.hideStatusView();
        }
        activity.applyAppLayout(10039);
        if (activity != null) {
            activity.showDesktopShare();
            activity.refreshLayout();
        }
        desktopShareVideoPlaying = true;
    }

    /**
     * 摄像头视频到达：主讲摄像头或讲台摄像头
     * 
     * @param userGroup
     *            用户组Id
     * @param streamId
     *            流Id
     * @param streamSubSid
     *            流Id前4字节对应的Id
     */
    private void onCameraVideoArrived(long userGroup, long streamId, long streamSubSid) {
    	Logger.info("\"CAMERA_VIDEO", "\"CAMERA_VIDEO onCameraVideoArrived : " + streamSubSid + " / " + activity.podiumUid);
        // A match with podiumUid uses cameraVideoLayout. A match with the user's own uid is not shown
        // at all. Any other value goes to podiumVideoLayout.
        if (streamSubSid == activity.podiumUid) {
        	if (activity.cameraVideoLayout == null) {
        		return;
        	}
        	// Same order as the other slots: the ids are recorded first, so the layout lookup in
        	// startVideo finds cameraVideoLayout.
        	cameraStreamId = streamId;
        	cameraGroupId = userGroup;
        	startVideo(userGroup, streamId);
        	
        } else if (streamSubSid == activity.localUid) {
        } else {
        	if (activity.podiumVideoLayout == null) {
        		return;
        	}
        	podiumCameraVideoStreamId = streamId;
        	podiumCameraVideoGroupId = userGroup;
        	startVideo(userGroup, streamId);
        }
    }

    /**
     * 白板视频到达
     * 
     * @param userGroup
     *            用户组Id
     * @param streamId
     *            流Id
     */
    private void onWhiteboardArrived(long userGroup, long streamId) {
        if (activity.whiteboardVideoLayout == null) {
            return;
        }
        whiteboardStreamId = streamId;
        whiteboardGroupId = userGroup;
        startVideo(userGroup, streamId);
        // Unlike desktop share, the whiteboard always switches the app layout to 10051 and sets
        // whiteboardVideoPlaying, whatever layout was current.
        activity.applyAppLayout(10051);
        if (activity != null) {
            activity.showVideo();
        }
        activity.whiteboardVideoLayout.setVisibility(View.VISIBLE);
        whiteboardVideoPlaying = true;
    }

    /**
     * 视频流开始
     * 
     * @param streamInfo
     *            流信息
     */
    private void onVideoStreamStart(VideoStreamEvent streamInfo) {
        long streamId = streamInfo.streamId;// 通道ID
        // The stored slot ids decide which view started. A stream that matches none of them while
        // podiumUid is 0 is parked, so the replay can first arrive it and then start it.
        if (whiteboardStreamId == streamId) {
            isWhiteboardVideoEverPlay = true;
            if (activity != null) {
                activity.hideVideoTip();
                activity.hideStatusView();
            }

        } else if (desktopSharedStreamId == streamId) {
            if (activity != null) {
                activity.hideStatusView();
            }
        } else if (cameraStreamId == streamId) {
            if (activity != null) {
                activity.setTeacherCameraOn(true);
            }
            cameraVideoPlaying = true;
        } else if(podiumCameraVideoStreamId == streamId) {
        	if (activity != null) {
                activity.setStudentCameraOn(true);
            }
        	podiumCameraVideoPlaying = true;
        } else if (activity.podiumUid == 0) {
			untreatedStreamInfo.put(streamId, streamInfo);
		}
    }

    /**
     * 视频流结束
     * 
     * @param streamInfo
     *            流信息
     */
    private void onVideoStreamStop(VideoStreamEvent streamInfo) {
        long userGroupId = streamInfo.userGroupId;// 用户组ID
        long streamId = streamInfo.streamId;// 通道ID
        Logger.info(TAG, "onVideoStreamStop userGroup:%d,streamId:%d", userGroupId, streamId);

        // stopVideo runs before the slot id is reset to 0, since it locates the view through
        // getAvailLayout. Zeroing the id first would make stopVideo find no layout and return
        // early.
        if (whiteboardStreamId == streamId) {
            stopVideo(userGroupId, streamId);
            if (activity != null) {
                activity.showPlayVideoTip();
            }
            whiteboardStreamId = 0;
            whiteboardVideoPlaying = false;
            removeStreamInfo(streamId);
        } else if (cameraStreamId == streamId) {
            stopVideo(userGroupId, streamId);
            if (activity != null) {
                activity.setTeacherCameraOn(false);
            }
            cameraStreamId = 0;
            cameraVideoPlaying = false;
            removeStreamInfo(streamId);
        } else if (podiumCameraVideoStreamId == streamId) {
        	stopVideo(userGroupId, streamId);
            if (activity != null) {
                activity.setStudentCameraOn(false);
            }
            podiumCameraVideoStreamId = 0;
            podiumCameraVideoPlaying = false;
            removeStreamInfo(streamId);
        } else if (desktopSharedStreamId == streamId) {
            stopVideo(userGroupId, streamId);
            desktopSharedStreamId = 0;
            if (activity != null) {
                activity.hideDesktopShare();
				activity.refreshLayout();
			}
            desktopShareVideoPlaying = false;
            removeStreamInfo(streamId);
        } else {
            // An unmatched stop drops any parked event for that stream, so a stream that ended
            // before podiumUid was known is not replayed.
            untreatedStreamInfo.remove(streamId);
        }

    }
    
    /**
     * Call this only after activity.podiumUid is set. While it is still 0, each replayed event
     * is parked again under its own key, and clear() then drops it. Replacing the value of an
     * existing key is not a structural change, so the iteration itself still completes.
     */
    public void takeUntreatedStreamInfo() {  
    	Logger.info("CAMERA_VIDEO", "CAMERA_VIDEO takeUntreatedStreamInfo : " + untreatedStreamInfo.size());
		if (untreatedStreamInfo.size() > 0) {
			Collection<VideoStreamEvent> streamEventCollection =  untreatedStreamInfo.values();    
			for (VideoStreamEvent streamEvent : streamEventCollection) {
				Logger.info("CAMERA_VIDEO", "CAMERA_VIDEO takeUntreatedStreamInfo ----: " + streamEvent.state);
				// A parked start event is replayed as arrive and then start, because the arrive
				// step is what assigns its slot and layout. A parked stop is replayed as a stop
				// only.
				switch (streamEvent.state) {
		        case 1:
		        	onVideoStreamArrive(streamEvent);
		        	break;
		        case 2:
		        	onVideoStreamArrive(streamEvent);
		        	onVideoStreamStart(streamEvent);
		            break;
		        case 3:
		        	onVideoStreamStop(streamEvent);
		            break;
		        }
		    }  
			// Entries are dropped in one clear after the loop, which also discards any that were
			// parked again during the replay.
			untreatedStreamInfo.clear();
		}  
    } 

    /**
     * 音视频直播通知
     * 
     * @param data
     *            直播信息
     */
    final void onVideoliveBroadcastNotify(VideoLiveEvent data) {
        Logger.info(this, "ideoliveBroadcast,%d %d %d", data.appId, data.uid, data.state);
    }

    final void onVideoRenderInfo(VideoRenderInfo data) {
        Logger.info(this, "videoRederInfo,state:%d", data.state);
    }

    final void onVideoDownlinkPlr(VideoLossEvent data) {
        Logger.info(this, "videoDownlinkPlrInfo,%d %d %f", data.appId, data.uid, data.lossRate);
    }

    final void onAudioSpeakerInfo(AudioSpeakerInfo data) {
        Logger.info(this, "audioSpeakerInfo,%d %d", data.uid, data.state);
        // Besides logging, speaker state is passed straight to the activity; nothing is stored
        // here.
        activity.onSpeakerStateChanged(data);
    }
    
    public List<UserAudioVolume> getAllVolume() {
    	return allPersonVolume;
    }
    
    final void onAudioVolumeArrived(AudioVolumeInfo data) {
        Logger.debug(this, "AudioVolumeInfo,%d / %d / %d", data.uid, data.volume, activity.localUid);
        int length = allPersonVolume.size();
        boolean isHaveVolume = false;
        // Linear search by uid: a known uid gets its volume and volumeTime refreshed in place, and
        // an unknown uid is appended. Since entries are added only here, the list holds at most
        // one entry per uid.
        for (int i = 0; i < length; i++) {
        	UserAudioVolume volume = allPersonVolume.get(i);
        	if (data.uid == volume.uid) {
        		isHaveVolume = true;
        		volume.volume = data.volume;
        		volume.volumeTime = System.currentTimeMillis();
        		allPersonVolume.set(i, volume);
        		break;
        	}
        }
        if (!isHaveVolume) {
        	UserAudioVolume volume = new UserAudioVolume(data.uid, data.volume);
        	allPersonVolume.add(volume);
        }
    }

    private boolean isStreamExist(Long streamId) {
        boolean isExist = false;
        // Matching is on streamId alone, so the same stream id under a different user group still
        // counts as existing.
        for (VideoStreamEvent stream : mCurStreamList) {
            if (stream.streamId == streamId) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * 更新流的状态
     * 
     * @param streamId
     *            流Id
     * @param streamState
     *            流状态
     */
    private void updateStreamState(long streamId, int streamState) {
        // Only the first entry with this id is changed.
        for (int i = 0; i < mCurStreamList.size(); i++) {
            if (mCurStreamList.get(i).streamId == streamId) {
                mCurStreamList.get(i).state = streamState;
                break;
            }
        }
    }

    private void removeStreamInfo(Long streamId) {
        // Only the first match is removed. Entries are added only after the isStreamExist check,
        // so there is at most one per streamId.
        for (int i = 0; i < mCurStreamList.size(); i++) {
            if (mCurStreamList.get(i).streamId == streamId) {
                mCurStreamList.remove(i);
                break;
            }
        }
    }

    public void onVideoDownLinkPlr(int appid, int uid, float percent) {
        Logger.info(TAG, "onVideoDownLinkPlr appid = " + appid + ", uid = " + uid + ", plr = " + percent);
    }

    public void destroy() {
        // Every stream is stopped and forgotten before the handler is detached from the media
        // layer.
        unsubscribeVideoStreams();
        iMediaVideo.removeMsgHandler(msgHandler);
        msgHandler = null;
    }

    /** 取消订阅 */
    public void unsubscribeVideoStreams() {
        stopSubscribeVideo();
        // The ids are zeroed only after stopSubscribeVideo, which needs them to find each layout.
        whiteboardStreamId = desktopSharedStreamId = cameraStreamId = podiumCameraVideoStreamId = 0;
        mCurStreamList.clear();
    }

    private void makeSurface(boolean keepScreenOn) {
        // Keep-screen-on is set on each layout that exists; null layouts are skipped.
        if (activity.whiteboardVideoLayout != null) {
            activity.whiteboardVideoLayout.setKeepScreenOn(keepScreenOn);
        }

        if (activity.cameraVideoLayout != null) {
            activity.cameraVideoLayout.setKeepScreenOn(keepScreenOn);
        }

        if (activity.desktopShareVideoLayout != null) {
            activity.desktopShareVideoLayout.setKeepScreenOn(keepScreenOn);
        }
    }

    public void onChangeSubChannel(int oldsid, int newSid) {
        Logger.debug(TAG, "channelControler onChangeSubChannel,sid:%d,subsid:%d", oldsid, newSid);

        // A sub-channel change drops every subscription; the sids are used only in the log.
        unsubscribeVideoStreams();
    }
    
    public void pauseVideo(long streamId) {
    	// Id 0 marks an empty slot. It is skipped because getAvailLayout would match 0 against the
    	// first unset slot id. Exceptions are caught, so a caller pausing several slots continues
    	// past a failing one.
    	if (streamId != 0) {
    		try {
    			YVideoViewLayout videoView = getAvailLayout(streamId);
    			if (videoView != null) {
    				videoView.getExistingView().onPause();
    			}
    		} catch(Exception e) {
    			e.printStackTrace();
    		}
    	}    	
    }
    
    public void resumeVideo(long streamId) {
    	if (streamId != 0) {
    		try {
    			YVideoViewLayout videoView = getAvailLayout(streamId);
    			if (videoView != null) {
    				videoView.getExistingView().onResume();
    			}
    		} catch(Exception e) {
    			e.printStackTrace();
    		}
    	}    	
    }
    
    public void pauseCameraVideo() {
    	pauseVideo(cameraStreamId);
    }
    
    public void resumeCameraVideo() {
    	resumeVideo(cameraStreamId);
    }
    
    public void pauseAllVideo() {
    	// Each slot is paused separately. A failure in one is caught inside pauseVideo and does
    	// not stop the rest.
    	pauseVideo(whiteboardStreamId);
    	pauseVideo(desktopSharedStreamId);
    	pauseVideo(podiumCameraVideoStreamId);
    	pauseCameraVideo();
    }
    
    public void resumeAllVideo() {
    	resumeVideo(whiteboardStreamId);
    	resumeVideo(desktopSharedStreamId);
    	resumeVideo(podiumCameraVideoStreamId);
    	resumeCameraVideo();
    }
    
    public boolean isWhiteboardVideoPlaying() {
        return whiteboardVideoPlaying;
    }
    
    public boolean isWhiteboardVideoEverPlay()
    {
    	return isWhiteboardVideoEverPlay;
    }
    
    public void setWhiteboardVideoEverPlay(boolean isEverPlay)
    {
    	isWhiteboardVideoEverPlay = isEverPlay;
    }
    

    public boolean isDesktopShareVideoPlaying() {
        return desktopShareVideoPlaying;
    }

    public boolean isCameraVideoPlaying() {
        return cameraVideoPlaying;
    }

    private YVideoViewLayout getAvailLayout(long streamId) {
        YVideoViewLayout glayout = null;

        // The first match wins, in the order whiteboard, desktop share, camera, podium camera. An
        // id that matches no slot gives null.
        if (streamId == whiteboardStreamId) {
            glayout = activity.whiteboardVideoLayout;
        } else if (streamId == desktopSharedStreamId) {
            glayout = activity.desktopShareVideoLayout;
        } else if (streamId == cameraStreamId) {
            glayout = activity.cameraVideoLayout;
        } else if (streamId == podiumCameraVideoStreamId) {
            glayout = activity.podiumVideoLayout;
        }
        return glayout;
    }

    /** 取消订阅 */
    public void stopSubscribeVideo() {
        // Each entry's layout is found through the slot ids. A listed stream whose slot id was
        // never set (for example an unknown appid) finds no layout and is skipped by stopVideo.
        for (int i = 0; i < mCurStreamList.size(); i++) {
            stopVideo(mCurStreamList.get(i).userGroupId, mCurStreamList.get(i).streamId);
        }
    }

    private void startVideo(long userGroupId, long streamId) {
        synchronized (videoLock) {
            // A zero group or stream id means there is no stream, so no view is created.
            if (userGroupId == 0 || streamId == 0) {
                return;
            }
            YVideoViewLayout group = getAvailLayout(streamId);

            YSpVideoView view = group.clearAndCreateNewView();
            if (view != null) {
                // Whiteboard and desktop-share surfaces are placed in the media overlay Z order.
                // Camera views instead clip their scaled video to the view bounds.
                if (streamId == whiteboardStreamId) {
                    if (view instanceof SurfaceView) {
                        SurfaceView surface = (SurfaceView) view;
                        surface.setZOrderMediaOverlay(true);
                    }
                    if (whiteboardVideoListner != null) {
                        view.setPlayListner(whiteboardVideoListner);
                    }
                }

                if (streamId == desktopSharedStreamId) {
                    if (view instanceof SurfaceView) {
                        SurfaceView surface = (SurfaceView) view;
                        surface.setZOrderMediaOverlay(true);
                    }
                    if (desktopSharedVideoListner != null) {
                        view.setPlayListner(desktopSharedVideoListner);
                    }
                }

                if (streamId == cameraStreamId) {
                    view.setScaleMode(ScaleMode.ClipToBounds);
                    if (cameraVideoListner != null) {
                        view.setPlayListner(cameraVideoListner);
                    }
                }
                
                if (streamId == podiumCameraVideoStreamId) {
                	view.setScaleMode(ScaleMode.ClipToBounds);
                	if (podiumCameraVideoListner != null) {
                		view.setPlayListner(podiumCameraVideoListner);
                	
                	}
                }
                
                // The view is registered with the media layer and linked to the stream before
                // playback starts; stopVideo undoes these steps in reverse order.
                iMediaVideo.addSpVideoView(view);
                view.linkToStream(userGroupId, streamId);
                iMediaVideo.startVideo(userGroupId, streamId);
            }
        }
    }

    private void stopVideo(long userGroupId, long streamId) {
        synchronized (videoLock) {
            if (userGroupId == 0 || streamId == 0) {
                return;
            }
            YVideoViewLayout group = getAvailLayout(streamId);
            // 没有对应视图的流（未识别的appid等）无需处理
            if (group == null) {
                return;
            }
            YSpVideoView view = group.getExistingView();

            // Playback is stopped before the view is unlinked and unregistered, the reverse of
            // startVideo. The view is then hidden and released.
            iMediaVideo.stopVideo(userGroupId, streamId);
            view.unLinkFromStream(userGroupId, streamId);
            iMediaVideo.removeSpVideoView(view);

            view.setVisibility(View.GONE);
            view.release();
        }
    }

    public void reArrangeViews() {
        // Only one layout is rearranged: the whiteboard takes precedence over desktop share, and
        // the camera layouts are never rearranged here.
        if (isWhiteboardVideoPlaying()) {
            YVideoViewLayout group = getAvailLayout(whiteboardStreamId);
            if (group != null) {
                group.reArrangeViews();
            }
        } else if (isDesktopShareVideoPlaying()) {
            YVideoViewLayout group = getAvailLayout(desktopSharedStreamId);
            if (group != null) {
                group.reArrangeViews();
            }
        }
    }

    /**
     * A listener set here only affects views created by later startVideo calls.
     */
    public void setDesktopSharedVideoListner(PlayListner desktopSharedVideoListner) {
        this.desktopSharedVideoListner = desktopSharedVideoListner;
    }

    public void setCameraVideoListner(PlayListner cameraVideoListner) {
        this.cameraVideoListner = cameraVideoListner;
    }

    public void setWhiteboardVideoListner(PlayListner whiteboardVideoListner) {
        this.whiteboardVideoListner = whiteboardVideoListner;
    }

	public void setPodiumCameraVideoListner(PlayListner podiumCameraVideoListner) {
		this.podiumCameraVideoListner = podiumCameraVideoListner;
	}

    /**
     * Holds the controller through a weak reference, so a queued message does not keep it alive.
     * Once the controller has been collected, messages are dropped.
     */
    static class MsgHandler extends Handler {

        private WeakReference<ChannelVideoController> mRef;

        public MsgHandler(ChannelVideoController context) {
            mRef = new WeakReference<ChannelVideoController>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            ChannelVideoController wrapper = mRef.get();
            if (wrapper == null) {
                return;
            }
            // msg.what selects the event, and msg.obj is cast to that event's type. Unknown codes
            // go to the default Handler handling.
            switch (msg.what) {
            case 203:
                wrapper.onMicStateInfoNotify((MicStateInfo) msg.obj);
                break;
            case 102:
                wrapper.onVideoStreamInfoNotify((VideoStreamEvent) msg.obj);
                break;
            case 105:
                wrapper.onVideoliveBroadcastNotify((VideoLiveEvent) msg.obj);
                break;
            case 103:
                wrapper.onVideoRenderInfo((VideoRenderInfo) msg.obj);
                break;
            case 104:
                wrapper.onVideoDownlinkPlr((VideoLossEvent) msg.obj);
                break;
            case 202:
                wrapper.onAudioSpeakerInfo((AudioSpeakerInfo) msg.obj);
                break;
            case 204:
            	wrapper.onAudioVolumeArrived((AudioVolumeInfo) msg.obj);
            	break;
            default:
                super.handleMessage(msg);
                break;
            }
        }
    }

}
