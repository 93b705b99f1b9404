/*
 * Connects login, channel and service signalling events, plus direct app calls, to a native media
 * channel session. `init` loads the native libraries, starts one background HandlerThread, and
 * queues a media-init task. After that, most public calls wrap their arguments in a task object
 * and post it to that thread, so tasks run one at a time in the order they were submitted. A few
 * calls act at once on the caller's thread instead: view add/remove, config reads, audio mode, and
 * file record/play. Registered UI Handlers get events through `notifyEvent`. `deInit` queues
 * teardown tasks, waits briefly for the terminate flag, and then quits the thread's looper.
 */
package com.media.channel;

import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.duowan.mobile.media.FilePlayer;
import com.duowan.mobile.media.FileRecorder;
import com.duowan.mobile.media.FileRecorder.IRecordLocalFileListener;
import com.duowan.mobile.mediaproxy.CameraClient;
import com.duowan.mobile.mediaproxy.ChannelSession;
import com.duowan.mobile.mediaproxy.MediaInterface;
import com.duowan.mobile.mediaproxy.MediaNative;
import com.duowan.mobile.mediaproxy.RenderFrameBuffer;
import com.duowan.mobile.mediaproxy.YSpVideoView;
import com.duowan.mobile.mediaproxy.YSpVideoView.ViewType;
import com.duowan.mobile.mediaproxy.YVideoView;
import com.duowan.mobile.mediaproxy.glutils.tools.GLVersionUtils;
import com.duowan.mobile.mediaproxy.glvideo.YGLVideoView;
import com.duowan.mobile.utils.YLog;
import com.bratevik.base.ProtoEvent;
import com.bratevik.login.LoginData;
import com.bratevik.outlet.IMediaVideo;
import com.bratevik.outlet.LoginEvent.ETSpecApType;
import com.bratevik.outlet.LoginEvent.ETWanIPInfoEvent;
import com.bratevik.outlet.LoginEvent.LoginResEvent;
import com.bratevik.outlet.SessEvent.ETChangeFolderRes;
import com.bratevik.outlet.SessEvent.ETSessJoinRes;
import com.bratevik.outlet.SessEvent.ETSessProtoPacket;
import com.bratevik.outlet.SessEvent.ETSessTuoRen;
import com.bratevik.outlet.SvcEvent.ETSvcChannelState;
import com.bratevik.protomgr.ProtoMgrImpl;

import java.util.ArrayList;

public class MediaVideoImp implements IMediaVideo {
    /**
     * UI Handlers that receive `notifyEvent` messages. Every read and write happens while holding
     * the lock on this instance.
     */
    private ArrayList<Handler> msgHandlers = null;
    ProtoMgrImpl protoMgr = null;
    MediaInterface mMediaInterface = null;
    ChannelSession mChannelSession = null;
    /**
     * Created once in the constructor and attached to each `FilePlayer` that `startPlayAudio`
     * creates.
     */
    ChannelSessionCallback channelSessionCallback = null;
    /**
     * `initWorkThread` creates the thread and `threadHandler` together under the lock.
     * `submitTask` and its siblings read `threadHandler` under the same lock.
     */
    private HandlerThread workThread = null;
    Handler threadHandler = null;
    /**
     * Replaced wholesale by `setAppids`; `onJoinRes` passes the current list to `prepare` on each
     * successful join.
     */
    private ArrayList<Integer> appIds = null;
    /**
     * Written through `setTerminateFlag`. `deinitWorkThread` polls it through `isTerminated` to
     * decide when it can stop waiting.
     */
    private boolean terminateFlag = false;
    /**
     * Stores the last values passed to `onLoginWanIp`; both stay 0 until such an event arrives,
     * and `onJoinRes` reuses them.
     */
    private int wanIp = 0;
    private int wanIsp = 0;
    private final int timeoutMs = 5000;
    /**
     * Holds the recorder from the most recent `startRecorderAudio` call. `stopRecorderAudio` stops
     * it and sets it back to null.
     */
    private FileRecorder recorder = null;
    /**
     * `startPlayAudio` stops any previous player before replacing this one. `stopPlayAudio` stops
     * playback but keeps the reference.
     */
    private FilePlayer player = null;
    /**
     * Static, so it is shared by every instance. It becomes true only after both libraries load
     * and both load tests pass, and nothing in this class sets it back to false.
     */
    static boolean libraryLoaded = false;
    StatsReporter statsReporter = null;
    private HiidoStatsReporter hiidoReporter;
    /**
     * When this is non-null, the listener is registered with TelephonyManager for call-state
     * changes; `deInit` unregisters it and clears it.
     */
    private PhoneStateListener phoneStateListener = null;
    /**
     * A single Runnable instance is kept so that `removeDelayTask` can cancel the pending post by
     * identity.
     */
    private Runnable wifiInfoUpdateTask = new WifiInfoUpdateTask(this);

    public HiidoStatsReporter getHiidoReporter() {
        return hiidoReporter;
    }

    public static boolean isLibraryLoaded() {
        return libraryLoaded;
    }

    public ProtoMgrImpl getProtocol() {
        return protoMgr;
    }

    public StatsReporter getStatReporter() {
        return statsReporter;
    }

