/*
 * Turns native media events into application events. onPacket picks a handler by event code, and
 * each handler decodes the raw bytes into a packet object and usually logs it. The handler then
 * does one of three things: converts the packet into a smaller event object for the listener's
 * notifyEvent under a different code, forwards it to the listener's stat reporter (codes 120 to
 * 126), or sends a request over the listener's session or login channel. The listener is fixed at
 * construction and every handler reaches it, so a null listener makes onPacket and onReady log and
 * return.
 */
package com.media.channel;

import com.duowan.mobile.utils.YLog;
import com.bratevik.outlet.LoginRequest.TransmitDataViaSignalTunel;
import com.bratevik.outlet.SessRequest.SessStateReport;
import com.bratevik.outlet.SessRequest.SessTransmitData;

public class MediaCallback implements ChannelSessionCallback {
	/**
	 * Receives all converted events and supplies the protocol session and stat reporter. It is set
	 * once in the constructor.
	 */
	private MediaVideoImp listener = null;
	
	public MediaCallback(MediaVideoImp listener) {
		this.listener = listener;
	}
	
	
	@Override
	public void onPacket(int event, byte[] data) {
		// Checked once here so the handlers below can dereference listener without checks of their
		// own.
		if(listener == null) {
			YLog.info(this, "[callBack] bug in func onMediaEvent %d", event);
			return;
		}
		
		// Incoming codes do not carry over: event 100 leaves as 108 and event 108 leaves as 101. A
		// new case therefore needs its outgoing code chosen inside its handler.
		switch(event) {
		case 100:
			handleVideoMetaData(data);
			break;
		case 101:
			handleNoVideoEvent(data);
			break;
		case 102:
			handleVideoStreamInfo(data);
			break;
		case 103:
			handleVideoPlayStats(data);
			break;
		case 104:
			handleAudioLinkStatus(data);
			break;
		case 105:
			handleAudioStreamStarted(data);
			break;
		case 106:
			handleAudioStreamStopped(data);
			break;
		case 107:
			handleAudioPlayEvent(data);
			break;
		case 108:
			handleVideoLinkStatus(data);
			break;
		case 109:
			handleVideoStreamArrived(data);
			break;
		case 110:
			handleVideoStreamClosed(data);
			break;
		case 111:
			handleVideoLossRate(data);
			break;
		case 112:
			handleVideoLiveNotify(data);
			break;
		case 113:
			handleMediaToSignal(data);
			break;
		case 114:
			handleVideoCodeRateLevels(data);
			break;
		case 115:
			handleVideoCodeRateChanged(data);
			break;
		case 116:
			handleAudioState(data);
			break;
		case 117:
			handleVideoRenderStatus(data);
			break;
		case 118:
			handleVideoStreamStarted(data);
			break;
		case 119:
			handleVideoCodeRateSuggest(data);
			break;
		case 120:
			handleStaticVideoQuality(data);
			break;
		case 121://音频质量
			handleStaticAudioQuality(data);
			break;
		case 122://第一次音视频播放质量
			handleStaticFirstPlayQuality(data);
			break;
		case 123://第一次视频播放质量
			handleStaticFirstVideoPlayQuality(data);
			break;
		case 124://音频上传质量
			handleStaticAudioUploadQuality(data);
			break;
		case 125://视频上传质量
			handleStaticVideoUploadQuality(data);
			break;
		case 126://KPI统计
			handleStatic5minKpiQuality(data);
			break;
		// Unknown codes are logged and dropped, and nothing reaches the listener.
		default:
			YLog.info(this, "[callBack] bug! no handler for mediaevent %d", event);
			break;
		}
	}

