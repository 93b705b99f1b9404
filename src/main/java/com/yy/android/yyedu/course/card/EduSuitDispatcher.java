/*
 * Routes incoming edu-suit payloads by reflection to the private methods of this class whose
 * @EduSuit uri matches, and sends outgoing requests through the application service. Handlers
 * decode bytes into protocol objects and pass lesson, app id, drawing, video and VNC token changes
 * to the channel activity. serverId links both directions: the ready response and rebuild notices
 * set it, and heartbeat, status and token requests carry it.
 */
package com.yy.android.yyedu.course.card;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.course.activity.ChannelActivity;
import com.yy.android.yyedu.course.annotation.EduSuit;
import com.yy.android.yyedu.course.data.KeyValueString;
import com.yy.android.yyedu.course.protocol.edusuit.BeginClassNotice;
import com.yy.android.yyedu.course.protocol.edusuit.EndClassNotice;
import com.yy.android.yyedu.course.protocol.edusuit.SessionRebuildNotice;
import com.yy.android.yyedu.course.protocol.edusuit.TeachingAppUseNotice;
import com.yy.android.yyedu.course.protocol.edusuit.TransparentDataBroadcast;
import com.yy.android.yyedu.course.protocol.edusuit.req.LessonHeartBeatReq;
import com.yy.android.yyedu.course.protocol.edusuit.req.StatusReport;
import com.yy.android.yyedu.course.protocol.edusuit.req.VNCTokenRequest;
import com.yy.android.yyedu.course.protocol.edusuit.resp.AddOnReadyResp;
import com.yy.android.yyedu.course.protocol.edusuit.resp.VNCTokenResponse;
import com.yy.android.yyedu.util.LogUtils;
import com.yy.android.yyedu.util.StringUtils2;
import com.bratevik.outlet.SvcRequest;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class EduSuitDispatcher {

    /**
     * Channel id; every outgoing request targets it, and handleRequest does nothing while it is 0
     * or below.
     */
    private int sid;
    /**
     * Heartbeat and VNC token requests carry this uid; status reports use the application's
     * current uid instead.
     */
    private int uid;

    /**
     * Stays 0 until a ready response or rebuild notice supplies it; outgoing requests send it
     * back.
     */
    private short serverId;

    private ChannelActivity activity;

    public EduSuitDispatcher(ChannelActivity activity, int sid, int uid) {
        this.sid = sid;
        this.uid = uid;
        this.activity = activity;
    }

    /**
     * 按uri分发到带@EduSuit注解的处理方法
     */
    public void handleEduSuit(int uri, byte[] data) {
        // Null or empty payloads, a negative uri or a missing activity are dropped silently.
        if (activity == null || uri < 0 || data == null || data.length == 0) {
            return;
        }
        // check uri
        Method[] methods = EduSuitDispatcher.class.getDeclaredMethods();
        // The loop does not stop at the first match, so every method sharing a uri runs.
        for (Method method : methods) {
            EduSuit edu = method.getAnnotation(EduSuit.class);
            if (edu != null && edu.uri() == uri) {
                // match
                try {
                    LogUtils.info("edu_suit", "handlerEduSuit" + " uri=" + uri
                            + ", method=" + method.toGenericString());
                    method.invoke(this, data);
                } catch (IllegalAccessException e) {
                    LogUtils.writeLogWithStack("edu_suit, method="
                            + method.toGenericString(), e);
                } catch (InvocationTargetException e) {
                    LogUtils.writeLogWithStack("edu_suit, method="
                            + method.toGenericString(), e);
                }
            }
        }
    }

    /**
     * 按uri调用带@EduSuit注解的无参方法
     */
    public void handleRequest(int uri) {
        // Unlike handleEduSuit, uri 0 is rejected too and sid must be positive; invoke passes no
        // arguments, so only parameterless handlers fit.
        if (uri <= 0 || sid <= 0 || activity == null) {
            return;
        }
        // check uri
        Method[] methods = EduSuitDispatcher.class.getDeclaredMethods();
        for (Method method : methods) {
            EduSuit edu = method.getAnnotation(EduSuit.class);
            if (edu != null && edu.uri() == uri) {
                // match
                try {
                    LogUtils.info("edu_suit", "handleRequest" + " uri=" + uri
                            + ", method=" + method.toGenericString());
                    method.invoke(this);
                } catch (IllegalAccessException e) {
                    LogUtils.writeLogWithStack("edu_suit", e);
                } catch (InvocationTargetException e) {
                    LogUtils.writeLogWithStack("edu_suit", e);
                }
            }
        }
    }

    //[uri:5731]
    @EduSuit(uri = 0x1663)
    private void addOnReadyResp(byte[] data) {
        // Starts the lesson with the teacher uid and heartbeat interval, switches to the app id
        // the server chose, enables drawing and keeps the server id for later requests.
        AddOnReadyResp resp = new AddOnReadyResp();
        // unmarshall
        resp.unmarshall(data);
        activity.onLessonStarted(resp.getTeacherUid(),
                resp.getHeartBeatInterval());
        activity.switchAppId(resp.getUseAppid());
        
        activity.setDrawAllowed(true);
        serverId = resp.getServerId();
        LogUtils.info("edu_suit", resp.toString());
    }
    
  //广播开始上课通知
    @EduSuit(uri = 1123)
    private void beginClassNotice(byte[] data) {
        BeginClassNotice notice = new BeginClassNotice();
        // unmarshall
        notice.unmarshall(data);
        // Passes the notice's heartbeat backoff range where the ready response passes an interval;
        // serverId is left unchanged here.
        activity.onLessonStarted(notice.getTeacherUid(), notice.getHeartbeatBackoffTimeRange());
        LogUtils.info("edu_suit", notice.toString());
    }

    //广播下课通知
    @EduSuit(uri = 1891)
    private void endClassNotcie(byte[] data) {
        EndClassNotice notice = new EndClassNotice();
        // unmarshall
        notice.unmarshall(data);
        activity.onLessonEnded();
        LogUtils.info("edu_suit", notice.toString());
    }

    //设置开关
    @EduSuit(uri = 8291)
    private void transparentDataBroadcast(byte[] data) {
        TransparentDataBroadcast notice = new TransparentDataBroadcast();
        // unmarshall
        notice.unmarshall(data);
        
        ArrayList<KeyValueString> keyValues = notice.getKeyValues();
        // Only entries keyed suit_videoshow with a non-empty value act; other keys are skipped.
        if (keyValues != null && keyValues.size() > 0) {
            for (KeyValueString keyValue : keyValues) {
                if (keyValue != null && !StringUtils2.isEmpty(keyValue.key)
                        && !StringUtils2.isEmpty(keyValue.value) && "suit_videoshow".equals(keyValue.key)) {
                    handleVideoShowToggle(keyValue.value);
                }
            }
        }
        
        LogUtils.info("edu_suit", notice.toString());
    }
    
    //更换教学解决方案
    @EduSuit(uri = 2659)
    private void handleTeachingAppUseNotice(byte[] data) {
        TeachingAppUseNotice notice = new TeachingAppUseNotice();
        // unmarshall
        notice.unmarshall(data);
        int appid = notice.getAppid();
        activity.switchAppId(appid);
        LogUtils.info("edu_suit", notice.toString());
        
    }
    
    //发送心跳
    @EduSuit(uri = 3171)
    private void studentHeartBeat() {
        // Taking no payload, this runs through handleRequest(3171); it sends the activity's
        // current app id, this uid and the last known serverId.
        LessonHeartBeatReq req = new LessonHeartBeatReq(activity.getAppId(), uid, serverId);
        sendRequest(req.marshall());
        LogUtils.info("edu_suit", req.toString());
    }

    @EduSuit(uri = 5987)
    private void sessionRebuildNotice(byte[] data) {
        SessionRebuildNotice resp = new SessionRebuildNotice();
        resp.unmarshall(data);
        // 更新serverId
        this.serverId = resp.getServerId();
    }

    @EduSuit(uri = 0x3a63)
    private void onVNCTokenResponse(byte[] data) {
        VNCTokenResponse resp = new VNCTokenResponse();
        resp.unmarshall(data);
        
        // The decoded token goes straight to the activity; nothing is sent in reply.
        activity.setVncToken(resp.getToken());
        LogUtils.info("edu_suit", "onVNCTokenResponse" + resp.toString());
    }
    
    
    public void sendStatusReport(int appId, int videoId) {
        boolean videoOn = false;
        // Any videoId above 0 reports video on (1); 0 or a negative id reports off (0).
        if (videoId > 0) {
            videoOn = true;
        }
        StatusReport req = new StatusReport(appId, (int)YYEduApplication.getCurrentUid(), videoId, videoOn ? (byte) 1 : (byte) 0, serverId);
        sendRequest(req.marshall());
        LogUtils.info("edu_suit", req.toString());
    }
    
    private void handleVideoShowToggle(String param){
        // Only the exact strings "1" and "0" change the camera mode; any other value leaves it as
        // is.
        if ("1".equals(param)) {
            activity.setFullscreenCamera(true);
        } else if ("0".equals(param)) {
            activity.setFullscreenCamera(false);
        }
    }

    private void sendRequest(byte[] req) {
        // Every request goes out as a service data request with the same fixed type value and this
        // channel's sid.
        SvcRequest.SvcDataReq svcReq = new SvcRequest.SvcDataReq(0x274f, sid, req);
        YYEduApplication.getInstance().getService().sendRequest(svcReq);
    }
    
    public void sendVNCTokenRequest() {
        // First field is this dispatcher's uid, second the application's current uid narrowed to
        // int.
        VNCTokenRequest req = new VNCTokenRequest(uid, (int)YYEduApplication.getCurrentUid(), serverId);
        sendRequest(req.marshall());
        LogUtils.info("edu_suit", "sendVNCTokenRequest" + req.toString());
    }
}
