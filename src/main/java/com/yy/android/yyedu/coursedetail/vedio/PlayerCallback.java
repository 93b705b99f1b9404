/*
 * Contract through which the player reports lifecycle, size, buffering and seek events to its
 * owner; MediaPlayer listeners and a broadcast receiver both invoke it.
 */
package com.yy.android.yyedu.coursedetail.vedio;

/** player回调接口 */
public interface PlayerCallback {

	/** 发生错误 */
	boolean onError(int what, int extra);

	/** 播放完成 */
	void onCompletion();

	/** 开始播放 */
	void onStart();

	/** 暂停播放 */
	void onPause();

	void onReset();

	/** 视频尺寸变化回调函数 */
	void onVideoSizeChanged(int width, int height);

	/** 当前缓冲进度 */
	void onProgress(int progress);

	void onDetach();

	/** 准备就绪准备播放 */
	void onVideoSizeReady(int width, int height);

	void onOpenSuccess(int duration);

	void onSeekComplete();

}
