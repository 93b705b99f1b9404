/*
 * Marshallable type holding a robot count and a duration, both ints.
 */
package com.yy.android.yyedu.course.protocol.robot.base;

import com.yy.protocol.sdk.Marshallable;

public class RobotInfoSerial extends Marshallable {
    private int robot_count;
    private int duration;
}