    public ChannelSession getChannelSession() {
        return mChannelSession;
    }

    /**
     * Returns false without touching audio when no channel session exists yet. Otherwise it
     * returns the session's own result.
     */
    @Override
    public boolean setLoudspeakerStatus(boolean useLoudspeaker) {
        return this.mChannelSession == null ? false : this.mChannelSession.setLoudspeakerStatus(useLoudspeaker);
    }

    /**
     * Only builds collections and helper objects here. No library is loaded and no thread is
     * started until `init` runs.
     */
    public MediaVideoImp(ProtoMgrImpl protoMgr) {
        this.protoMgr = protoMgr;
        this.msgHandlers = new ArrayList<Handler>();
        this.channelSessionCallback = new MediaCallback(this);
        this.appIds = new ArrayList<Integer>();
        this.statsReporter = new StatsReporter(this);
    }

    /**
     * Makes up to three load attempts and returns 0 on the first success. If every attempt fails,
     * it returns the code of the last failure: 1 for SecurityException, 2 for
     * UnsatisfiedLinkError, 3 for NullPointerException, 4 for any other Throwable. For example,
     * two link errors followed by a security error return 1. Stats reporting is allowed on every
     * path, success or failure.
     */
    private int loadLibrary(String name) {
        int retCode = 0;
        int retry = 0;
        while(retry < 3) {
            try {
                MediaNative.loadLibrary(name);
                this.statsReporter.setAllowed(true);
                return 0;
            } catch (UnsatisfiedLinkError e) {
                this.statsReporter.setAllowed(true);
                YLog.info(this, "[call] mediavideoImp LoadLibrary failed" + e.getMessage());
                retCode = 2;
            } catch (SecurityException e) {
                this.statsReporter.setAllowed(true);
                YLog.info(this, "[call] mediavideoImp LoadLibrary failed" + e.getMessage());
                retCode = 1;
            } catch (NullPointerException e) {
                this.statsReporter.setAllowed(true);
                YLog.info(this, "[call] mediavideoImp LoadLibrary failed, NullPointerException");
                retCode = 3;
            } catch (Throwable e) {
                this.statsReporter.setAllowed(true);
                YLog.info(this, "[call] mediavideoImp LoadLibrary failed, " + e);
                retCode = 4;
            }
            retry ++;
        }
        return retCode;
    }

    /**
     * `state` is a PhoneStateListener mask. `LISTEN_CALL_STATE` registers the current listener and
     * `LISTEN_NONE` unregisters it, so `phoneStateListener` must still be set when unregistering.
     */
    private void listenPhoneState(int state) {
        Context appContext = protoMgr.getAppContext();
        TelephonyManager manager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        manager.listen(phoneStateListener, state);
    }

    /**
     * The duplicate check needs the static libraryLoaded and this instance's work thread, so init
     * after deInit runs again. On
     * any load failure init returns before the work thread exists, so every later queued call is
     * only logged.
     */
    public void init(Context context) {
        // Stays 0 on success. On failure, a stage offset is added before reporting: 1000 for
        // mediacodec and 2000 for everything after it.
        int initError = 0;
        synchronized(this) {
            if (MediaVideoImp.isLibraryLoaded() && workThread != null) {
                YLog.info(this, "[call] ignore duplicated MediaVideoImp.init");
                return;
            }
            // If mediacodec fails with UnsatisfiedLinkError, `loadLibrary` returns 2 and the
            // report is 1002. No later step runs, and the work thread is never created.
            initError = loadLibrary("mediacodec");
            if (initError != 0) {
                statsReporter.enableDeviceInfo(initError + 1000);
                return;
            }
            // A mediatrans failure uses the 2000 offset, so a SecurityException here is reported
            // as 2001.
            initError = loadLibrary("mediatrans");
            if (initError != 0) {
                statsReporter.enableDeviceInfo(initError + 2000);
                return;
            }
            // Each load test that returns nonzero sets code 4, and any throw sets code 2. With the
            // 2000 offset these become 2004 and 2002, so 2002 can come from either this block or a
            // mediatrans link error.
            try {
                if (RenderFrameBuffer.LoadTest() != 0) {
                    initError = 4;
                }
                if (YVideoView.LoadTest() != 0) {
                    initError = 4;
                }
            } catch(Throwable t) {
                initError = 2;
                YLog.error(this, "failed to load library, RenderFrameBuffer or YVideoView");
            }
            if (initError != 0) {
                statsReporter.enableDeviceInfo(initError + 2000);
                return;
            } else {
                // Set inside the lock before the work thread starts, so a concurrent `init` that
                // passes this point sees the library as loaded.
                libraryLoaded = true;
                statsReporter.enableDeviceInfo(initError);
            }
        }
        // Created once per instance and outside the lock. A repeated `init` keeps the existing
        // reporter.
        if (hiidoReporter == null) {
            hiidoReporter = new HiidoStatsReporter();
            hiidoReporter.initStatsApi(protoMgr.getAppContext());
        }
        // The thread must exist before the init task is submitted, because `submitTask` drops
        // tasks while `threadHandler` is null. The media-init task is therefore the first task
        // queued by this `init`.
        initWorkThread();

        submitMediaInitTask();

        GLVersionUtils.holdGLVersion(context);

        MediaSetup.install(this);

        MediaSetup mediaSetup = new MediaSetup();
        mediaSetup.init(context.getFilesDir().getAbsolutePath());

        // Registers for call-state changes only once. If a listener from an earlier run is still
        // set, it is kept as it is.
        if(phoneStateListener == null) {
            phoneStateListener = new CallStateListener(this);
            listenPhoneState(PhoneStateListener.LISTEN_CALL_STATE);
        }

        // The first Wi-Fi info update runs on the work thread 5000 ms after `init`.
        submitDelayTask(wifiInfoUpdateTask, 5000);

        YLog.info(this, "[call] MediaVideoImp.init success");
    }