	/**
	 * Copies timestamp, sequence and size from the decoded metadata into a TimedRecord and
	 * notifies code 108.
	 */
	private void handleVideoMetaData(byte[] data) {
		VideoMetaData videoMetaData  = new VideoMetaData();
		videoMetaData.unmarshall(data);
		YLog.info(this, "[callBack] onVideoMetaData %s", videoMetaData.toString());
		TimedRecord timedRecord = new TimedRecord();
		timedRecord.timestamp = videoMetaData.timestamp;
		timedRecord.sequence = videoMetaData.sequence;
		timedRecord.size = videoMetaData.size;
		listener.notifyEvent(108, timedRecord);
	}
	
	/**
	 * Same pattern with a timestamp and value pair, notified as code 109.
	 */
	private void handleNoVideoEvent(byte[] data) {
		NoVideoEvent noVideoEvent = new NoVideoEvent();
		noVideoEvent.unmarshall(data);
		YLog.info(this, "[callBack] onNoVideoEvent %s", noVideoEvent.toString());
		TimedValue timedValue = new TimedValue();
		timedValue.timestamp = noVideoEvent.timestamp;
		timedValue.value = noVideoEvent.value;
		listener.notifyEvent(109, timedValue);
	}
	
	/**
	 * Copies all six stream properties one to one and notifies code 110. This handler writes no
	 * log line.
	 */
	private void handleVideoStreamInfo(byte[] data) {
		VideoStreamInfo videoStreamInfo = new VideoStreamInfo();
		videoStreamInfo.unmarshall(data);
		QualityRecord qualityRecord = new QualityRecord();
		qualityRecord.timestamp = videoStreamInfo.timestamp;
		qualityRecord.width = videoStreamInfo.width;
		qualityRecord.height = videoStreamInfo.height;
		qualityRecord.bitrate = videoStreamInfo.bitrate;
		qualityRecord.fps = videoStreamInfo.fps;
		qualityRecord.codec = videoStreamInfo.codec;
		listener.notifyEvent(110, qualityRecord);
	}
	
	/**
	 * The six play statistics land in the record's slots by position, from stream id in timestamp
	 * through discard count in codec. The code 111 receiver must read them by that order, not by
	 * slot name.
	 */
	private void handleVideoPlayStats(byte[] data) {
		VideoPlayStats videoPlayStats = new VideoPlayStats();
		videoPlayStats.unmarshall(data);
		QualityRecordExt qualityRecordExt = new QualityRecordExt();
		qualityRecordExt.timestamp = videoPlayStats.streamId;
		qualityRecordExt.width = videoPlayStats.sessionId;
		qualityRecordExt.height = videoPlayStats.frameRate;
		qualityRecordExt.bitrate = videoPlayStats.playCnt;
		qualityRecordExt.fps = videoPlayStats.lossCnt;
		qualityRecordExt.codec = videoPlayStats.discardCnt;
		listener.notifyEvent(111, qualityRecordExt);
	}
	
	/**
	 * Decodes a login-state packet and reports the audio link as code 201. The mode goes into
	 * width, the address into height and the port into rotation.
	 */
	private void handleAudioLinkStatus(byte[] data) {
		LoginedPacket loginedPacket = new LoginedPacket();
		loginedPacket.unmarshall(data);
		YLog.info(this, "[callBack] onAudioLinkStatus %s", loginedPacket.toString());
		SizeRotation sizeRotation = new SizeRotation();
		// Maps MODE_NORMAL, MODE_RELAY and MODE_P2P to 0, 1 and 2. A state matching none of them
		// leaves width at SizeRotation's initial value.
		if(loginedPacket.loginState == ModeConstants.MODE_NORMAL)
			sizeRotation.width = 0;
		else if(loginedPacket.loginState == ModeConstants.MODE_RELAY)
			sizeRotation.width = 1;
		else if(loginedPacket.loginState == ModeConstants.MODE_P2P)
			sizeRotation.width = 2;
		
		sizeRotation.height = loginedPacket.ipAddress;
		sizeRotation.rotation = loginedPacket.port;
		listener.notifyEvent(201, sizeRotation);
	}
	
