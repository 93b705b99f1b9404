/*
 * Plain holder for one homework row's views: images, text fields, a voice player and the row's
 * root view, with no behavior of its own.
 */
package com.yy.android.yyedu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.yyedu.widget.IconTextView;
import com.yy.android.yyedu.widget.VoicePlayer;

class ClassHomeworkViewHolder
{
	ImageView coverView;
	IconTextView iconText;
	TextView titleView;
	TextView subtitleView;
	TextView commentView;
	
	TextView statusView;
	TextView scoreView;
	TextView timeView;
    ImageView thumbView;

    VoicePlayer player;
    
    View rootView;
}