    /**
     * Returns at once if `init` never loaded the libraries, so it skips the work-thread teardown
     * and leaves the listener and delayed task alone.
     */
    public void deInit() {
        if(!MediaVideoImp.isLibraryLoaded()) {
            YLog.error(this, "[call] library failed, MediaVideoImp.deInit.");
            return;
        }

        // Cancels the pending Wi-Fi update before the looper is quit, so it will not fire during
        // teardown.
        removeDelayTask(wifiInfoUpdateTask);

        if(phoneStateListener != null) {
            listenPhoneState(PhoneStateListener.LISTEN_NONE);
            phoneStateListener = null;
        }
        // The uninitialize task is queued first. `deinitWorkThread` then queues its enable task
        // behind it, so both run in that order on the work thread before the wait ends.
        submitUninitializeTask();
        deinitWorkThread();
        YLog.info(this, "[call] MediaVideoImp.deInit success");
    }

    /**
     * The check and the creation happen under one lock, so concurrent callers cannot start two
     * threads. `threadHandler` is bound to the new thread's looper.
     */
    private void initWorkThread() {
        synchronized(this) {
            if(workThread != null) {
                YLog.info(this, "[call] MediaVideoImp.initWorkThread WorkThread has been Inited");
                return;
            }
            workThread = new HandlerThread("MediaVideoImp");
            workThread.start();
            threadHandler = new Handler(workThread.getLooper());
        }
    }

    public void setTerminateFlag(boolean flag) {
        synchronized(this) {
            YLog.info(this, "MediaVideoImp setTerminateFlag "  + flag );
            terminateFlag = flag;
        }
    }

    public boolean isTerminated() {
        synchronized(this) {
            return terminateFlag;
        }
    }

    /**
     * Posts a final task, waits up to 500 ms for the terminate flag, then quits the looper.
     * `Looper.quit` discards any messages still pending, so tasks that have not run by the end of
     * the wait are dropped.
     */
    private void deinitWorkThread() {
        submitEnableTask();
        waitForThreadTerminate(500);
        synchronized(this) {
            if(workThread != null) {
                YLog.info(this, "[call] MediaVideoImp.DeinitWorkThread");
                workThread.getLooper().quit();
                workThread = null;
            }
        }
    }

    private void submitEnableTask() {
        Runnable disableTask = new EnableTask(this);
        submitTask(disableTask);
    }