	/**
	 * Stream start and stop share outgoing code 202 and differ only in the second argument: 1 for
	 * started, 2 for stopped.
	 */
	private void handleAudioStreamStarted(byte[] data) {
		AudioStreamStarted audioStreamStarted = new AudioStreamStarted();
		audioStreamStarted.unmarshall(data);
		YLog.info(this, "[callBack] onAudioStreamStarted %s", audioStreamStarted.toString());
		AudioSpeakerInfo intPairA = new AudioSpeakerInfo(audioStreamStarted.streamId, 1);
		listener.notifyEvent(202, intPairA);
	}
	
	private void handleAudioStreamStopped(byte[] data) {
		AudioStreamStopped audioStreamStopped = new AudioStreamStopped();
		audioStreamStopped.unmarshall(data);
		YLog.info(this, "[callBack] onAudioStreamStopped %s", audioStreamStopped.toString());
		AudioSpeakerInfo intPairA = new AudioSpeakerInfo(audioStreamStopped.streamId, 2);
		listener.notifyEvent(202, intPairA);
	}
	
	/**
	 * Passes the decoded id and value straight through as code 204, without logging.
	 */
	private void handleAudioPlayEvent(byte[] data) {
		AudioPlayEvent audioPlayEvent = new AudioPlayEvent();
		audioPlayEvent.unmarshall(data);
		
		AudioVolumeInfo intPairB = new AudioVolumeInfo(audioPlayEvent.id, audioPlayEvent.value);
		listener.notifyEvent(204, intPairB);
	}
	
	/**
	 * Reports the video link as code 101 with the same 0, 1, 2 mode encoding as the audio link,
	 * placed in y. App id goes in x, ip in z and port in flags; an unmatched mode leaves y at its
	 * initial value.
	 */
	private void handleVideoLinkStatus(byte[] data) {
		VideoLinkStatus videoLinkStatus = new VideoLinkStatus();
		videoLinkStatus.unmarshall(data);
		YLog.info(this, "[callBack] onVideoLinkStatus %s", videoLinkStatus.toString());
		PointFlags pointFlags = new PointFlags();
		if(videoLinkStatus.logined == ModeConstants.MODE_NORMAL)
			pointFlags.y = 0;
		else if(videoLinkStatus.logined == ModeConstants.MODE_RELAY)
			pointFlags.y = 1;
		else if(videoLinkStatus.logined == ModeConstants.MODE_P2P)
			pointFlags.y = 2;
		
		pointFlags.x = videoLinkStatus.appId;
		pointFlags.z = videoLinkStatus.ip;
		pointFlags.flags = videoLinkStatus.port;
		listener.notifyEvent(101, pointFlags);
	}
	
	/**
	 * Arrival, start and close all notify code 102 with one VideoStreamEvent type, and the state
	 * field tells them apart. Only arrival fills publish id, stream flag and the reserve fields.
	 */
	private void handleVideoStreamArrived(byte[] data) {
		VideoStreamArrived videoStreamArrived = new VideoStreamArrived();
		videoStreamArrived.unmarshall(data);
		YLog.info(this, "[callBack] onVideoStreamArrived %s", videoStreamArrived.toString());
		VideoStreamEvent videoStreamEvent = new VideoStreamEvent();
		videoStreamEvent.publishId = videoStreamArrived.publishId;
		// 1: arrived, 2: started, 3: closed
		videoStreamEvent.state = 1;
		videoStreamEvent.streamFlag = videoStreamArrived.streamFlag;
		videoStreamEvent.userGroupId = videoStreamArrived.userGroupId;
		videoStreamEvent.streamId = videoStreamArrived.streamId;
		videoStreamEvent.reserve1 = videoStreamArrived.reserve1;
		videoStreamEvent.reserve2 = videoStreamArrived.reserve2;
		listener.notifyEvent(102, videoStreamEvent);
	}
	
