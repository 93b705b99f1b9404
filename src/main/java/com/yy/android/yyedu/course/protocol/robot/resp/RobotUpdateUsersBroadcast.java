/*
 * Decodes a channel-user broadcast. After the inherited int sequence id it reads the list of robot
 * serial pairs and then the total robot count. It extends the broadcast base rather than the reply
 * base, so no version or response code comes in front.
 */
package com.yy.android.yyedu.course.protocol.robot.resp;

import com.yy.android.yyedu.course.data.KeyValueIntInt;
import com.yy.android.yyedu.course.protocol.robot.base.RobotBroadcastBase;
import com.yy.protocol.sdk.enums.BitType;

import java.util.ArrayList;

/**
 * 频道用户 推送下发
 *
 */
public class RobotUpdateUsersBroadcast extends RobotBroadcastBase {
    /**
     * uri
     */
    public final static int URI = 1635;

    private ArrayList<KeyValueIntInt> robot_serial; // <yyid,serial>
    private int total_robot_count;

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);

        // The list is read with a 16-bit size type and UTF-8, and must be popped before
        // total_robot_count because pops follow wire order.
        robot_serial = (ArrayList<KeyValueIntInt>) popCollection(ArrayList.class, KeyValueIntInt.class, BitType.BIT_16,
                "UTF-8");
        total_robot_count = this.popInt();
    }

    public ArrayList<KeyValueIntInt> getRobot_serial() {
        return robot_serial;
    }

    public void setRobot_serial(ArrayList<KeyValueIntInt> robot_serial) {
        this.robot_serial = robot_serial;
    }

    public int getTotal_robot_count() {
        return total_robot_count;
    }

    public void setTotal_robot_count(int total_robot_count) {
        this.total_robot_count = total_robot_count;
    }

    @Override
    public String toString() {
        return "RobotUpdateUsersBroadcast{" +
                "robot_serial=" + robot_serial +
                ", total_robot_count=" + total_robot_count +
                '}' + super.toString();
    }
}