    /**
     * Checks the flag every 5 ms. With a 500 ms timeout that is 500 / 5 = 100 checks, about half a
     * second at most. It returns early once the flag is true and returns silently when the checks
     * run out.
     */
    private void waitForThreadTerminate(int timeoutInMs) {
        int interval = 5;
        int count = timeoutInMs / interval;
        for(int i = 0; i < count; i++) {
            if(isTerminated()) {
                YLog.info(this, "[call] MediaVideoImp.waitForThreadTerminate getflag true");
                return;
            }
            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                // An interrupt only ends the current sleep; the loop keeps counting down the
                // remaining checks.
                YLog.info(this, "[call] MediaVideoImp.waitForThreadTerminate error: %s", e.getMessage());
            }
        }
    }

    private void submitMediaInitTask() {
        Runnable mediaInitTask = new MediaInitTask(this);
        submitTask(mediaInitTask);
    }

    private void submitUninitializeTask() {
        Runnable uninitTask = new UninitializeTask(this);
        submitTask(uninitTask);
    }

    /**
     * Posting happens under the lock so it never races with `initWorkThread` assigning the
     * handler. Before a successful `init`, the task is only logged and discarded.
     */
    private void submitTask(Runnable task) {
        synchronized(this) {
            if(threadHandler != null) {
                threadHandler.post(task);
            } else {
                YLog.info(this, "[call] bug in func MediaVideoImp.submitTask, mThreadHandler is null");
            }
        }
    }

    /**
     * `delay` is in milliseconds. As with `submitTask`, nothing is scheduled when there is no
     * handler.
     */
    private void submitDelayTask(Runnable task, int delay) {
        synchronized(this) {
            if(threadHandler != null) {
                threadHandler.postDelayed(task, delay);
            } else {
                YLog.info(this, "[call] bug in func MediaVideoImp.submitDelayTask, mThreadHandler is null");
            }
        }
    }

    /**
     * Removes only the pending posts of this exact Runnable instance from the work thread's queue.
     */
    private void removeDelayTask(Runnable task) {
        synchronized(this) {
            if(threadHandler != null) {
                threadHandler.removeCallbacks(task);
            } else {
                YLog.info(this, "[call] bug in func MediaVideoImp.removeDelayTask, mThreadHandler is null");
            }
        }
    }

    /**
     * Null and already-registered handlers are ignored, so each handler appears at most once and
     * gets one message per event.
     */
    @Override
    public void addMsgHandler(Handler h) {
        synchronized (this) {
            if(h != null && ! msgHandlers.contains(h)) {
                this.msgHandlers.add(h);
                YLog.info(this, "[call] MediaVideoImp.addMsgHandler %d", msgHandlers.size());
            }
        }
    }

    /**
     * A null or unknown handler is a no-op.
     */
    @Override
    public void removeMsgHandler(Handler h) {
        synchronized (this) {
            if(h != null && msgHandlers.contains(h)) {
                this.msgHandlers.remove(h);
                YLog.info(this, "[call] MediaVideoImp.removeMsgHandler %d", msgHandlers.size());
            }
        }
    }

    /**
     * Each handler gets its own Message with the same `type` and `obj`, delivered on that
     * handler's thread. With no handlers, the event is only logged and then lost.
     */
    public void notifyEvent(int type, Object obj) {
        synchronized (this) {
            if(msgHandlers.isEmpty()) {
                YLog.info(this, "[call] MediaVideoImp.notifyEvent error");
            }
            for(Handler it : msgHandlers) {
                Message msg = it.obtainMessage();
                msg.what = type;
                msg.obj = obj;
                it.sendMessage(msg);
            }
        }
    }

    /**
     * Runs when the channel join succeeds.
     */
    public void onJoinRes(int rootSid, int subSid) {
        LoginData loginData = LoginData.getInstance();

        YLog.info(this, "[call] MediaVideoImp.onJoinRes uid %d sid:%d subsid:%d",
                loginData.getUid(), rootSid, subSid);

        // Both calls below queue tasks, so config flag 304 is applied on the work thread before
        // the prepare task runs. The flag value is 1 when `MediaSetup` is enabled and 0 otherwise.
        setCommonConfig(304, (MediaSetup.isEnabled() ? 1 : 0));
        int netType = this.getNetworkType();
        // Uses the stored WAN IP and ISP, which are 0 if no WAN event came first, together with
        // the network type read at this moment.
        prepare(loginData.getUid(), rootSid, subSid,
                loginData.getCookie(), this.wanIp, this.wanIsp, this.appIds, netType);
    }

    @Override
    public void onSignal2MediaEvent(int type, int event, byte[] data) {
        YLog.info(this, "[call] MediaVideoImp.onSignal2MediaEvent mType: %d, eType:%d", type, event);
        // Login
        if (type == 0) {
            switch (event) {
                case 999:
                    onWanIpInfo(data);
                    break;
                case 1:
                    onLoginRes(data);
                    break;
                case 10004:
                    onSpecApType(data);
                    break;
                default:
                    break;
            }
        // Channel
        } else if (type == 1) {
            switch (event) {
                case 10001:
                    onSessJoinRes(data);
                    break;
                case 10014:
                    onTuoRen(data);
                    break;
                case 39:
                    onChangeFolderRes(data);
                    break;
                case 10031:
                    onSessProtoPacketData(data);
                    break;
            }
        // Service channel
        } else if (type == 4) {
            switch (event) {
                case 4:
                    onServiceLinkState(data);
                    break;
            }
        }
    }

    //=======================================================================================
    // Channel event handlings

    public void onChangeFolderRes(byte[] data) {
        // Only result 200 moves media to the new channel, using the response's sid with sub-sid 0.
        ETChangeFolderRes res = new ETChangeFolderRes();
        res.unmarshall(data);
        if (res.mRes == 200) {
            changeSubchannel(res.mSid, 0);
        }
    }

    public void onTuoRen(byte[] data) {
        // Has no result check: every such event moves media to `pid` with sub-sid 0.
        ETSessTuoRen res = new ETSessTuoRen();
        res.unmarshall(data);
        changeSubchannel(res.pid, 0);
    }

    public void onSessJoinRes(byte[] data) {
        ETSessJoinRes res = new ETSessJoinRes();
        res.unmarshall(data);
        // A failed join does nothing here, so `prepare` is never queued for it.
        if (res.mSuccess) {
            onJoinRes(res.mRootSid, res.mSubSid);
        }
    }

    public void onSessProtoPacketData(byte[] data) {
        ETSessProtoPacket packet = new ETSessProtoPacket();
        packet.unmarshall(data);

        onSessProtoPacket(packet);
    }

    //=======================================================================================
    // Login event handlings

    public void onWanIpInfo(byte[] data) {
        // Decodes the event and hands it to `onLoginWanIp`, which stores it for later joins.
        ETWanIPInfoEvent event = new ETWanIPInfoEvent();
        event.unmarshall(data);
        onLoginWanIp(event.mWanip, event.mIsp);
    }

    public void onLoginRes(byte[] data) {
        // Stats collection follows the login result. Only code 200 turns it on and queues the
        // proto-link task with the reported own IP; any other code turns collection off.
        LoginResEvent resEvent = new LoginResEvent();
        resEvent.unmarshall(data);
        YLog.info(this, "[call] onLoginRes rescode %d wanIp %d", resEvent.rescode, resEvent.myIp);
        if (resEvent.rescode == 200) {
            synchronized (this) {
                statsReporter.setCollecting(true);
            }
            onProtoLinkConnected(resEvent.myIp);
        } else {
            synchronized (this) {
                statsReporter.setCollecting(false);
            }
        }
    }

    public void onSpecApType(byte[] data) {
        ETSpecApType res = new ETSpecApType();
        res.unmarshal(data);
        onServiceType(res.type);
    }

    //=======================================================================================
    // Service event handlings

    public void onServiceLinkState(byte[] data) {
        // Only state 2 queues the connected task. Every other state is just logged.
        ETSvcChannelState res = new ETSvcChannelState();
        res.unmarshall(data);
        if (res.state == 2) {
            onServiceLinkConnected();
        } else {
            YLog.info(this, "[call] onServiceLinkState %d", res.state);
        }
    }

    /**
     * Stores the caller's list itself rather than a copy, so the next join passes whatever that
     * list holds at that time.
     */
    @Override
    public void setAppids(ArrayList<Integer> appIds) {
        this.appIds = appIds;
    }

    public void onProtoLinkConnected(int wanIp) {
        YLog.info(this, "[call] MediaVideoImp.onProtoLinkConnected wanIp %d", wanIp);
        Runnable onProtoLinkConnectedTask = new ProtoLinkConnectedTask(this, wanIp);
        submitTask(onProtoLinkConnectedTask);
    }

    public void onServiceLinkConnected() {
        YLog.info(this, "[call] MediaVideoImp.onServiceLinkConnected");
        Runnable onServiceLinkConnectedTask = new ServiceLinkConnectedTask(this);
        submitTask(onServiceLinkConnectedTask);
    }

    public void onSessProtoPacket(ETSessProtoPacket packet) {
        // Logs the uri split into its upper bits and its low byte. For example, uri 0x1234 logs 18
        // and 52.
        YLog.info(this, "[call] MediaVideoImp.onSessProtoPacket uri:%d %d", packet.uri >> 8, packet.uri & 0xff);
        Runnable onSessProtoPacketTask = new SessProtoPacketTask(this, packet);
        submitTask(onSessProtoPacketTask);
    }

    /**
     * The fields are updated on the caller's thread before the task is queued, so a join handled
     * afterwards already sees the new values.
     */
    public void onLoginWanIp(int wanIp, int isp) {
        YLog.info(this, "[call] MediaVideoImp.onLoginWanIp old wanIp %d old isp %d wanIp %d isp %d",
                this.wanIp, this.wanIsp, wanIp, isp);
        this.wanIp = wanIp;
        this.wanIsp = isp;
        Runnable onLoginWanIpTask = new LoginWanIpTask(this, wanIp, isp);
        submitTask(onLoginWanIpTask);
    }

    /**
     * `appIds` must not be null, since its size is read here before the task is created.
     */
    public void prepare(int uid, int sid, int subSid, byte[] cookie, int wanIp, int isp,
                        ArrayList<Integer> appIds, int netType) {
        YLog.info(this, "[call] MediaVideoImp.prepare %d %d %d %d %d", uid, sid, subSid, appIds.size(), netType);
        Runnable prepareTask = new PrepareTask(this, uid, sid, subSid, cookie, wanIp, isp, appIds, netType);
        submitTask(prepareTask);
    }

    public void unprepare() {
        YLog.info(this, "[call] MediaVideoImp.unprepare");
        Runnable unprepareTask = new UnprepareTask(this);
        submitTask(unprepareTask);
    }

    /**
     * Like most calls here, this only queues a task; the switch happens later on the work thread
     * in submission order.
     */
    @Override
    public void switchVoice(boolean isSwitchToVerHigh) {
        YLog.info(this, "[call] MediaVideoImp.switchVoice %b", isSwitchToVerHigh);
        Runnable switchVoiceTask = new SwitchVoiceTask(this, isSwitchToVerHigh);
        submitTask(switchVoiceTask);
    }

    @Override
    public void onChangeSubchannel(int topSid, int subSid) {
        changeSubchannel(topSid, subSid);
    }

    /**
     * The session hands its proto packets (event 10031) here; other events are only logged.
     */
    @Override
    public void onSignalEvent(int eventId, ProtoEvent data) {
        if (eventId == 10031 && data instanceof ETSessProtoPacket) {
            onSessProtoPacket((ETSessProtoPacket) data);
        } else {
            YLog.info(this, "[call] MediaVideoImp.onSignalEvent %d", eventId);
        }
    }

    public void changeSubchannel(int topSid, int subSid) {
        YLog.info(this, "[call] MediaVideoImp.channgeSubchannel %d %d", topSid, subSid);
        Runnable changeSubchannelTask = new ChangeSubchannelTask(this, topSid, subSid);
        submitTask(changeSubchannelTask);
    }

    @Override
    public void openMic() {
        YLog.info(this, "[call] MediaVideoImp.openMic");
        Runnable openMicTask = new OpenMicTask(this);
        submitTask(openMicTask);
    }

    @Override
    public void closeMic() {
        YLog.info(this, "[call] MediaVideoImp.closeMic");
        Runnable closeMicTask = new CloseMicTask(this);
        submitTask(closeMicTask);
    }

    @Override
    public void queryMicState() {
        Runnable queryMicStateTask = new QueryMicStateTask(this);
        submitTask(queryMicStateTask);
    }

    @Override
    public void setAudioMode(boolean isUseSpeakerMode) {
        if(!MediaVideoImp.isLibraryLoaded()) {
            YLog.error(this, "[call] library failed, MediaVideoImp.setAudioMode.");
            return;
        }

        Context context = protoMgr.getAppContext();
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        if (isUseSpeakerMode) {
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            audioManager.setSpeakerphoneOn(true);
        } else {
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            audioManager.setSpeakerphoneOn(false);
        }
    }

    /**
     * Runs right away on the caller's thread rather than being queued. It needs a channel session
     * to exist already, otherwise the view is not added.
     */
    @Override
    public void addVideoView(YVideoView videoView) {
        if(!MediaVideoImp.isLibraryLoaded()) {
            YLog.error(this, "[call] library failed, MediaVideoImp.addVideoView.");
            return;
        }

        if (mChannelSession == null) {
            YLog.error(this, "[call] MediaVideoImp.addVideoView failed, mChannelSession is null");
            return;
        }
        boolean result = mChannelSession.addVideoView(videoView);
        YLog.info(this, "[call] MediaVideoImp.addVideoView result %b", result);
    }

    @Override
    public void removeVideoView(YVideoView videoView) {
        if(!MediaVideoImp.isLibraryLoaded()) {
            YLog.error(this, "[call] library failed, MediaVideoImp.removeVideoView.");
            return;
        }

        if (mChannelSession == null) {
            YLog.error(this, "[call] MediaVideoImp.removeVideoView failed, mChannelSession is null");
            return;
        }
        boolean result = mChannelSession.removeVideoView(videoView);
        YLog.info(this, "[call] MediaVideoImp.removeVideoView result %b", result);
    }

    /**
     * Selects the path from the view's type.
     */
    @Override
    public void addSpVideoView(YSpVideoView view) {
        // GL views go through the queued render frame buffer task. Other views reach
        // mChannelSession directly on the caller's thread. The view must be a YGLVideoView when its
        // type is GLView, or the cast throws.
        if (ViewType.GLView == view.getViewType()) {
            addRenderFrameBuffer(((YGLVideoView) view).getRenderFrameBuffer());
        } else {
            addVideoView((YVideoView) view);
        }
    }

    /**
     * Mirrors `addSpVideoView`: GL views remove their frame buffer through a queued task, and
     * other views are removed directly.
     */
    @Override
    public void removeSpVideoView(YSpVideoView view) {
        if (ViewType.GLView == view.getViewType()) {
            removeRenderFrameBuffer(((YGLVideoView) view).getRenderFrameBuffer());
        } else {
            removeVideoView((YVideoView) view);
        }
    }

    /**
     * The log shows the uid truncated to int and only the upper 32 bits of `appId`. For example,
     * `appId` 0x0000000500000000 logs as 5.
     */
    @Override
    public void startVideo(long startUid, long appId) {
        YLog.info(this, "[call] MediaVideoImp.startVideo %d %d", (int)startUid, (int)(appId >> 32));
        Runnable startVideoTask = new StartVideoTask(this, startUid, appId);
        submitTask(startVideoTask);
    }

    @Override
    public void stopVideo(long startUid, long appId) {
        YLog.info(this, "[call] MediaVideoImp.stopVideo %d %d", (int)startUid, (int)(appId >> 32));
        Runnable stopVideoTask = new StopVideoTask(this, startUid, appId);
        submitTask(stopVideoTask);
    }

    @Override
    public void changeCodeRate(int streamType, int appId) {
        YLog.info(this, "[call] MediaVideoImp.changeCodeRate:%d appid:%d", streamType, appId);
        Runnable changeCodeRateTask = new ChangeCodeRateTask(this, streamType, appId);
        submitTask(changeCodeRateTask);
    }

    /**
     * Starts the video server record.
     * @param appId the app id of the record
     * @param programId the program id
     */
    @Override
    public void startVideoServerRecord(int appId, String programId) {
        YLog.info(this, "[call] MediaVideoImp.startVideoServerRecord appid:%d programId %s", appId, programId);
        Runnable startVideoServerRecordTask = new StartVideoServerRecordTask(this, appId, programId);
        submitTask(startVideoServerRecordTask);
    }

    /**
     * Stops the video server record.
     * @param appId the app id of the record
     */
    @Override
    public void stopVideoServerRecord(int appId) {
        YLog.info(this, "[call] MediaVideoImp.stopVideoServerRecord appid:%d", appId);
        Runnable stopVideoServerRecordTask = new StopVideoServerRecordTask(this, appId);
        submitTask(stopVideoServerRecordTask);
    }

    @Override
    public void leave() {
        YLog.info(this, "[call] MediaVideoImp.leave");
        unprepare();
    }

    /**
     * Set directly on the caller's thread. If no session exists yet, the callback is not stored
     * anywhere.
     */
    @Override
    public void setVideoLiveCallback(CameraClient.CameraStatusListener videoLiveCallback) {
        if(mChannelSession != null) {
            mChannelSession.setVideoLiveCallback(videoLiveCallback);
        } else {
            YLog.info(this, "[call] MediaVideoImp.setVideoLiveCallback mChannelSession is null");
        }
    }

    @Override
    public void videoLivePrepare(int appId) {
        YLog.info(this, "[call] MediaVideoImp.videoLivePrepare %d", appId);
        Runnable videoLivePrepareTask = new VideoLivePrepareTask(this, appId);
        submitTask(videoLivePrepareTask);
    }

    @Override
    public void videoLiveClose() {
        YLog.info(this, "[call] MediaVideoImp.videoLiveClose");
        Runnable videoLiveCloseTask = new VideoLiveCloseTask(this);
        submitTask(videoLiveCloseTask);
    }

    /**
     * Returns false in every case. The switch itself runs later on the work thread, so the return
     * value says nothing about its outcome.
     */
    @Override
    public boolean switchCamera(int cameraId) {
        YLog.info(this, "[call] MediaVideoImp.switchCamera %d", cameraId);
        Runnable switchCameraTask = new SwitchCameraTask(this, cameraId);
        submitTask(switchCameraTask);
        return false;
    }

    @Override
    public void videoLiveStart(int liveId) {
        YLog.info(this, "[call] MediaVideoImp.videoLiveStart app %d", liveId);
        Runnable videoLiveStartTask = new VideoLiveStartTask(this, liveId);
        submitTask(videoLiveStartTask);
    }

    @Override
    public void videoLiveStop(int livId) {
        YLog.info(this, "[call] MediaVideoImp.videoLiveStop");
        Runnable videoLiveStopTask = new VideoLiveStopTask(this, livId);
        submitTask(videoLiveStopTask);
    }

    /**
     * Queued, unlike `addVideoView`, so the frame buffer is attached on the work thread in order
     * with other tasks.
     */
    @Override
    public void addRenderFrameBuffer(RenderFrameBuffer renderFrameBuffer) {
        YLog.info(this, "[call] MediaVideoImp.addRenderFrameBuffer");
        Runnable addRenderFrameBufferTask = new AddRenderFrameBufferTask(this, renderFrameBuffer);
        submitTask(addRenderFrameBufferTask);
    }

    @Override
    public void removeRenderFrameBuffer(RenderFrameBuffer renderFrameBuffer) {
        YLog.info(this, "[call] MediaVideoImp.removeRenderFrameBuffer");
        Runnable removeRenderFrameBufferTask = new RemoveRenderFrameBufferTask(this, renderFrameBuffer);
        submitTask(removeRenderFrameBufferTask);
    }

    /**
     * Runs on the caller's thread and replaces `recorder` with a new instance that records to
     * `fileName` with no listener.
     */
    @Override
    public void startRecorderAudio(String fileName) {
        if(!MediaVideoImp.isLibraryLoaded()) {
            YLog.error(this, "[call] library failed, MediaVideoImp.startRecorderAudio1.");
            return;
        }
        if(fileName == null){
            YLog.info(this, "[call] MediaVideoImp.startRecorderAudio error because fileName is null ");
            return;
        }

        YLog.info(this, "[call] MediaVideoImp.startRecorderAudio fileName: " + fileName);
        recorder = new FileRecorder();
        recorder.startRecordToFile(0, fileName, null);
        YLog.info(this, "[call] MediaVideoImp.startRecorderAudio ok");
    }

    /**
     * Same as the single-argument form, but `listener` is passed to the recorder.
     */
    @Override
    public void startRecorderAudio(String fileName,IRecordLocalFileListener listener) {
        if(!MediaVideoImp.isLibraryLoaded()) {
            YLog.error(this, "[call] library failed, MediaVideoImp.startRecorderAudio2.");
            return;
        }
        if(fileName == null){
            YLog.info(this, "[call] MediaVideoImp.startRecorderAudio error because fileName is null ");
            return;
        }
        YLog.info(this, "[call] MediaVideoImp.startRecorderAudio fileName: " + fileName);
        recorder = new FileRecorder();
        recorder.startRecordToFile(0, fileName, listener);
        YLog.info(this, "[call] MediaVideoImp.startRecorderAudio ok");
    }

    @Override
    public void stopRecorderAudio(String fileName) {
        if(!MediaVideoImp.isLibraryLoaded()) {
            YLog.error(this, "[call] library failed, MediaVideoImp.stopRecorderAudio.");
            return;
        }
        if(fileName == null) {
            YLog.info(this, "[call] MediaVideoImp.stopRecorderAudio error because fileName is null ");
            return;
        }

        // There is nothing to stop without a prior successful start. After stopping, the field is
        // cleared so a second stop only logs.
        if(recorder == null ) {
            YLog.info(this, "[call] MediaVideoImp.stopRecorderAudio error because mRecorder is null ");
            return;
        }

        YLog.info(this, "[call] MediaVideoImp.stopRecorderAudio fileName: " + fileName);
        recorder.stopRecordToFile(fileName);
        recorder = null;
        YLog.info(this, "[call] MediaVideoImp.stopRecorderAudio ok");

    }

    @Override
    public void stopPlayAudio() {
        if(!MediaVideoImp.isLibraryLoaded()) {
            YLog.error(this, "[call] library failed, MediaVideoImp.stopPlayAudio.");
            return;
        }

        if( player == null ) {
            YLog.info(this, "[call] MediaVideoImp.startPlayAudio error because mPlayer is null ");
            return;
        }

        YLog.info(this, "[call] MediaVideoImp.stopPlayAudio ");
        player.stopPlayback();
        YLog.info(this, "[call] MediaVideoImp.stopPlayAudio ok");
    }

    @Override
    public void startPlayAudio(String fileName) {
        if(!MediaVideoImp.isLibraryLoaded()) {
            YLog.error(this, "[call] library failed, MediaVideoImp.startPlayAudio.");
            return;
        }
        if(fileName == null){
            YLog.info(this, "[call] MediaVideoImp.startPlayAudio error because fileName is null ");
            return;
        }

        YLog.info(this, "[call] MediaVideoImp.startPlayAudio fileName: " + fileName);
        // Stops the earlier player first, so only the newest file plays. The callback is attached
        // after playback has started.
        if (player != null) {
            player.stopPlayback();
        }
        player = new FilePlayer(0L);
        player.startPlayback(fileName);
        player.setChannelSessionCallback(channelSessionCallback);
        YLog.info(this, "[call] MediaVideoImp.startPlayAudio ok");
    }

    @Override
    public void setVideoConfig(int w, int h, int r) {
        YLog.info(this, "[call] MediaVideoImp.setVideoConfig %d %d %d", w, h, r);
        Runnable setVideoConfigTask = new SetVideoConfigTask(this, w, h, r);
        submitTask(setVideoConfigTask);
    }

    @Override
    public void setAudioConfig(int flag, int value) {
        YLog.info(this, "[call] MediaVideoImp.setAudioConfig %d %d", flag, value);
        Runnable setAudioConfigTask = new SetAudioConfigTask(this, flag, value);
        submitTask(setAudioConfigTask);
    }

    @Override
    public void setCommonConfig(int flag, int value) {
        YLog.info(this, "[call] MediaVideoImp.setCommonConfig %d %d", flag, value);
        Runnable setCommonConfigTask = new SetCommonConfigTask(this, flag, value);
        submitTask(setCommonConfigTask);
    }

    /**
     * Reads from the session at once instead of queueing. A `setCommonConfig` task still waiting
     * on the work thread is therefore not yet reflected, and -1 means either no library or no
     * session.
     */
    @Override
    public int getCommonConfig(int flag) {
        if(!MediaVideoImp.isLibraryLoaded()) {
            YLog.error(this, "library failed, MediaVideoImp.getCommonConfig.");
            return -1;
        }

        if(mChannelSession != null) {
            return mChannelSession.getCommonConfig(flag);
        } else {
            YLog.info(this, "[call] MediaVideoImp.getCommonConfig mChannelSession is null");
            return -1;
        }
    }

    @Override
    public void onNetworkStateChange(int netType) {
        YLog.info(this, "[call] MediaVideoImp.onNetworkStateChange %d", netType);
        Runnable onNetworkStateChangeTask = new NetworkStateChangeTask(this, netType);
        submitTask(onNetworkStateChangeTask);
    }

    public void onServiceType(int type) {
        YLog.info(this, "[call] MediaVideoImp.onServiceType %d", type);
        Runnable onServiceTypeTask = new ServiceTypeTask(this, type);
        submitTask(onServiceTypeTask);
    }

    @Override
    public void notifyPlayStatus(long lAppId, long lFileTotaltime, int lStatus) {
        Runnable playStatusTask = new PlayStatusTask(this, lAppId, lFileTotaltime, lStatus);
        submitTask(playStatusTask);
    }

    /**
     * The callback reaches the session through a queued task, so it takes effect in order with
     * earlier tasks.
     */
    @Override
    public void setChannelSessionCallback(ChannelSessionCallback videoLiveCallback) {
        Runnable setCallbackTask = new SetCallbackTask(this, videoLiveCallback);
        submitTask(setCallbackTask);
    }

    /**
     * Returns 2 when there is no active or available network, 1 for mobile, 0 for Wi-Fi and 127
     * for any other type. For example, an active Ethernet link gives 127.
     */
    public int getNetworkType() {
        Context ctx = protoMgr.getAppContext();
        int netType = 2;
        ConnectivityManager conMan = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMan.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isAvailable()) {
            int activeType = netInfo.getType();
            if (activeType == ConnectivityManager.TYPE_MOBILE) {
                netType = 1;
            } else if (activeType == ConnectivityManager.TYPE_WIFI) {
                netType = 0;
            } else {
                netType = 127;
            }
        }
        return netType;
    }


    /**
     * Returns the current wifi connection info.
     * @return the connection info, or null if it is not available
     */
    public WifiInfo getWifiInfo() {
        // A missing context or WifiManager gives null. Any exception is logged and also gives
        // null, so callers must handle null.
        try {
            Context ctx = protoMgr.getAppContext();
            if (ctx == null)
                return null;

            WifiManager wm = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
            if (wm == null)
                return null;

            return wm.getConnectionInfo();
        } catch (Exception e) {
            YLog.info(this, "[call] getWifiInfo exception %s", (e == null ? "null" : e.getMessage()));
        }

        return null;
    }
}
