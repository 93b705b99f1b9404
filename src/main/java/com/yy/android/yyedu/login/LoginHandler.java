/*
 * Receives protocol events and forwards each one to the matching LoginController handle method,
 * dispatching by the message ids in the MessageHandler annotations. LoginController adds it to the
 * handler manager before sending a request and removes it when a reply arrives.
 */
package com.yy.android.yyedu.login;

import android.os.Looper;

import com.yy.mobile.YYHandler;
import com.yy.mobile.YYHandler.MessageHandler;
import com.bratevik.outlet.LoginEvent;
import com.bratevik.outlet.ReportEvent;

import java.lang.ref.WeakReference;

class LoginHandler extends YYHandler {

	/**
	 * Weak, so the handler does not keep the controller alive. Each method drops the event if the
	 * controller has been collected.
	 */
	private WeakReference<LoginController> controllerRef;
	
	public LoginHandler(LoginController controller) {
		// Bound to the main looper, so the controller's handle methods and listener calls run on
		// the UI thread.
		super(Looper.getMainLooper());
		this.controllerRef = new WeakReference<LoginController>(controller);
	}

	@MessageHandler(message = 10001)
	public void onLogin(LoginEvent.LoginResEvent event){
		LoginController controller = controllerRef.get();
		if (controller != null) {
			controller.handleLoginResult(event);
		}
	}
	
	@MessageHandler(message = 10014)
	public void onPicCode(LoginEvent.ETPicCode event) {
		LoginController controller = controllerRef.get();
		if (controller != null) {
			controller.handlePicCode(event);
		}
	}
	
	@MessageHandler(message = 10026)
	public void onDynamicToken(LoginEvent.ETDynamicToken event) {
		LoginController controller = controllerRef.get();
		if (controller != null) {
			controller.handleDynamicToken(event);
		}
	}
	
	@MessageHandler(message = 10027)
	public void onDynamicTokenErr(LoginEvent.ETDynamicTokenErr errMsg) {
		LoginController controller = controllerRef.get();
		if (controller != null) {
			controller.handleDynamicTokenError(errMsg);
		}
	}
	
	@MessageHandler(message = 10002)
	public void onLogout(LoginEvent.ETLogout event) {
		LoginController controller = controllerRef.get();
		if (controller != null) {
			controller.handleLogout(event);
		}
	}
	
	@MessageHandler(message = 30004)
	public void onReportTimeout(ReportEvent.ETReportTimeout event) {
		LoginController controller = controllerRef.get();
		if (controller != null) {
			controller.handleReportTimeout(event);
		}
	}
}
