package com.duowan.mobile.media;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.duowan.mobile.utils.YLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs every client request on the service's handler thread. Each message carries the sender's id
 * under "INDEX_VALUE", and a missing key reads as 0.
 */
@SuppressLint("HandlerLeak")
class YYMediaService$IncomingHandler extends Handler {
	final YYMediaService service;
	
	public YYMediaService$IncomingHandler(YYMediaService service, Looper looper) {
		super(looper);
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle data = msg.getData();
		int clientid = data.getInt("INDEX_VALUE");
		// Looked up once, before the switch and outside the lock. For a register message this is
		// the entry as it was before registration.
		YYMediaService$Connector self = service.mConnectors.get(clientid);
		switch (msg.what) {
				case YYMediaService.MEDIA_REGISTER_CLIENT:
					synchronized (service.mConnectors) {
						// A repeated id keeps the first Messenger and ConnectionManager. The break
						// leaves the whole switch, so the workingMode 303 check below is skipped
						// as well.
						if (service.mConnectors.containsKey(clientid)) {
							YLog.debug(this, "Already binded, skip");
							break;
						}
						ConnectionManager cm = new ConnectionManager(clientid, data.getInt("workingMode"), service, service.mHandler, service.mFatalHandler);
						cm.setSyncCallHandler(service.mSyncCallhandler);
						YYMediaService$Connector newcc = new YYMediaService$Connector(msg.replyTo, cm);
						service.mConnectors.put(clientid, newcc);
					}
					// Only mode 303 moves the SDK channel index to this client. OP_GET_RTT replies
					// go to that index, not to the sender.
					if (data.getInt("workingMode") == 303) {
						service.mMediaSDK.setChannelIndex(clientid);
					}
					YLog.verbose(this, "register from client " + clientid +  " in mode " + data.getInt("workingMode"));
					break;
				case YYMediaService.MEDIA_UNREGISTER_CLIENT:
					synchronized (service.mConnectors) {
					// The ConnectionManager is released before the entry is removed. For an
					// unknown id, the remove does nothing.
					if (self != null && self.cm != null) {
						self.cm.release();
					}
					service.mConnectors.remove(clientid);
					}
					YLog.verbose(this, "unRegister from client " + clientid);
					break;
				case YYMediaService.OP_IP: {
					// Servers arrive as serializable entries keyed "0" to SIZE-1. This case uses
					// the uppercase key "SIZE", while OP_UPDATE_APP_INFO uses "size".
					List<IPInfo> iplist = new ArrayList<IPInfo>();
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
								// Requires SIZE of at least 1. Only the first entry is used, as in
								// OP_REMOVE_SERVER.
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
				case YYMediaService.OP_DISCONNECT:
					if (self != null && self.cm != null) {
						YLog.debug(this, "disconnect");
						self.cm.disconnect();
						// The speaker list is shared, so one client's disconnect empties it for
						// every client.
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
				case YYMediaService.OP_GET_RTT: {
					// Needs no registered client. Replies go to the channel-index client, followed
					// by a finished event that echoes "idx".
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
				case YYMediaService.OP_SWITCH_LOUD_SPEAKER:
					// Works without a registered client. It reads the key "onoff", not "onOff".
					boolean onoff = msg.getData().getBoolean("onoff");
					YLog.debug(this, "Switch loud spekaer " + onoff);
					service.mAudioManager.setSpeakerphoneOn(onoff);
					break;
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
				default:
					// Handler's default handleMessage does nothing, so unknown codes are ignored.
					super.handleMessage(msg);
			}
	}
}
