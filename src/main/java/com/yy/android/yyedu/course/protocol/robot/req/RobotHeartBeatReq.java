/*
 * Builds a robot heartbeat that reports a robot count. The constructor sets the subchannel, the
 * URI, the app version code and the next robot sequence id, and marshall appends the count after
 * the base data.
 */
package com.yy.android.yyedu.course.protocol.robot.req;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.cache.SessionCache;
import com.yy.android.yyedu.course.protocol.robot.base.RobotReqBase;

public class RobotHeartBeatReq extends RobotReqBase {

    public static final int URI = 0x0463;

    private int robotCount;
    private short terminalId = 2000;
    public RobotHeartBeatReq(int robotCount, int subchannelId) {
        this.robotCount = robotCount;
        setSubchannel_id(subchannelId);
        setUri(URI);

        //version id
        setVersion_id(YYEduApplication.getVersionCode());

        //seq id
        setSeq_id(SessionCache.getRobotSeqId(true));
    }

    @Override
    public byte[] marshall() {
        // The base fields are written first, so the robot count follows them in the output.
        pushData();
        pushInt(robotCount);

        return super.marshall();
    }
}
