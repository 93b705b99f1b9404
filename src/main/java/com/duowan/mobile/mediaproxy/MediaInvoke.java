/*
 * Builds MediaInvokeEvent messages, each holding one int code from MediaInvokeEventType plus an
 * optional byte payload for the media side. Each static factory creates a MediaInvokeEvent and
 * sets its evtType. For commands with arguments, it also fills a new Marshallable subclass and
 * stores that object's marshall() result as data. Every payload class pushes its own evtType first
 * and then its fields, so the code appears both in the event field and at the head of the payload.
 * Factories for argument-free commands leave data null, and nothing here keeps state between
 * calls.
 */
package com.duowan.mobile.mediaproxy;

import com.bratevik.base.Marshallable;

/**
 * Holds the event type, the code table, the payload classes and their factories. It has no fields
 * or instance methods of its own. Every factory is static and does not depend on any other call
 * having been made.
 */
public class MediaInvoke {

    /**
     * One call into the media session: the event type and its marshalled arguments (null for
     * argument-less events).
     */
    public static class MediaInvokeEvent {
        /**
         * Starts as MIET_INVALID (0), and every factory below overwrites it with a concrete code.
         * A 0 here therefore means the event was not produced by one of these factories.
         */
        public int evtType = MediaInvokeEventType.MIET_INVALID;
        /**
         * Stays null for the argument-free factories. Otherwise it holds the bytes returned by a
         * payload's marshall(), and those bytes begin with the same code as evtType.
         */
        public byte[] data = null;
    }

    /**
     * Codes fall into hundreds: 1 to 10 for session, voice and mic, 101 to 106 for views, streams
     * and recording, 201 to 209 for capture and live video, and 301 onward for render buffers,
     * configuration and network notices. A factory's evtType and its payload class's evtType must
     * name the same constant, because both copies are sent.
     */
    public static class MediaInvokeEventType {
        /**
         * This is the default of MediaInvokeEvent.evtType, and no factory here produces it.
         */
        public static final int MIET_INVALID = 0;
        public static final int MIET_CREATE = 1;
        public static final int MIET_RELEASE = 2;
        public static final int MIET_PREPARE = 3;
        public static final int MIET_UN_PREPARE = 4;
        public static final int MIET_CHANGE_SUB_CHANNEL = 5;
        public static final int MIET_SWITCH_VOICE = 6;
        public static final int MIET_IS_VOICE_ENABLED = 7;
        public static final int MIET_OPEN_MIC = 8;
        public static final int MIET_CLOSE_MIC = 9;
        public static final int MIET_IS_MIC_OPENED = 10;

        public static final int MIET_ADD_VIEW = 101;
        public static final int MIET_REMOVE_VIEW = 102;
        public static final int MIET_OPEN_STREAM = 103;
        public static final int MIET_CLOSE_STREAM = 104;
        public static final int MIET_START_VIDEO_RECORD = 105;
        public static final int MIET_STOP_VIDEO_RECORD = 106;

        //video process
        public static final int MIET_SET_WATER_MARK = 201;
        public static final int MIET_VIDEO_LIVE_OPEN = 202;
        public static final int MIET_VIDEO_LIVE_CLOSE = 203;
        public static final int MIET_VIDEO_LIVE_START = 204;
        public static final int MIET_VIDEO_LIVE_STOP = 205;
        public static final int MIET_SWITCH_CAMERA = 206;
        public static final int MIET_SET_CAMERA_TOUCH_MODE = 207;
        public static final int MIET_SIGNAL_2_MEDIA = 208;
        public static final int MIET_CHANGE_CODE_RATE = 209;

