/*
 * Fronts one media session connection and drives the media SDK obtained from YYMediaService. Most
 * public calls wrap their arguments in a Runnable and post it to the given Handler, so the work
 * runs in call order on that handler's thread. The switch methods instead call the SDK directly on
 * the caller's thread. mWorkingMode picks the behaviour: 303 drives the session through jobSession
 * calls, 304 accepts most commands and does nothing, and other modes log that the operation is not
 * supported. connect and disconnect set the running flag that gates many calls, and calls that
 * carry a flagId report completion at once through the sync handler when not running.
 */
package com.duowan.mobile.media;

import android.os.Handler;

import com.duowan.mobile.utils.YLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.io.UnsupportedEncodingException;

public class ConnectionManager {
    /**
     * Changed only by the posted server-list tasks, each under this list's monitor, and re-sent in
     * full to the SDK after every change.
     */
    List <IPInfo> mServerAddressList = null;
    /**
     * The last requested audio state: Pause saves it into mAudioStatusBeforePause and Resume
     * restores it.
     */
    boolean mAudioEnable = true;
    private Handler mHandler = null;
    int mUid = 0;
    int mSid = 0;
    int mSubSid = 0;
    byte[] mCookie = null;
    int mTimestamp = 0;
    /**
     * Set or cleared on the caller's thread before the Connect or Disconnect task is posted. The
     * gates therefore see the new state at once: after disconnect(), sendPubText is dropped even
     * though the queued Disconnect task has not run yet.
     */
    private AtomicBoolean mIsRunning = new AtomicBoolean(false);
    YYMediaService mYYMediaService = null;
    ConnectionManager$FatalHandler mFatalHandler = null;
    boolean mAudioStatusBeforePause = false;
    /**
     * Makes repeated pauses keep the first saved audio state; only Resume clears it.
     */
    boolean mAudioPaused = false;

    private ConnectionManager$OnSyncFuncCallHandler mOnSyncFuncCallHandler = null;
    public static final int MIC_EVENT = 100;

    /**
     * Passed back in reportFinish so the sync handler can tell which connection finished.
     */
    public int mIndex;
    int mWorkingMode;

    /**
     * Prefixes each message with the index and mode, for example "|2 303 started".
     */
    final void printLog(String str) {
        YLog.debug(this,"|" + mIndex + " " + mWorkingMode + " " + str);
    }

    public ConnectionManager(int connectIndex, int workingMode, YYMediaService yym, Handler service, ConnectionManager$FatalHandler fatalHandler) {
        mServerAddressList = new ArrayList<IPInfo>();
        mIndex = connectIndex;
        mWorkingMode = workingMode;

        mYYMediaService = yym;
        mHandler = service;
        mFatalHandler = fatalHandler;
    }

    public void prepare(int uid, int sid, int subSid, byte[] flvId, int identity, int extraInfo) {
        mHandler.post(new ConnectionManager$1PrepareTask(this, uid, sid, subSid, flvId, identity));
    }

    public void resetServerList(List <IPInfo> ipList) {
        mHandler.post(new ResetServerList(this, ipList));
    }

    public void addServerList(List <IPInfo> ipList) {
        mHandler.post(new AddServerList(this, ipList));
    }

    public void addServer(IPInfo ip) {
        mHandler.post(new AddServer(this, ip));
    }

    public void removeServer(IPInfo ip) {
        mHandler.post(new RemoveServer(this, ip));
    }

    public void removeServerList(List <IPInfo> ipList) {
        mHandler.post(new RemoveServerList(this, ipList));
    }
    
    /**
     * When not running, completion is reported synchronously on the caller's thread instead of
     * posting, so a caller waiting on flagId is not left waiting.
     */
    public void updateAppInfo(final long flagId, final int batterLevel, final List <IPInfo> batterInfo, final int orientation) {
        if (!mIsRunning.get()) {
            reportFinish(flagId);
            return;
        }

        mHandler.post(new ConnectionManager$1UpdateAppInfo(this, batterLevel, batterInfo, orientation, flagId));
    }

