/*
 * Loads the user profile off the main thread after a successful login. Back on the main thread, it
 * ends the controller's logging-in state and reports the load's result code to the stored
 * callback. A cancelled task returns early, leaving loginState and the callback untouched.
 */
package com.yy.android.yyedu.login;

import android.os.AsyncTask;

import com.yy.android.educommon.log.Logger2;

class LoginCheckTask extends AsyncTask<Integer, Void, Integer> {
	
	final LoginController controller;
	
	LoginCheckTask(LoginController controller){
		this.controller = controller;
	}

	@Override
	protected Integer doInBackground(Integer... params) {
		return runCheck(params);
	}
	
	@Override
	protected void onPostExecute(Integer result) {
		handleResult(result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	protected Integer runCheck(Integer... params) {
		Logger2.info(this, "%s", "check Login task start");
		return new UserInfoLoader().loadUserInfo();
	}

	/**
	 * A rescode of 0 means success; any other code, such as 1 or -5 from UserInfoLoader, goes to
	 * onFailure. The callback is set to null after the call, so it fires at most once per login.
	 */
	protected void handleResult(Integer rescode){
		if (isCancelled()) {
			return;
		}
		controller.loginState = 2;
		if (rescode != 0) {//failure
			if (controller.callback != null) {
				controller.callback.onFailure(rescode);
				controller.callback = null;
			}
		} else {//success
			if (controller.callback != null) {
				controller.callback.onSuccess(rescode);
				controller.callback = null;
			}
		}
		super.onPostExecute(rescode);
		
	}
}