        public static final int MIET_ADD_RENDER_FRAME_BUFFER = 301;
        public static final int MIET_REMOVE_RENDER_FRAME_BUFFER = 302;
        public static final int MIET_SET_VIDEO_CONFIG = 303;
        public static final int MIET_SET_AUDIO_CONFIG = 304;
        public static final int MIET_SET_COMMON_CONFIG = 305;
        public static final int MIET_GET_COMMON_CONFIG = 306;
        public static final int MIET_ON_NETWORK_STATE_CHANGE = 307;
        public static final int MIET_ON_PROTO_LINK_CONNECTED = 308;
        public static final int MIET_ON_SERVICE_TYPE = 309;
        public static final int MIET_ON_SERVICE_LINK_CONNECTED = 310;
        public static final int MIET_NOTIFY_PLAY_STATUS = 311;
        public static final int MIET_UPDATE_LBS_WANIP = 312;
        public static final int MIET_SET_AUDIO_MODE = 313;
        public static final int MIET_UPDATE_WIFI_INFO = 314;
        public static final int MIET_NOTIFY_PIC_ADD_TO_RENDER = 315;
        public static final int MIET_NOTIFY_VIDEO_DRAWN = 316;
        public static final int MIET_ON_APP_BACKGROUND = 317;
        public static final int MIET_SWITCH_SUBSID = 318;
    }

    /**
     * Payload for MIET_PREPARE, the largest in this class. It holds user and channel ids, the WAN
     * address and ISP, the network type, a cookie byte array and an int array of app ids.
     */
    public static class MIEPrepare extends Marshallable {
        /**
         * This final instance field is initialized before the constructor body runs, so marshall()
         * always pushes 3 first. Every other payload class uses the same pattern with its own
         * code.
         */
        public final int evtType = MediaInvokeEventType.MIET_PREPARE;

        private int uid = 0;
        private int topSid = 0;
        private int subSid = 0;
        private int wanIp = 0;
        private int mIsp = 0;
        private int networkType = 0;

        /**
         * Both arrays are stored by reference and are not checked for null or length here. They
         * reach the base class through pushBytes32 and pushIntArray as given.
         */
        private byte[] cookie = null;
        private int[] appidArray = null;

        /**
         * The parameter order differs from the marshalled order. networkType is the last argument,
         * but marshall() pushes it right after mIsp and ahead of the cookie.
         */
        public MIEPrepare(int uid, int topSid, int subSid, int wanIp, int mIsp, byte[] cookie, int[] appidArray, int networkType) {
            this.uid = uid;
            this.topSid = topSid;
            this.subSid = subSid;
            this.wanIp = wanIp;
            this.mIsp = mIsp;
            this.networkType = networkType;
            this.cookie = cookie;
            this.appidArray = appidArray;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(uid);
            pushInt(topSid);
            pushInt(subSid);
            pushInt(wanIp);
            pushInt(mIsp);
            pushInt(networkType);
            pushBytes32(cookie);
            pushIntArray(appidArray);

            return super.marshall();
        }
    }

    /**
     * Payload for MIET_CHANGE_SUB_CHANNEL. After the code, marshall() pushes the sub channel id
     * and then the parent id, in the same order as the constructor arguments.
     */
    public static class MIEChangeSubChannel extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_CHANGE_SUB_CHANNEL;

        private int subSid = 0;
        private int parentSid = 0;

