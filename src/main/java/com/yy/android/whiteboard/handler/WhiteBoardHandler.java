/*
 * Dispatches incoming whiteboard packets to the methods whose @WhiteBoard uri matches. It keeps
 * the session's frames in an ordered map by frame id, with undo/redo lists shared by frames of one
 * animation, and drives a WhiteboardView to show frames, strokes and animations. Outgoing requests
 * are marshalled here and handed to CommunicatorWrapper, which wraps them and host events in
 * Messages for a WHandler. Login arms a timeout on a private HandlerThread; the login response
 * starts a heartbeat on the host Handler, creates the downloader and starts clock sync. Session
 * ids come from login, create, restore and whiteboard-info responses, and an end-session notice
 * clears it.
 */
package com.yy.android.whiteboard.handler;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.yy.android.whiteboard.annotation.WhiteBoard;
import com.yy.android.whiteboard.download.http.DownloadNotifyRes;
import com.yy.android.whiteboard.http.FilePostListener;
import com.yy.android.whiteboard.http.HttpDownloader;
import com.yy.android.whiteboard.http.HttpResult;
import com.yy.android.whiteboard.log.YLog;
import com.yy.android.whiteboard.model.FrameInforComparator;
import com.yy.android.whiteboard.model.WResult;
import com.yy.android.whiteboard.model.WhiteboardConfig;
import com.yy.android.whiteboard.model.data.FrameInfo;
import com.yy.android.whiteboard.model.data.FrameOpaque;
import com.yy.android.whiteboard.model.data.FrameOpaqueData;
import com.yy.android.whiteboard.model.data.PaintData;
import com.yy.android.whiteboard.model.data.Timestamp;
import com.yy.android.whiteboard.model.data.VectogramData;
import com.yy.android.whiteboard.model.data.broadcast.AddFrameReqPacket;
import com.yy.android.whiteboard.model.data.broadcast.BroadcastOpaqueReqPacket;
import com.yy.android.whiteboard.model.data.broadcast.BroadcastRebuildNoticePacket;
import com.yy.android.whiteboard.model.data.broadcast.ClearPaintReqPacket;
import com.yy.android.whiteboard.model.data.broadcast.CursorBroadcast;
import com.yy.android.whiteboard.model.data.broadcast.EndSessionNoticePacket;
import com.yy.android.whiteboard.model.data.broadcast.EndSessionReqPacket;
import com.yy.android.whiteboard.model.data.broadcast.EndSessionRespPacket;
import com.yy.android.whiteboard.model.data.broadcast.FrameInfoPacket;
import com.yy.android.whiteboard.model.data.broadcast.GoFrameReqPacket;
import com.yy.android.whiteboard.model.data.broadcast.PaintReqPacket;
import com.yy.android.whiteboard.model.data.broadcast.RebuildSessionNoticePacket;
import com.yy.android.whiteboard.model.data.broadcast.RedoNoticePacket;
import com.yy.android.whiteboard.model.data.broadcast.RedoReqPacket;
import com.yy.android.whiteboard.model.data.broadcast.ShapeOperateInfoPacket;
import com.yy.android.whiteboard.model.data.broadcast.ShapeOperateReqPacket;
import com.yy.android.whiteboard.model.data.broadcast.UndoNoticePacket;
import com.yy.android.whiteboard.model.data.broadcast.UndoReqPacket;
import com.yy.android.whiteboard.model.data.broadcast.WhiteboardInfoPacket;
import com.yy.android.whiteboard.model.data.req.CreateSessionReqPacket;
import com.yy.android.whiteboard.model.data.req.DeleteFrameReqPacket;
import com.yy.android.whiteboard.model.data.req.GetFrameInfoReqPacket;
import com.yy.android.whiteboard.model.data.req.HeartBeat;
import com.yy.android.whiteboard.model.data.req.LoginReq;
import com.yy.android.whiteboard.model.data.req.LogoutReq;
import com.yy.android.whiteboard.model.data.req.RestoreTopicSessionReqPacket;
import com.yy.android.whiteboard.model.data.resp.AddFrameRespPacket;
import com.yy.android.whiteboard.model.data.resp.CreateSessionRespPacket;
import com.yy.android.whiteboard.model.data.resp.DeleteFrameRespPacket;
import com.yy.android.whiteboard.model.data.resp.GetFrameInfoRespPacket;
import com.yy.android.whiteboard.model.data.resp.GoFrameRespPacket;
import com.yy.android.whiteboard.model.data.resp.LoginResp;
import com.yy.android.whiteboard.model.data.resp.RestoreTopicSessionRespPacket;
import com.yy.android.whiteboard.model.data.resp.SendPaintDataInfoRespPacket;
import com.yy.android.whiteboard.model.data.resp.SyncTimeRespPacket;
import com.yy.android.whiteboard.utils.BitmapTool;
import com.yy.android.whiteboard.utils.FileUtils;
import com.yy.android.whiteboard.utils.StringUtils;
import com.yy.android.whiteboard.view.AnimationView;
import com.yy.android.whiteboard.view.WhiteboardView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * WhiteBoardHandler class handle message, and call whiteboard view
 */

public class WhiteBoardHandler {
    private static final String TAG = "WhiteBoardHandler";

    /**
     * Frames in display order; previous/next navigation walks this iteration order. Every add
     * rebuilds the map sorted by FrameInforComparator, so the order in which packets arrive does
     * not decide a frame's position.
     */
    private LinkedHashMap<String, FrameInfo> frameInfoPacketHashMap = new LinkedHashMap<String, FrameInfo>();
    //记录收到的重做及撤销信息
    private HashMap<String, ArrayList<PaintData>> undoMap = new HashMap<String, ArrayList<PaintData>>();
    /**
     * Both maps are keyed by "animation" plus the third "_" segment of a frame id, so
     * "12_animation_3" and "40_animation_3" share the key "animation3" and its lists. Only ids
     * whose second segment is "animation" and that have at least three segments get entries.
     */
    private HashMap<String, ArrayList<PaintData>> redoMap = new HashMap<String, ArrayList<PaintData>>();

    /**
     * Wall-clock time of the last local page turn. goFrame(String), goPreFrame and goNextFrame
     * broadcast a GoFrameReq only when at least WhiteboardConfig.slidePageIntervalTime has passed
     * since it. They update it on every turn, whether or not the request was sent.
     */
    private long lastGoFrameTime = 0;//上次翻页时间。

    /**
     * Latest parsed login response, replaced by each new one; whiteboardInfo likewise holds the
     * latest whiteboard-info packet.
     */
    private final AtomicReference<LoginResp> loginResp = new AtomicReference<LoginResp>();
    private final AtomicReference<WhiteboardInfoPacket> whiteboardInfo = new AtomicReference<WhiteboardInfoPacket>();
    //需要在登录和创建加入后才设置的变量,这里唯一标识一次白板会话
    private String sessionId = "";
    //记录登录是否已经成功，用于登录保护
    boolean loginResponsed = false;
    //此表示如果restore还未完成，则先不设置goFrame,避免多个请求FrameInfo
    private boolean isRestoreSession = false;

    //心跳任务
    private AtomicReference<HeartbeatTask> mHeartbeatTask = new AtomicReference<HeartbeatTask>();
    /**
     * 画布控制监听回调
     */
    private AnimationView.OnDrawingListener drawingListener = new AnimationView.OnDrawingListener() {
        @Override
        public void onDrawBrushFinished(List<VectogramData.VectorPoint> listPoint) {
            if (listPoint != null && listPoint.size() > 0) {
                addNewPaint(listPoint);
            }
        }

        @Override
        public void onDrawingBrush(CursorBroadcast cursorBroadcast) {
            if (cursorBroadcast != null) {
                addPaintTrace(cursorBroadcast);
            }

        }

    };
    /**
     * Counter for the ids of locally drawn strokes. It is seeded with
     * WhiteboardConfig.getCurrentMsec() and incremented before each use in addNewPaint, so the
     * first stroke gets the seed plus one.
     */
    private long paintIndexCounter = WhiteboardConfig.getCurrentMsec();

    // 上次GoFrame的请求时间，用于防止消息导致的为初始化状态
    private long lastGoFrameMsec = 0;
    /**
     * The private goFrame(String, ...) sets this to the target id even before that frame is known
     * locally, so a later frame-info response for it can complete the jump. clearFrameInfo resets
     * it to "", which also pauses heartbeats.
     */
    private String currentFrameId = ""; // 白板当前绘画的FrameId

    String appName;
    private String downlaodPath;

    /**
     * 下载文件的监听
     */
    com.yy.android.whiteboard.http.HttpDownloader.EventListener downloadListener = new com.yy.android.whiteboard.http.HttpDownloader.EventListener() {
        @Override
        public void onDownloadProgress(final String frameId, final HttpResult result) {
        }

        // The view checks the finished download. On a failed check, the frame id and url from its
        // result are requested again. On success, the host is told the frame is ready. Nothing
        // happens when no view is set or the view returns null.
        @Override
        public void onDownloadFinish(final String frameId, final HttpResult result) {
            if (whiteboardView != null) {
                DownloadNotifyRes res = whiteboardView.notifyDownloadFinished(frameId, result);
                if (res != null) {
                    if (!res.isSuccess()) {
                        YLog.error(TAG, "onDownloadFinish error:" + res.toString());
                        if (httpDownloader != null) {
                            httpDownloader.requestDownload(res.getFrameId(), res.getUrl());
                        }
                    } else {
                        communicatorWrapper.onDownloadFrameFinish(frameId);

                        YLog.info(TAG, "onDownloadFinish success:" + res.toString());
                    }
                }
            }
        }

    };

    /**
     * Target of all drawing calls. Many paths skip work when it is null, but clearFrameInfo,
     * clearPaintCanvas and addNewPaint call it without a check.
     */
    WhiteboardView whiteboardView;
    /**
     * Sub-channel id from start(), stamped into most outgoing packets. It is volatile, so a value
     * written by start() is visible to reads made on other threads.
     */
    volatile int mSubChannelId;

    /**
     * Host handler on which HeartbeatTask posts itself, so heartbeats run on that handler's
     * thread.
     */
    Handler mHandler;
    /**
     * Created on each login response, and null before login and after stop. goFrame(FrameInfo,
     * ...) shows nothing while it is null.
     */
    HttpDownloader httpDownloader;

    final CommunicatorWrapper communicatorWrapper;


    private HandlerThread signalHandlerThread;
    /**
     * Runs on signalHandlerThread and receives the login-timeout, clock-sync and frame-info retry
     * messages; what it does with each is decided in SignalDelayedHandler.
     */
    SignalDelayedHandler signalDelayedHandler;

    // 消息的处理
    private static final int MSG_RETRY_GET_FRAME_INFO_REQUEST = 0x01;// FrameId获取信息
    private static final int MSG_LOGIN_TIMEOUT = 0x02;// 登录超时
    private static final int MSG_TIME_SYNC = 0x03;//时钟同步



    // 登录超时20秒
    private static final long LOGIN_TIMOUT = 20 * 1000L;
    //默认的空白页id和对应的frameOpaque
    private static final String BLANK_FRAME_ID = "_blank";
    /**
     * Sent as the frame opaque of blank frames added by addBlankFrame. The local copy of such a
     * frame gets an empty FrameOpaque instead.
     */
    private static final String BLANK_FRAME_OPAQUE = "|3";


    /**
     * The HandlerThread is started here, before any login, so every instance owns a running thread
     * until stop() quits it.
     */
    public WhiteBoardHandler(WHandler wHandler, String downloadPath, String appName, Handler hostHandler) {
        communicatorWrapper = new CommunicatorWrapper(wHandler);
        mHandler = hostHandler;
        downlaodPath = downloadPath;
        this.appName = appName;

        signalHandlerThread = new HandlerThread(TAG);
        signalHandlerThread.start();
        // SignalDelayedHandler receives this instance and the new thread's Looper, so its delayed
        // messages are handled off the caller's thread.
        signalDelayedHandler = new SignalDelayedHandler(this, signalHandlerThread.getLooper());
    }
    