	/**
	 * Closing fills only group, stream and state 3. Other fields keep VideoStreamEvent's initial
	 * values.
	 */
	private void handleVideoStreamClosed(byte[] data) {
		VideoStreamClosed videoStreamClosed = new VideoStreamClosed();
		videoStreamClosed.unmarshall(data);
		YLog.info(this, "[callBack] onVideoStreamClosed %s", videoStreamClosed.toString());
		VideoStreamEvent videoStreamEvent = new VideoStreamEvent();
		videoStreamEvent.userGroupId = videoStreamClosed.userGroupId;
		videoStreamEvent.streamId = videoStreamClosed.streamId;
		videoStreamEvent.state = 3;
		listener.notifyEvent(102, videoStreamEvent);
	}
	
	private void handleVideoLossRate(byte[] data) {
		VideoDLLossRate videoDLLossRate = new VideoDLLossRate();
		videoDLLossRate.unmarshall(data);
		YLog.info(this, "[callBack] onVideoDLLossRate %s", videoDLLossRate.toString());
		//plr need to be divided by 10000.0
		float plr = (float)(videoDLLossRate.packetLossRate / 10000.0);
		VideoLossEvent videoLossEvent = new VideoLossEvent(videoDLLossRate.appId, videoDLLossRate.uid, plr);
		
		listener.notifyEvent(104, videoLossEvent);
	}
	
	/**
	 * Notifies the listener first, then reports the video state to the signaling session.
	 */
	private void handleVideoLiveNotify(byte[] data) {
		VideoLiveNotify videoLiveNotify = new VideoLiveNotify();
		videoLiveNotify.unmarshall(data);
		YLog.info(this, "[callBack] onVideoLiveNotify %s", videoLiveNotify.toString());
		VideoLiveEvent videoLiveEvent = new VideoLiveEvent(videoLiveNotify.appId, videoLiveNotify.subSid, videoLiveNotify.hasVideo);
		listener.notifyEvent(105, videoLiveEvent);
		//when receive video notify, tell signaling the video state
		int sid = listener.getProtocol().getSess().getSid();
		SessStateReport sessStateReport = new SessStateReport(sid, videoLiveNotify.subSid);
		// State key 0 carries the has-video value exactly as received, without mapping it to 0 or
		// 1.
		sessStateReport.state.put(0, videoLiveNotify.hasVideo);
		listener.getProtocol().getSess().sendRequest(sessStateReport);
	}
	
	/**
	 * Relays media data to signaling. The type selects both the channel and the label string, and
	 * param and payload pass through unchanged.
	 */
	private void handleMediaToSignal(byte[] data) {
		MediaToSignal mediaToSignal = new MediaToSignal();
		mediaToSignal.unmarshall(data);
		YLog.info(this, "[callBack] onMediaToSignal %s", mediaToSignal.toString());
		int sid = listener.getProtocol().getSess().getSid();
		// Types 0, 1 and 3 go out as session requests labeled videoAlloc, mediaAlloc and
		// mediaData. Type 2 goes through the login channel's tunnel labeled stats. Any other type
		// is logged above and then dropped.
		if(mediaToSignal.type == 0) {
			SessTransmitData sessTransmitData = new SessTransmitData(sid, "videoAlloc", true, mediaToSignal.param, mediaToSignal.payload);
			listener.getProtocol().getSess().sendRequest(sessTransmitData);
		} else if(1 == mediaToSignal.type) {
			SessTransmitData sessTransmitData = new SessTransmitData(sid, "mediaAlloc", true, mediaToSignal.param, mediaToSignal.payload);
			listener.getProtocol().getSess().sendRequest(sessTransmitData);
		} else if(3 == mediaToSignal.type) {
			SessTransmitData sessTransmitData = new SessTransmitData(sid, "mediaData", true, mediaToSignal.param, mediaToSignal.payload);
			listener.getProtocol().getSess().sendRequest(sessTransmitData);
		} else if(2 == mediaToSignal.type) {
			TransmitDataViaSignalTunel tunel = new TransmitDataViaSignalTunel("stats", true, mediaToSignal.param, mediaToSignal.payload);
			listener.getProtocol().getLogin().sendRequest(tunel);
		}
	}
	
