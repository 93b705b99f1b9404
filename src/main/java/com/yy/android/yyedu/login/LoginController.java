/*
 * Singleton that drives account login against the protocol stack. login, verifyPicCode and
 * verifyDynamicToken store the listener and callback, set loginState to 1, register a LoginHandler
 * and send a request. Replies come back through that handler into the package-private handle
 * methods, which unregister it and notify the listener. On rescode 200 it records the session,
 * starts the push service, broadcasts, and runs LoginCheckTask, which later sets loginState to 2
 * and fires the callback. Other replies set loginState back to 2 right away, except logout, which
 * leaves it as is.
 */
package com.yy.android.yyedu.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.educommon.push.PushService;
import com.yy.android.yyedu.activity.LoginActivity;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.course.controller.YYSdkController;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.util.StringUtils2;
import com.yy.mobile.YYHandlerMgr;
import com.bratevik.db.IRow;
import com.bratevik.db.ProtoTable;
import com.bratevik.db.ProtoTable.TABLE_ID;
import com.bratevik.outlet.LoginEvent;
import com.bratevik.outlet.LoginRequest;
import com.bratevik.outlet.LoginRequest.DynamicTokenVerifyReq;
import com.bratevik.outlet.LoginRequest.PicCodeVerifyReq;
import com.bratevik.outlet.ReportEvent;

import java.util.List;

public class LoginController {

	/**
	 * Holds 1 while a request is in flight and 2 otherwise; isLoggingIn reads it. The success path
	 * leaves it at 1 until LoginCheckTask finishes.
	 */
	int loginState = 2;

	/**
	 * Set only when login sends a request; on success it is written to prefs and then set to null.
	 */
	private String password;
	private LoginListener listener;
	/**
	 * Package-visible so LoginCheckTask can invoke it and then set it to null.
	 */
	LoginCallback callback;

	private YYEduApplication app = YYEduApplication.getInstance();
	/**
	 * A single handler instance, so repeated registerHandler calls always add the same object.
	 */
	private LoginHandler handler = new LoginHandler(this);

	public static LoginController getInstance() {
		return LoginControllerHolder.instance;
	}

	LoginController() {

	}

	/**
	 * 返回true表示未登录,false表示已登录
	 */
	public boolean requireLoginWithRedirect(Activity activity, Intent rawIntent) {
		// An empty token means not logged in. LoginActivity is started directly, not for a result,
		// with the caller's intent attached as an extra, and true is returned.
		boolean required = true;
		if (TextUtils.isEmpty(YYSdkController.getToken())) {
			Intent intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("extra_inner_login", true);
			intent.putExtra("extra_redirect_intent", rawIntent);
			activity.startActivity(intent);
		} else {
			required = false;
		}
		return required;
	}

	public boolean requireLogin(Activity activity) {
		// Same token check as above, but LoginActivity is started for a result with request code
		// 999, so the activity's onActivityResult receives the outcome.
		boolean required = true;
		if (TextUtils.isEmpty(YYSdkController.getToken())) {
			Intent intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("extra_inner_login", true);
			activity.startActivityForResult(intent, 999);

		} else {
			required = false;
		}
		return required;
	}

	public boolean requireLoginFromFragment(Fragment fragment) {
		boolean required = true;
		// Started from the fragment itself, so the result is delivered to that fragment's
		// onActivityResult rather than only to its activity.
		if (TextUtils.isEmpty(YYSdkController.getToken())) {
			Intent intent = new Intent(fragment.getActivity(),
					LoginActivity.class);
			intent.putExtra("extra_inner_login", true);
			fragment.startActivityForResult(intent, 999);

		} else {
			required = false;
		}
		return required;
	}

	/**
	 * Checks the token alone; unlike isLoggingIn, it does not reflect a request that is in flight.
	 */
	public static boolean isLoggedIn() {
		String token = YYSdkController.getToken();
		if (StringUtils2.isEmpty(token)) {
			return false;
		} else {
			return true;
		}
	}

	public boolean isLoggingIn() {
		return loginState == 1;
	}

