package com.yy.android.yyedu.audio;

/**
 * 录音音量监听器
 */
public interface VolumeListener {

	/**
	 * 当前音量
	 * @param volume 音量
	 */
	public void onVolume(int volume);

}
