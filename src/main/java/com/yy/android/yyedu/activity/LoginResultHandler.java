/*
 * Receives the login result for the login activity. On success it informs the activity and then
 * the optional permission listener. On failure it first dismisses the progress dialog. Only if the
 * activity is still alive does it notify the permission listener and show a one-button dialog
 * chosen by the result code. Every dialog's listener ends in an application logout.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.login.LoginCallback;
import com.yy.android.yyedu.widget.DialogCheckBox;

/**
 * 用户登录回调处理
 * 
 */
class LoginResultHandler implements LoginCallback{
	final LoginActivity activity;
	
	LoginResultHandler(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(int rcode) {
		activity.onLoginSuccess();
		
		if (activity.onPermissionListener != null) {
			activity.onPermissionListener.onSuccess(rcode);
		}
	}

	@Override
	public void onFailure(int rcode) {
		activity.dismissProgressDialog();

		// Skips the listener call and the dialog while the activity is finishing, so no dialog is
		// attached to a window that is going away.
		if(!activity.isFinishing()){
			
			if (activity.onPermissionListener != null) {
				activity.onPermissionListener.onFailure(rcode);
			}
			
			// The log text ties -5 to a ticket failure and 1 to a user missing from the white
			// list; any other code, such as -1, gets the generic error dialog that shows that
			// code.
			if (rcode == -5) {
				Logger2.log(this, "server return ticket fail, require relogin");
				new DialogCheckBox(activity).setTitle("提示 ^_^")
				.setMessage("登录失败,"
						+ "是不是帐号已经很久没验证了,为了您的帐号安全,请输入密码重新登录一次")
				.setButtonB("好")
				.setClickListener(new TicketExpiredListener(this))
				.show();
			} else if (rcode == 1) {
				Logger2.log(this, "server return %s(%d) is not white user, require relogin", 
						YYEduApplication.userManager.getUser().getUsername(), 
						YYEduApplication.userManager.getUserId());
				new DialogCheckBox(activity).setTitle("提示 ^_^")
				.setMessage("抱歉, 这是内测版本, 只有白名单用户才能登录哦, 速速到yy教育网开通体验吧")
				.setButtonB("好")
				.setClickListener(new WhiteListDialogListener(this))
				.show();
			} else {
				Logger2.log(this, "check userinfo fail(username=%s, yyuid=%d, rcode=%d)", 
						YYEduApplication.userManager.getUser().getUsername(), 
						YYEduApplication.userManager.getUserId(),
						rcode);
				new DialogCheckBox(activity).setTitle("错误~_~")
				.setMessage("(code＝" + rcode + "), 亲，请确认网络正常并重试")
				.setButtonB("好")
				.setClickListener(new NetworkErrorDialogListener(this))
				.show();
			}
		}
		
	}
}
