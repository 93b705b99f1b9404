/*
 * Compound view that, outside edit mode, inflates the play button layout into itself and swaps the
 * background of its foreground frame between play and pause icons. setStateImage accepts only the
 * strings "play" and "pause", and it records the accepted state for getState.
 */
package com.yy.android.yyedu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;

public class MyPlayButton extends RelativeLayout
{
	private static final String TAG = "MyPlayButton";
	private FrameLayout mLayoutForeImage = null;
	/**
	 * Reads "play" until a call to setStateImage succeeds; rejected states leave it unchanged.
	 */
	private String myViewState = "play";

	public MyPlayButton(Context context ,AttributeSet attrs)
	{
		super(context, attrs);
		if(!isInEditMode()) {
		LayoutInflater.from(context).inflate(LayoutIds.widget_play_button, this, true);
		mLayoutForeImage = (FrameLayout)findViewById(ViewIds.layout_foreimage);
		}
	}

		/**
	 * 根据传入的状态设置前景图
	 * @return 状态有效时返回true
	 */
	public boolean setStateImage(String statePlay) {
		// A null state throws here; any other unknown string is logged and returns false.
		if(statePlay.equals("play")){
			mLayoutForeImage.setBackgroundResource(DrawableResources.yyedu_player_play_ico);
		}else if(statePlay.equals("pause")){
			mLayoutForeImage.setBackgroundResource(DrawableResources.yyedu_player_pause_ico);
		}else {
			Log.e(TAG, "param error: " + statePlay);
			return false;
		}
		myViewState = statePlay;
		return true;
	}

	public String getState(){
		return myViewState;
	}
}
