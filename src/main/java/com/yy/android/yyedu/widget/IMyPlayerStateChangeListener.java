/*
 * Callback that reports, for a media url, whether it is playing now.
 */
package com.yy.android.yyedu.widget;

public interface IMyPlayerStateChangeListener {
	void onPlayStateChanged(String url, boolean playing);
}