	/**
	 * Passes the app id and the decoded code rate list into IdListHolder and notifies code 106.
	 */
	private void handleVideoCodeRateLevels(byte[] data) {
		VideoCodeRateLevels videoCodeRateLevels = new VideoCodeRateLevels();
		videoCodeRateLevels.unmarshall(data);
		YLog.info(this, "[callBack] onVideoCodeRateLevels %s", videoCodeRateLevels.toString());
		
		IdListHolder idListHolder = new IdListHolder(videoCodeRateLevels.appId, videoCodeRateLevels.codeRates);
		listener.notifyEvent(106, idListHolder);
	}
	
	/**
	 * Forwards app id, the new code rate and the packet's trailing result value as code 107.
	 */
	private void handleVideoCodeRateChanged(byte[] data) {
		VideoCodeRateChanged videoCodeRateChanged = new VideoCodeRateChanged();
		videoCodeRateChanged.unmarshall(data);
		YLog.info(this, "[callBack] onVideoCodeRateChanged %s", videoCodeRateChanged.toString());
		VideoCodeRateEvent videoCodeRateEvent = new VideoCodeRateEvent
				(videoCodeRateChanged.appId, videoCodeRateChanged.codeRate, videoCodeRateChanged.result2);
		listener.notifyEvent(107, videoCodeRateEvent);
	}
	
	/**
	 * Passes id, state and value straight into an AudioStateEvent notified as code 205.
	 */
	private void handleAudioState(byte[] data) {
		AudioState audioState = new AudioState();
		audioState.unmarshall(data);
		YLog.info(this, "[callBack] onAudioState %s", audioState.toString());
		AudioStateEvent audioStateEvent = new AudioStateEvent(audioState.id, audioState.state, audioState.value);
		listener.notifyEvent(205, audioStateEvent);
	}
	
	private void handleVideoRenderStatus(byte[] data) {
		VideoRenderStatus videoRenderStatus = new VideoRenderStatus();
		videoRenderStatus.unmarshall(data);
		YLog.info(this, "[callBack] onVideoRenderStatus %s", videoRenderStatus.toString());
		
		// Collapses any nonzero render state to 1 before notifying code 103. So state 0 reports 0,
		// and states such as 3 or -1 both report 1.
		int status = 0;
		if(videoRenderStatus.state != 0) status = 1;
		
		VideoRenderInfo intHolderB = new VideoRenderInfo(status);
		listener.notifyEvent(103, intHolderB);
	}
	
	/**
	 * Reports state 2 to the listener on code 102, then tells the session that state key 1 is set
	 * to 1. Both sid and subSid are read from the current session.
	 */
	private void handleVideoStreamStarted(byte[] data) {
		VideoStreamStarted videoStreamStarted = new VideoStreamStarted();
		videoStreamStarted.unmarshall(data);
		YLog.info(this, "[callBack] onVideoStreamStarted %s", videoStreamStarted.toString());
		VideoStreamEvent videoStreamEvent = new VideoStreamEvent();
		videoStreamEvent.userGroupId = videoStreamStarted.groupId;
		videoStreamEvent.streamId = videoStreamStarted.streamId;
		videoStreamEvent.state = 2;
		listener.notifyEvent(102, videoStreamEvent);
		
		int sid = listener.getProtocol().getSess().getSid();
		int subSid = listener.getProtocol().getSess().getSubSid();
		SessStateReport sessStateReport = new SessStateReport(sid, subSid);
		sessStateReport.state.put(1, 1);
		listener.getProtocol().getSess().sendRequest(sessStateReport);
	}
	
