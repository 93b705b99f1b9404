/*
 * Holds process-wide mutable static settings for the whiteboard: feature switches, the page-turn
 * interval, the current user id and a clock offset. FrameInfo compares the uid prefix of paint ids
 * against getUid() to decide which paints belong to the local user.
 */
package com.yy.android.whiteboard.model;

public class WhiteboardConfig {
    /**
     * 上传图片到的接口地址
     */
    public static final String UPLOAD_WHITEBOARD_IMAGE_URL = "http://whiteboard.example/whiteboard/servlet/whiteboard/SlideUpload";
    /**
     * 画笔协议版本号
     */
    public static final String PROTOCOL_VERSION = "1.17";

    /**
     * 两个终端的时间差
     */
    public static long msecDeltaTime = 0;

    /**
     * 协同权限，默认关闭
     */
    public static boolean cooperationOpened = false;

    /**
     * ppt动画开关，默认打开
     */
    private static boolean pptAnimationOpened = true;

    /**
     * 触屏翻页开关
     */
    public static boolean touchGoFrameOpened = true;

    //ppt翻页间隔
    public static int slidePageIntervalTime = 500;

    /**
     * 是否打开了ppt动画功能
     * @return true-启用，false-未启用
     */
    public static boolean isPptAnimationOpened() {
        return pptAnimationOpened;
    }
    public static void setPptAnimationOpened(boolean pptAnimationOpened) {
        WhiteboardConfig.pptAnimationOpened = pptAnimationOpened;
    }
    /**
     * 用户的uid
     */
    private static long Uid = -1;
    public static long getUid() {
        return Uid;
    }
    public static void setUid(long uid) {
        Uid = uid;
    }

    /**
     * 获取服务端时间（当前系统时间加上时间差）
     * @return  时间戳
     */
    public static long getCurrentMsec() {
        // Adds the stored offset to the local clock. For example, a local 1000 with a delta of
        // -200 gives 800; with the default delta of 0 this is just local time.
        return System.currentTimeMillis() + msecDeltaTime;
    }
}
