/*
 * Decodes incoming teaching-suite protocol messages and sends outgoing ones for one channel
 * screen. dispatchEduSuit and dispatchRequest scan this class's methods by reflection for an
 * @EduSuit uri equal to the given number and invoke each match. Each receiving handler unmarshalls
 * its message type and pushes the result into the ChannelActivity or its speakController. The
 * serverId field is written by the ready response and the session-rebuild notice, and read by
 * every outgoing request builder, so a request sent before either message carries 0. All outgoing
 * bytes go through sendEduSuitRequest, which wraps them with a fixed service number and this
 * handler's uid.
 */
package com.yy.android.yyedu.course.answercard;

import android.util.Log;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.course.CourseApp;
import com.yy.android.yyedu.course.activity.ChannelActivity;
import com.yy.android.yyedu.course.annotation.EduSuit;
import com.yy.android.yyedu.course.models.ConfigInfoList;
import com.yy.android.yyedu.course.data.KeyValueString;
import com.yy.android.yyedu.course.protocol.edusuit.AtmosphereBroadcast;
import com.yy.android.yyedu.course.protocol.edusuit.BeginClassNotice;
import com.yy.android.yyedu.course.protocol.edusuit.BeginClassroomBehaviorBroadcast;
import com.yy.android.yyedu.course.protocol.edusuit.ConfigChangeNotice;
import com.yy.android.yyedu.course.protocol.edusuit.EndClassNotice;
import com.yy.android.yyedu.course.protocol.edusuit.EndClassroomBehaviorBroadcast;
import com.yy.android.yyedu.course.protocol.edusuit.ManageAtmosphereBroadcast;
import com.yy.android.yyedu.course.protocol.edusuit.SessionRebuildNotice;
import com.yy.android.yyedu.course.protocol.edusuit.StatAtmosphereBroadcast;
import com.yy.android.yyedu.course.protocol.edusuit.TeachingAppUseNotice;
import com.yy.android.yyedu.course.protocol.edusuit.TransparentDataBroadcast;
import com.yy.android.yyedu.course.protocol.edusuit.UserClassroomBehaviorListBroadcast;
import com.yy.android.yyedu.course.protocol.edusuit.UserClassroomBehaviorNotice;
import com.yy.android.yyedu.course.protocol.edusuit.req.AtmosphereReq;
import com.yy.android.yyedu.course.protocol.edusuit.req.LessonHeartBeatReq;
import com.yy.android.yyedu.course.protocol.edusuit.req.StatusReport;
import com.yy.android.yyedu.course.protocol.edusuit.req.VNCTokenRequest;
import com.yy.android.yyedu.course.protocol.edusuit.resp.AddOnReadyResp;
import com.yy.android.yyedu.course.protocol.edusuit.resp.AtmosphereResp;
import com.yy.android.yyedu.course.protocol.edusuit.resp.ClassroomBehaviorResp;
import com.yy.android.yyedu.course.protocol.edusuit.resp.ClassroomBehaviorUserListResp;
import com.yy.android.yyedu.course.protocol.edusuit.resp.VNCTokenResponse;
import com.yy.android.yyedu.course.utils.StringUtils;
import com.bratevik.outlet.SvcRequest;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 教学套件协议处理对象
 *
 */
public class EduSuitHandler {
    private ChannelActivity activity;
    /**
     * Sender uid for every outgoing request; dispatchRequest sends nothing while it is zero or
     * negative.
     */
    private int uid;
    private int sid;
    private short serverId;

    private CourseApp courseApp;


    /**
     * The activity's application must be a CourseApp, otherwise the cast throws
     * ClassCastException.
     */
    public EduSuitHandler(ChannelActivity activity, int uid, int sid) {
        this.uid = uid;
        this.sid = sid;
        this.activity = activity;
        courseApp = (CourseApp) activity.getApplication();
    }

    /**
     * 根据uri标记的协议号，调用对应的协议处理
     */
    public void dispatchEduSuit(int uri, byte[] data) {
        // Messages with a negative uri or an empty payload are dropped before any reflection work.
        if (activity == null || uri < 0) {
            return;
        }
        if (data == null || data.length == 0) {
            return;
        }

        // getDeclaredMethods includes the private handlers, and invoking them from inside this
        // class needs no setAccessible. The loop does not stop at the first match, so if two
        // methods carry the same uri both run, in an order the reflection API leaves unspecified.
        Method[] methods = EduSuitHandler.class.getDeclaredMethods();
        for (Method m : methods) {
            EduSuit eduSuit = m.getAnnotation(EduSuit.class);
            if (eduSuit != null && eduSuit.uri() == uri) {
                try {
                    Log.i("edu_suit", "handlerEduSuit uri=" + uri + ", method=" + m.toGenericString());
                    // Each handler gets the raw payload; an exception thrown inside it arrives
                    // wrapped in InvocationTargetException, is logged, and does not reach the
                    // caller.
                    m.invoke(this, data);
                } catch (IllegalAccessException e) {
                    Logger2.error("edu_suit" + ", method=" + m.toGenericString(), e);
                } catch (InvocationTargetException e) {
                    Logger2.error("edu_suit" + ", method=" + m.toGenericString(), e);
                }
            }
        }
    }