	/**
	 * Forwards the suggested rate, its minimum and maximum, and the reason as code 112.
	 */
	private void handleVideoCodeRateSuggest(byte[] data) {
		VideoCodeRateSuggest videoCodeRateSuggest = new VideoCodeRateSuggest();
		videoCodeRateSuggest.unmarshall(data);
		YLog.info(this, "[callBack] onVideoCodeRateLevelSuggest %s", videoCodeRateSuggest.toString());
		VideoCodeRateSuggestEvent videoCodeRateSuggestEvent = new VideoCodeRateSuggestEvent
		(videoCodeRateSuggest.appId, videoCodeRateSuggest.codeRate, videoCodeRateSuggest.minCodeRate, videoCodeRateSuggest.maxCodeRate, videoCodeRateSuggest.reason);
		listener.notifyEvent(112, videoCodeRateSuggestEvent);
	}
	
	/**
	 * The handlers for codes 120 to 126 share one pattern: decode, hand the packet object to the
	 * stat reporter, then log its toString. None of them calls notifyEvent.
	 */
	private void handleStaticVideoQuality(byte[] data) {
		VideoQuality videoQuality = new VideoQuality();
		videoQuality.unmarshall(data);
		listener.getStatReporter().report(videoQuality);
		YLog.info(this, "[callBack] onStaticVideoQuality %s", videoQuality.toString());
	}
	
	private void handleStaticAudioQuality(byte[] data) {
		AudioQuality audioQuality = new AudioQuality();
		audioQuality.unmarshall(data);
		listener.getStatReporter().report(audioQuality);
		YLog.info(this, "[callBack] onStaticAudioQuality %s", audioQuality.toString());
	}
	
	private void handleStaticFirstPlayQuality(byte[] data) {
		FirstPlayQuality firstPlayQuality = new FirstPlayQuality();
		firstPlayQuality.unmarshall(data);
		listener.getStatReporter().report(firstPlayQuality);
		YLog.info(this, "[callBack] onStaticFirstPlayQuality %s", firstPlayQuality.toString());
	}
	
	private void handleStaticFirstVideoPlayQuality(byte[] data) {
		FirstVideoPlayQuality firstVideoPlayQuality = new FirstVideoPlayQuality();
		firstVideoPlayQuality.unmarshall(data);
		listener.getStatReporter().report(firstVideoPlayQuality);
		YLog.info(this, "[callBack] onStaticFirstVideoPlayQuality %s", firstVideoPlayQuality.toString());
	}
	
	private void handleStaticAudioUploadQuality(byte[] data) {
		AudioUploadQuality audioUploadQuality = new AudioUploadQuality();
		audioUploadQuality.unmarshall(data);
		listener.getStatReporter().report(audioUploadQuality);
		YLog.info(this, "[callBack] onStaticAudioUploadQuality %s", audioUploadQuality.toString());
	}
	
	private void handleStaticVideoUploadQuality(byte[] data) {
		VideoUploadQuality videoUploadQuality = new VideoUploadQuality();
		videoUploadQuality.unmarshall(data);
		listener.getStatReporter().report(videoUploadQuality);
		YLog.info(this, "[callBack] onStaticVideoUploadQuality %s", videoUploadQuality.toString());
	}
	
	private void handleStatic5minKpiQuality(byte[] data) {
		Kpi5minQuality kpi5minQuality = new Kpi5minQuality();
		kpi5minQuality.unmarshall(data);
		listener.getStatReporter().report(kpi5minQuality);
		YLog.info(this, "[callBack] onStatic5minKpiQuality %s", kpi5minQuality.toString());
	}

	/**
	 * Called without a packet. Behind the same null-listener check as onPacket, it notifies code
	 * 206 with a new EmptyMarkerB.
	 */
	@Override
	public void onReady() {
		if(listener == null) {
			YLog.info(this, "[callBack] bug in func onPlayFinished");
			return;
		}
		
		YLog.info(this, "[callBack] onPlayFinished ");
		EmptyMarkerB emptyMarkerB = new EmptyMarkerB();
		listener.notifyEvent(206, emptyMarkerB);
	}
}