    // must be ran inside mHandler's thread
    final void updateIPAddr() {
        switch (mWorkingMode) {
        case 303:
            mYYMediaService.getMediaSDKInstance().jobSessionUpdateServerAddr(0, mServerAddressList, mServerAddressList.size(), mTimestamp, 0);
            break;
        case 304:
            break;
        default:
            YLog.debug(this,"WorkingMode " + mWorkingMode + " doesn't support this network OP");
        }
    }

    public void start1on1Player() {
    }

    public void stop1on1Player() {
    }

    public void startChannelPlayer() {
    }

    public void stopChannelPlayer() {
        mHandler.post(new StopChannelPlayer(this));
    }

    public void startRecorder() {
        mHandler.post(new ConnectionManager$1StartRecorder(this));
    }

    public void stopRecorder() {
        mHandler.post(new ConnectionManager$1StopRecorder(this));
    }

    public void startCamera() {
        mHandler.post(new ConnectionManager$1StartCamera(this));
    }

    public void switchCamera(int camera) {
        mHandler.post(new ConnectionManager$1SwitchCamera(this, camera));
    }

    public void setTorchMode(boolean mode) {
        mHandler.post(new ConnectionManager$1SetTorchMode(this, mode));
    }

    public void startVideoUpload(int uid, int sid, int subSid, String url) {
        mHandler.post(new ConnectionManager$1StartVideoUpload(this, uid, sid, subSid, url));
    }

    public void stopCamera() {
        mHandler.post(new ConnectionManager$1StopCamera(this));
    }

    public void stopVideoUpload(int sid, int subSid) {
        mHandler.post(new ConnectionManager$1StopVideoUpload(this, sid, subSid));
    }

    /**
     * Handler runs posts in FIFO order, so commands posted after connect() run after the Connect
     * task.
     */
    public void connect() {
        mIsRunning.set(true);
        mHandler.post(new Connect(this));
    }

    public void disconnect() {
        mIsRunning.set(false);
        mHandler.post(new Disconnect(this));
    }

    public void switchFgBg(boolean bg) {
        mHandler.post(new SwitchFgBg(this, bg));
    }

    public void release() {
    }

    public void setSessionMediaMode(int ms) {
    }

    public void setChannelSampleRate(int rate) {
    }

    public void setConnectorNumber(int num) {
    }

    public void resetSubSid(int subSid) {
        mHandler.post(new ResetSubSid(this, subSid));
    }

    public void pause() {
        mHandler.post(new Pause(this));
    }

    public void resume() {
        mHandler.post(new Resume(this));
    }

    
    private static final int DEFAULT_FONT_HEIGHT = -0x10;
    private static final int DEFAULT_FONT_COLOR = 0x0;
    public void sendPubText (final String pubText) {
        if (!mIsRunning.get())
            return;

        mHandler.post(new SendTextTask(this, pubText));
    }

    public void sendPubText3(final String pubText) {
        if (!mIsRunning.get())
            return;

        mHandler.post(new SendText3Task(this, pubText));
    }


    public void sendPubText2 (final String pubText, final String noble) {
        if (!mIsRunning.get())
            return;

        mHandler.post(new SendText2Task(this, pubText, noble));
    }


    /**
     * Same gate as updateAppInfo: when not running, flagId is reported finished at once and
     * nothing is posted.
     */
    public void startVideoPlayback (final long flagId, final long sid, final long subSid) {
        if (!mIsRunning.get()) {
            reportFinish(flagId);
            return;
        }
        mHandler.post(new ConnectionManager$4(this, sid, subSid, flagId));
    }

    public void stopVideoPlayback (final long flagId, final long sid, final long subSid) {
        if (!mIsRunning.get()) {
            reportFinish(flagId);
            return;
        }
        mHandler.post(new ConnectionManager$5(this, sid, subSid, flagId));
    }

    public void AddVideoVidw(final long flagId, final long videoDevIndex){
        if (!mIsRunning.get()) {
            reportFinish(flagId);
            return;
        }
        mHandler.post(new ConnectionManager$6(this, videoDevIndex, flagId));
    }