    /**
     * 根据uri标记的协议号， 调用对应的协议请求
     */
    public void dispatchRequest(int uri) {
        // A uid of 0 or less means no sender, so nothing is built or sent.
        if (uri <= 0 || uid <= 0 || activity == null)
            return;

        Method[] methods = EduSuitHandler.class.getDeclaredMethods();
        for (Method m : methods) {
            EduSuit robotSuite = m.getAnnotation(EduSuit.class);
            if (robotSuite != null && robotSuite.uri() == uri) {
                try {
                    Logger2.debug("edu_suit", "handleRequest uri=" + uri + ", method=" + m.toGenericString());
                    // Invoked with no arguments, so only parameterless handlers such as
                    // studentHeartBeat fit this call.
                    m.invoke(this);
                } catch (IllegalAccessException e) {
                    Logger2.error("edu_suit", e);
                } catch (InvocationTargetException e) {
                    Logger2.error("edu_suit", e);
                }
            }
        }
    }

    /**
     * Handles the reply to the client's ready message: sets the podium teacher and heartbeat
     * interval, the active app id, and the shared-web state and url from the transparent data. It
     * then marks ready sent, stores the server id for later requests and applies the config lists.
     */
    @EduSuit(uri = 5731)
    private void addOnReadyResp(byte[] data) {
        AddOnReadyResp resp = new AddOnReadyResp();
        resp.unmarshall(data);
        activity.setPodiumStudent(resp.getTeacherUid(), resp.getHeartBeatInterval());
        activity.setAppId(resp.getUseAppid());

        if(resp.getTransparentData() != null){
            ArrayList<KeyValueString> list = resp.getTransparentData();
            if (list != null && list.size() > 0) {
                for (KeyValueString keyValue : list) {
                    // Entries with a null or empty key or value are skipped, and unknown keys are
                    // ignored.
                    if (keyValue != null && !StringUtils.isNullOrEmpty(keyValue.key) && !StringUtils.isNullOrEmpty(keyValue.value)) {
                        if ("sharewebon".equals(keyValue.key)) {
                            // A non-numeric value throws NumberFormatException, which ends this
                            // handler before readySent and serverId are set.
                            activity.setShareWebState(Integer.valueOf(keyValue.value));
                        } else if ("shareweburl".equals(keyValue.key)) {
                            activity.setShareWebUrl(keyValue.value);
                        }
                    }
                }
            }
        }

        activity.setReadySent(true);
        serverId = resp.getServerId();
        // handleConfigInfoLists iterates the list directly, so the response must carry a non-null
        // config list.
        handleConfigInfoLists(resp.getConfigInfoLists());
        Logger2.debug("edu_suit", resp.toString());
    }

    @EduSuit(uri = 1123)
    private void beginClassNotice(byte[] data) {
        BeginClassNotice notice = new BeginClassNotice();
        notice.unmarshall(data);
        // Uses the same setter as the ready response, but here the second argument is the notice's
        // heartbeat backoff time range rather than a heartbeat interval.
        activity.setPodiumStudent(notice.getTeacherUid(), notice.getHeartbeatBackoffTimeRange());
        Logger2.debug("edu_suit", notice.toString());
    }

    @EduSuit(uri = 1891)
    private void endClassNotcie(byte[] data) {
        EndClassNotice notice = new EndClassNotice();
        notice.unmarshall(data);
        // The notice's fields are only logged; ending the class resets the activity's channel
        // state.
        activity.resetChannel();
        Logger2.debug("edu_suit", notice.toString());
    }


    @EduSuit(uri = 8291)
    private void transparentDataBroadcast(byte[] data) {
        TransparentDataBroadcast broadcast = new TransparentDataBroadcast();
        broadcast.unmarshall(data);
        Logger2.debug("edu_suit", broadcast.toString());

        // Applies keys as addOnReadyResp does, plus suit_videoshow for the teacher camera. A
        // non-numeric sharewebon value throws from Integer.valueOf, which ends the loop and skips
        // later entries; dispatchEduSuit logs the error.
        ArrayList<KeyValueString> list = broadcast.getKeyValues();
        if (list != null && list.size() > 0) {
            for (KeyValueString keyValue : list) {
                if (keyValue != null && !StringUtils.isNullOrEmpty(keyValue.key) && !StringUtils.isNullOrEmpty(keyValue.value)) {
                    if ("suit_videoshow".equals(keyValue.key)) {
                        handleVideoShow(keyValue.value);
                    } else if ("sharewebon".equals(keyValue.key)) {
                        activity.setShareWebState(Integer.valueOf(keyValue.value));
                    } else if ("shareweburl".equals(keyValue.key)) {
                        activity.setShareWebUrl(keyValue.value);
                    }
                }
            }
        }
    }

