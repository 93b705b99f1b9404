/*
 * Login screen that validates an account and password, submits them through LoginController and,
 * on success, saves the user and moves on. onCreate stops at once if the SDK is not initialised.
 * Otherwise it picks the inner or full layout from the intent, wires field and button listeners
 * and prefills the saved account. onResume submits a one-time auto-login from the stored account
 * and hashed password. Manual attempts go through attemptLogin and automatic ones straight to
 * performLogin, and both pass loginListener and permissionListener. onLoginSuccess persists the
 * user, then finishLogin returns a result or redirects.
 */
package com.yy.android.yyedu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.adapter.MySizeableView;
import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.course.controller.YYSdkController;
import com.yy.android.yyedu.data.UserInfo;
import com.yy.android.yyedu.login.LoginCallback;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.login.LoginListener;
import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.util.NetworkUtils2;
import com.yy.android.yyedu.util.UiUtils;
import com.yy.android.yyedu.widget.CommonDialog;
import com.yy.android.yyedu.widget.DialogCheckBox;
import com.yy.hiidostatis.api.HiidoSDK;

/**
 * 登录交互界面<br>
 */
public class LoginActivity extends BaseActivity {
	EditText usernameEdit; // 显示帐号文本框。
	EditText passwordEdit; // 输入密码文本框。
	private ImageButton clearUserButton; //清除帐号按钮
	private ImageButton clearPasswordButton; // 清除文本框按钮。

	boolean pendingLogin;
	boolean pendingAutoLogin;
	UserInfo userInfo; // 保存的用户信息

	/**
	 * Stays true until the user presses login; finishLogin reports 1 for a login completed without
	 * a manual attempt, such as auto-login, and 0 otherwise.
	 */
	private boolean initialState = true; // 用于统计
	TextView serverProtocolText;
	TextView noticeText;
	private Intent redirectIntent;
	/**
	 * Set when onResume submits the stored credentials, so returning to this screen does not
	 * submit them again.
	 */
	private boolean autoLoginDone; // 是否已提交过自动登录
	private boolean isInnerLogin;

