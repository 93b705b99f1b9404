/*
 * Binds the "me" page of the class-center activity: it looks up its views, reflects the login
 * state and user profile in them, and wires the entries to click listeners. The constructor finds
 * the views and applies the initial login state; bindEvents must then be called to fill the user
 * info and attach listeners. MeClickListener reads the activity, unreadCount and
 * assignmentNoticeView fields directly, and it calls refreshLoginState after logout and
 * checkUpdate for updates. Profile data comes from the application's user manager, and
 * UserInfoSync can refresh it from the server.
 */
package com.yy.android.yyedu.activity.controller;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.yy.android.yyedu.activity.YYClassCenterActivity;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.util.NetworkUtils2;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.util.StringUtils2;
import com.yy.android.yyedu.util.ImageUtils;
import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.widget.GlideCircleTransform;

public class MeViewController {
  YYClassCenterActivity activity;

  /**
   * The unread count shown on the assignment badge when that entry is tapped. Nothing in this
   * class assigns it, so it keeps its default of 0 unless set from elsewhere in the package.
   */
  int unreadCount;

  private TextView nameView;

  private TextView passportView;

  private ImageView avatarView;

  private View remarkTargetView;

  private View classCircleView;

  private View assignmentView;

  /*package*/ TextView assignmentNoticeView;

  private View offlineDownloadView;

  private View settingView;

  private Button loginButton;

  private View updateView;

  private View feedbackView;

  private View scanChannelView;

  private View scanView;

  private View finishClassView;

  private View newVersionView;

  // for test
  private final View testView;
  // for server test
  private Button serverSettingButton;

  /**
   * One listener instance serves every entry and tells them apart by view id.
   */
  private View.OnClickListener clickListener = new MeClickListener(this);

  public MeViewController(YYClassCenterActivity activity, View parent) {
    this.activity = activity;
    nameView = (TextView) parent.findViewById(ViewIds.more_uname);
    passportView = (TextView)parent.findViewById(ViewIds.more_passport);
    avatarView = (ImageView) parent.findViewById(ViewIds.more_img_avator);
    remarkTargetView = parent.findViewById(ViewIds.me_remark_target);
    classCircleView = parent.findViewById(ViewIds.me_class_circle);
    assignmentView = parent.findViewById(ViewIds.me_assignment);
    assignmentNoticeView = (TextView) parent.findViewById(ViewIds.assignment_notice_img);

    offlineDownloadView = parent.findViewById(ViewIds.me_offline_download);
    settingView = parent.findViewById(ViewIds.me_setting);
    loginButton = (Button) parent.findViewById(ViewIds.me_login);
    updateView = parent.findViewById(ViewIds.setting_update);
    feedbackView = parent.findViewById(ViewIds.setting_feedback);
    scanChannelView = parent.findViewById(ViewIds.setting_scan_channel);
    scanView = parent.findViewById(ViewIds.setting_scan);
    finishClassView = parent.findViewById(ViewIds.setting_finish_class);
    newVersionView = parent.findViewById(ViewIds.new_version);
    // When logged in, the login button is hidden and the finished-class entry is shown. When
    // logged out, only the button text is set and the finished-class entry keeps its layout
    // visibility.
    if (LoginController.isLoggedIn()) {
      loginButton.setVisibility(View.GONE);
      finishClassView.setVisibility(View.VISIBLE);
    } else {
      loginButton.setText(StringRes.me_login);
    }

    // The test entry and the server-setting button are found like the others but hidden.
    // bindEvents still attaches a listener to the test view.
    testView = parent.findViewById(ViewIds.more_test);
    serverSettingButton = (Button) parent.findViewById(ViewIds.server_setting);
    // test entries stay hidden
    testView.setVisibility(View.GONE);
    serverSettingButton.setVisibility(View.GONE);
  }

