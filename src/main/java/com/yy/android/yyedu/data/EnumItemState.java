/*
 * Int constants for three groups of states. Codes 1 to 3 give a single item's state. Codes 11, 12,
 * 21 and 22 join done or not done with how the audio download went: their first digit matches
 * ITEM_DONE or ITEM_NOT_DONE. Codes 100 to 105 are download-table transfer states. The ranges do
 * not overlap.
 */
package com.yy.android.yyedu.data;

/**
 * All members are static final ints, so their values are compiled into every class that uses them;
 * changing one requires recompiling those classes.
 */
public class EnumItemState {
    /**
     * 单个题目:完成状态
     */
    public final static int ITEM_DONE = 1;

    /**
     * 单个题目:未完成的状态
     */
    public final static int ITEM_NOT_DONE = 2;

    /**
     * 即时练习超时
     */
    public final static int ITEM_OVER_TIME = 3;

    /**
     * 单击下载完成的音频
     */
    public final static int ITEM_CLICK_DOWNLOAD_DONE = 11;

    /**
     * 下载进行时点完成按钮的音频
     */
    public final static int ITEM_DOWNLOADING_DONE = 12;

    /**
     * 单击下载没有完成的音频
     */
    public final static int ITEM_CLICK_DOWNLOAD_NOT_DONE = 21;

    /**
     * 点击完成按钮时音频文件没有下载完成
     */
    public final static int ITEM_DOWNLOADING_NOT_DONE = 22;

    /**
     * 下载文件表：下载中
     */
    public final static int Downloading = 100;

    /**
     * 下载文件表：下载失败
     */
    public final static int DownloadFailed = 101;

    /**
     * 下载文件表：下载完成
     */
    public final static int DownloadDone = 102;

    /**
     * 下载文件表：上传中
     */
    public final static int Uploading = 103;

    /**
     * 下载文件表：上传失败
     */
    public final static int UploadFailed = 104;

    /**
     * 下载文件表：上传完成
     */
    public final static int UploadDone = 105;

}