	private boolean kickedOff;
	/**
	 * FLAG_ACTIVITY_NEW_TASK lets callers without an Activity context start this screen; kickOff
	 * makes onResume show the kicked-off dialog once.
	 */
	public static void launch(Context context, boolean kickOff) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_login_kick_off", kickOff);
        context.startActivity(intent);
    }
	  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without an initialised SDK the screen finishes before any view is set up.
		if (!YYSdkController.getInstance().isSdkInit()) {
			Logger2.error( this, "YYSDK is not init!");
			finish();
		} else {
			Logger2.info( this, "---application info (" + getString(StringRes.app_name) + " v"
							+ YYEduApplication.getVersionName() + "[" + YYEduApplication.getVersionCode()
							+ "])---");
			Logger2.info( this, "server is :" + AppConfig.getServerUrl());
			// 获取用户信息
			userInfo = YYEduApplication.userManager.getUser();
			// Inner login uses a different layout and, in finishLogin, skips opening the class
			// center.
			isInnerLogin = getIntent().getBooleanExtra("extra_inner_login", false); 
			redirectIntent = getIntent().getParcelableExtra("extra_redirect_intent");
			if (isInnerLogin) {
				setContentView(LayoutIds.activity_login_inner);
			} else {
				setContentView(LayoutIds.activity_login);
			}
			usernameEdit = (EditText) findViewById(ViewIds.edit_login_username);
			passwordEdit = (EditText) findViewById(ViewIds.edit_login_password);
			usernameEdit.setOnTouchListener(new LoginTouchListener(this));
			passwordEdit.setOnTouchListener(new LoginHideKeyboardListener(this));
			passwordEdit.setOnEditorActionListener(new LoginEditorActionListener(
					this));
			clearUserButton = (ImageButton) findViewById(ViewIds.button_login_clearInput_user); /** 清除帐号按钮 */
			clearUserButton.setVisibility(View.INVISIBLE);
			clearUserButton.setOnClickListener(new ClearAccountClickListener(
					this));
			clearPasswordButton = (ImageButton) findViewById(ViewIds.button_login_clearInput); /** 清除密码按钮 */
			clearPasswordButton.setVisibility(View.INVISIBLE);
			clearPasswordButton
					.setOnClickListener(new ClearPasswordClickListener(this));
			usernameEdit.addTextChangedListener(new AccountTextWatcher(this));
			usernameEdit.setOnFocusChangeListener(new AccountFocusListener(
					this));
			passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
			passwordEdit.setOnFocusChangeListener(new PasswordFocusListener(
					this));
			/** 登录按钮 */
			Button loginButton = (Button) findViewById(ViewIds.button_doLogin);
			loginButton.setOnClickListener(new LoginClickListener(this));
			// 设置默认输入帐号。
			if (userInfo != null && !TextUtils.isEmpty(userInfo.getUsername())) {
				usernameEdit.setText(userInfo.getUsername());
				passwordEdit.requestFocus();
				hideKeyboard(passwordEdit);
			}

			serverProtocolText = (TextView) findViewById(ViewIds.text_serverProtocol);
			noticeText = (TextView) findViewById(ViewIds.text_notice);
			if (serverProtocolText != null) {
				serverProtocolText
						.setOnClickListener(new UserAgreementClickListener(this));
			}

			// 状态复位
			setClearUserVisible(false);
			setClearPasswordVisible(false);

			View enterClassCenterView = findViewById(ViewIds.enter_course_center);
			MySizeableView sizeableView = (MySizeableView) findViewById(ViewIds.layout_p);
			sizeableView
					.setSizeChangeListener(new ScrollVisibilityListener(this,
							enterClassCenterView));
			// Optional listeners passed by the caller as Serializable extras; they are null when
			// absent.
			onLoginListener = (LoginListener) getIntent().getSerializableExtra(
					"extra_onlogin_listener");
			onPermissionListener =(LoginCallback) getIntent().getSerializableExtra(
							"extra_oncheckpermission_listener");

			kickedOff = getIntent().getBooleanExtra("extra_login_kick_off", false);
			noticeText.setOnClickListener(new RegisterClickListener(this));
			/** 进入课程中心 */
			if (enterClassCenterView != null) {
				enterClassCenterView
						.setOnClickListener(new ClassCenterClickListener(this));
			}
		}
	}

	/** 登录监听器 */
	LoginListener onLoginListener;
	/** 权限检查监听器 */
	LoginCallback onPermissionListener;

	/**
	 * 登录相关的处理函数<br>
	 */
	LoginListener loginListener = new LoginEventHandler(
			this);

	/**
	 * 权限检查的回调函数<br>
	 */
	LoginCallback permissionListener = new LoginResultHandler(
			this);

	/**
	 * 输入校验并且提交请求
	 */
	final void attemptLogin() {
		initialState = false;
		hideKeyboard(passwordEdit);

		clearErrors();

		String username = usernameEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString().trim();
		// Focus moves first: the fields' focus listeners clear errors, so the message is set after.
		if (TextUtils.isEmpty(username)) {
			usernameEdit.requestFocus();
			usernameEdit.setError("帐号不能为空");
		} else {
			// The account is recorded as the current user before the password is checked, so it is
			// kept even when the password is empty.
			YYEduApplication.userManager.switchUser(username); // 保存用户输入的用户名
			if (TextUtils.isEmpty(password)) {
				passwordEdit.requestFocus();
				passwordEdit.setError("密码不能为空");
			} else if (!NetworkUtils2.isNetworkConnected()) {
				DialogCheckBox dialogCheckBox = new DialogCheckBox(this);
				dialogCheckBox
						.setTitle("提示")
						.setMessage("网络不可用, 请开启手机网络后重试.")
						.setButtonB("确定").show();
			} else {
				// A login already in progress only adds a toast; the progress dialog is still
				// shown and the request is still submitted.
				if (LoginController.getInstance().isLoggingIn())
					UiUtils.showToast(this, "正在登陆中，请稍候");
				showCannotCancelProgressDialog("正在登录, 请稍候...");

				// The password is sent hashed by LoginController, the same form that auto-login
				// reads back from AppPrefs.
				performLogin(username, LoginController.getInstance().hashPassword(password));
			}
		}
	}

	
	private void performLogin(String username, String hashedPassword){
		Logger2.info( "LoginActivity", "doLogin uname = " + username);
		LoginController.getInstance().login(username, hashedPassword, loginListener, permissionListener);
	}

	@Override
	protected void onDestroy() {
		// Closing this screen exits the whole app unless the user manager asks to keep it running.
		if (!YYEduApplication.userManager.shouldKeepAlive()) {
			// 退出程序
			YYEduApplication.exitApp();
		}
		super.onDestroy();
	}

	/** 隐藏键盘 */
	private void hideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/** 清除帐号密码的异常 */
	final void clearErrors() {
		usernameEdit.setError(null);
		passwordEdit.setError(null);
	}

	/** 帐号栏部分headButton相关的 */
	final void setClearUserVisible(boolean visible) {
		clearUserButton.setVisibility(visible ? View.VISIBLE
				: View.INVISIBLE);
		// Hiding either clear button clears the errors on both fields, not only its own.
		if (!visible) {
			clearErrors();
		}
	}

	/** 登录错误显示在密码栏 */
	final void showLoginError(String msg) {
		passwordEdit.setError(msg);
		passwordEdit.requestFocus();
	}

	/** 密码栏部分headButton相关的 */
	final void setClearPasswordVisible(boolean visible) {
		clearPasswordButton.setVisibility(visible ? View.VISIBLE
				: View.INVISIBLE);
		if (!visible) {
			clearErrors();
		}
	}

	/** 登录成功进行处理 */
	private void finishLogin() {
		AppPrefs.saveLastOpenTime();
		HiidoSDK.instance().reportLogin((int) YYEduApplication.getCurrentUid());

		StatReporter.reportLogin(initialState ? 1 : 0, 0);
		// Without a redirect the caller gets RESULT_OK; with one, the redirect is started instead.
		// Separately, a non-inner login also opens the class center, so two screens may start.
		if (redirectIntent == null) {
			setResult(RESULT_OK, new Intent());	
		} else {
			startActivity(redirectIntent);
		}
		if (!isInnerLogin) {
			startActivity(new Intent(this, YYClassCenterActivity.class));
		} 
		finish();
		
	}
	
	private void persistLoginState() {
		YYEduApplication.userManager.setUser(userInfo);
		YYEduApplication.userManager.saveLocalInfo();
	}

	final void onLoginSuccess() {
		dismissProgressDialog();
		Logger2.info( this, "%s", "login success, finish login");
		showToast( "登录成功");
		// The user is saved before finishLogin so the next screen and later auto-logins can read
		// it.
		persistLoginState();
		finishLogin();
		
	}

	
	private void showToast(String msg) {
		UiUtils.showToast(YYEduApplication.context, msg);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// 如果之前存在登录账户， 则进行自动登录
		if (!autoLoginDone && userInfo != null) {
			String username = userInfo.getUsername();
			String hashedPassword = AppPrefs.getSha1Pwd();
			if (!TextUtils.isEmpty(username)
					&& userInfo.getYyuid() != 0
					&& !TextUtils.isEmpty(hashedPassword)) {
				Logger2.info( this, "Auto login");
				autoLoginDone = true;
				performLogin(username, hashedPassword);
			}
		}
		// Clearing the flag after showing the notice keeps later resumes from showing it again.
		if (kickedOff) {
			new CommonDialog.Builder(this).setMessage(StringRes.login_kick_off).setRightButton(StringRes.i_know, null).show();
			kickedOff = false;
		}
		
 	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
}
