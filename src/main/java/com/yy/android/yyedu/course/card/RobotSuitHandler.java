/*
 * Exchanges robot-service messages for a channel screen. Outgoing login and heartbeat requests are
 * marshalled, wrapped in a service data request for service id 50030 and sent through the
 * application's service. Incoming payloads are routed by their uri to the annotated handler
 * methods in this class. Those handlers unmarshal the matching message and push the robot count,
 * heartbeat period, lesson state and chat permission into the activity.
 */
package com.yy.android.yyedu.course.card;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.course.activity.ChannelActivity;
import com.yy.android.yyedu.course.annotation.RobotSuite;
import com.yy.android.yyedu.course.protocol.robot.base.RobotReqBase;
import com.yy.android.yyedu.course.protocol.robot.req.RobotHeartBeatReq;
import com.yy.android.yyedu.course.protocol.robot.req.RobotLoginReq;
import com.yy.android.yyedu.course.protocol.robot.resp.RobotDiffNotice;
import com.yy.android.yyedu.course.protocol.robot.resp.RobotLoginResp;
import com.yy.android.yyedu.course.protocol.robot.resp.RobotUpdateUsersBroadcast;
import com.yy.android.yyedu.util.StringUtils2;
import com.yy.android.yyedu.util.LogUtils;
import com.bratevik.outlet.SvcRequest.SvcDataReq;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RobotSuitHandler {

	private ChannelActivity activity;
	private int robotServiceId = 50030;

	public RobotSuitHandler(ChannelActivity activity){
		this.activity = activity;
	}
	
	/**
	 * Unmarshals only the shared header to get the uri, then uses reflection to invoke every
	 * declared method whose RobotSuite uri matches, passing it the original full bytes. For
	 * example, uri 867 runs loginResp. An unmatched uri does nothing, and handler exceptions are
	 * only printed.
	 */
	public void dispatchRobotSuite(byte[] data){
		LogUtils.debug("RobotSuitHandler", "dealRobotSuite = " + StringUtils2.bytesToHex(data));
		RobotReqBase robotReqBase = new RobotReqBase();
		robotReqBase.unmarshall(data);
    	int uri = robotReqBase.getUri();
    	LogUtils.debug("RobotSuitHandler", "dealRobotSuite uri = " + uri);
    	for(Method method : RobotSuitHandler.class.getDeclaredMethods())
		{
			RobotSuite annotation = method.getAnnotation(RobotSuite.class);
			if (annotation != null)
			{
				if(annotation.uri()==uri){
					try {
						// Each annotated handler must take exactly one byte[] parameter, because
						// the raw payload is passed as its only argument.
						method.invoke(RobotSuitHandler.this, data);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
				}
			}
		}	

    }
	
	public void sendLoginRequest(int sid, int subSid){
		RobotLoginReq loginReq = new RobotLoginReq(subSid);
		// Login passes sid as the request's second argument, while the heartbeat passes uid there
		// and carries sid inside its payload.
		SvcDataReq dataReq = new SvcDataReq(robotServiceId, sid, loginReq.marshall()); 
		YYEduApplication.getInstance().getService().sendRequest(dataReq);
		LogUtils.debug("RobotSuitHandler", "dealRobotSuite loginReq =  " + loginReq.toString());
	}
	public void sendHeartBeatRequest(int sid, int uid, int subSid){
		RobotHeartBeatReq heartBeatReq = new RobotHeartBeatReq(sid, subSid);
        SvcDataReq dataReq = new SvcDataReq(robotServiceId, uid, heartBeatReq.marshall());
        YYEduApplication.getInstance().getService().sendRequest(dataReq);
		LogUtils.debug("RobotSuitHandler", "dealRobotSuite heartBeatReq =  " + heartBeatReq.toString());
		
	}
    
    @RobotSuite(uri=867)
    public void loginResp(byte[] data){
    	 RobotLoginResp resp = new RobotLoginResp();
    	 resp.unmarshall(data);
    	 LogUtils.debug("RobotSuitHandler", "dealRobotSuite loginResp =  " + resp.toString());
		 if(activity != null && resp != null){
			// The login reply sets the person offset, heartbeat period and lesson state. It then
			// enables chat and posts the activity's timeout task, so chat becomes allowed only
			// once a login response arrives.
			activity.setPersonOffset(resp.getFinal_robot_count());
			activity.setHeartBeatPeriod(resp.getHeartbeat_interval());
			activity.setLessonState(resp.getIs_in_channel_white_list());
			activity.setChatAllowed(true);
			activity.postTimeoutTask();
		}
    }
    
    @RobotSuite(uri=1379)
    public void robotDiffNotice(byte[] data){
    	RobotDiffNotice notice = new RobotDiffNotice();
    	notice.unmarshall(data);
    	LogUtils.debug("RobotSuitHandler", "robotDiffNotice notice:" + notice.toString());
    	if(activity != null && notice != null){
    		// The diff notice and the users broadcast both overwrite the same person offset, using
    		// the final count here and the total count there.
    		activity.setPersonOffset(notice.getFinal_robot_count());
    	}
    }
    @RobotSuite(uri=1635)
    public void updateUsersBroadcast(byte[] data){
    	RobotUpdateUsersBroadcast broadcast =new RobotUpdateUsersBroadcast();
    	broadcast.unmarshall(data);
    	LogUtils.debug("RobotSuitHandler", "dealRobotSuite updateUsersBroadcast =  " + broadcast.toString());    	
    	if(activity != null && broadcast != null){
    		activity.setPersonOffset(broadcast.getTotal_robot_count());
    	}
    }
}
