/*
 * Playback states: not playing, playing, or paused.
 */
package com.yy.android.yyedu.activity;

enum PlayState {
	S_NONPLAYING, S_PLAYING, S_PAUSE;
}