    public void releaseVideoDevice(final long flagId, final long videoDevIndex) {
        if (!mIsRunning.get()) {
            reportFinish(flagId);
            return;
        }
        mHandler.post(new ConnectionManager$7(this, videoDevIndex, flagId));
    }

    public void pauseVideo(final long flagId){
        if (!mIsRunning.get()) {
            reportFinish(flagId);
            return;
        }
        mHandler.post(new ConnectionManager$8(this, flagId));

    }

    public void resumeVideo(final long flagId){
        if (!mIsRunning.get()) {
            reportFinish(flagId);
            return;
        }
        mHandler.post(new ConnectionManager$9(this, flagId));
    }



    public void updateVideoGroupId(int videoGroupId) {
        mHandler.post(new ConnectionManager$10(this, videoGroupId));
    }

    public void setSyncCallHandler (ConnectionManager$OnSyncFuncCallHandler onSyncFuncCallHandler) {
        mOnSyncFuncCallHandler = onSyncFuncCallHandler;
    }

    private void gatherStatsData()
    {
    }

    public void sendMediaProto(int sendTo, int timestamp) {
                
    }

    public void startSendP2pPing3() {
        YLog.debug(this, "StartSendP2pPing3 Do nothing");
    }

    public void stopSendP2pPing3() {
        YLog.debug(this, "StopP2pPing3 do nothing");
    }

    /**
     * Runs on the caller's thread, not through the handler, so it can take effect before tasks
     * still in the queue.
     */
    public void switchAudio(boolean on) {
        if (!mIsRunning.get())
            return;
        mAudioEnable = on;

        switch (mWorkingMode) {
        case 303:
        case 304:
            mYYMediaService.getMediaSDKInstance().jobSessionRejectAudio(on);
            break;
        default:
            YLog.debug(this,"Function switchAudio not supported in mode " + mWorkingMode);
        }
    }

    public void switchPubText(boolean on) {
        if (!mIsRunning.get())
            return;

        switch (mWorkingMode) {
        case 303:
            mYYMediaService.getMediaSDKInstance().jobSessionRejectText(on);
            break;
        default:
            YLog.debug(this,"Function switchPubText not supported in mode " + mWorkingMode);
        }
    }

    /**
     * Mode 304 applies only the audio flag and ignores pubText.
     */
    public void switchAudioAndPubText(final boolean audio, final boolean pubText) {
        if (!mIsRunning.get())
            return;

        mAudioEnable = audio;
        switch (mWorkingMode) {
        case 303:
            mYYMediaService.getMediaSDKInstance().jobSessionRejectAudio(audio);
            mYYMediaService.getMediaSDKInstance().jobSessionRejectText(pubText);
            break;
        case 304:
            mYYMediaService.getMediaSDKInstance().jobSessionRejectAudio(audio);
            break;
        default:
            YLog.debug(this,"Function switchAudioAndPubText not supported in mode " + mWorkingMode);
        }
    }

    /**
     * Goes through switchAudio, so mAudioEnable also becomes false in modes 303 and 304.
     */
    public void stopVoice () {
        if (mIsRunning.get()) {
            switchAudio(false);
        }
    }

    /**
     * With no sync handler set, the completion is dropped without any notice.
     */
    final void reportFinish(long flagId) {
        if (mOnSyncFuncCallHandler != null) {
            mOnSyncFuncCallHandler.onFinished(mIndex, flagId);
        }
    }

    /**
     * Sends public text only in mode 303; other modes do nothing and log nothing.
     */
    static class SendTextTask implements Runnable {
        final ConnectionManager manager;

        final String text;

        SendTextTask(ConnectionManager connectionmanager, String s) {
            this.manager = connectionmanager;
            text = s;
        }

        public void run() {
            switch (manager.mWorkingMode) {
                case 303:
                    try {
                        // font color 0, font height -16
                        manager.mYYMediaService.getMediaSDKInstance().jobSessionSendSessionText(text.getBytes("utf16"), 0, -16);
                    } catch (UnsupportedEncodingException e) {
                        YLog.error(this, e);
                    }
                    return;
            }
        }
    }