    public void handleData(int uri, byte[] data) {
        final Class<?> thisClass = WhiteBoardHandler.class;
        for (Method method : thisClass.getDeclaredMethods()) {
            WhiteBoard anno = method.getAnnotation(WhiteBoard.class);
            if (anno == null) {
                continue;
            }
            if (uri == anno.uri()) {
                try {
                    method.invoke(this, data);
                } catch (IllegalAccessException e) {
                    YLog.error(TAG, "handleData method.invoke error !", e);
                } catch (InvocationTargetException e) {
                    YLog.error(TAG, "handleData method.invoke error !", e);
                }
            }
        }
    }

    /**
     * Records the sub-channel and uid used by later packets and stroke ids. Call it before
     * createSession, logout or any page turn so they carry the right channel.
     */
    public void start(int chId, long uid) {
        mSubChannelId = chId;
        WhiteboardConfig.setUid(uid);

        if (whiteboardView != null) {
            whiteboardView.start();
        }
    }

    /**
     * The order of teardown matters. The end-session request goes out while the session id is
     * still set, and the heartbeat is stopped before logout is sent. clearFrameInfo calls into the
     * view, so a view must be set. The signal thread is quit and set to null and is not recreated
     * by this class.
     */
    public void stop() {
        sendEndSessionReqPacket();

        HeartbeatTask task = mHeartbeatTask.getAndSet(null);
        if (task != null) {
            task.stop();
        }

        logout();

        YLog.info(TAG, "stop");

        if (httpDownloader != null) {
            httpDownloader.stop();
            httpDownloader = null;
        }
        if (whiteboardView != null) {
            whiteboardView.stop();
        }
        clearFrameInfo();
        loginResponsed = false;

        if (signalHandlerThread != null) {
            signalHandlerThread.quit();
            signalHandlerThread = null;
        }
        if (signalDelayedHandler != null) {
            signalDelayedHandler.removeCallbacksAndMessages(null);
            signalDelayedHandler.stop();
        }
    }

    /**
     * Sends a login request for the given sub-channel and appName. It also arms MSG_LOGIN_TIMEOUT
     * on the signal handler to fire after 20 seconds. onLoginResp sets loginResponsed when the
     * answer arrives.
     */
    public void login(int subSid) {
        YLog.info(TAG, "whiteboard login subSid=" + subSid);

        byte[] data = new LoginReq(subSid, appName).marshall();
        communicatorWrapper.sendProtocolData(data);

        // 启动LOGIN_TIMOUT登录超时计时器
        Message signalMessage = signalDelayedHandler.obtainMessage(MSG_LOGIN_TIMEOUT);
        signalDelayedHandler.sendSignalMessageDelayed(signalMessage, LOGIN_TIMOUT);
    }

    public void logout() {
        byte[] data = new LogoutReq(mSubChannelId).marshall();
        communicatorWrapper.sendProtocolData(data);
    }

    @WhiteBoard(uri = 475480)
    public void onLoginResp(final byte[] data) {
        // The flag is raised before the payload is parsed or checked, so any packet on this uri
        // marks the login as answered.
        loginResponsed = true;

        final LoginResp loginResp2 = new LoginResp();
        loginResp2.unmarshall(data);
        if (loginResp2 == null) {
            YLog.error(TAG, "onLoginResp loginResp is null!");
            return;
        }
        YLog.info(TAG, "onLoginResp: " + loginResp2.toString());
        loginResp.set(loginResp2);

        // The server's heartbeat interval goes to HeartbeatTask, which passes it to postDelayed,
        // so it is read as milliseconds. A second login response replaces and stops the running
        // task.
        startHeartBeat(loginResp2.getHeartbeat_interval());

        if (communicatorWrapper != null) {
            communicatorWrapper.onLoginResponse(loginResp2);
        }

        // An empty session id in the response leaves any earlier id in place.
        if (!StringUtils.isNullOrEmpty(loginResp2.getSessionId())) {
            sessionId = loginResp2.getSessionId();
        }
        // A new HttpDownloader is made on every login response. It uses the constructor's path, or
        // the default root when that path is empty. goFrame needs it before any frame can be
        // shown.
        initDownloader(downlaodPath);

        // Starts clock sync, whose reply is handled by onSyncTimeResp and sets
        // WhiteboardConfig.msecDeltaTime.
        startTimeSync();
    }

    /**
     * Posts MSG_TIME_SYNC at once with a zero counter in arg2. Sending the request and any repeats
     * is done by SignalDelayedHandler.
     */
    private void startTimeSync() {
        Message msg = signalDelayedHandler.obtainMessage(MSG_TIME_SYNC);
        msg.arg2 = 0;
        signalDelayedHandler.sendMessage(msg);
    }

    @WhiteBoard(uri = 492888)
    public void onSyncTimeResp(final byte[] data) {
        final SyncTimeRespPacket syncTimeRespPacket = new SyncTimeRespPacket();
        syncTimeRespPacket.unmarshall(data);
        if (syncTimeRespPacket == null) {
            YLog.error(TAG, "onSyncTimeResp syncTimeRespPacket is null!");
            return;
        }
        YLog.info(TAG, "onSyncTimeResp:" + syncTimeRespPacket.toString());
        
        //计算msec的偏移
        Timestamp clientTime = syncTimeRespPacket.getClient_timestamp();
        Timestamp serverTime = syncTimeRespPacket.getServer_timestamp();
        // Without both stamps the offset cannot be computed, and the previous msecDeltaTime stays
        // in effect.
        if (clientTime == null || serverTime == null) {
            YLog.error(TAG,"onSyncTimeResp client or server timestamp is null!");
            return;
        }

        long now = System.currentTimeMillis(); //收到回复的时间

        // Seconds and microseconds become milliseconds, with microseconds cut by integer division.
        // For example, sec 2 and usec 345678 give 2345.
        long requestMs = clientTime.getSec() * 1000L + clientTime.getUsec() / 1000; // 客户端发出请求的时间
        long reponseMs = serverTime.getSec() * 1000L + serverTime.getUsec() / 1000;  // 服务端的时间
        // Assumes the server stamped its time halfway through the round trip, so delta = server −
        // (now − request)/2 − request. Example: request 1000 ms, server 1500 ms, reply received at
        // 1200 ms gives 1500 − 100 − 1000 = 400. The server clock is then taken to be 400 ms
        // ahead.
        WhiteboardConfig.msecDeltaTime = reponseMs-(now-requestMs)/2 - requestMs;
    }

    public void createSession() {
        byte[] data = new CreateSessionReqPacket(mSubChannelId).marshall();
        if (communicatorWrapper != null) {
            communicatorWrapper.sendProtocolData(data);
            // Marks this as a fresh session, so frame-info packets are stored without jumping to
            // each one.
            isRestoreSession = false;
        }
    }

    @WhiteBoard(uri = 473944)
    public void onCreateSessionResp(final byte[] data) {

        final CreateSessionRespPacket createSessionRespPacket = new CreateSessionRespPacket();
        createSessionRespPacket.unmarshall(data);
        if (createSessionRespPacket == null) {
            YLog.error(TAG, "onCreateSessionResp createSessionRespPacket is null!");
            return;
        }
        YLog.info(TAG, "onCreateSessionResp:" + createSessionRespPacket.toString());
        // The host hears about the session only on respCode 0, but any non-empty session id is
        // adopted either way.
        if (createSessionRespPacket.getRespCode() == 0) {
            communicatorWrapper.onCreateSession(createSessionRespPacket.getSessionId());
        }
        if (!StringUtils.isNullOrEmpty(createSessionRespPacket.getSessionId())) {
            sessionId = createSessionRespPacket.getSessionId();
        }
    }

    /**
     * An empty topic id, or no wrapper, returns before anything is sent and leaves
     * isRestoreSession unchanged.
     */
    public void sendRestoreTopicSessionReqPacket(String topicSessionId) {
        YLog.info(TAG, "sendRestoreTopicSessionReqPacket:" + topicSessionId);

        if (TextUtils.isEmpty(topicSessionId) || communicatorWrapper == null) {
            return;
        }
        RestoreTopicSessionReqPacket restoreTopicSessionReqPacket = new RestoreTopicSessionReqPacket(
                mSubChannelId, topicSessionId);
        communicatorWrapper.sendProtocolData(restoreTopicSessionReqPacket.marshall());
        // While this is set, every frame-info packet jumps to its frame and sends a throttled
        // GoFrameReq, so the view follows restored frames as they arrive. createSession clears it.
        isRestoreSession = true;
    }

    @WhiteBoard(uri = 494424)
    public void onRestoreTopicSessionResp(final byte[] data) {
        final RestoreTopicSessionRespPacket packet = new RestoreTopicSessionRespPacket();
        packet.unmarshall(data);
        if (packet == null) {
            YLog.error(TAG, "onRestoreTopicSessionResp response is null!");
            return;
        }
        YLog.info(TAG, "onRestoreTopicSessionResp:" + packet.toString());
        // The host gets the raw result code whether or not it reports success.
        communicatorWrapper.onRestoreTopicSessionResp(packet.getRespCode());
        if (!StringUtils.isNullOrEmpty(packet.getSessionId())) {
            sessionId = packet.getSessionId();
        }
    }

    public void sendEndSessionReqPacket() {
        if (communicatorWrapper != null) {
            // Uses the current session id, which is null after an end-session notice and empty
            // before any session. The reason is fixed at 0.
            EndSessionReqPacket endSessionReqPacket = new EndSessionReqPacket(getSession_id(), mSubChannelId);
            endSessionReqPacket.setReason((byte) 0);
            YLog.info(TAG, endSessionReqPacket.toString());
            communicatorWrapper.sendProtocolData(endSessionReqPacket.marshall());
        }
    }


    @WhiteBoard(uri = 474456)
    public void onEndSessionRespPacket(final byte[] data) {
        final EndSessionRespPacket endSessionRespPacket = new EndSessionRespPacket();
        endSessionRespPacket.unmarshall(data);
        if (endSessionRespPacket == null) {
            YLog.error(TAG, "onEndSessionRespPacket response is null!");
            return;
        }
        YLog.info(TAG, "onEndSessionRespPacket:" + endSessionRespPacket.toString());
    }

    public void addBlankFrame(int sid) {
        // The frame id is the server-adjusted current msec plus "_blank"; for example, 12345 gives
        // "12345_blank". Its second segment is "blank", so goFrame treats it as neither animation,
        // audio nor video. The request uses the sid argument rather than mSubChannelId.
        String frameId = WhiteboardConfig.getCurrentMsec() + BLANK_FRAME_ID;
        String frameOpaque =BLANK_FRAME_OPAQUE;
        byte[] data = new AddFrameReqPacket(getSession_id(), sid, frameId,frameOpaque).marshall();
        communicatorWrapper.sendProtocolData(data);

        // The frame is added locally right away, without waiting for the add-frame response.
        FrameInfo frameInfo = new FrameInfo();
        frameInfo.setFrameId(frameId);
        frameInfo.setFrameOpaque(new FrameOpaque());
        addFrameInfo(frameInfo);
    }