	/**
	 * 调用yyproto的login接口登录 login会异步回调, 当onPicCode和onDynamicTokenRequired以及
	 * onLoginSuccess or onLoginError任何一个被调用,就表示login回调过程结束。<br/>
	 * {@link LoginListener#onPicCodeRequired(LoginEvent.ETPicCode)}{@link LoginListener#onDynamicTokenRequired(LoginEvent.ETDynamicToken)}
	 * {@link LoginListener#onLoginSuccess(int, String, long)}{@link LoginListener#onLoginError(int,int)}
	 */
	public void login(final String account, final String pwd, LoginListener l,
			LoginCallback callback) {
		// An empty account or password returns before any state changes, so neither the listener
		// nor the callback is ever called.
		if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)) {
			return;
		}
		this.listener = l;
		this.callback = callback;
		// The listener and callback were already replaced above. A repeat call during a login
		// therefore sends the pending result to the new listener without sending a second request.
		if (loginState == 1) {
			Logger2.info(this, "LoginController is login ing!");
		} else {
			loginState = 1;
			// Registered before sending, so the reply event has a receiver.
			registerHandler();
			password = pwd;

			LoginRequest.LoginReqLogin loginReq = new LoginRequest.LoginReqLogin(
					account, password);
			loginReq.setCtx("yyeduapp_login_context");
			loginReq.setLoginType(0);
			YYEduApplication.getInstance().getLogin().sendRequest(loginReq);
		}
	}

	public String hashPassword(String passwd) {
		if (TextUtils.isEmpty(passwd)) {
			return null;
		} else {
			byte[] arr = app.getLogin().getPasswdSha1(passwd);
			return new String(arr);
		}
	}

	public void verifyPicCode(String picId, String picCode,
			List<byte[]> wrapContext, LoginListener listener,
			LoginCallback callback) {
		// Unlike login, there is no in-flight check: the state is forced to 1 and a new request is
		// sent even if one is pending.
		loginState = 1;
		registerHandler();
		this.listener = listener;
		this.callback = callback;

		PicCodeVerifyReq verifyReq = new PicCodeVerifyReq();
		verifyReq.picId = picId.getBytes();
		verifyReq.valiCode = picCode.getBytes();
		verifyReq.wrapContext = wrapContext;

		app.getLogin().sendRequest(verifyReq);
	}

	public void verifyDynamicToken(byte[] callBackData, String token,
			LoginListener listener, LoginCallback callback) {
		loginState = 1;
		registerHandler();
		this.listener = listener;
		this.callback = callback;

		DynamicTokenVerifyReq verifyReq = new DynamicTokenVerifyReq();
		verifyReq.tokenType = 4;
		verifyReq.callBackData = callBackData;
		verifyReq.answer = token.getBytes();
		app.getLogin().sendRequest(verifyReq);
	}

	/**
	 * If the handler manager is null, the request is still sent, but this controller's handler is
	 * not added.
	 */
	private void registerHandler() {
		YYHandlerMgr mgr = app.getHandlerMgr();
		if (mgr != null) {
			mgr.add(handler);
		}
	}

	private void unregisterHandler() {
		YYHandlerMgr mgr = app.getHandlerMgr();
		if (mgr != null) {
			mgr.remove(handler);
		}
	}

	/**
	 * Runs on the main looper via LoginHandler. It unregisters first, so no later event is handled
	 * until another request registers again.
	 */
	void handleLoginResult(LoginEvent.LoginResEvent loginResEvent) {
		if (loginResEvent == null) {
			Logger2.error("LoginController", "loginResEvent is null!");
			return;
		}

		int rescode = loginResEvent.rescode;
		int udbRes = loginResEvent.udbRes;
		unregisterHandler();

		Logger2.info(this, "onLogin result,rescode: %d udbRes: %d", rescode,
				udbRes);

		// With rescode 200, the uid and passport are read from row 1 of the login user info table,
		// and the uid becomes the session id. Any other rescode takes the failure branch.
		if (rescode == 200) { // 登陆成功
			String name = null;
			int sid = 0;

			app.setLoggedIn(true);

			IRow row = app.getDatabase()
					.getTable(TABLE_ID.E_TBL_LOGINUINFO.ordinal()).getRow(1);
			sid = row.getInt32(ProtoTable.LOGINUINFO.dwUid.ordinal());
			name = row.getString(ProtoTable.LOGINUINFO.strPassport.ordinal());

			// 保存密码到本地 (password already holds the SHA-1 the login was sent with)
			AppPrefs.setSha1Pwd(password);

			app.setSessionId(sid);

			// 清理密码
			password = null;
			// The password was saved to prefs and set to null above, before the listener runs. The
			// listener is dropped after its one success call.
			if (listener != null) {
				listener.onLoginSuccess(rescode, name, sid);
				listener = null;
			}

			// 启动push service
			Intent i = new Intent(app, PushService.class);
			i.putExtra("command", "command_login");
			// Cast so the extra is stored as a long; Intent.getLongExtra does not read an int
			// extra.
			i.putExtra("uid", (long) sid);
			app.startService(i);

			Context ctx = YYEduApplication.getAppContext();
			Intent intent = new Intent("com.yy.android.yyedu.action_login_success");
			ctx.sendBroadcast(intent);

			Logger2.info(this, "login success start check");
			// loginState stays 1 here; the task sets it to 2 and notifies the callback after
			// loading the profile.
			new LoginCheckTask(this).execute(0);
		} else {
			// 登陆失败
			loginState = 2;
			// Clears the saved password hash. On this path only the listener is notified, not the
			// callback.
			AppPrefs.setSha1Pwd("");
			if (listener != null) {
				listener.onLoginError(rescode, udbRes);
				listener = null;
			}
		}
	}

	/**
	 * A pic code challenge ends the current request and returns the state to 2. The listener is
	 * kept, and the answer is sent through verifyPicCode, which registers the handler again.
	 */
	void handlePicCode(LoginEvent.ETPicCode event) {
		unregisterHandler();
		loginState = 2;
		if (listener != null) {
			listener.onPicCodeRequired(event);
		}
	}

	void handleDynamicToken(LoginEvent.ETDynamicToken event) {
		unregisterHandler();
		loginState = 2;
		if (listener != null) {
			listener.onDynamicTokenRequired(event);
		}
	}

	void handleDynamicTokenError(LoginEvent.ETDynamicTokenErr errMsg) {
		unregisterHandler();
		loginState = 2;
		if (listener != null) {
			listener.onDynamicTokenError(errMsg);
		}
	}

	/**
	 * Unlike the other handlers, this one leaves loginState unchanged.
	 */
	void handleLogout(LoginEvent.ETLogout event) {
		Logger2.info(this, "onLogout: " + (event != null ? event.toString() : ""));
		unregisterHandler();
		if (listener != null) {
			listener.onLogout(event);
		}
	}

	/**
	 * Treated like other terminal replies: the handler is unregistered and the state returns to 2.
	 */
	void handleReportTimeout(ReportEvent.ETReportTimeout event) {
		unregisterHandler();
		loginState = 2;
		if (listener != null) {
			listener.onReportTimeout(event);
		}
	}

}
