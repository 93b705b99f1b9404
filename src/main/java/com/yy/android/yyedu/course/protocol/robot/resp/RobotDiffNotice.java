/*
 * Decodes the notice that corrects the channel's robot count. After the inherited reply header it
 * reads a serial list, the final robot count and the current robot list, and exposes each through
 * getters and setters. Only decoding is overridden, so marshall and pushData still produce just
 * the inherited header.
 */
package com.yy.android.yyedu.course.protocol.robot.resp;

import com.yy.android.yyedu.course.data.KeyValueIntInt;
import com.yy.android.yyedu.course.protocol.robot.base.RobotRespBase;
import com.yy.protocol.sdk.enums.BitType;

import java.util.ArrayList;

/**
 * 掉线监测通知，修正频道人数
 *
 */
public class RobotDiffNotice extends RobotRespBase {
    /**
     * uri
     */
    public final static int URI = 1379;



    private ArrayList<KeyValueIntInt> robot_serial;
    private int final_robot_count;
    private ArrayList<KeyValueIntInt> current_robot;

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        // Body order is robot_serial, final count, then current_robot, which differs from
        // RobotLoginResp, where current_robot comes first, so decoding can't be copied between the
        // two unchanged. Each list is read as KeyValueIntInt elements with a 16-bit size type and
        // UTF-8.
        robot_serial = (ArrayList) popCollection(ArrayList.class, KeyValueIntInt.class, BitType.BIT_16, "UTF-8");

        final_robot_count = popInt();

        current_robot = (ArrayList)popCollection(ArrayList.class, KeyValueIntInt.class, BitType.BIT_16, "UTF-8");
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

    public ArrayList<KeyValueIntInt> getCurrent_robot() {
        return current_robot;
    }

    public void setCurrent_robot(ArrayList<KeyValueIntInt> current_robot) {
        this.current_robot = current_robot;
    }

    @Override
    public String toString() {
        return "RobotDiffNotice{" +
                "robot_serial=" + robot_serial +
                ", final_robot_count=" + final_robot_count +
                ", current_robot=" + current_robot +
                '}';
    }
}