        public MIEChangeSubChannel(int subSid, int parentSid) {
            this.subSid = subSid;
            this.parentSid = parentSid;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(subSid);
            pushInt(parentSid);
            return super.marshall();
        }
    }

    /**
     * Sends one flag through pushBool after code 6. Both true and false produce a payload, so the
     * receiver always gets the flag.
     */
    public static class MIESwitchVoice extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_SWITCH_VOICE;

        private boolean enable = false;

        public MIESwitchVoice(boolean enable) {
            this.enable = enable;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushBool(this.enable);
            return super.marshall();
        }
    }

    /**
     * Carries a caller-chosen message id and an opaque byte array after code 208. This class
     * neither copies nor inspects the array; it hands it to pushBytes32 as received.
     */
    public static class MIESignal2Media extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_SIGNAL_2_MEDIA;

        private int msgId = 0;
        private byte[] data = null;

        public MIESignal2Media(int msgId, byte[] data) {
            this.msgId = msgId;
            this.data = data;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(msgId);
            pushBytes32(data);
            return super.marshall();
        }
    }

    /**
     * Sends the WAN address as a single int after code 308. MIEUpdateLbsWanIp later sends the same
     * kind of value together with an ISP.
     */
    public static class MIEOnProtoLinkConnected extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_ON_PROTO_LINK_CONNECTED;

        private int wanIp = 0;

        public MIEOnProtoLinkConnected(int wanIp) {
            this.wanIp = wanIp;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(wanIp);
            return super.marshall();
        }
    }

    /**
     * Has no fields, so its marshalled payload is only the code 7.
     */
    public static class MIEIsVoiceEnabled extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_IS_VOICE_ENABLED;

        public MIEIsVoiceEnabled() {

        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            return super.marshall();
        }
    }

    /**
     * Argument-free factory: only evtType is set, here to MIET_CREATE (1), and data stays null.
     * releaseInfo, unPrepareInfo, the three mic factories, onServiceLinkConnectedInfo and
     * videoLiveCloseInfo all follow this same shape.
     */
    public static MediaInvokeEvent createInfo() {
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_CREATE;
        return mediaInvokeEvent;
    }

    public static MediaInvokeEvent releaseInfo() {
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_RELEASE;
        return mediaInvokeEvent;
    }

    /**
     * Wraps MIEPrepare in three steps: build the payload, marshall it, and pair the bytes with
     * MIET_PREPARE. Every factory that takes arguments follows these steps with its own payload
     * class. Adding a command therefore needs a code, a payload class that pushes that code first,
     * and a factory that sets both.
     */
    public static MediaInvokeEvent prepareInfo(int uid, int topSid, int subSid, int wanIp, int mIsp, byte[] cookie, int[] appidArray, int networkType) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIEPrepare mie = new MIEPrepare(uid, topSid, subSid, wanIp, mIsp, cookie, appidArray, networkType);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_PREPARE;
        // A new payload instance is created on every call, and marshall() is invoked on it exactly
        // once before the event is returned.
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }

    /**
     * Counterpart to prepareInfo with no payload, so the receiver gets only code 4.
     */
    public static MediaInvokeEvent unPrepareInfo() {
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_UN_PREPARE;
        return mediaInvokeEvent;
    }

    /**
     * For example, changeSubChannelInfo(7, 2) yields evtType 5 and data holding 5, 7 and 2 in that
     * order.
     */
    public static MediaInvokeEvent changeSubChannelInfo(int subSid, int parentSid) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIEChangeSubChannel mie = new MIEChangeSubChannel(subSid, parentSid);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_CHANGE_SUB_CHANNEL;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }

    public static MediaInvokeEvent switchChannelVoiceInfo(boolean enable) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIESwitchVoice mie = new MIESwitchVoice(enable);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_SWITCH_VOICE;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }

    /**
     * Goes through MIEIsVoiceEnabled even though there are no arguments. As a result, data holds
     * the marshalled code 7 rather than null, unlike isMicphoneOpenedInfo, whose data stays null.
     */
    public static MediaInvokeEvent isChannelVoiceEnabledInfo() {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIEIsVoiceEnabled mie = new MIEIsVoiceEnabled();
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_IS_VOICE_ENABLED;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }

    /**
     * The mic open, close and query events carry no data, so the receiver tells them apart by code
     * alone (8, 9, 10).
     */
    public static MediaInvokeEvent openMicInfo() {
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_OPEN_MIC;
        return mediaInvokeEvent;
    }

    public static MediaInvokeEvent closeMicphoneInfo() {
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_CLOSE_MIC;
        return mediaInvokeEvent;
    }

    public static MediaInvokeEvent isMicphoneOpenedInfo() {
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_IS_MIC_OPENED;
        return mediaInvokeEvent;
    }

    /**
     * msgId travels next to the byte array, and the array is passed on unchanged, including when
     * it is null.
     */
    public static MediaInvokeEvent signal2MediaInfo(int msgId, byte[] data) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIESignal2Media mie = new MIESignal2Media(msgId, data);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_SIGNAL_2_MEDIA;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }

    /**
     * onProtoLinkConnectedInfo(n) yields evtType 308 and data holding the code followed by n.
     */
    public static MediaInvokeEvent onProtoLinkConnectedInfo(int wanIp) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIEOnProtoLinkConnected mie = new MIEOnProtoLinkConnected(wanIp);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_ON_PROTO_LINK_CONNECTED;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }
    
    /**
     * Sends a 64-bit view context through pushInt64 after code 101. MIERemoveView has the
     * identical layout with code 102, so only the leading code separates adding a context from
     * removing it.
     */
    public static class MIEAddView extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_ADD_VIEW;
        private long viewCtx = 0;

        public MIEAddView(long viewCtx) {
            this.viewCtx = viewCtx;
        }
        
        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(viewCtx);
            return super.marshall();
        }
    }
    
    public static class MIERemoveView extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_REMOVE_VIEW;
        private long viewCtx = 0;

        public MIERemoveView(long viewCtx) {
            this.viewCtx = viewCtx;
        }
        
        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(viewCtx);
            return super.marshall();
        }
    }
    
    /**
     * Uses the same layout as MIEAddView, a code followed by one 64-bit context, but with code
     * 301. MIERemoveRenderFrameBuffer mirrors it with 302.
     */
    public static class MIEAddRenderFrameBuffer extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_ADD_RENDER_FRAME_BUFFER;
        private long renderFrameBufferCtx = 0;

        public MIEAddRenderFrameBuffer(long renderFrameBufferCtx) {
            this.renderFrameBufferCtx = renderFrameBufferCtx;
        }
        
        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(renderFrameBufferCtx);
            return super.marshall();
        }
    }
    
    public static class MIERemoveRenderFrameBuffer extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_REMOVE_RENDER_FRAME_BUFFER;
        private long renderFrameBufferCtx = 0;

        public MIERemoveRenderFrameBuffer(long renderFrameBufferCtx) {
            this.renderFrameBufferCtx = renderFrameBufferCtx;
        }
        
        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(renderFrameBufferCtx);
            return super.marshall();
        }
    }
    
    /**
     * Unlike the audio and common config payloads, this one carries an appId ahead of the
     * key/value pair. The pushed order is code 303, appId, configKey, configVal.
     */
    public static class MIESetVideoConfig extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_SET_VIDEO_CONFIG;

        private int appId = 0;
        private int configKey = 0;
        private int configVal = 0;

        public MIESetVideoConfig(int appId, int configKey, int configVal) {
            this.appId = appId;
            this.configKey = configKey;
            this.configVal = configVal;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(appId);
            pushInt(configKey);
            pushInt(configVal);
            return super.marshall();
        }
    }
       
    /**
     * Has the same two-int layout as MIESetCommonConfig and differs only in the leading code (304
     * versus 305). Swapping the classes would send the same key and value under the other code.
     */
    public static class MIESetAudioConfig extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_SET_AUDIO_CONFIG;

        private int configKey = 0;
        private int configVal = 0;

        public MIESetAudioConfig(int configKey, int configVal) {
            this.configKey = configKey;
            this.configVal = configVal;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(configKey);
            pushInt(configVal);
            return super.marshall();
        }
    }
    
    public static class MIESetCommonConfig extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_SET_COMMON_CONFIG;

        private int configKey = 0;
        private int configVal = 0;

        public MIESetCommonConfig(int configKey, int configVal) {
            this.configKey = configKey;
            this.configVal = configVal;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(configKey);
            pushInt(configVal);
            return super.marshall();
        }
    }
    
    /**
     * A query built like the setters. The second int is a default value sent along with the key,
     * not a value to store. The pushed order is 306, configKey, defaultVal.
     */
    public static class MIEGetCommonConfig extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_GET_COMMON_CONFIG;

        private int configKey = 0;
        private int defaultVal = 0;

        public MIEGetCommonConfig(int configKey, int defaultVal) {
            this.configKey = configKey;
            this.defaultVal = defaultVal;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(configKey);
            pushInt(defaultVal);
            return super.marshall();
        }
    }
    
    /**
     * Sends the network state int after code 307 exactly as the caller passed it. This class
     * defines no meaning for particular values.
     */
    public static class MIEOnNetworkStateChange extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_ON_NETWORK_STATE_CHANGE;
        private int netState = 0;

        public MIEOnNetworkStateChange(int netState) {
            this.netState = netState;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(netState);
            return super.marshall();
        }
    }
    
    public static class MIEOnServiceType extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_ON_SERVICE_TYPE;
        private int type = 0;

        public MIEOnServiceType(int type) {
            this.type = type;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(type);
            return super.marshall();
        }
    }
    
    /**
     * Mixes widths after code 311: two 64-bit ids through pushInt64, then a 32-bit status through
     * pushInt. Changing either id's type would shift the status in the payload.
     */
    public static class MIENotifyPlayStatus extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_NOTIFY_PLAY_STATUS;
        private long groupId = 0;
        private long streamId = 0;
        private int status = 0;

        public MIENotifyPlayStatus(long groupId, long streamId, int status) {
            this.groupId = groupId;
            this.streamId = streamId;
            this.status = status;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(groupId);
            pushInt64(streamId);
            pushInt(status);
            return super.marshall();
        }
    }
    
    /**
     * Sends the WAN address and its ISP as two ints after code 312. MIEPrepare sends a matching
     * pair as wanIp and mIsp.
     */
    public static class MIEUpdateLbsWanIp extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_UPDATE_LBS_WANIP;
        private int wanIp = 0;
        private int wanIsp = 0;

        public MIEUpdateLbsWanIp(int wanIp, int wanIsp) {
            this.wanIp = wanIp;
            this.wanIsp = wanIsp;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(wanIp);
            pushInt(wanIsp);
            return super.marshall();
        }
    }
    
    /**
     * The netState argument goes into the payload untouched, and data begins with 307.
     */
    public static MediaInvokeEvent onNetworkStateChangeInfo(int netState) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIEOnNetworkStateChange mie = new MIEOnNetworkStateChange(netState);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_ON_NETWORK_STATE_CHANGE;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }
    
    public static MediaInvokeEvent onServiceTypeInfo(int type) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIEOnServiceType mie = new MIEOnServiceType(type);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_ON_SERVICE_TYPE;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }
    
    /**
     * A notification with no payload (code 310). By contrast, onProtoLinkConnectedInfo sends the
     * WAN address.
     */
    public static MediaInvokeEvent onServiceLinkConnectedInfo() {
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_ON_SERVICE_LINK_CONNECTED;
        return mediaInvokeEvent;
    }
    
    /**
     * For example, notifyPlayStatusInfo(9L, 4L, 1) produces data with code 311, the ids 9 and 4 as
     * 64-bit values, and status 1 last.
     */
    public static MediaInvokeEvent notifyPlayStatusInfo(long groupId, long streamId, int status) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIENotifyPlayStatus mie = new MIENotifyPlayStatus(groupId, streamId, status);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_NOTIFY_PLAY_STATUS;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }
    
    public static MediaInvokeEvent updateLbsWanIpInfo(int wanIp, int wanIsp) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIEUpdateLbsWanIp mie = new MIEUpdateLbsWanIp(wanIp, wanIsp);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_UPDATE_LBS_WANIP;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }
    
    /**
     * Identifies a stream by a group id and a stream id, both 64-bit, pushed after code 103.
     * MIECloseStream uses the same layout with code 104, so an open and its close name the same
     * pair.
     */
    public static class MIEOpenStream extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_OPEN_STREAM;
        private long userGroupId = 0;
        private long streamId = 0;

        public MIEOpenStream(long userGroupId, long streamId) {
            this.userGroupId = userGroupId;
            this.streamId = streamId;
        }
        
        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(userGroupId);
            pushInt64(streamId);
            return super.marshall();
        }
    }
    
    public static class MIECloseStream extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_CLOSE_STREAM;
        private long userGroupId = 0;
        private long streamId = 0;

        public MIECloseStream(long userGroupId, long streamId) {
            this.userGroupId = userGroupId;
            this.streamId = streamId;
        }
        
        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(userGroupId);
            pushInt64(streamId);
            return super.marshall();
        }
    }
    
    /**
     * The context is stored as a long and pushed as is; this class gives it no meaning.
     */
    public static MediaInvokeEvent addVideoViewInfo(long viewCtx) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIEAddView mie = new MIEAddView(viewCtx);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_ADD_VIEW;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }
    
    public static MediaInvokeEvent removeVideoViewInfo(long viewCtx) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIERemoveView mie = new MIERemoveView(viewCtx);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_REMOVE_VIEW;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }
    
    /**
     * Identical in shape to addVideoViewInfo, but uses code 301 and the render frame buffer
     * payload.
     */
    public static MediaInvokeEvent addRenderFrameBufferInfo(long renderFrameBufferCtx) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIEAddRenderFrameBuffer mie = new MIEAddRenderFrameBuffer(renderFrameBufferCtx);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_ADD_RENDER_FRAME_BUFFER;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }
    
    public static MediaInvokeEvent removeRenderFrameBufferInfo(long renderFrameBufferCtx) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIERemoveRenderFrameBuffer mie = new MIERemoveRenderFrameBuffer(renderFrameBufferCtx);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_REMOVE_RENDER_FRAME_BUFFER;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }
    
    /**
     * Unlike the audio and common config setters, this factory takes appId as its first argument.
     * It keeps that order in the payload.
     */
    public static MediaInvokeEvent setVideoConfigInfo(int appId, int configKey, int configVal) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIESetVideoConfig mie = new MIESetVideoConfig(appId, configKey, configVal);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_SET_VIDEO_CONFIG;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }
    
    public static MediaInvokeEvent setAudioConfigInfo(int configKey, int configVal) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIESetAudioConfig mie = new MIESetAudioConfig(configKey, configVal);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_SET_AUDIO_CONFIG;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }
    
    public static MediaInvokeEvent setCommonConfigInfo(int configKey, int configVal) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIESetCommonConfig mie = new MIESetCommonConfig(configKey, configVal);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_SET_COMMON_CONFIG;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }
    
    /**
     * Returns only the request event. Whatever value the media side answers is not read or handled
     * anywhere in this class.
     */
    public static MediaInvokeEvent getCommonConfigInfo(int configKey, int defaultVal) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIEGetCommonConfig mie = new MIEGetCommonConfig(configKey, defaultVal);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_GET_COMMON_CONFIG;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }
    
    /**
     * openVideoStreamInfo(g, s) and closeVideoStreamInfo(g, s) give payloads that differ only in
     * their first value, 103 versus 104.
     */
    public static MediaInvokeEvent openVideoStreamInfo(long userGroupId, long streamId) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIEOpenStream mie = new MIEOpenStream(userGroupId, streamId);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_OPEN_STREAM;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }
    
    public static MediaInvokeEvent closeVideoStreamInfo(long userGroupId, long streamId) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIECloseStream mie = new MIECloseStream(userGroupId, streamId);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_CLOSE_STREAM;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }
    
    /**
     * codeRate is pushed before appid, the opposite of MIESetVideoConfig, where the app id leads.
     * For example, changeCodeRateInfo(800, 3) gives data holding 209, 800 and 3.
     */
    public static class MIEChangeCodeRate extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_CHANGE_CODE_RATE;
        private int codeRate = 0;
        private int appid = 0;

        public MIEChangeCodeRate(int codeRate, int appid) {
            this.codeRate = codeRate;
            this.appid = appid;
        }
        
        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(codeRate);
            pushInt(appid);
            return super.marshall();
        }
    }
    
    public static MediaInvokeEvent changeCodeRateInfo(int codeRate, int appid) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIEChangeCodeRate mie = new MIEChangeCodeRate(codeRate, appid);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_CHANGE_CODE_RATE;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }
    
    /**
     * Pushes appId and then the program id bytes via pushBytes32 after code 105.
     * MIEStopVideoRecord sends only an appId, so stopping carries no program id.
     */
    public static class MIEStartVideoRecord extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_START_VIDEO_RECORD;
        private int appId = 0;
        private byte[] programId = null;

        public MIEStartVideoRecord(int appId, byte[] programId) {
            this.appId = appId;
            this.programId = programId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(appId);
            pushBytes32(programId);
            return super.marshall();
        }
    }
    
    public static class MIEStopVideoRecord extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_STOP_VIDEO_RECORD;
        private int appId = 0;

        public MIEStopVideoRecord(int appId) {
            this.appId = appId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(appId);
            return super.marshall();
        }
    }
    
    /**
     * Pushes the image bytes first and then five ints: width, height, the X and Y offsets, and
     * OrigType. This class does not check the dimensions against the byte array length.
     */
    public static class MIESetWaterMark extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_SET_WATER_MARK;
        private byte[] data = null;
        private int width = 0;
        private int height = 0;
        private int nOffsetX = 0;
        private int nOffsetY = 0;
        /**
         * The initializer value 3 never survives construction, because the only constructor always
         * assigns OrigType from its argument.
         */
        private int OrigType = 3;

        public MIESetWaterMark(byte[] data, int width, int height, int nOffsetX, int nOffsetY,int OrigType) {
            this.data = data;
            this.width = width;
            this.height = height;
            this.nOffsetX = nOffsetX;
            this.nOffsetY = nOffsetY;
            this.OrigType = OrigType;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushBytes32(data);
            pushInt(width);
            pushInt(height);
            pushInt(nOffsetX);
            pushInt(nOffsetY);
            pushInt(OrigType);
            return super.marshall();
        }
    }
    
    /**
     * Pairs an int quality level with a 64-bit view context, pushed in that order after code 202.
     * The matching close factory, videoLiveCloseInfo, sends no payload at all.
     */
    public static class MIEVideoLiveOpen extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_VIDEO_LIVE_OPEN;
        private int recordQuality = 0;
        private long viewCtx = 0;

        public MIEVideoLiveOpen(int recordQuality, long viewCtx) {
            this.recordQuality = recordQuality;
            this.viewCtx = viewCtx;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(recordQuality);
            pushInt64(viewCtx);
            return super.marshall();
        }
    }
    
    /**
     * This class and MIEVideoLiveStop each send only an appId after their code (204 and 205), so
     * start and stop differ only in that code.
     */
    public static class MIEVideoLiveStart extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_VIDEO_LIVE_START;
        private int appId = 0;

        public MIEVideoLiveStart(int appId) {
            this.appId = appId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(appId);
            return super.marshall();
        }
    }
    
    public static class MIEVideoLiveStop extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_VIDEO_LIVE_STOP;
        private int appId = 0;

        public MIEVideoLiveStop(int appId) {
            this.appId = appId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(appId);
            return super.marshall();
        }
    }
    
    /**
     * Sends the requested camera as a flag after code 206, true when frontCamera is requested.
     * Both values produce a payload.
     */
    public static class MIESwitchCamera extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_SWITCH_CAMERA;
        private boolean frontCamera = false;

        public MIESwitchCamera(boolean frontCamera) {
            this.frontCamera = frontCamera;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushBool(this.frontCamera);
            return super.marshall();
        }
    }
    
    /**
     * Sends the touch mode int after code 207 as passed. No set of valid modes is defined or
     * enforced here.
     */
    public static class MIESetCameraTouchMode extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_SET_CAMERA_TOUCH_MODE;
        private int touchMode = 0;

        public MIESetCameraTouchMode(int touchMode) {
            this.touchMode = touchMode;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(touchMode);
            return super.marshall();
        }
    }
    
    /**
     * Sends one int, the rssi argument as given, after code 314. No range is enforced here.
     */
    public static class MIEUpdateWifiInfo extends Marshallable {
        public final int evtType = MediaInvokeEventType.MIET_UPDATE_WIFI_INFO;
        private int rssi = 0;

        public MIEUpdateWifiInfo(int rssi) {
            this.rssi = rssi;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(rssi);
            return super.marshall();
        }
    }
    
    /**
     * Forwards the program id bytes to MIEStartVideoRecord without copying. The resulting data
     * holds 105, the appId, and then those bytes.
     */
    public static MediaInvokeEvent startVideoRecordInfo(int appId, byte[] programId) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIEStartVideoRecord mie = new MIEStartVideoRecord(appId, programId);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_START_VIDEO_RECORD;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }

    /**
     * The payload is the code 106 followed by the appId. No program id is needed to stop.
     */
    public static MediaInvokeEvent stopVideoRecordInfo(int appId) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIEStopVideoRecord mie = new MIEStopVideoRecord(appId);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_STOP_VIDEO_RECORD;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }

    /**
     * Passes the six arguments to MIESetWaterMark in the same order they are marshalled, so the
     * image bytes lead in both the signature and the payload.
     */
    public static MediaInvokeEvent setVideoWaterMarkInfo(byte[] data, int width, int height, int nOffsetX, int nOffsetY, int OrigType) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIESetWaterMark mie = new MIESetWaterMark(data, width, height, nOffsetX, nOffsetY, OrigType);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_SET_WATER_MARK;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }
    
    /**
     * videoLiveOpenInfo(q, v) produces data holding 202, the quality q, and then the 64-bit
     * context v.
     */
    public static MediaInvokeEvent videoLiveOpenInfo(int recordQuality, long viewCtx) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIEVideoLiveOpen mie = new MIEVideoLiveOpen(recordQuality, viewCtx);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_VIDEO_LIVE_OPEN;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }
    
    /**
     * Builds code 203 with null data. No context or app id is sent to say which live session to
     * close.
     */
    public static MediaInvokeEvent videoLiveCloseInfo() {
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_VIDEO_LIVE_CLOSE;
        return mediaInvokeEvent;
    }
    
    /**
     * videoLiveStartInfo(a) yields data holding 204 and a; videoLiveStopInfo below differs only in
     * using 205.
     */
    public static MediaInvokeEvent videoLiveStartInfo(int appId) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIEVideoLiveStart mie = new MIEVideoLiveStart(appId);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_VIDEO_LIVE_START;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }
    
    public static MediaInvokeEvent videoLiveStopInfo(int appId) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIEVideoLiveStop mie = new MIEVideoLiveStop(appId);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_VIDEO_LIVE_STOP;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }
    
    /**
     * The flag is sent as is; this factory does not compare it with any current camera state.
     */
    public static MediaInvokeEvent switchCameraInfo(boolean frontCamera) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIESwitchCamera mie = new MIESwitchCamera(frontCamera);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_SWITCH_CAMERA;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }
    
    /**
     * Wraps the touch mode in MIESetCameraTouchMode, and data begins with 207.
     */
    public static MediaInvokeEvent setCameraTouchModeInfo(int touchMode) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIESetCameraTouchMode mie = new MIESetCameraTouchMode(touchMode);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_SET_CAMERA_TOUCH_MODE;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }
    
    /**
     * Builds the MIET_UPDATE_WIFI_INFO event from a single rssi int, giving data that holds 314
     * followed by that value.
     */
    public static MediaInvokeEvent updateWifiInfo(int rssi) {
        MediaInvokeEvent mediaInvokeEvent = null;
        MIEUpdateWifiInfo mie = new MIEUpdateWifiInfo(rssi);
        mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = MediaInvokeEventType.MIET_UPDATE_WIFI_INFO;
        mediaInvokeEvent.data = mie.marshall();
        return mediaInvokeEvent;
    }
}
