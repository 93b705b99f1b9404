package com.yy.android.yyedu.course.constants;

/**
 * Holds the protocol service id used by both the subscription code and the channel-join code.
 */
public class ProtoConstants {

    // Service id used for app subscription and channel join requests
    public static int SERVICE_ID = 10097;

}