    @EduSuit(uri = 16739)
    private void beginClassroomBehaviorBroadcast(byte[] data){
        BeginClassroomBehaviorBroadcast broadcast = new BeginClassroomBehaviorBroadcast();
        broadcast.unmarshall(data);
        Logger2.debug("edu_suit", broadcast.toString());
        activity.speakController.onBeginClassroomBehaviorBroadcast(broadcast);
    }

    @EduSuit(uri = 17507)
    private void endClassroomBehaviorBroadcast(byte[] data){
        EndClassroomBehaviorBroadcast broadcast = new EndClassroomBehaviorBroadcast();
        broadcast.unmarshall(data);
        Logger2.debug("edu_suit", broadcast.toString());
        activity.speakController.onEndClassroomBehaviorBroadcast(broadcast);
    }

    @EduSuit(uri = 18275)
    private void userClassroomBehaviorListBroadcast(byte[] data){
        UserClassroomBehaviorListBroadcast broadcast = new UserClassroomBehaviorListBroadcast();
        broadcast.unmarshall(data);
        Logger2.debug("edu_suit", broadcast.toString());
        activity.speakController.onUserClassroomBehaviorListBroadcast(broadcast);
    }

    @EduSuit(uri = 18019)
    private void classroomBehaviorResp(byte[] data){
        ClassroomBehaviorResp resp = new ClassroomBehaviorResp();
        resp.unmarshall(data);
        Logger2.debug("edu_suit", resp.toString());
        // The body is decoded only for logging; any reply at this uri is treated as a successful
        // hand-up.
        activity.onHandUpSuccess();
    }

    @EduSuit(uri = 18787)
    private void classroomBehaviorUserListResp(byte[] data){
        ClassroomBehaviorUserListResp resp = new ClassroomBehaviorUserListResp();
        resp.unmarshall(data);
        Logger2.debug("edu_suit", resp.toString());
        // The loaded flag is set before the speak controller receives the list.
        activity.setStatusLoaded(true);
        activity.speakController.onClassroomBehaviorUserListResp(resp);
    }

    @EduSuit(uri = 22883)
    private void userClassroomBehaviorNotice(byte[] data){
        UserClassroomBehaviorNotice notice = new UserClassroomBehaviorNotice();
        notice.unmarshall(data);
        Logger2.debug("edu_suit", notice.toString());
        activity.speakController.userClassroomBehaviorNotice(notice);
    }

    /**
     * 处理切换加插AppId的通知
     */
    @EduSuit(uri = 2659)
    private void handleTeachingAppUseNotice(byte[] data){
        TeachingAppUseNotice useNotice = new TeachingAppUseNotice();
        useNotice.unmarshall(data);
        // Only the app id is applied; no other field of the notice is read.
        int appid = useNotice.getAppid();
        activity.setAppId(appid);
    }


    /**
     * Request-side handler reached through dispatchRequest: builds a heartbeat from the activity's
     * current app id, this channel's sid and the latest serverId.
     */
    @EduSuit(uri = 3171)
    private void studentHeartBeat() {
        LessonHeartBeatReq heartBeat = new LessonHeartBeatReq(activity.getCurrentAppId(), sid, serverId);
        sendEduSuitRequest(heartBeat.marshall());
        Logger2.debug("edu_suit", heartBeat.toString());
    }

    @EduSuit(uri = 5987)
    private void sessionRebuildNotice(byte[] data) {
        SessionRebuildNotice notice = new SessionRebuildNotice();
        notice.unmarshall(data);
        // Replacing serverId here makes every later heartbeat, status report, VNC token and
        // atmosphere request carry the rebuilt session's server id.
        serverId = notice.getServerId();
    }


    /****
     * VNC 协议
     */
    @EduSuit(uri = 14947)
    private void onVNCTokenResponse(byte[] data) {
        VNCTokenResponse resp = new VNCTokenResponse();
        resp.unmarshall(data);
        // The token is handed to the activity as received; the matching request is built by
        // sendVNCTokenRequest.
        activity.setVncToken(resp.getToken());
        Logger2.debug("edu_suit", "onVNCTokenResponse" + resp.toString());
    }

