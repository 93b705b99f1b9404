package com.yy.android.yyedu.util;

/**
 * The screen's size in pixels, as DisplayInfoProvider reads it.
 */
public class DisplayInfo {
	public int screenHeight;
}
