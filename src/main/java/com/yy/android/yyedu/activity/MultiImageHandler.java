/*
 * Handler for the image viewer. Message 1 attaches the push-up-out animation to the title bar and
 * then sets the bar to GONE. Every other message code goes to the default Handler behaviour.
 */
package com.yy.android.yyedu.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.yy.android.yyedu.AnimationResourceIds;

class MultiImageHandler extends Handler {
	final MultipleImageShowerActivity activity;
	
	MultiImageHandler(MultipleImageShowerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// hide the title bar
			Animation pushUpOut = AnimationUtils.loadAnimation(activity, AnimationResourceIds.push_up_out);
			activity.titleBar.setAnimation(pushUpOut);
			activity.titleBar.setVisibility(View.GONE);
			break;
		default:
			super.handleMessage(msg);
			break;
		}
	}
}
