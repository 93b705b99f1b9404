/*
 * String constants for the states MyPlayer reports to its listener and returns from getState.
 */
package com.yy.android.yyedu.widget;

public class MyPlayerPlayState {

	public static final String EState_Stop = "stop";
	public static final String EState_Play = "play";
	public static final String EState_Pause = "pause";
	public static final String EState_Unloaded = "notLoad";
	
}
