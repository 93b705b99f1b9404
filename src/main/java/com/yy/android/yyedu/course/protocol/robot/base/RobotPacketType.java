package com.yy.android.yyedu.course.protocol.robot.base;

/**
 * Packet type codes for the robot server, with direction noted on each. The values must match the
 * server's numbering.
 */
public class RobotPacketType {
    /**
     * App => RobotServer, 登录请求
     */
    public final static int kPacketLoginReq = 2;

    /**
     * RobotServer => App, 登录响应
     */
    public final static int kPacketLoginResp = 3;

    /**
     * App => RobotServer, 心跳
     */
    public final static int kPacketHeartbeatReq = 4;

    /**
     * RobotServer => App, 机器人变化通知
     */
    public final static int kPacketDiffNotice = 5;

    /**
     * RobotServer => App, 机器人更新广播
     */
    public final static int kPacketUpdateUsersBroadcast = 6;

    /**
     * App => RobotServer, 请求机器人列表
     */
    public final static int kPacketGetUsersReq = 7;

    /**
     * RobotServer => App, 请求机器人列表, 响应
     */
    public final static int kPacketGetUsersResp = 8;
}
