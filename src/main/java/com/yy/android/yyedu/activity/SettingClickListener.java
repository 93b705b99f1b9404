/*
 * Dispatches clicks on the settings screen by view id, each id starting its own screen, dialog or
 * action. The clear-cache and logout dialogs get listeners that hold this object and act on its
 * activity. Ids that match no branch do nothing.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.yy.android.educommon.push.PushService;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.widget.CommonDialog;
import com.yy.android.yyedu.widget.DialogCheckBox;

import java.io.File;
import java.util.List;

class SettingClickListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingClickListener(SettingActivity settingActivity) {
		this.activity = settingActivity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.setting_class_notify) {
			Intent intentToTemindHomework = new Intent(activity,
					TimerActivity.class);
			activity.startActivity(intentToTemindHomework);

		} else

		// 清理缓存
		if (id == ViewIds.setting_clear) {
			// Expired files are checked before the dialog is shown, so an empty cache gets a toast
			// instead of a dialog; the dialog's listener looks them up again on confirmation.
			List<File> files = activity.findExpiredFiles();
			if (files == null || files.size() == 0) {
				Toast.makeText(activity, "当前没有需要清理的作业", Toast.LENGTH_SHORT)
						.show();
			} else {
				new DialogCheckBox(activity).setButtonA("取消")
						.setTitle(null)
						.setButtonB("确定")
						.setMessage("确认要清理已下载的作业么?\n(将为您保留最近7天的作业)")
						.setClickListener(
								new ClearCacheDialogListener(SettingClickListener.this))
						.show();
			}
		} else

		// 关于我们
		if (id == ViewIds.setting_about) {
			Intent intent = new Intent(activity, AboutActivity.class);
			activity.startActivity(intent);
		} else

		// 意见反馈
		if (id == ViewIds.setting_feedback) {
			Intent intent = new Intent(activity.getApplicationContext(),
					FeedBackActivity.class);
			// Feedback is started here only when requireLoginWithRedirect returns false; when it
			// returns true, the intent has already been passed to that call.
			if (!LoginController.getInstance().requireLoginWithRedirect(activity,
					intent)) {
				activity.startActivity(intent);
			}
		} else

		// 退出登录
		if (id == ViewIds.setting_logout) {
			// Does nothing when no one is logged in. Otherwise the push service is told to log
			// out, the application and user-manager login state is cleared, and then the dialog is
			// shown whose OK button broadcasts the logout and closes settings.
			if (LoginController.isLoggedIn()) {
				Intent intent = new Intent(activity, PushService.class);
				intent.putExtra("command", "command_logout");
				activity.startService(intent);

				// 更新登录状态
				YYEduApplication.logout(false, true);
				YYEduApplication.userManager.logout();

				// 显示成功提示
				new CommonDialog.Builder(activity)
						.setMessage("您已成功退出登录")
						.setRightButton(StringRes.common_ok,
								new LogoutDialogListener(
										SettingClickListener.this))
						.show();
			}

		} else

		// 检测更新
		if (id == ViewIds.setting_update)
			activity.checkUpdate();
	}
}