    /**
     * isForce is 1 whenever a chair id is given: chairId 3 gives 1, chairId 0 or -1 gives 0.
     * interval is narrowed to int, so values above Integer.MAX_VALUE wrap around.
     */
    public void sendStatusReport(int reportType, int chairId, long interval) {
        byte isForce = 0;
        if (chairId > 0) {
            isForce = 1;
        }
        StatusReport report = new StatusReport(reportType, (int) interval, chairId, isForce, serverId);
        sendEduSuitRequest(report.marshall());
        Logger2.debug("edu_suit", report.toString());
    }


    private void handleVideoShow(String keyValue){
        // Only the exact strings "1" and "0" change the camera state; any other value leaves it
        // unchanged.
        if("1".equals(keyValue)){
            activity.setTeacherCameraOn(true);
        } else if("0".equals(keyValue)){
            activity.setTeacherCameraOn(false);
        }
    }


    @EduSuit(uri = 13411)
    private void handleConfigChangeBroadcast(byte[] data){
        ConfigChangeNotice notice = new ConfigChangeNotice();
        notice.unmarshall(data);
        Logger2.debug("edu_suit", notice.toString());

        ArrayList<ConfigInfoList> lists = notice.getConfigInfoLists();
        handleConfigInfoLists(lists);
    }

    /**
     * Only entries keyed key_classnotices reach the activity. Both the ready response and the
     * config-change notice feed this method, so initial and updated notices arrive through the
     * same activity call.
     */
    private void handleConfigInfoLists(ArrayList<ConfigInfoList> lists){
        for (ConfigInfoList info :  lists){
            if(info.key.equals("key_classnotices")){
                activity.onConfigChanged(info);
            }
        }
    }

    /**
     * 发送教学套件请求
     */
    private void sendEduSuitRequest(byte[] data) {
        // Every outgoing teaching-suite request uses this one service number and the handler's own
        // uid field.
        SvcRequest.SvcDataReq req = new SvcRequest.SvcDataReq(10063, uid, data);
        courseApp.getService().sendRequest(req);
    }

    public void sendVNCTokenRequest(long uid) {
        // The uid parameter shadows the field: the token is requested for the given user, narrowed
        // to int, while the envelope still carries this handler's uid.
        VNCTokenRequest tokenRequest = new VNCTokenRequest(sid, (int) uid, serverId);
        sendEduSuitRequest(tokenRequest.marshall());
        Logger2.debug("edu_suit", "sendVNCTokenRequest" + tokenRequest.toString());
    }

    public void sendAtmosphereRequest(int input_nor) {
        // Always sends symbol 1 with the given count, the same symbol onManageAtmosphereBroadcast
        // reacts to.
        AtmosphereReq req = new AtmosphereReq(sid, serverId);
        req.symbolId = 1;
        req.symbolCount = input_nor;
        sendEduSuitRequest(req.marshall());
    }


    @EduSuit(uri = 23395)
    private void onAtmosphereResp(byte[] body) {
        AtmosphereResp resp = new AtmosphereResp();
        resp.unmarshall(body);
        Logger2.debug("edu_suit", "onAtmosphereResp : " + resp.toString());
        activity.onAtmosphereResp(resp);
    }

    @EduSuit(uri = 23651)
    private void onAtmosphereBroadcast(byte[] body) {
        AtmosphereBroadcast broadcast = new AtmosphereBroadcast();
        broadcast.unmarshall(body);
        Logger2.debug("edu_suit", "onAtmosphereBroadcast : " + broadcast.toString());
        // Only symbolsInfo is forwarded; this broadcast feeds onAtmosphereIndexes, while the stat
        // broadcast below feeds onAtmosphereCounts.
        activity.onAtmosphereIndexes(broadcast.symbolsInfo);
    }


    @EduSuit(uri = 24675)
    private void onStatAtmosphereBroadcast(byte[] body) {
        StatAtmosphereBroadcast broadcast = new StatAtmosphereBroadcast();
        broadcast.unmarshall(body);
        Logger2.debug("edu_suit", "onAtmosphereBroadcast : " + broadcast.toString());
        activity.onAtmosphereCounts(broadcast.symbolsInfo);
    }

    @EduSuit(uri = 24419)
    private void onManageAtmosphereBroadcast(byte[] body) {
        ManageAtmosphereBroadcast broadcast = new ManageAtmosphereBroadcast();
        broadcast.unmarshall(body);
        Logger2.debug("edu_suit", "onAtmosphereBroadcast : " + broadcast.toString());
        // Other symbol ids are ignored; for symbol 1 an operationId of 1 enables the balloon and
        // any other value disables it.
        if (broadcast.symbolId == 1) {
            activity.setBalloonEnabled(broadcast.operationId == 1 ? true : false);
        }
    }

}
