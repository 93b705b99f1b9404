/*
 * Asks IMServer to initialise a client session for the activity, with a topic formatted from the
 * im_title string, answer and title.
 */
package com.yy.android.yyedu.im.ui;

import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.im.protocol.IMServer;

import java.lang.ref.WeakReference;

class ClientInitRunnable implements Runnable{
	/**
	 * Weak, so a pending runnable does not keep a finished activity alive; run then does nothing.
	 */
	WeakReference<ImActivity> activityRef;
	
	public ClientInitRunnable(ImActivity activity) {
		activityRef = new WeakReference<ImActivity>(activity);
	}
	@Override
	public void run() {
		// 获取当前页面的对象引用
		ImActivity activity = activityRef.get();
		if(activity!=null){
			// 本次会话的主题
			String question = activity.getString(StringRes.im_title, activity.answer, activity.title);
			IMServer.instance().clientInit(activity.draft, question, activity.sessionId,
                    new ClientInitCallback(this));
		}
				
		
	}
	
}
