/*
 * Builds a request for one subchannel whose body is a terminal type. The constructor fills the
 * base fields, including the app version code and a robot sequence id from SessionCache.
 */
package com.yy.android.yyedu.course.protocol.robot.req;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.cache.SessionCache;
import com.yy.android.yyedu.course.protocol.robot.base.RobotReqBase;

public class RobotLoginReq extends RobotReqBase {
    public static final int URI = 0x0263;
    /**
     * Never changed from 2000, and marshall writes it as a short after the base data.
     */
    private short terminalId = 2000;   //终端类型

    public RobotLoginReq(int subchannelId) {
        setUri(URI);
        setSubchannel_id(subchannelId);

        //version id
        setVersion_id(YYEduApplication.getVersionCode());

        //seq id
        setSeq_id(SessionCache.getRobotSeqId(true));
    }

    @Override
    public byte[] marshall() {
        pushData();
        pushShort(terminalId);

        return super.marshall();
    }

    @Override
    public String toString() {
        return "RobotLoginReq" + "{" +
                "terminalId=" + terminalId +
                '}';
    }
}