  /**
   * Fills the user info, sets the rounded default avatar, and attaches the shared listener to
   * every entry. The new-version marker uses INVISIBLE rather than GONE, so it keeps its layout
   * space when hidden. Always returns true.
   */
  public boolean bindEvents() {
    refreshUserInfo();
    showDefaultAvatar();

    remarkTargetView.setOnClickListener(clickListener);
    classCircleView.setOnClickListener(clickListener);
    assignmentView.setOnClickListener(clickListener);
    offlineDownloadView.setOnClickListener(clickListener);
    settingView.setOnClickListener(clickListener);
    loginButton.setOnClickListener(clickListener);
    updateView.setOnClickListener(clickListener);
    feedbackView.setOnClickListener(clickListener);
    scanChannelView.setOnClickListener(clickListener);
    scanView.setOnClickListener(clickListener);
    finishClassView.setOnClickListener(clickListener);

    testView.setOnClickListener(new TestEntryClickListener(this));

    if (AppPrefs.isNeedUpdateVersion()) {
      newVersionView.setVisibility(View.VISIBLE);
    } else {
      newVersionView.setVisibility(View.INVISIBLE);
    }
    return true;
  }

  /**
   * Brings the page in line with the current session after it changes. Logged in hides the button
   * and shows the finished-class entry; logged out does the reverse. It ends with refreshUserInfo
   * so the name and account label match.
   */
  public void refreshLoginState() {
    if (LoginController.isLoggedIn()) {
      // 登录状态
      if (finishClassView.getVisibility() != View.VISIBLE) {
        finishClassView.setVisibility(View.VISIBLE);
      }

      loginButton.setText(StringRes.more_logout);
      loginButton.setVisibility(View.GONE);
    } else {
      // 退出状态
      if (finishClassView.getVisibility() == View.VISIBLE) {
        finishClassView.setVisibility(View.GONE);
      }

      loginButton.setVisibility(View.VISIBLE);
      loginButton.setText(StringRes.me_login);
    }

    refreshUserInfo();
  }

  /**
   * When logged in, userManager.getUser() must return a user; it is dereferenced twice
   * without a check.
   */
  public void refreshUserInfo() {

    // When logged in, shows the nickname and account label. A guest gets the default avatar, a
    // fixed guest name and a hidden account label.
    if (LoginController.isLoggedIn()) {
      String displayName = YYEduApplication.userManager.getUser().getNick();
      nameView.setText(displayName);
      
      String passport = YYEduApplication.userManager.getUser().getUsername();
      // A null username shows an empty account label instead of the text "null".
      if (passport == null){
        passport = "";
      }
      passportView.setText( "账号: " + passport );
      passportView.setVisibility(View.VISIBLE);

    } else {
      showDefaultAvatar();
      nameView.setText("游客");
      passportView.setVisibility(View.GONE);
    }
  }

  public boolean syncUserInfo() {
    // Runs UserInfoSync in the calling thread and returns whether it updated the stored user.
    return UserInfoSync.fetchUserInfo();
  }

  public void loadAvatar() {
    // Uses the photo name stored on the current user, such as one set by UserInfoSync. When it is
    // empty the avatar view is left unchanged; otherwise Glide loads it cropped and circular, with
    // the default avatar as a placeholder.
    String photoName = YYEduApplication.userManager.getUser().getPhoto_name();
    if (!StringUtils2.isEmpty(photoName)) {
      Glide.with(activity).load(photoName).centerCrop()
          .placeholder(DrawableResources.user_avatar_default)
          .transform(new GlideCircleTransform(activity.getApplicationContext())).into(avatarView);
    }
  }

  private void showDefaultAvatar() {
    // Decodes the bundled default avatar and rounds its corners with ImageUtils before showing it.
    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
        DrawableResources.user_avatar_default);
    bitmap = ImageUtils.roundCorners(bitmap, 9.223372E18F);
    avatarView.setImageBitmap(bitmap);
  }

  /**
   * When offline it only shows a toast; otherwise it calls requestAppConfig(false) on the activity.
   */
  final void checkUpdate() {

    if (!NetworkUtils2.isNetworkConnected()) {
      Toast.makeText(YYEduApplication.context, "网络不可用,请检查网络", Toast.LENGTH_SHORT).show();
    } else {
      activity.requestAppConfig(false);
    }

  }
}