    /**
     * Returns the display rect from the animation view, or null when the path is empty or no
     * animation view exists. Large images are shrunk first. With a url, the frame is registered at
     * once; otherwise the file is uploaded on a new thread and registered when the upload
     * succeeds. An IOException while reading or writing the image propagates to the caller.
     */
    public RectF addFrame(final String filePath, final String url, final int frameHeight,
            final int frameWidth, final long msec, int canvasWidth, int canvasHeight, int maxCompressBitmapPixels) throws IOException {
        RectF rect = null;
        if (StringUtils.isNullOrEmpty(filePath)) {
            YLog.error(TAG, "addFrame path is null");
        } else {
            AnimationView animationView = getAnimationView();
            if (animationView != null) {
                rect = animationView.getRectf(filePath, canvasWidth, canvasHeight);
            }

            // compress image
            String newFilePath = filePath;
            BitmapFactory.Options options = BitmapTool.getOptions(newFilePath);
            // The scale keeps the aspect ratio and brings the pixel count down to about the limit.
            // Example: 4000x3000 = 12,000,000 pixels with a limit of 3,000,000 gives sqrt(0.25) =
            // 0.5 and a 2000x1500 bitmap. The shrunk copy is written as JPEG beside the original,
            // with ".thumb" appended, and that copy is what gets copied or uploaded.
            int bitmapPixels = options.outWidth * options.outHeight;
            if (bitmapPixels > maxCompressBitmapPixels) {
                newFilePath += ".thumb";
                double scale = Math.sqrt(maxCompressBitmapPixels / (double) bitmapPixels);
                int displayWidth = (int) (options.outWidth * scale);
                int displayHeigth = (int) (options.outHeight * scale);

                Bitmap bitmap = BitmapTool.getBitmap(filePath, displayWidth, displayHeigth);
                FileOutputStream out = new FileOutputStream(newFilePath);
                // The finally block closes the stream even when compress throws; flush runs only
                // when compress reports success.
                try {
                    if (bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, out)) {
                        out.flush();
                    }
                } finally {
                    out.close();
                }
            }

            // With a url, the image is copied to a local path derived from that url. The add-frame
            // request then hashes that copy for the frame id and uses the url as the address.
            if (!StringUtils.isNullOrEmpty(url)) {
                String netPath = FileUtils.getFilePathByUrl(url);
                FileUtils.copy(newFilePath, netPath);
                sendAddFrameRequest(netPath, url, canvasWidth, canvasHeight);
            } else {
                final String finalNewFilePath = newFilePath;
                final int finalCanvasWidth = canvasWidth;
                final int finalCanvasHeight = canvasHeight;
                // The upload runs on its own thread, so addFrame returns the rect without waiting.
                // onSuccess sends the add-frame request. A failure is only logged, so no frame is
                // added.
                Thread thread = new Thread(new Runnable() {
                    public void run() {
                        FileUtils.uploadWhiteboardImage(finalNewFilePath, new FilePostListener() {
                            @Override
                            public void onStart(String tag) {
                                //Do nothing
                            }

                            @Override
                            public void onProcess(String tag, float result) {
                                communicatorWrapper.onUploadFileProcess(tag, result);
                            }

                            @Override
                            public void onSuccess(String tag, String url) {
                                sendAddFrameRequest(tag, url, finalCanvasWidth, finalCanvasHeight);
                            }

                            @Override
                            public void onFailure(String tag, Exception e) {
                                YLog.error(TAG, "HttpUtils.uploadWhiteboardImage.onFailure filePath=" + tag, e);
                            }
                        });
                    }
                });
                thread.start();
            }
        }
        return rect;
    }


    /**
     * 添加白板帧
     */
    final void sendAddFrameRequest(String url, String netAddress, int frameHeight, int frameWidth) {
        // An empty address is only logged; processing continues, and the address becomes "" below.
        if (StringUtils.isNullOrEmpty(netAddress)) {
            YLog.error(TAG, "sendAddFrameRequest netAddress is null!");
        }

        // 设置frame_info
        String md5 = null;
        try
        {
            md5 = FileUtils.getFileMD5String(url);
            // The frame id is built from the server-adjusted msec, the uid, "image_", the file's
            // MD5 and "_0_0_0". Example: msec 5000, uid 42 and digest "abc" give
            // "5000_42_image_abc_0_0_0". onGoFrameReqPacket compares frame ages by the leading
            // number. The second segment is the uid, so goFrame treats the frame as a photo.
            md5 = WhiteboardConfig.getCurrentMsec() + "_" + WhiteboardConfig.getUid() + "_" + "image_" + md5 + "_" + "0_0_0";
        } catch (IOException e)
        {
            YLog.error(TAG,"",e);
        } catch (NoSuchAlgorithmException e)
        {
            YLog.error(TAG,"",e);
        }
        // Hashing failed, so nothing is sent and no frame is added.
        if (md5 == null) {
            YLog.error(TAG, "sendAddFrameRequest frame id is null!");
            return;
        }
        // A non-http address is treated as "key=value", and the text after the first "=" is kept.
        // Example: "a=b" gives "b" and "a=b=c" gives "b=c". No "=" or a null/empty address gives "".
        if (netAddress == null || !netAddress.startsWith("http")) {
            if (!StringUtils.isNullOrEmpty(netAddress)) {
                String[] paths = netAddress.split("=", 2);
                if (paths != null && paths.length > 1) {
                    netAddress = paths[1];
                } else {
                    netAddress = "";
                }
            } else {
                netAddress = "";
            }
        }
        // The opaque is JSON with cmd "add_frame", the image address, the sizes and the current
        // msec, serialized by Gson. The same FrameOpaque object is kept on the local frame added
        // below.
        FrameOpaque frameOpaque = new FrameOpaque();
        FrameOpaqueData frameOpaqueData = new FrameOpaqueData();

        frameOpaque.setCmd("add_frame");
        frameOpaque.setData(frameOpaqueData);
        frameOpaqueData.setJpgUrl(netAddress);
        frameOpaqueData.setFrameWidth(frameHeight);
        frameOpaqueData.setFrameHeight(frameWidth);
        frameOpaqueData.setMsec(WhiteboardConfig.getCurrentMsec());

        Gson gson = new Gson();
        String json = gson.toJson(frameOpaque);
        byte[] data = new AddFrameReqPacket(getSession_id(), mSubChannelId, md5, json).marshall();
        communicatorWrapper.sendProtocolData(data);

        // The frame is registered locally straight away, before the server answers.
        FrameInfo frameInfo = new FrameInfo();
        frameInfo.setFrameId(md5);
        frameInfo.setFrameOpaque(frameOpaque);
        addFrameInfo(frameInfo);
    }

    @WhiteBoard(uri = 480344)
    public void onAddFrameResp(final byte[] data) {
        AddFrameRespPacket addFrameRespPacket = new AddFrameRespPacket();
        addFrameRespPacket.unmarshall(data);
        if (addFrameRespPacket == null) {
            YLog.error(TAG, "onAddFrameResp addFrameRespPacket is null!");
            return;
        }
        YLog.info(TAG, "onAddFrameResp:" + addFrameRespPacket.toString());
        if (communicatorWrapper != null) {
            communicatorWrapper.onAddFrameResp(addFrameRespPacket);
        }
    }

    @WhiteBoard(uri = 477016)
    public void onWhiteboardInfo(final byte[] data) {
        WhiteboardInfoPacket whiteboardInfoPacket = new WhiteboardInfoPacket();
        whiteboardInfoPacket.unmarshall(data);
        YLog.info(TAG, "onWhiteboardInfo: " + whiteboardInfoPacket.toString());
        if (whiteboardInfoPacket == null) {
            YLog.error(TAG, "onWhiteboardInfo whiteboardInfoPacket is null");
            return;
        }
        YLog.info(TAG, "onWhiteboardInfo:" + whiteboardInfoPacket.toString());

        // Stored for later reads; a non-empty session id in the packet also replaces the current
        // one.
        whiteboardInfo.set(whiteboardInfoPacket);

        if (!StringUtils.isNullOrEmpty(whiteboardInfoPacket.getSession_id())) {
            sessionId = whiteboardInfoPacket.getSession_id();
        }
    }

    @WhiteBoard(uri = 488024)
    public void onRebuildSessionNoticePacket(final byte[] data) {
        RebuildSessionNoticePacket rebuildSessionNoticePacket = new RebuildSessionNoticePacket();
        rebuildSessionNoticePacket.unmarshall(data);
        if (rebuildSessionNoticePacket == null || rebuildSessionNoticePacket.frameInfo == null) {
            YLog.error(TAG, "onRebuildSessionNoticePacket rebuildSessionNoticePacket is null!");
            return;
        }

        YLog.info(TAG, "onRebuildSessionNoticePacket: " + rebuildSessionNoticePacket.toString());
        // A rebuild replaces the whole frame list with the single frame in the notice and then
        // jumps to it; notices without a frame are dropped above.
        clearFrameInfo();

        addFrameInfo(rebuildSessionNoticePacket.frameInfo);

        // A zero msec is replaced with local wall-clock time. Otherwise goFrame would compare 0
        // against lastGoFrameMsec and drop the jump once any page turn had been recorded.
        if (rebuildSessionNoticePacket.msec == 0) {
            rebuildSessionNoticePacket.msec = System.currentTimeMillis();
        }
        goFrame(rebuildSessionNoticePacket.frameInfo.getFrameId(), rebuildSessionNoticePacket.msec, 0, true);
    }

    /**
     * Only parsed and logged; it changes no state.
     */
    @WhiteBoard(uri = 488792)
    public void onBroadcastRebuildNoticPacket(final byte[] data) {
        BroadcastRebuildNoticePacket packet = new BroadcastRebuildNoticePacket();
        packet.unmarshall(data);
        
        YLog.info(TAG, "onBroadcastRebuildNoticPacket: " + packet.toString());
    }

    @WhiteBoard(uri = 477272)
    public void onFrameInfoPacket(final byte[] data) {
        FrameInfoPacket frameInfoPacket = new FrameInfoPacket();
        frameInfoPacket.unmarshall(data);
        if (frameInfoPacket == null) {
            YLog.error(TAG, "onFrameInfoPacket frameInfoPacket is null");
            return;
        }
        YLog.info(TAG, "onFrameInfoPacket: " + frameInfoPacket.toString());

        FrameInfo frameInfo = frameInfoPacket.getFrameInfo();
        if (frameInfo == null || StringUtils.isNullOrEmpty(frameInfo.getFrameId())) {
            YLog.error(TAG, "onFrameInfoPacket frameInfo is null");
            return;
        }

        // restoreUndoList runs on the packet's frame before it is stored.
        frameInfo.restoreUndoList();
        // A non-zero clear flag drops all known frames, the shared undo/redo lists and the current
        // frame id before this frame is added.
        if (frameInfoPacket.getClearHappened() != 0) {
            clearFrameInfo();
        }

        addFrameInfo(frameInfo);
        // During a restore, each incoming frame is jumped to. goFrame(String) also sends a
        // GoFrameReq, subject to the page-turn throttle.
        if (isRestoreSession) {
            goFrame(frameInfo.getFrameId());
        }

    }

    @WhiteBoard(uri = 477528)
    public void onGoFrameReqPacket(final byte[] data) {
        GoFrameReqPacket goFrameReqPacket = new GoFrameReqPacket();
        goFrameReqPacket.unmarshall(data);
        if (goFrameReqPacket == null) {
            YLog.error(TAG, "onGoFrameReqPacket goFrameReqPacket is null !");
            return;
        }
        // The host is told of every go-frame request, including requests from other sessions that
        // are dropped just below.
        communicatorWrapper.onGoFrameReq(goFrameReqPacket);

        YLog.info("555","onGoFrameReqPacket: " + goFrameReqPacket.toString());
         if (!isValidPacket(goFrameReqPacket.getSession_id())) {
            return;
        }
        // A zero msec becomes local wall-clock time, so the outdated check in goFrame has a real
        // time to compare.
        if (goFrameReqPacket.getMsec() == 0) {
            goFrameReqPacket.setMsec(System.currentTimeMillis());
        }
        // moveState becomes 1 when the new frame id's leading number is larger than the current
        // one's, and 2 when it is smaller. It stays 0 when they are equal, not numeric, or there
        // is no current frame. Example: current "2000_x" and incoming "1500_y" give 2. These match
        // the values goNextFrame (1) and goPreFrame (2) pass.
        int moveState = 0;
        String frameId = goFrameReqPacket.getFrameId();// 新的
        if (!StringUtils.isNullOrEmpty(currentFrameId) && !StringUtils.isNullOrEmpty(frameId)) {
            String time1 = currentFrameId.substring(0, currentFrameId.indexOf("_"));
            String time2 = frameId.substring(0, frameId.indexOf("_"));

            if (!StringUtils.isNullOrEmpty(time1) && !StringUtils.isNullOrEmpty(time2) && StringUtils.isNumeric(time1) && StringUtils.isNumeric(time2)) {
                long oldMsec = Long.parseLong(time1);
                long newMsec = Long.parseLong(time2);
                if (oldMsec > newMsec) {
                    moveState = 2;
                } else if (oldMsec < newMsec) {
                    moveState = 1;
                }
            }
        }
        goFrame(goFrameReqPacket.getFrameId(), goFrameReqPacket.getMsec(), moveState, true);
    }

    //发送翻页请求
    private void sendGoFrameReq(String frameId, long msec) {
        // Go-frame requests carry the frame id, session id, sub-channel and the msec of the turn.
        byte[] data = new GoFrameReqPacket(frameId, getSession_id(), mSubChannelId, msec).marshall();
        communicatorWrapper.sendProtocolData(data);
    }

    @WhiteBoard(uri = 477784)
    public void onGoframeResp(final byte[] data) {
        GoFrameRespPacket goFrameRespPacket = new GoFrameRespPacket();
        goFrameRespPacket.unmarshall(data);
        if (goFrameRespPacket == null) {
            YLog.error(TAG, "onGoframeResp goFrameRespPacket is null");
            return;
        }
        YLog.info(TAG, "onGoframeResp:" + goFrameRespPacket.toString());

    }

    @WhiteBoard(uri = 478040)
    public void onPaintReqPacket(final byte[] data) {
        PaintReqPacket paintReqPacket = new PaintReqPacket();
        paintReqPacket.unmarshall(data);
        if (paintReqPacket == null) {
            YLog.error(TAG, "onPaintReqPacket paintReqPacket is null !");
            return;
        }
        YLog.info(TAG, "onPaintReqPacket: " + paintReqPacket.toString());
        paintReqPacket.parsePaintStream();
        // Remote strokes go through addPaintData with the sender's msec, which may also move the
        // view to that frame.
        addPaintData(paintReqPacket.getFrameId(), paintReqPacket.getPaintData(), paintReqPacket.getMsec());
    }

    @WhiteBoard(uri = 478552)
    public void onUndoReqPacket(final byte[] data) {
        // In cooperation mode, undo and redo arrive as notices carrying a paint id, so these
        // frame-level requests are ignored. Outside that mode, the notices are ignored instead.
        if (WhiteboardConfig.cooperationOpened) {
            return;
        }
        UndoReqPacket undoReqPacket = new UndoReqPacket();
        undoReqPacket.unmarshall(data);
        if (undoReqPacket == null) {
            YLog.error(TAG, "onUndoReqPacket undoReqPacket is null!");
            return;
        }
        YLog.info(TAG, "onUndoReqPacket: " + undoReqPacket.toString());
        undo(undoReqPacket.getFrameId());
    }

    @WhiteBoard(uri = 479064)
    public void onRedoReqPacket(final byte[] data) {
        if (WhiteboardConfig.cooperationOpened) {
            return;
        }
        RedoReqPacket redoReqPacket = new RedoReqPacket();
        redoReqPacket.unmarshall(data);
        if (redoReqPacket == null) {
            YLog.error(TAG, "onRedoReqPacket redoReqPacket is null!");
            return;
        }
        YLog.info(TAG, "onRedoReqPacket: " + redoReqPacket.toString());
        redo(redoReqPacket.getFrameId());
    }

    /**
     * 发送撤销请求包给其他人
     *
     */
    public void sendUndoRequestPacket(final String frameId, String paintId, long tempUid) {
        UndoReqPacket undoReqPacket = new UndoReqPacket();
        undoReqPacket.setSubchannel_id(mSubChannelId);
        undoReqPacket.setSession_id(getSession_id());
        // The uid is narrowed to int, keeping its low 32 bits. The sequence is fixed at 0 and the
        // msec is server-adjusted.
        undoReqPacket.setUid((int) tempUid);
        undoReqPacket.setFrameId(frameId);
        undoReqPacket.setSequence(0);
        undoReqPacket.setMsec(WhiteboardConfig.getCurrentMsec());
        communicatorWrapper.sendProtocolData(undoReqPacket.marshall());
    }

    /**
     * 发送重做请求包给其他人
     *
     */
    public void sendRedoRequestPacket(String frameId, String paintId,long tempUid) {
        RedoReqPacket redoReqPacket = new RedoReqPacket();
        redoReqPacket.setSubchannel_id(mSubChannelId);
        redoReqPacket.setSession_id(getSession_id());
        redoReqPacket.setUid((int) tempUid);
        redoReqPacket.setFrameId(frameId);
        redoReqPacket.setSequence(0);
        redoReqPacket.setMsec(WhiteboardConfig.getCurrentMsec());

        communicatorWrapper.sendProtocolData(redoReqPacket.marshall());
    }

    /**
     * 收到撤销通知
     *
     */
    @WhiteBoard(uri = 493144)
    public void onUndoNoticePacket(final byte[] data) {
        // Handled only in cooperation mode. undo(frameId, paintId) skips paints that are already
        // in this user's own undo list.
        if (!WhiteboardConfig.cooperationOpened) {
            return;
        }
        UndoNoticePacket undoNoticePacket = new UndoNoticePacket();
        undoNoticePacket.unmarshall(data);
        if (undoNoticePacket == null) {
            YLog.error(TAG, "onUndoNoticePacket undoNoticePacket is null!");
            return;
        }
        YLog.info(TAG, "onUndoNoticePacket: " + undoNoticePacket.toString());
        undo(undoNoticePacket.getFrameId(), undoNoticePacket.getPaintId());
    }

    /**
     * 收到重做通知
     *
     */
    @WhiteBoard(uri = 493400)
    public void onRedoNoticePacket(final byte[] data) {
        if (!WhiteboardConfig.cooperationOpened) {
            return;
        }
        RedoNoticePacket redoNoticePacket = new RedoNoticePacket();
        redoNoticePacket.unmarshall(data);
        if (redoNoticePacket == null) {
            YLog.error(TAG, "onRedoNoticePacket redoNoticePacket is null!");
            return;
        }
        YLog.info(TAG, "onRedoNoticePacket: " + redoNoticePacket.toString());
        redo(redoNoticePacket.getFrameId(), redoNoticePacket.getPaintId());
    }

    @WhiteBoard(uri = 479576)
    public void onClearPaintReqPacket(final byte[] data) {
        ClearPaintReqPacket clearPaintReqPacket = new ClearPaintReqPacket();
        clearPaintReqPacket.unmarshall(data);
        if (clearPaintReqPacket == null) {
            YLog.error(TAG, "onClearPaintReqPacket clearPaintReqPacket is null!");
            return;
        }
        YLog.info(TAG, "onClearPaintReqPacket: " + clearPaintReqPacket.toString());
        clearPaint(clearPaintReqPacket.getFrameId());

    }

    /**
     * 发送清理画线包
     *
     */
    public void sendClearPaintPacket(String frameId) {

        // A frame-level clear that names only the frame; no paint or uid is sent.
        ClearPaintReqPacket clearPaintReqPacket = new ClearPaintReqPacket();
        clearPaintReqPacket.setSubchannel_id(mSubChannelId);
        clearPaintReqPacket.setSession_id(getSession_id());
        clearPaintReqPacket.setFrameId(frameId);
        clearPaintReqPacket.setMsec(WhiteboardConfig.getCurrentMsec());

        communicatorWrapper.sendProtocolData(clearPaintReqPacket.marshall());
    }

    @WhiteBoard(uri = 480088)
    public void onAddFrameReqPacket(final byte[] data) {
        AddFrameReqPacket addFrameReqPacket = new AddFrameReqPacket();
        addFrameReqPacket.unmarshall(data);
        if (addFrameReqPacket == null) {
            YLog.error(TAG, "onAddFrameReqPacket addFrameReqPacket is null !");
        }
        YLog.info(TAG, "onAddFrameReqPacket: " + addFrameReqPacket.toString());

        // A frame from another client is stored with its opaque and goes through the same sort,
        // preload and animation-list merge as local frames. The view is not moved to it.
        FrameInfo info = new FrameInfo();
        info.setFrameId(addFrameReqPacket.getFrameId());
        info.setFrameOpaque(addFrameReqPacket.getFrameOpaque());

        addFrameInfo(info);
    }

    /**
     * 发送画线请求
     *
     */
    public void sendPaintReqPacket(String frameId, PaintData paintData, long msec) {
        // A null paint is dropped without sending. msec is the time addNewPaint captured when the
        // stroke was finished.
        if (paintData != null) {
            PaintReqPacket paintReqPacket = new PaintReqPacket();
            paintReqPacket.setSession_id(getSession_id());
            paintReqPacket.setSubchannel_id(mSubChannelId);
            paintReqPacket.setPaintData(paintData);
            paintReqPacket.setFrameId(frameId);
            paintReqPacket.setMsec(msec);
            if (communicatorWrapper != null) {
                communicatorWrapper.sendProtocolData(paintReqPacket.marshall());
            }
        }
    }

    /**
     * 发送画笔轨迹请求
     *
     */
    public void sendPaintTraceReq(CursorBroadcast cursorBroadcast) {
        if (cursorBroadcast != null) {
            // The broadcast is stamped with this channel and session before marshalling, so
            // callers need not fill them.
            cursorBroadcast.setSubchannel_id(mSubChannelId);
            cursorBroadcast.setSession_id(getSession_id());
            YLog.info(TAG, "sendPaintTraceReq [" + System.currentTimeMillis() + "]: " + cursorBroadcast.toString());

            if (communicatorWrapper != null) {
                byte[] data = cursorBroadcast.marshall();
                YLog.info(TAG, "sendPaintTraceReq.data=" + StringUtils.bytesToHexString(data));
                communicatorWrapper.sendProtocolData(data);
            }
        }
    }

    @WhiteBoard(uri = 478296)
    public void onSendPaintDataResponse(final byte[] data) {
        SendPaintDataInfoRespPacket paintDataInfoRespPacket = new SendPaintDataInfoRespPacket();
        paintDataInfoRespPacket.unmarshall(data);
        YLog.info(TAG, "onSendPaintDataResponse: " + paintDataInfoRespPacket.toString());

        if (communicatorWrapper != null) {
            communicatorWrapper.onPaintResp(paintDataInfoRespPacket);
        }
    }

    @WhiteBoard(uri = 482904)
    public void onEndSessionNoticePacket(final byte[] data) {
        EndSessionNoticePacket endSessionNoticePacket = new EndSessionNoticePacket();
        endSessionNoticePacket.unmarshall(data);
        YLog.info(TAG, "onEndSessionNoticePacket: " + endSessionNoticePacket.toString());
        // Clearing the id makes isValidPacket reject every go-frame request and stops heartbeats
        // until a new session id arrives.
        sessionId = null;
        endSession();
    }

    @WhiteBoard(uri = 487256)
    public void onBroadcastOpaqueReqPacket(final byte[] data) {
        BroadcastOpaqueReqPacket broadcastOpaqueReqPacket = new BroadcastOpaqueReqPacket();
        broadcastOpaqueReqPacket.unmarshall(data);
        YLog.info(TAG, "onBroadcastOpaqueReqPacket: " + broadcastOpaqueReqPacket.toString());
        communicatorWrapper.onBroadcastOpaqueReqPacket(broadcastOpaqueReqPacket);
    }

    public void getFrameInfoReq(String frameId) {

        String session_id = getSession_id();
        GetFrameInfoReqPacket getFrameInfoReqPacket = new GetFrameInfoReqPacket(frameId, session_id, mSubChannelId);
        YLog.info(TAG, "getFrameInfoReq: " + getFrameInfoReqPacket.toString());
        byte[] data = getFrameInfoReqPacket.marshall();
        communicatorWrapper.sendProtocolData(data);

        // The request is sent at once, and a retry message is posted to the signal handler with
        // the frame id in obj and a zero counter in arg2. Retry timing and stop conditions live in
        // SignalDelayedHandler.
        Message msg = signalDelayedHandler.obtainMessage(MSG_RETRY_GET_FRAME_INFO_REQUEST);
        msg.obj = frameId;
        msg.arg2 = 0;// 从0秒开始
        signalDelayedHandler.sendMessage(msg);
    }

    @WhiteBoard(uri = 489304)
    public void onGetFrameInfoRespPacket(final byte[] data) {
        GetFrameInfoRespPacket getFrameInfoRespPacket = new GetFrameInfoRespPacket();
        getFrameInfoRespPacket.unmarshall(data);
        // A non-zero respCode is treated the same as no answer, and nothing is stored.
        if (getFrameInfoRespPacket == null || getFrameInfoRespPacket.getRespCode() != 0) {
            YLog.error(TAG, "onGetFrameInfoRespPacket getFrameInfoRespPacket is null!");
            return;
        }
        YLog.info(TAG, "onGetFrameInfoRespPacket: " + getFrameInfoRespPacket.toString());

        FrameInfo frameInfo = getFrameInfoRespPacket.frameInfo;
        addFrameInfo(frameInfo);
        // The private goFrame(String, ...) set currentFrameId before requesting the missing frame.
        // A match here means that jump was waiting for this response, and it is completed now.
        if (currentFrameId != null && currentFrameId.equals(frameInfo.getFrameId())) {
            if (getFrameInfoRespPacket.msec == 0) {
                getFrameInfoRespPacket.msec = System.currentTimeMillis();
            }
            goFrame(frameInfo.getFrameId(), getFrameInfoRespPacket.msec, 0, true);
        }
    }

    @WhiteBoard(uri = 490584)
    public void onCursorBroadcast(final byte[] data) {

        CursorBroadcast cursorBroadcast = new CursorBroadcast();
        cursorBroadcast.unmarshall(data);
        YLog.info(TAG, "onCursorBroadcast: " + cursorBroadcast.toString());
        if (cursorBroadcast == null) {
            YLog.error(TAG, "onCursorBroadcast cursorBroadcast is null !");
            return;
        }
        onCursorBroadcast(cursorBroadcast);

    }

    @WhiteBoard(uri = 491864)
    public void onShapeOperateInfoPacket(final byte[] data) {
        ShapeOperateInfoPacket shapeOperateInfoPacket = new ShapeOperateInfoPacket();
        shapeOperateInfoPacket.unmarshall(data);
        if (shapeOperateInfoPacket == null) {
            YLog.error(TAG, "onShapeOperateInfoPacket shapeOperateInfoPacket is null !");
        } else {
            YLog.info(TAG, "onShapeOperateInfoPacket:" + shapeOperateInfoPacket.toString());
            onShapeOperateInfo(shapeOperateInfoPacket);
        }
    }

    @WhiteBoard(uri = 491352)
    public void onShapeOperateReqPacket(final byte[] data) {
        ShapeOperateReqPacket shapeOperateReqPacket = new ShapeOperateReqPacket();
        shapeOperateReqPacket.unmarshall(data);
        if (shapeOperateReqPacket == null) {
            YLog.error(TAG, "onShapeOperateReqPacket shapeOperateReqPacket is null !");
        } else {
            YLog.info(TAG, "onShapeOperateReqPacket:" + shapeOperateReqPacket.toString());
            onShapeOperateReq(shapeOperateReqPacket);
        }
    }

    @WhiteBoard(uri = 494680)
    public void onDeleteFrame(final byte[] data) {
        DeleteFrameReqPacket deleteFrameReqPacket = new DeleteFrameReqPacket();
        deleteFrameReqPacket.unmarshall(data);
        if (deleteFrameReqPacket == null) {
            YLog.error(TAG, "onDeleteFrame deleteFrameReqPacket is null !");
        } else {
            YLog.info(TAG, "onDeleteFrame:" + deleteFrameReqPacket.toString());
            onDeleteFrame(deleteFrameReqPacket.getFrameId());
        }
    }

    @WhiteBoard(uri = 494936)
    public void onDeleteFrameResp(final byte[] data) {
        DeleteFrameRespPacket deleteFrameRespPacket = new DeleteFrameRespPacket();
        deleteFrameRespPacket.unmarshall(data);
        if (deleteFrameRespPacket == null) {
            YLog.error(TAG, "onDeleteFrameResp deleteFrameRespPacket is null !");
        } else {
            YLog.info(TAG, "onDeleteFrameResp:" + deleteFrameRespPacket.toString());
            if (communicatorWrapper != null) {
                communicatorWrapper.onDeleteFrameResp(deleteFrameRespPacket);
            }
        }
    }

    private void onDeleteFrame(String frameId) {
    }

    /**
     * Installs the drawing listener on the view's animation view. Finished local strokes then come
     * back through addNewPaint, and in-progress traces through addPaintTrace.
     */
    public void setWhiteboardView(WhiteboardView whiteboardView) {
        this.whiteboardView = whiteboardView;
        if (whiteboardView != null && whiteboardView.getAnimationView() != null) {
            whiteboardView.getAnimationView().setOnDrawingListener(drawingListener);
        }
    }

    public WhiteboardView getWhiteboardView() {
        return whiteboardView;
    }

    /**
     * Both view getters return null while no WhiteboardView is set.
     */
    public AnimationView getPaintView() {
        AnimationView paintView = null;
        if (whiteboardView != null) {
            paintView = whiteboardView.getPaintView();
        }
        return paintView;
    }

    public AnimationView getAnimationView() {
        AnimationView animationView = null;
        if (whiteboardView != null) {
            animationView = whiteboardView.getAnimationView();
        }
        return animationView;
    }

    public void initDownloader(String downloadPath) {
        String tempPath = downloadPath;
        // An empty path falls back to FileUtils.getDefaultRootPath().
        if (StringUtils.isNullOrEmpty(tempPath)) {
            tempPath = FileUtils.getDefaultRootPath();
        }
        httpDownloader = new HttpDownloader(downloadListener, tempPath);
    }

    public void onCursorBroadcast(CursorBroadcast cursorBroadcast) {
        if (whiteboardView != null) {
            whiteboardView.onCursorBroadcast(cursorBroadcast);
        }
    }

    /**
     * Stops the view and drops all frames and shared lists; the session id is not touched here.
     */
    public void endSession() {
        YLog.info(TAG, "endSession");
        if (whiteboardView != null) {
            whiteboardView.stop();
        }
        clearFrameInfo();
    }

    /**
     * Applies a stroke from another client, and drops it when the frame is unknown. When the frame
     * is current, it is redrawn. Otherwise the view jumps to that frame only if msec is newer than
     * the last page turn. Example: with lastGoFrameMsec at 1000, a stroke at 1200 on another frame
     * moves the view there, while one at 900 is only stored. The host hears about redo
     * availability only when canRedo changes.
     */
    public void addPaintData(String frameId, PaintData paintData, long msec) {
        FrameInfo frameInfo = getFrameInfo(frameId);
        if (frameInfo == null) {
            YLog.error(TAG, "addPaintData frameInfo is null !");
            return;
        }

        boolean redoFlag1 = frameInfo.canRedo();
        boolean flag = frameInfo.addPaintData(paintData);

        if (flag) {
            if (currentFrameId != null && currentFrameId.equals(frameId)) {
                notifyPaintEvent(frameInfo);
            } else {
                if (msec > lastGoFrameMsec) {
                    goFrame(frameInfo, msec, 0, true);
                    notifyPaintEvent(frameInfo);
                }
            }

            boolean redoFlag = frameInfo.canRedo();
            if (redoFlag1 != redoFlag)
            {
                if (communicatorWrapper != null)
                    communicatorWrapper.msgPaintRedoAble(redoFlag);
            }
        }
    }

    /**
     * Shows a frame. A msec older than lastGoFrameMsec is dropped unless it is for the current
     * frame; otherwise lastGoFrameMsec moves up to msec. Nothing is shown before a login response
     * has created the downloader. currentFrameId is updated only when the method runs to the end.
     */
    public void goFrame(FrameInfo frameInfo, long msec, int moveState, boolean isSync) {
        if (frameInfo == null) {
            YLog.error(TAG, "goOldFrame frameInfo is null!");
            return;
        }
        if (msec < lastGoFrameMsec) {
            YLog.warn(TAG, "goOldFrame msec is smaller lastGoFrameMsec=" + lastGoFrameMsec + ", msec=" + msec + "frameId=" + frameInfo.getFrameId() + ", currentFrameId="
                    + currentFrameId);
            //如果相同，追片的可能性大
            if (!frameInfo.getFrameId().equals(currentFrameId)) {
                return ;
            }
        } else {
            lastGoFrameMsec = msec;
        }

        if (httpDownloader == null) {
            YLog.error(TAG, "goOldFrame httpDownloader is null!");
            return;
        }

        YLog.info(TAG, "goOldFrame" + frameInfo.toString());

        String url = frameInfo.getUrl();
        String bakPakUrl = frameInfo.getBackPakUrl();
        String animPakUrl = frameInfo.getAnimPakUrl();

       

        // Frames with a back-pak url use goNewFrame and download the back pak, plus the anim pak
        // when present. They skip the type and animation-list handling below, and isSync is not
        // passed on.
        if (!StringUtils.isNullOrEmpty(bakPakUrl)) {

            if (whiteboardView != null) {
                whiteboardView.goNewFrame(frameInfo, moveState, msec);
            }
            if (httpDownloader == null) {
                YLog.error(TAG, "goOldFrame.httpDownloader is null!");
                return;
            }

            httpDownloader.requestDownload(frameInfo.getFrameId(), bakPakUrl);
            if (!StringUtils.isNullOrEmpty(animPakUrl)) {
                httpDownloader.requestDownload(frameInfo.getFrameId(), animPakUrl);
            }

        } else {
            // For other frames, the second "_" segment of the id is the type. moveState is forced
            // to 0 for audio and video frames. It is also forced to 0 for an animation frame with
            // three or more segments when the current frame is an animation, has fewer than two
            // segments, or there is none. When called through goFrame(String, ...), currentFrameId
            // already names this frame.
            boolean isPreTypePhoto = true;
            String[] paths = frameInfo.getFrameId().split("_");
            if (paths != null && paths.length >= 2) {
                String type = paths[1];
                if ("animation".equals(type) && paths.length >= 3) {
                    if (!StringUtils.isNullOrEmpty(currentFrameId)) {
                        String[] pathsPre = currentFrameId.split("_");
                        if (paths == null || pathsPre.length < 2 || "animation".equals(pathsPre[1])) {
                            isPreTypePhoto = false;
                        }
                    } else {
                        isPreTypePhoto = false;
                    }
                    // Merges this frame's redo list into the list shared under "animation" plus
                    // the third segment; for example, "12_animation_3" uses "animation3". The
                    // HashSet pass removes duplicates but leaves the list in HashSet iteration
                    // order rather than insertion order. The map and the frame both get the merged
                    // list, and the undo list below is handled the same way.
                    String id = type+paths[2];
                    ArrayList<PaintData> tempList = null;

                    if (redoMap.get(id) != null) {
                        tempList = redoMap.get(id);
                    } else {
                        tempList = new ArrayList<PaintData>();
                    }

                    if (frameInfo.getRedoList() != null && frameInfo.getRedoList().size() > 0) {
                        tempList.addAll(frameInfo.getRedoList());
                    }
                    Set<PaintData> hashSet = new HashSet<PaintData>(tempList);

                    tempList.clear();
                    tempList.addAll(hashSet);
                    redoMap.put(id, tempList);
                    frameInfo.setRedoList(tempList);

                    ArrayList<PaintData> tempList2 = null;
                    if (undoMap.get(id) != null) {
                        tempList2 = undoMap.get(id);
                    } else {
                        tempList2 = new ArrayList<PaintData>();
                    }
                    if (frameInfo.getUndoList() != null && frameInfo.getUndoList().size() > 0) {
                        tempList2.addAll(frameInfo.getUndoList());
                    }
                    Set<PaintData> hashSet2 = new HashSet<PaintData>(tempList2);
                    tempList2.clear();
                    tempList2.addAll(hashSet2);
                    undoMap.put(id, tempList2);
                    frameInfo.setUndoList(tempList2);
                } else if ("audio".equals(type) || "video".equals(type)) {
                    isPreTypePhoto = false;
                }
            }

            if (!isPreTypePhoto) {
                moveState = 0;
            }
            if (whiteboardView != null) {
                whiteboardView.goOldFrame(frameInfo, moveState, msec, isSync);
            }
            if (httpDownloader == null) {
                YLog.error(TAG, "goOldFrame.httpDownloader is null!");
                return;
            }
            if (!StringUtils.isNullOrEmpty(url)) {
                httpDownloader.requestDownload(frameInfo.getFrameId(), frameInfo.getUrl());
            }
        }
        // Reached only when none of the early returns above was taken.
        currentFrameId = frameInfo.getFrameId();
    }

    /**
     * getAndSet swaps in the new task before the old one is stopped, so repeated login responses
     * leave only the newest task scheduling itself.
     */
    private void startHeartBeat(int time) {
        HeartbeatTask task = new HeartbeatTask(time);
        HeartbeatTask old = mHeartbeatTask.getAndSet(task);
        if (old != null) {
            old.stop();
        }
        task.start();
    }

    public FrameInfo getCurrentFrameInfo() {
        FrameInfo frameInfo = null;
        if (StringUtils.isNullOrEmpty(currentFrameId)) {
            frameInfo = null;
        } else {
            frameInfo = getFrameInfo(currentFrameId);
        }
        return frameInfo;
    }

    /**
     * Walks the map in order and returns the entry just before frameId. With keys A, B and C: B
     * gives A, A gives null, and an id not in the map gives C, because the loop never breaks and
     * keeps the last key.
     */
    public FrameInfo getPreFrameInfo(final String frameId) {
        FrameInfo preFrameInfo = null;
        if (frameInfoPacketHashMap != null && !StringUtils.isNullOrEmpty(frameId)) {
            String preKey = null;
            for (Entry<String, FrameInfo> kv : frameInfoPacketHashMap.entrySet()) {
                String key = kv.getKey();
                if (key.equals(frameId)) {
                    break;
                } else {
                    preKey = key;
                }
            }
            if (!StringUtils.isNullOrEmpty(preKey)) {
                preFrameInfo = frameInfoPacketHashMap.get(preKey);
            }
        }

        return preFrameInfo;
    }

    /**
     * With keys A, B and C: A gives B, C gives null, and an id not in the map gives null because
     * findKey is never set.
     */
    public FrameInfo getNextFrameInfo(String frameId) {
        FrameInfo nextFrameInfo = null;
        if (frameInfoPacketHashMap != null && !StringUtils.isNullOrEmpty(frameId)) {
            String preKey = null;
            boolean findKey = false;
            for (Entry<String, FrameInfo> kv : frameInfoPacketHashMap.entrySet()) {
                String key = kv.getKey();
                if (findKey) {
                    preKey = key;
                    break;
                }

                if (key.equals(frameId)) {
                    findKey = true;
                }
            }
            if (!StringUtils.isNullOrEmpty(preKey)) {
                nextFrameInfo = frameInfoPacketHashMap.get(preKey);
            }
        }
        return nextFrameInfo;
    }

    /**
     * A new list in map order with null values skipped; later changes to the map do not alter it.
     */
    public ArrayList<FrameInfo> frameMapToList() {
        ArrayList<FrameInfo> frameInfoList = new ArrayList<FrameInfo>();
        if (frameInfoPacketHashMap != null) {
            for (Entry<String, FrameInfo> kv : frameInfoPacketHashMap.entrySet()) {
                FrameInfo frameInfo = kv.getValue();
                if (frameInfo != null) {
                    frameInfoList.add(frameInfo);
                }
            }
        }
        return frameInfoList;
    }

    /**
     * Returns the live map, so changes made by callers alter the handler's frame state directly.
     */
    public LinkedHashMap<String, FrameInfo> getFrameInfoPacketHashMap() {
        return frameInfoPacketHashMap;
    }

    /**
     * Only a frame already known locally is shown, using the server-adjusted msec and moveState 0.
     * The broadcast is throttled because lastGoFrameTime moves on every turn. With a 500 ms
     * interval, turns 300 ms and then 600 ms after a sent one give: the first skipped and the
     * second sent.
     */
    public void goFrame(String frameId) {
        // 这里防止请求了广播。goFrame，但是收到的时候，还没有save的情况。
        FrameInfo frameInfo = getFrameInfo(frameId);
        if (frameInfo != null) {
            goFrame(frameId, WhiteboardConfig.getCurrentMsec(), 0, true);
            long curTime = System.currentTimeMillis();
            if (curTime - lastGoFrameTime >= WhiteboardConfig.slidePageIntervalTime) {
                sendGoFrameReq(frameId, WhiteboardConfig.getCurrentMsec());
            }
            lastGoFrameTime = curTime;
        }
    }

    /**
     * Moves to the entry before the current one with moveState 2, using the same throttled
     * broadcast as goFrame(String).
     */
    public void goPreFrame(boolean isSync) {
        FrameInfo preFrameInfo = getPreFrameInfo(currentFrameId);
        if (preFrameInfo != null) {
            this.goFrame(preFrameInfo.getFrameId(), WhiteboardConfig.getCurrentMsec(), 2, isSync);
            long curTime = System.currentTimeMillis();
            if (curTime - lastGoFrameTime >= WhiteboardConfig.slidePageIntervalTime) {
                sendGoFrameReq(preFrameInfo.getFrameId(), WhiteboardConfig.getCurrentMsec());
            }
            lastGoFrameTime = curTime;
        }
    }

    /**
     * Moves to the entry after the current one with moveState 1. Nothing happens at the last frame
     * or when the current id is not in the map.
     */
    public void goNextFrame(boolean isSync) {
        FrameInfo nextFrameInfo = getNextFrameInfo(currentFrameId);
        if (nextFrameInfo != null) {
            this.goFrame(nextFrameInfo.getFrameId(), WhiteboardConfig.getCurrentMsec(), 1, isSync);
            long curTime = System.currentTimeMillis();
            if (curTime - lastGoFrameTime >= WhiteboardConfig.slidePageIntervalTime) {
                sendGoFrameReq(nextFrameInfo.getFrameId(), WhiteboardConfig.getCurrentMsec());
            }
            lastGoFrameTime = curTime;
        }
    }

    /**
     * Returns -1001 when there is no current frame; otherwise it returns deleteFrame's result.
     */
    public WResult deleteCurrentFrame() {
        WResult result = new WResult();
        FrameInfo frameInfo = getCurrentFrameInfo();
        if (frameInfo != null) {
            result = deleteFrame(frameInfo.getFrameId());
        } else {
            result.setCode(-1001);
            result.setMsg("没有当前帧信息");
        }
        return result;
    }

    /**
     * Returns -1002 for an empty id, -1005 for a missing map, and -1003 when one frame or none is
     * left. Otherwise the request is sent and the frame is removed locally without waiting for the
     * answer. currentFrameId is left as it is even when it named the removed frame, and an id not
     * in the map still sends a request.
     */
    public WResult deleteFrame(String frameId) {
        WResult result = new WResult();
        if (StringUtils.isNullOrEmpty(frameId)) {
            YLog.error(TAG, "deleteFrame error frame id is null!");
            result.setCode(-1002);
            result.setMsg("Frame id is null");
        } else if (frameInfoPacketHashMap == null) {
            result.setCode(-1005);
            result.setMsg("白板信息为空");
        } else if (frameInfoPacketHashMap.size() <= 1) {
            result.setCode(-1003);
            result.setMsg("不能删除最后一帧");
        } else {
            DeleteFrameReqPacket deleteFrameReqPacket = new DeleteFrameReqPacket(frameId, 0, mSubChannelId, getSession_id());
            YLog.info(TAG, "deleteFrame:" + deleteFrameReqPacket.toString());
            if (communicatorWrapper != null) {
                communicatorWrapper.sendProtocolData(deleteFrameReqPacket.marshall());
            }
            frameInfoPacketHashMap.remove(frameId);
        }
        return result;
    }

    public void setBackgroundColor(int color) {
        if (whiteboardView != null) {
            whiteboardView.setWhiteboardViewBackground(color);
        }
    }

    public void setPaintBackgroundColor(int color) {
        if (whiteboardView != null) {
            whiteboardView.setPaintBackgroundColor(color);
        }
    }

    public void onPause() {
        if (whiteboardView != null) {
            whiteboardView.onPause();
        }
    }

    public void onResume() {
        if (whiteboardView != null) {
            whiteboardView.onResume();

        }
    }

    /**
     * Reuses lastGoFrameMsec, so the outdated check in goFrame passes because an equal msec is not
     * older. moveState 1 is used.
     */
    public void reDrawFrame(FrameInfo frameInfo) {
        goFrame(frameInfo, lastGoFrameMsec, 1, true);
    }

    public void sendHeartBeat() {
        String sessionId = getSession_id();
        // A heartbeat needs both a session and a current frame, and carries the frame id with the
        // sub-channel and appName.
        if (StringUtils.isNullOrEmpty(sessionId) || StringUtils.isNullOrEmpty(currentFrameId)) {
            return;
        }
        HeartBeat heartBeat = new HeartBeat(mSubChannelId, sessionId, currentFrameId, appName);
        communicatorWrapper.sendProtocolData(heartBeat.marshall());
    }

    /**
     * 目前由于主要保护，如果包不属于此session_id，进行protect
     */
    public boolean isValidPacket(String session_id) {
        // A null current session rejects every packet. Otherwise the ids must match exactly, so an
        // empty current id accepts only packets with an empty id.
        String curSessionId = getSession_id();
        boolean flag = false;
        if (curSessionId != null) {
            flag = curSessionId.equals(session_id);
        } else {
            flag = false;
        }
        return flag;
    }

    final String getSession_id() {
        return sessionId;
    }

    /**
     * Frames without an id are dropped. Otherwise the map is resorted with the new frame, and the
     * downloader, when one exists after login, is asked to preload it. Animation frames also merge
     * their undo/redo lists with the shared maps.
     */
    void addFrameInfo(FrameInfo frameInfo) {
        if (frameInfo == null || StringUtils.isNullOrEmpty(frameInfo.getFrameId())) {
            YLog.warn(TAG, "addFrameInfo frameInfo is null !");
        } else {
            sortAndAddFrames(frameInfo.getFrameId(), frameInfo);
            if (httpDownloader != null) {
                httpDownloader.addPrestrainFrame(frameInfo);
            }
            onAddFrame(frameInfo);
        }
    }

    // 切换到指定帧，帧信息不存在时先请求帧信息
    private void goFrame(String frameId, long msec, int moveState, boolean isSync) {
        if (StringUtils.isNullOrEmpty(frameId)) {
            YLog.error(TAG, "goOldFrame frameId is null !");
            return;
        }
        // currentFrameId is set before the lookup. If the frame is unknown and must be fetched,
        // onGetFrameInfoRespPacket can then recognise the answer and complete the jump.
        currentFrameId = frameId;
        FrameInfo frameInfo = getFrameInfo(frameId);
        if (frameInfo == null) {
            YLog.warn(TAG, "goOldFrame: frameInfo is null, now get it. frameId=" + frameId);
            getFrameInfoReq(frameId);
            return;
        }
        YLog.info(TAG, "goOldFrame:" + frameInfo.toString());
        goFrame(frameInfo, msec, moveState, isSync);

        // After showing, undo availability is reported from the redo list and redo availability
        // from the undo list. Both are sent every time, not only when they change.
        if (frameInfo.getRedoList() != null && frameInfo.getRedoList().size() > 0) {
            communicatorWrapper.msgPaintUndoAble(true);
        } else {
            communicatorWrapper.msgPaintUndoAble(false);
        }
        if (frameInfo.getUndoList() != null && frameInfo.getUndoList().size() > 0) {
            communicatorWrapper.msgPaintRedoAble(true);
        } else {
            communicatorWrapper.msgPaintRedoAble(false);
        }
    }

    /**
     * For "<n>_animation_<k>" ids, the frame's lists are merged with those stored under
     * "animation<k>"; other ids are left alone. Example: "12_animation_3" merges with
     * "animation3", so entries recorded for an earlier "40_animation_3" frame appear on this one
     * too.
     */
    public void onAddFrame(FrameInfo frameInfo) {
        String[] paths = frameInfo.getFrameId().split("_");
        if (paths == null || paths.length < 2) {
            return;
        } else {
            String type = paths[1];
            if ("animation".equals(type) && paths.length >= 3) {
                String id = type+paths[2];

                ArrayList<PaintData> tempRedoList = null;
                ArrayList<PaintData> tempUndoList = null;

                if (redoMap.get(id) != null) {
                    tempRedoList = redoMap.get(id);
                } else {
                    tempRedoList = new ArrayList<PaintData>();
                }
                if (frameInfo.getRedoList() != null && frameInfo.getRedoList().size() > 0) {
                    tempRedoList.addAll(frameInfo.getRedoList());
                }
                Set<PaintData> hashSet = new HashSet<PaintData>(tempRedoList);
                tempRedoList.clear();
                tempRedoList.addAll(hashSet);
                redoMap.put(id, tempRedoList);
                frameInfo.setRedoList(tempRedoList);

                if (undoMap.get(id) != null) {
                    tempUndoList = undoMap.get(id);
                } else {
                    tempUndoList = new ArrayList<PaintData>();
                }
                if (frameInfo.getUndoList() != null && frameInfo.getUndoList().size() > 0) {
                    tempUndoList.addAll(frameInfo.getUndoList());
                }
                Set<PaintData> hashSet2 = new HashSet<PaintData>(tempUndoList);
                tempUndoList.clear();
                tempUndoList.addAll(hashSet2);
                undoMap.put(id, tempUndoList);
                frameInfo.setUndoList(tempUndoList);
            }
        }
    }

    /**
     * Drops the frames, shared lists and current id, then clears the view; whiteboardView must be
     * set.
     */
    public void clearFrameInfo() {
        frameInfoPacketHashMap.clear();
        redoMap.clear();
        undoMap.clear();
        currentFrameId = "";
        whiteboardView.clearFrameInfo();
    }

    public void clearPaintCanvas() {
        whiteboardView.clearPaintCanvans();
    }

    public FrameInfo getFrameInfo(String frameId) {
        return frameInfoPacketHashMap.get(frameId);
    }

    /**
     * Rebuilds the whole map on each add: the current values plus the new frame are sorted and
     * reinserted. Collections.sort is stable. For a duplicate id, both copies are in the list, and
     * the map keeps whichever comes later in sorted order.
     */
    private void sortAndAddFrames(String frameId, FrameInfo frameInfo) {

        if (frameInfoPacketHashMap == null || StringUtils.isNullOrEmpty(frameId) || frameInfo == null) {
            YLog.error(TAG, "sortAndAddFrames error : frameId=" + frameId + ", frameInfo=" + frameInfo + ", frameInfoPacketHashMap=" + frameInfoPacketHashMap);
            return;
        }
        ArrayList<FrameInfo> frameInfoList = frameMapToList();
        frameInfoList.add(frameInfo);

        Collections.sort(frameInfoList, new FrameInforComparator());

        frameInfoPacketHashMap.clear();
        for (FrameInfo frameInfo2 : frameInfoList) {
            if (frameInfo2 != null) {
                frameInfoPacketHashMap.put(frameInfo2.getFrameId(), frameInfo2);
            }
        }
    }

    /**
     * Builds a stroke from the finished local points on the current frame, stores it and sends it.
     * The frame id and msec are read once at the start, and a view with an animation view must be
     * set.
     */
    final void addNewPaint(List<VectogramData.VectorPoint> listPoint) {
        String frameId = currentFrameId;
        long msec = WhiteboardConfig.getCurrentMsec();

        PaintData paintData = new PaintData();
        StringBuffer builder = new StringBuffer();
        // 画线id：uid补足10位后加自增序号
        String tempUid = String.valueOf(WhiteboardConfig.getUid());
        // Example: uid 12345 gets five leading zeros, and with counter 101 the id is
        // "0000012345_101". A uid of ten or more digits is used without padding.
        for (int i = 0; i < 10 - tempUid.length(); i++) {
            builder.append("0");
        }
        paintIndexCounter++;
        builder.append(tempUid + "_" + paintIndexCounter);
        paintData.setPaintId(builder.toString());
        VectogramData vectogramData = new VectogramData();
        vectogramData.type = 3;
        vectogramData.pointNum = listPoint.size();
        vectogramData.listPoint = listPoint;
        AnimationView animationView = whiteboardView.getAnimationView();

        vectogramData.color = animationView.getPaintColor();
        // The line width is cast to byte, so widths above 127 wrap to negative values.
        vectogramData.penWidth = (byte) animationView.getPaintLineWidth();
        paintData.setDrawData(vectogramData);
        paintData.paresVectogramDataToPaintStream();
        // The stroke is added to the local frame before the paint request is sent; both use the
        // same frame id.
        addPaintDataByUser(frameId, paintData);
        sendPaintReqPacket(frameId, paintData, msec);
    }

    /**
     * Unlike addPaintData, this does not redraw or switch frames. It only stores the stroke and
     * reports a change in redo availability.
     */
    private void addPaintDataByUser(String frameId, PaintData paintData) {
        FrameInfo frameInfo = getFrameInfo(frameId);
        if (frameInfo == null) {
            YLog.error(TAG, "addPaintData frameInfo is null !");
            return;
        }

        boolean redoFlag1 = frameInfo.canRedo();
        frameInfo.addPaintData(paintData);

        boolean redoFlag = frameInfo.canRedo();
        if (redoFlag1 != redoFlag)
        {
            if (communicatorWrapper != null)
                communicatorWrapper.msgPaintRedoAble(redoFlag);
        }
    }

    final void addPaintTrace(CursorBroadcast cursorBroadcast) {
        sendPaintTraceReq(cursorBroadcast);
    }

    /**
     * Sends the clear first, then clears and redraws the current frame. Unlike clearPaint(String),
     * it does not update the shared animation lists.
     */
    public void clearPaints() {

        String frameId = currentFrameId;
        FrameInfo frameInfo = getFrameInfo(frameId);
        if (frameInfo == null) {
            YLog.error(TAG, "clearPaints frameInfo is null !");
            return;
        }
        sendClearPaintPacket(frameInfo.getFrameId());
        frameInfo.clear();
        notifyPaintEvent(frameInfo);
    }

    /**
     * For the current frame, the animation step is drawn directly. For another frame, the view
     * jumps there first, but only when the packet's msec is newer than the last page turn. goFrame
     * is given lastGoFrameMsec so its outdated check passes. Older packets for other frames are
     * ignored.
     */
    public void onShapeOperateReq(ShapeOperateReqPacket shapeOperateReqPacket) {
        if (shapeOperateReqPacket == null) {
            YLog.error(TAG, "onShapeOperateReq shapeOperateReqPacket is null");
            return;
        }
        if (whiteboardView == null) {
            return;
        }
        long srvMsec = shapeOperateReqPacket.msec;
        if (currentFrameId != null && currentFrameId.equals(shapeOperateReqPacket.frameId)) {
            whiteboardView.drawAnimationIndex(shapeOperateReqPacket.frameId, shapeOperateReqPacket.flashIndex, shapeOperateReqPacket.msec);
        } else {
            // use SRV msec check driven
            if (srvMsec > lastGoFrameMsec) {
                YLog.warn(TAG, "onShapeOperateReq.msec > lastGoFrameMsec goOldFrame");
                FrameInfo frameInfo = frameInfoPacketHashMap.get(shapeOperateReqPacket.frameId);
                if (frameInfo != null && whiteboardView != null) {
                    goFrame(frameInfo, lastGoFrameMsec, 0, true);
                    whiteboardView.drawAnimationIndex(shapeOperateReqPacket.frameId, shapeOperateReqPacket.flashIndex, shapeOperateReqPacket.msec);
                }
            }
        }
    }

    public void onShapeOperateInfo(ShapeOperateInfoPacket shapeOperateInfoPacket) {
        if (shapeOperateInfoPacket == null) {
            YLog.error(TAG, "onShapeOperateInfo shapeOperateInfoPacket is null");
            return;
        }
        if (whiteboardView == null) {
            return;
        }
        whiteboardView.setFrame2ShapeOperateInfos(shapeOperateInfoPacket.frame2ShapeOperateInfos, shapeOperateInfoPacket.msec);
    }

    public void clearPaint(String frameId) {
        if (StringUtils.isNullOrEmpty(frameId)) {
            return;
        }
        FrameInfo frameInfo = frameInfoPacketHashMap.get(frameId);
        if (frameInfo != null) {
            frameInfo.clear();

            // For animation frames, the shared map entries are replaced with this frame's lists
            // after clearing.
            String[] paths = frameInfo.getFrameId().split("_");
            if (paths != null && paths.length >= 2) {
                String type = paths[1];
                if ("animation".equals(type) && paths.length >= 3) {
                    String id = type+paths[2];
                    undoMap.put(id, frameInfo.getUndoList());
                    redoMap.put(id, frameInfo.getRedoList());

                }
            }

            notifyPaintEvent(frameInfo);
        }
    }

    /**
     * Redoes the last of this user's own strokes on the current frame. FrameInfo returns the
     * redone stroke's id, or empty when there was nothing, in which case nothing is sent. For
     * animation frames only the shared undo list is written back. The host is told only of
     * availability that changed.
     */
    public boolean redoUserPaints() {
        String frameId = currentFrameId;
        if (frameId == null) {
            return false;
        }
        FrameInfo frameInfo = getFrameInfo(frameId);
        if (frameInfo == null) {
            return false;
        }

        boolean undoFlag1 = frameInfo.canUndo();
        boolean redoFlag1 = frameInfo.canRedo();

        String paintId = frameInfo.redoUserPaints();
        if (TextUtils.isEmpty(paintId)) {
            return false;
        }

        String[] paths = frameInfo.getFrameId().split("_");
        if (paths != null && paths.length >= 2) {
            String type = paths[1];
            if ("animation".equals(type) && paths.length >= 3) {
                String id = type+paths[2];
                undoMap.put(id, frameInfo.getUndoList());

            }
        }

        if (whiteboardView != null) {
            whiteboardView.notifyPaintEvent(frameInfo);
        }
        sendRedoRequestPacket(frameInfo.getFrameId(), paintId, WhiteboardConfig.getUid());

        boolean undoFlag = frameInfo.canUndo();
        boolean redoFlag = frameInfo.canRedo();
        if (redoFlag1 != redoFlag)
        {
            if (communicatorWrapper != null)
                communicatorWrapper.msgPaintRedoAble(redoFlag);
        }
        if (undoFlag1 != undoFlag)
        {
            if (communicatorWrapper != null)
                communicatorWrapper.msgPaintUndoAble(undoFlag);
        }
        return true;
    }

    private void notifyPaintEvent(FrameInfo frameInfo) {
        if (whiteboardView != null) {
            whiteboardView.notifyPaintEvent(frameInfo);
        }
    }

    /**
     * Undoes the last of this user's own strokes on the current frame. It returns false, sending
     * nothing, when FrameInfo reports no paint id. Otherwise it writes back the shared undo list
     * for animation frames, redraws, sends the undo request and reports any change in
     * availability.
     */
    public boolean undoUserPaints() {
        String frameId = currentFrameId;
        if (frameId == null) {
            return false;
        }
        FrameInfo frameInfo = getFrameInfo(frameId);
        if (frameInfo == null) {
            return false;
        }

        boolean undoFlag1 = frameInfo.canUndo();
        boolean redoFlag1 = frameInfo.canRedo();

        String paintId = frameInfo.undoUserPaints();

        if (TextUtils.isEmpty(paintId)) {
            return false;
        }

        String[] paths = frameInfo.getFrameId().split("_");
        if (paths != null && paths.length >= 2) {
            String type = paths[1];
            if ("animation".equals(type) && paths.length >= 3) {
                String id = type+paths[2];
                undoMap.put(id, frameInfo.getUndoList());
            }
        }

        if (whiteboardView != null) {
            whiteboardView.notifyPaintEvent(frameInfo);
        }
        sendUndoRequestPacket(frameInfo.getFrameId(), paintId, WhiteboardConfig.getUid());

        boolean undoFlag = frameInfo.canUndo();
        boolean redoFlag = frameInfo.canRedo();

        if (redoFlag1 != redoFlag)
        {
            if (communicatorWrapper != null)
                communicatorWrapper.msgPaintRedoAble(redoFlag);
        }
        if (undoFlag1 != undoFlag)
        {
            if (communicatorWrapper != null)
                communicatorWrapper.msgPaintUndoAble(undoFlag);
        }
        return true;
    }

    //依据broadcast的消息记录重画
    public void redo(String frameId) {
        // Frame-level redo from a broadcast, used outside cooperation mode. For animation frames
        // the shared redo list is updated before redrawing.
        if (StringUtils.isNullOrEmpty(frameId)) {
            return;
        }
        FrameInfo frameInfo = frameInfoPacketHashMap.get(frameId);
        if (frameInfo != null) {
            frameInfo.redo();

            String[] paths = frameInfo.getFrameId().split("_");
            if (paths != null && paths.length >= 2) {
                String type = paths[1];
                if ("animation".equals(type) && paths.length >= 3) {
                    String id = type+paths[2];
                    redoMap.put(id, frameInfo.getRedoList());

                }
            }

            notifyPaintEvent(frameInfo);
        }
    }

    //依据broadcast的消息记录重画，已在用户自己的列表中的画线不再处理
    public void redo(String frameId, String paintId) {
        if (StringUtils.isNullOrEmpty(frameId) || StringUtils.isNullOrEmpty(paintId)) {
            return;
        }

        FrameInfo frameInfo = frameInfoPacketHashMap.get(frameId);
        if (frameInfo != null) {
            List<PaintData> listUser = frameInfo.getRedoListForUser();

            boolean undoFlag1 = frameInfo.canUndo();
            boolean redoFlag1 = frameInfo.canRedo();

            boolean flag = false;

            for (PaintData userPaintData : listUser) {
                if (paintId.equals(userPaintData.getPaintId())) {
                    flag = true;
                    break;
                }
            }

            // Only a paint from another user is redone, and availability messages go out only for
            // the flags that changed.
            if (!flag) {
                frameInfo.redo(paintId);

                String[] paths = frameInfo.getFrameId().split("_");
                if (paths != null && paths.length >= 2) {
                    String type = paths[1];
                    if ("animation".equals(type) && paths.length >= 3) {
                        String id = type+paths[2];
                        redoMap.put(id, frameInfo.getRedoList());

                    }
                }

                if (whiteboardView != null) {
                    whiteboardView.notifyPaintEvent(frameInfo);
                }
                boolean undoFlag = frameInfo.canUndo();
                boolean redoFlag = frameInfo.canRedo();
                if (redoFlag1 != redoFlag)
                {
                    if (communicatorWrapper != null)
                        communicatorWrapper.msgPaintRedoAble(redoFlag);
                }
                if (undoFlag1 != undoFlag)
                {
                    if (communicatorWrapper != null)
                        communicatorWrapper.msgPaintUndoAble(undoFlag);
                }
            }
        }

    }

    //依据broadcast的消息记录重画
    public void undo(String frameId) {
        // Frame-level undo from a broadcast, used outside cooperation mode. For animation frames
        // the shared undo list is updated before redrawing.
        if (StringUtils.isNullOrEmpty(frameId)) {
            return;
        }
        FrameInfo frameInfo = frameInfoPacketHashMap.get(frameId);
        if (frameInfo != null) {
            frameInfo.undo();

            String[] paths = frameInfo.getFrameId().split("_");
            if (paths != null && paths.length >= 2) {
                String type = paths[1];
                if ("animation".equals(type) && paths.length >= 3) {
                    String id = type+paths[2];
                    undoMap.put(id, frameInfo.getUndoList());

                }
            }

            notifyPaintEvent(frameInfo);
        }
    }

    //依据broadcast的消息记录重画，已在用户自己的列表中的画线不再处理
    public void undo(String frameId, String paintId) {
        if (StringUtils.isNullOrEmpty(frameId) || StringUtils.isNullOrEmpty(paintId)) {
            return;
        }
        FrameInfo frameInfo = frameInfoPacketHashMap.get(frameId);
        if (frameInfo != null) {

            List<PaintData> listUser = frameInfo.getUndoListForUser();

            boolean undoFlag1 = frameInfo.canUndo();
            boolean redoFlag1 = frameInfo.canRedo();

            boolean flag = false;

            for (PaintData userPaintData : listUser) {
                if (paintId.equals(userPaintData.getPaintId())) {
                    flag = true;
                    break;
                }
            }

            // Only a paint from another user is undone. The shared undo list is refreshed, and
            // availability messages go out only for changed flags.
            if (!flag) {
                frameInfo.undo(paintId);

                String[] paths = frameInfo.getFrameId().split("_");
                if (paths != null && paths.length >= 2) {
                    String type = paths[1];
                    if ("animation".equals(type) && paths.length >= 3) {
                        String id = type+paths[2];
                        undoMap.put(id, frameInfo.getUndoList());

                    }
                }

                if (whiteboardView != null) {
                    whiteboardView.notifyPaintEvent(frameInfo);
                }
                boolean undoFlag = frameInfo.canUndo();
                boolean redoFlag = frameInfo.canRedo();

                if (redoFlag1 != redoFlag)
                {
                    if (communicatorWrapper != null)
                        communicatorWrapper.msgPaintRedoAble(redoFlag);
                }
                if (undoFlag1 != undoFlag)
                {
                    if (communicatorWrapper != null)
                        communicatorWrapper.msgPaintUndoAble(undoFlag);
                }
            }

        }
    }


    /**
     * Msec of the last accepted page turn. Remote strokes and shape operations for other frames
     * must exceed it to move the view.
     */
    public long getLastGoFrameMsec() {
        return lastGoFrameMsec;
    }

    /**
     * 把白板事件转成消息发给WHandler
     */
    public static class CommunicatorWrapper {
        /**
         * With a null whandler, every method in this wrapper silently does nothing.
         */
        WHandler whandler;

        public CommunicatorWrapper(WHandler whandler) {
            this.whandler = whandler;
        }

        /**
         * Each method builds a fresh Message with a fixed what code and, usually, a Bundle. This
         * one carries the marshalled packet under "data" with code 1001.
         */
        public void sendProtocolData(byte[] data) {
            if (whandler != null) {
                Message message = new Message();
                message.what = 1001;
                Bundle bundle = new Bundle();
                bundle.putByteArray("data", data);
                message.setData(bundle);
                whandler.sendMessage(message);
            }
        }

        /**
         * putSerializable requires the packet classes passed to these methods to be Serializable.
         */
        public void onBroadcastOpaqueReqPacket(BroadcastOpaqueReqPacket packet) {
            if (whandler != null) {
                Message message = new Message();
                message.what = 1002;
                Bundle bundle = new Bundle();
                bundle.putSerializable("broadcastOpaqueReqPacket", packet);
                message.setData(bundle);
                whandler.sendMessage(message);
            }
        }

        /**
         * Sent for every incoming go-frame request, before its session id is checked.
         */
        public void onGoFrameReq(GoFrameReqPacket packet) {
            if (whandler != null) {
                Message message = new Message();
                message.what = 1003;
                Bundle bundle = new Bundle();
                bundle.putSerializable("goFrameReqPacket", packet);
                message.setData(bundle);
                whandler.sendMessage(message);
            }
        }

        public void onDownloadFrameFinish(String frameId) {
            if (whandler != null) {
                Message message = new Message();
                message.what = 1014;
                Bundle bundle = new Bundle();
                bundle.putString("frameId", frameId);
                message.setData(bundle);
                whandler.sendMessage(message);
            }
        }

        /**
         * Codes 1005 and 1006 carry one boolean each. They are sent on changes from stroke, undo
         * and redo handling, and unconditionally from the private goFrame.
         */
        public void msgPaintUndoAble(boolean undoAble) {
            if (whandler != null) {
                Message message = new Message();
                message.what = 1005;
                Bundle bundle = new Bundle();
                bundle.putBoolean("undoAble", undoAble);
                message.setData(bundle);
                whandler.sendMessage(message);
            }
        }

        public void msgPaintRedoAble(boolean redoAble) {
            if (whandler != null) {
                Message message = new Message();
                message.what = 1006;
                Bundle bundle = new Bundle();
                bundle.putBoolean("redoAble", redoAble);
                message.setData(bundle);
                whandler.sendMessage(message);
            }
        }

        public void onCreateSession(String sessionId) {
            if (whandler != null) {
                Message message = new Message();
                message.what = 1007;
                Bundle bundle = new Bundle();
                bundle.putString("sessionId", sessionId);
                message.setData(bundle);
                whandler.sendMessage(message);
            }
        }

        /**
         * The only message here sent without a Bundle.
         */
        public void onLoginTimeout() {
            if (whandler != null) {
                Message message = new Message();
                message.what = 1004;
                whandler.sendMessage(message);
            }
        }

        public void onLoginResponse(LoginResp loginResp) {
            if (whandler != null) {
                Message message = new Message();
                message.what = 1008;
                Bundle bundle = new Bundle();
                bundle.putSerializable("onLoginResponse", loginResp);
                message.setData(bundle);
                whandler.sendMessage(message);
            }
        }

        public void onRestoreTopicSessionResp(int resultCode) {
            if (whandler != null) {
                Message message = new Message();
                message.what = 1009;
                Bundle bundle = new Bundle();
                bundle.putInt("resultCode", resultCode);
                message.setData(bundle);
                whandler.sendMessage(message);
            }
        }

        public void onAddFrameResp(AddFrameRespPacket packet) {
            if (whandler != null) {
                Message message = new Message();
                message.what = 1010;
                Bundle bundle = new Bundle();
                bundle.putSerializable("onAddFrameResp", packet);
                message.setData(bundle);
                whandler.sendMessage(message);
            }
        }

        public void onUploadFileProcess(String filePath, float process) {
            if (whandler != null) {
                Message message = new Message();
                message.what = 1011;
                Bundle bundle = new Bundle();
                bundle.putString("filePath", filePath);
                bundle.putFloat("process", process);
                message.setData(bundle);
                whandler.sendMessage(message);
            }
        }

        public void onDeleteFrameResp(DeleteFrameRespPacket packet) {
            if (whandler != null) {
                Message message = new Message();
                message.what = 1012;
                Bundle bundle = new Bundle();
                bundle.putSerializable("deleteFrameRespPacket", packet);
                message.setData(bundle);
                whandler.sendMessage(message);
            }
        }

        public void onPaintResp(SendPaintDataInfoRespPacket packet) {
            if (whandler != null) {
                Message message = new Message();
                message.what = 1013;
                Bundle bundle = new Bundle();
                bundle.putSerializable("response", packet);
                message.setData(bundle);
                whandler.sendMessage(message);
            }
        }
    }

    /**
     * 按间隔定时发送心跳
     */
    class HeartbeatTask implements Runnable {
        /**
         * Guards the scheduling state, so start and stop each act only on the matching change.
         */
        private final AtomicBoolean mStart;
        private final long mInterval;

        public HeartbeatTask(long interval) {
            mStart = new AtomicBoolean();
            mInterval = interval;
        }

        /**
         * compareAndSet lets only the first start post the task; later calls do nothing until
         * stop.
         */
        public void start() {
            if (mStart.compareAndSet(false, true)) {
                mHandler.postDelayed(this, mInterval);
            }
        }

        /**
         * removeCallbacks drops a pending run. A run already in progress sees the cleared flag and
         * does not post again.
         */
        public void stop() {
            if (mStart.compareAndSet(true, false)) {
                mHandler.removeCallbacks(this);
            }
        }

        /**
         * Sends a heartbeat on the host handler's thread, then schedules itself again after
         * mInterval while still started.
         */
        @Override
        public void run() {
            sendHeartBeat();
            if (mStart.get()) {
                mHandler.postDelayed(this, mInterval);
            }
        }
    }
}
