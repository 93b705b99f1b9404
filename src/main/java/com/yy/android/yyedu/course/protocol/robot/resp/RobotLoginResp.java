/*
 * Decodes the robot-service login reply. After the inherited version, response code and sequence
 * id it reads two lists of int pairs, the final robot count, the heartbeat interval and the
 * white-list flag, keeping each in a field with a getter and setter. Encoding is not overridden,
 * so marshall writes only the header from the parent's pushData.
 */
package com.yy.android.yyedu.course.protocol.robot.resp;

import com.yy.android.yyedu.course.data.KeyValueIntInt;
import com.yy.android.yyedu.course.protocol.robot.base.RobotRespBase;
import com.yy.protocol.sdk.enums.BitType;

import java.util.ArrayList;

public class RobotLoginResp extends RobotRespBase {

    /**
     * uri
     */
    public final static int URI = 867;

    private ArrayList<KeyValueIntInt> current_robot; // <yyid, serial>
    private ArrayList<KeyValueIntInt> robot_serial; // <yyid, serial>
    private int final_robot_count;
    private int heartbeat_interval;
    private int is_in_channel_white_list;


    /***
     * 机器人列表
     *
     * @param data 字节数组
     */
    @Override
    public void unmarshall(byte[] data) {
        // The reply header must be popped first; the body pops below continue from where the
        // header pops end.
        super.unmarshall(data);


        // current_robot comes before robot_serial on the wire, the reverse of RobotDiffNotice;
        // both lists use a 16-bit size type and UTF-8.
        current_robot = (ArrayList) popCollection(ArrayList.class, KeyValueIntInt.class, BitType.BIT_16, "UTF-8");

        robot_serial = (ArrayList) popCollection(ArrayList.class, KeyValueIntInt.class, BitType.BIT_16, "UTF-8");

        final_robot_count = popInt();

        heartbeat_interval = popInt();

        // The flag is kept as the raw int read from the packet; no conversion to boolean happens
        // here.
        is_in_channel_white_list = popInt();
    }

    public ArrayList<KeyValueIntInt> getCurrent_robot() {
        return current_robot;
    }

    public void setCurrent_robot(ArrayList<KeyValueIntInt> current_robot) {
        this.current_robot = current_robot;
    }

    public ArrayList<KeyValueIntInt> getRobot_serial() {
        return robot_serial;
    }

    public void setRobot_serial(ArrayList<KeyValueIntInt> robot_serial) {
        this.robot_serial = robot_serial;
    }

    public int getFinal_robot_count() {
        return final_robot_count;
    }

    public void setFinal_robot_count(int final_robot_count) {
        this.final_robot_count = final_robot_count;
    }

    public int getHeartbeat_interval() {
        return heartbeat_interval;
    }

    public void setHeartbeat_interval(int heartbeat_interval) {
        this.heartbeat_interval = heartbeat_interval;
    }

    public int getIs_in_channel_white_list() {
        return is_in_channel_white_list;
    }

    public void setIs_in_channel_white_list(int is_in_channel_white_list) {
        this.is_in_channel_white_list = is_in_channel_white_list;
    }

    @Override
    public String toString() {
        return "RobotLoginResp{" +
                "current_robot=" + current_robot +
                ", robot_serial=" + robot_serial +
                ", final_robot_count=" + final_robot_count +
                ", heartbeat_interval=" + heartbeat_interval +
                ", is_in_channel_white_list=" + is_in_channel_white_list +
                '}';
    }
}
