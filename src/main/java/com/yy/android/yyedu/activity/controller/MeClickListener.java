/*
 * Routes taps on the "me" page entries to their destinations, using the tapped view's id to choose
 * a branch. It reads the owning MeViewController for the activity used to launch screens, for the
 * unread count and for the assignment badge view. Entries that need an account first check
 * LoginController and otherwise ask it to require login. Logout drives the controller's
 * refreshLoginState so the page matches the new session.
 */
package com.yy.android.yyedu.activity.controller;

import android.content.Intent;
import android.view.View;

import com.yy.android.educommon.push.PushService;
import com.yy.android.yyedu.activity.AssignmentActivity;
import com.yy.android.yyedu.activity.ClassCircleActivity;
import com.yy.android.yyedu.activity.DownloadOfflineActivity;
import com.yy.android.yyedu.activity.FeedBackActivity;
import com.yy.android.yyedu.activity.FinishedClassActivity;
import com.yy.android.yyedu.activity.RemarkTargetActivity;
import com.yy.android.yyedu.activity.ScanChannelActivity;
import com.yy.android.yyedu.activity.SettingActivity;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.util.IntentUtils;
import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.widget.CommonDialog;

class MeClickListener implements View.OnClickListener {
  final MeViewController controller;

  MeClickListener(MeViewController controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();

    // These entries open their screens with no login check.
    if (id == ViewIds.me_remark_target) {
      Intent intent = new Intent(controller.activity, RemarkTargetActivity.class);
      controller.activity.startActivity(intent);
    } else if (id == ViewIds.me_class_circle) {

      // Logged-in users open the class circle; guests are sent to login.
      if (!LoginController.isLoggedIn()) {
        LoginController.getInstance().requireLogin(controller.activity);
      } else {
        controller.activity.startActivity(new Intent(controller.activity, ClassCircleActivity.class));
      }

    } else if (id == ViewIds.me_assignment) {

      // The assignment entry is gated on login, and guests are sent to requireLogin instead.
      if (LoginController.isLoggedIn()) {
        Intent intent = new Intent(controller.activity, AssignmentActivity.class);
        controller.activity.startActivity(intent);

        // After the assignment screen is launched, the badge is refreshed from unreadCount. A
        // count of 3 shows "3" and makes the badge visible; 0 or a negative count clears the text
        // and hides it.
        if (controller.unreadCount > 0) {
          controller.assignmentNoticeView.setText("" + controller.unreadCount);
          controller.assignmentNoticeView.setVisibility(View.VISIBLE);
        } else {
          controller.assignmentNoticeView.setText(null);
          controller.assignmentNoticeView.setVisibility(View.GONE);
        }
      } else {
        LoginController.getInstance().requireLogin(controller.activity);
      }

    } else if (id == ViewIds.me_offline_download) {
      Intent intent = new Intent(controller.activity, DownloadOfflineActivity.class);
      controller.activity.startActivity(intent);

    } else if (id == ViewIds.me_setting) {
      Intent intent = new Intent(controller.activity, SettingActivity.class);
      controller.activity.startActivity(intent);

    } else if (id == ViewIds.me_login) {
      // Logout runs in this order: tell PushService to log out through the "command" extra, end
      // both the application and user-manager sessions, switch to tab 0, then refresh the
      // controller. The refresh shows the login button and the guest name before the confirmation
      // dialog appears.
      if (LoginController.isLoggedIn()) {
        
        Intent intent = new Intent(controller.activity, PushService.class);
        intent.putExtra("command", "command_logout");
        controller.activity.startService(intent);
        
        YYEduApplication.logout(false, true);
        YYEduApplication.userManager.logout();
        controller.activity.dispatchTab(0);
        controller.refreshLoginState();
        
        new CommonDialog.Builder(controller.activity).setMessage("您已成功退出登录")
            .setRightButton(StringRes.common_ok, null).show();
      } else {
        LoginController.getInstance().requireLogin(controller.activity);
      }

    } else if (id == ViewIds.setting_feedback) {
      Intent intent = new Intent(controller.activity, FeedBackActivity.class);
      // requireLoginWithRedirect receives the feedback intent, and the activity is started here
      // only when that call returns false.
      if (!LoginController.getInstance().requireLoginWithRedirect(controller.activity, intent)) {
        controller.activity.startActivity(intent);
      }
    } else if (id == ViewIds.setting_update) {

        // The update check goes through the controller, which handles the offline case itself.
        controller.checkUpdate();

    } else if (id == ViewIds.setting_scan_channel) {
      ScanChannelActivity.start(controller.activity);
      
    } else if (id == ViewIds.setting_scan) {
      IntentUtils.openScanner(controller.activity);

    } else if (id == ViewIds.setting_finish_class) {
      Intent intent = new Intent(controller.activity, FinishedClassActivity.class);
      controller.activity.startActivity(intent);
    }
  }
}
