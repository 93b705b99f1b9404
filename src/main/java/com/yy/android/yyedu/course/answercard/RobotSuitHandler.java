/*
 * Handles the robot service protocol for a channel screen: logging in, sending heartbeats and
 * applying robot counts pushed by the server. dispatchRobotSuite reads the uri from the message
 * header and invokes, by reflection, each @RobotSuite method with that uri, passing it the whole
 * payload. The login response stores the heartbeat period and then starts the activity's robot
 * heartbeat. Outgoing login and heartbeat requests both use the robotSvcId service number.
 */
package com.yy.android.yyedu.course.answercard;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.educommon.util.AppVersionProvider;
import com.yy.android.yyedu.course.CourseApp;
import com.yy.android.yyedu.course.activity.ChannelActivity;
import com.yy.android.yyedu.course.annotation.RobotSuite;
import com.yy.android.yyedu.course.protocol.robot.base.RobotReqBase;
import com.yy.android.yyedu.course.protocol.robot.req.RobotHeartBeatReq;
import com.yy.android.yyedu.course.protocol.robot.req.RobotLoginReq;
import com.yy.android.yyedu.course.protocol.robot.resp.RobotDiffNotice;
import com.yy.android.yyedu.course.protocol.robot.resp.RobotLoginResp;
import com.yy.android.yyedu.course.protocol.robot.resp.RobotUpdateUsersBroadcast;
import com.yy.android.yyedu.course.utils.StringUtils;
import com.bratevik.outlet.SvcRequest;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 机器人套件协议处理
 */
public class RobotSuitHandler {
    /**
     * Service number placed on both outgoing requests; no method here changes it.
     */
    private int robotSvcId = 50030;
    private ChannelActivity activity;
    private CourseApp courseApp;

    public RobotSuitHandler(ChannelActivity activity) {
        this.activity = activity;
        courseApp = (CourseApp) activity.getApplication();
    }

    public void dispatchRobotSuite(byte[] data) {
        Logger2.debug("RobotSuitHandler", "dealRobotSuite = " + StringUtils.bytesToHexString(data));
        RobotReqBase base = new RobotReqBase();
        // No null or empty check is made before unmarshalling. The header is parsed only to read
        // the uri, and each handler unmarshalls the full payload again from the start.
        base.unmarshall(data);
        int robotUri = base.getUri();
        Logger2.debug("RobotSuitHandler", "dealRobotSuite uri = " + robotUri);

        // All matching methods run; exceptions from a handler are printed and go no further.
        Method[] methods = RobotSuitHandler.class.getDeclaredMethods();
        for (Method m : methods) {
            RobotSuite robotSuite = m.getAnnotation(RobotSuite.class);
            if (robotSuite != null && robotSuite.uri() == robotUri) {
                try {
                    m.invoke(this, data);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public void sendLoginRequest(int uid, int sid) {
        RobotLoginReq loginReq = new RobotLoginReq(sid);
        SvcRequest.SvcDataReq req = new SvcRequest.SvcDataReq(robotSvcId, uid, loginReq.marshall());
        courseApp.getService().sendRequest(req);
        Logger2.debug("RobotSuitHandler", "dealRobotSuite loginReq =  " + loginReq.toString());
    }

    /**
     * Parameter order is sid then uid, the reverse of sendLoginRequest; robotBeatIndex is placed
     * into the request with the sid.
     */
    public void sendHeartBeatRequest(int sid, int uid, int robotBeatIndex) {
        RobotHeartBeatReq heartBeatReq = new RobotHeartBeatReq(robotBeatIndex, sid);
        SvcRequest.SvcDataReq req = new SvcRequest.SvcDataReq(robotSvcId, uid, heartBeatReq.marshall());
        courseApp.getService().sendRequest(req);
        Logger2.debug("RobotSuitHandler", "dealRobotSuite heartBeatReq =  " + heartBeatReq.toString());
    }


    @RobotSuite(uri = 867)
    public void loginResp(byte[] data) {
        RobotLoginResp loginResp = new RobotLoginResp();
        loginResp.unmarshall(data);
        Logger2.debug("RobotSuitHandler", "dealRobotSuite loginResp =  " + loginResp.toString());

        // The count, period, state and logged-in flag are all set before startRobotHeartBeat is
        // called, so they are in place when it runs.
        if (activity != null && loginResp != null) {
            activity.setExtraOnlineCount(loginResp.getFinal_robot_count());
            activity.setHeartBeatPeriod(loginResp.getHeartbeat_interval());
            activity.setRobotState(loginResp.getIs_in_channel_white_list());
            activity.setRobotLoggedIn(true);
            activity.startRobotHeartBeat();
        }
    }

    @RobotSuite(uri = 1379)
    public void robotDiffNotice(byte[] data) {
        RobotDiffNotice notice = new RobotDiffNotice();
        notice.unmarshall(data);
        Logger2.debug("RobotSuitHandler", "robotDiffNotice notice:" + notice.toString());

        if (activity != null && notice != null) {
            // Diff notices apply their final robot count, while the update broadcast below applies
            // its total count; both overwrite the same extra online count.
            activity.setExtraOnlineCount(notice.getFinal_robot_count());
        }
    }

    @RobotSuite(uri = 1635)
    public void updateUsersBroadcast(byte[] data) {
        RobotUpdateUsersBroadcast updateUsers = new RobotUpdateUsersBroadcast();
        updateUsers.unmarshall(data);
        Logger2.debug("RobotSuitHandler", "dealRobotSuite updateUsersBroadcast =  " + updateUsers.toString());

        if (activity != null && updateUsers != null) {
            activity.setExtraOnlineCount(updateUsers.getTotal_robot_count());
        }

    }

}
