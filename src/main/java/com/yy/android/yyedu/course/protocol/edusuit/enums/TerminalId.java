package com.yy.android.yyedu.course.protocol.edusuit.enums;

/**
 * 终端类型
 *
 */
public class TerminalId {

    /**
     * Windows
     */
    public static final int kTerminalWindowYY = 0x3E8;

    /**
     * Android
     */
    public static final int kTerminalAndroid = 0x7D0;

    /**
     * iOS
     */
    public static final int kTerminalIos = 0x9C4;

    /**
     * MAC
     */
    public static final int kTerminalMac = 0xA28;

    /**
     * Pad
     */
    public static final int kTerminalPad = 0xA8C;

    /**
     * 旧YY
     */
    public static final int kTerminalOldYY = 0x3e5;

    /**
     * 最小版本数字
     */
    public static final int kMinVersionId = 1000;

    /**
     * 最大版本数字
     */
    public static final int kMaxVersionId = 9000;

    /**
     * window 100
     */
    public static final int kTerminalWindow100 = 3000;
}