    static class SendText3Task implements Runnable {
        final ConnectionManager manager;

        final String text;

        SendText3Task(ConnectionManager connectionmanager, String s) {
            this.manager = connectionmanager;
            text = s;
        }

        public void run() {
            switch (manager.mWorkingMode) {
                case 303:
                    try {
                        // font color 0, font height -16
                        manager.mYYMediaService.getMediaSDKInstance().jobSessionSendSessionText3(text.getBytes("utf16"), 0, -16);
                    } catch (UnsupportedEncodingException e) {
                        YLog.error(this, e);
                    }
                    return;
            }
        }
    }

    /**
     * The caller passes this second string as noble; here it is stored as nickname and encoded as
     * UTF-8, while the text is UTF-16. A null nickname throws NullPointerException on the handler
     * thread.
     */
    static class SendText2Task implements Runnable {
        final ConnectionManager manager;

        final String text;

        final String nickname;

        SendText2Task(ConnectionManager connectionmanager, String s, String s1) {
            this.manager = connectionmanager;
            text = s;
            nickname = s1;
        }

        public void run() {
            switch (manager.mWorkingMode) {
                case 303:
                    try {
                        // font color 0, font height -16
                        manager.mYYMediaService.getMediaSDKInstance().jobSessionSendSessionText2(text.getBytes("utf16"),
                                nickname.getBytes("utf8"), 0, -16);
                    } catch (UnsupportedEncodingException e) {
                        YLog.error(this, e);
                    }
                    return;
            }
        }
    }

    static class AddServer implements Runnable {
        final ConnectionManager manager;

        final IPInfo server;

        AddServer(ConnectionManager connectionmanager, IPInfo ipinfo) {
            this.manager = connectionmanager;
            server = ipinfo;
        }

        public void run() {
            synchronized (manager.mServerAddressList) {
                // ArrayList allows duplicates, so adding the same server twice sends it twice.
                manager.mServerAddressList.add(server);
                manager.updateIPAddr();
            }
        }
    }

    static class AddServerList implements Runnable {
        final ConnectionManager manager;

        final List list;

        AddServerList(ConnectionManager connectionmanager, List list) {
            manager = connectionmanager;
            this.list = list;
        }

        public void run() {
            synchronized (manager.mServerAddressList) {
                manager.mServerAddressList.addAll(list);
                manager.updateIPAddr();
            }
        }
    }

    static class Connect implements Runnable {
        final ConnectionManager manager;

        Connect(ConnectionManager connectionmanager) {
            this.manager = connectionmanager;
        }

        public void run() {
            // Mode 304 accepts the call silently; only other modes log.
            switch (manager.mWorkingMode) {
                case 303:
                    manager.mYYMediaService.getMediaSDKInstance().jobSessionSetActive(true);
                    return;

                case 304:
                    return;
            }
            YLog.debug(this, "Not supported");
        }
    }

    static class Disconnect implements Runnable {
        final ConnectionManager manager;

        Disconnect(ConnectionManager connectionmanager) {
            this.manager = connectionmanager;
        }

        public void run() {
            switch (manager.mWorkingMode) {
                case 303:
                    // The session is made inactive before it is released.
                    manager.mYYMediaService.getMediaSDKInstance().jobSessionSetActive(false);
                    manager.mYYMediaService.getMediaSDKInstance().jobSessionRelease();
                    return;

                case 304:
                    return;
            }
            YLog.debug(this, "Not supported");
        }
    }

    static class Pause implements Runnable {
        final ConnectionManager manager;

        Pause(ConnectionManager connectionmanager) {
            this.manager = connectionmanager;
        }

        public void run() {
            // Saved in every mode, before the switch. A second pause before resume keeps the
            // value saved by the first.
            if (!manager.mAudioPaused) {
                manager.mAudioStatusBeforePause = manager.mAudioEnable;
            }
            // In mode 304, mAudioPaused is never set, so each pause saves the audio state again.
            switch (manager.mWorkingMode) {
                case 303:
                    manager.mYYMediaService.getMediaSDKInstance().jobSessionRejectAudio(false);
                    manager.mAudioEnable = false;
                    manager.mAudioPaused = true;
                    return;

                case 304:
                    return;
            }
            YLog.debug(this, "Not supported");
        }
    }

    static class RemoveServer implements Runnable {
        final ConnectionManager manager;

        final IPInfo server;

        RemoveServer(ConnectionManager connectionmanager, IPInfo ipinfo) {
            this.manager = connectionmanager;
            server = ipinfo;
        }

        public void run() {
            synchronized (manager.mServerAddressList) {
                // Removes only the first element equal to server, by equals; a missing server
                // leaves the list unchanged, but the list is still re-sent.
                manager.mServerAddressList.remove(server);
                manager.updateIPAddr();
            }
        }
    }

    static class RemoveServerList implements Runnable {
        final ConnectionManager manager;

        final List list;

        RemoveServerList(ConnectionManager connectionmanager, List list) {
            manager = connectionmanager;
            this.list = list;
        }

        public void run() {
            synchronized (manager.mServerAddressList) {
                // removeAll drops every occurrence of each listed server, unlike RemoveServer.
                manager.mServerAddressList.removeAll(list);
                manager.updateIPAddr();
            }
        }
    }

    static class ResetServerList implements Runnable {
        final ConnectionManager manager;

        final List list;

        ResetServerList(ConnectionManager connectionmanager, List list) {
            manager = connectionmanager;
            this.list = list;
        }

        public void run() {
            synchronized (manager.mServerAddressList) {
                // Clearing and refilling in one locked block means the SDK never receives the
                // empty in-between list.
                manager.mServerAddressList.clear();
                manager.mServerAddressList.addAll(list);
                manager.updateIPAddr();
            }
        }
    }

    static class ResetSubSid implements Runnable {
        final ConnectionManager manager;

        final int subSid;

        ResetSubSid(ConnectionManager connectionmanager, int i) {
            this.manager = connectionmanager;
            subSid = i;
        }

        public void run() {
            switch (manager.mWorkingMode) {
                case 303:
                    // Only the SDK session is switched; mSubSid keeps its earlier value.
                    manager.mYYMediaService.getMediaSDKInstance().jobSessionSwitchSubSid(subSid);
                    return;

                case 304:
                    return;
            }
            YLog.debug(this, "Not supported");
        }
    }

    static class Resume implements Runnable {
        final ConnectionManager manager;

        Resume(ConnectionManager connectionmanager) {
            this.manager = connectionmanager;
        }

        /**
         * Example: with audio on, pause saves true and turns audio off, a second pause keeps true,
         * and resume restores true. A resume with no earlier pause restores the initial false.
         */
        public void run() {
            switch (manager.mWorkingMode) {
                case 303:
                    manager.mYYMediaService.getMediaSDKInstance().jobSessionRejectAudio(manager.mAudioStatusBeforePause);
                    manager.mAudioEnable = manager.mAudioStatusBeforePause;
                    // Clearing the flag lets the next pause save a fresh state.
                    manager.mAudioPaused = false;
                    return;

                case 304:
                    return;
            }
            YLog.debug(this, "Not supported");
        }
    }

    static class StopChannelPlayer implements Runnable {
        final ConnectionManager manager;

        StopChannelPlayer(ConnectionManager connectionmanager) {
            this.manager = connectionmanager;
        }

        public void run() {
            if (manager.mWorkingMode != 303);
        }
    }

    static class SwitchFgBg implements Runnable {
        final ConnectionManager manager;

        private final boolean isBackground;

        SwitchFgBg(ConnectionManager connectionmanager, boolean flag) {
            this.manager = connectionmanager;
            isBackground = flag;
        }

        /**
         * Unlike the other tasks, mode 304 here falls through to the "Not supported" log.
         */
        public void run() {
            switch (manager.mWorkingMode) {
                case 303:
                    manager.mYYMediaService.getMediaSDKInstance().switchBetweenForgroundBackground(isBackground);
                    return;
            }
            YLog.debug(this, "Not supported");
        }
    }
}
