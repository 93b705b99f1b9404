/*
 * Refreshes the locally stored user profile from the server's user info. The data cache supplies
 * the info, and any ApiException or null result makes fetchUserInfo return false without touching
 * the stored user. Otherwise it copies the id, nickname, role and avatar onto the user manager's
 * current user and returns true.
 */
package com.yy.android.yyedu.activity.controller;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.ProtoUserInfo;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.util.StringUtils2;

public class UserInfoSync {
  
  public static boolean fetchUserInfo() {
    ProtoUserInfo protoUserInfo = null;
    try {
      protoUserInfo = YYEduApplication.dataCache.getUserInfo();
    } catch (ApiException apiException) {
      // code 4 means no data was returned and is not logged
      if (apiException.getCode() == 4) {
      } else {
        Logger2.error("MySettingViewController", apiException);
      }
      protoUserInfo = null;
    }

    // Nothing is changed on failure, so the previous profile stays in place.
    if (protoUserInfo == null) {
      return false;
    }

    Logger2.log("", protoUserInfo.toString());

    // 更新本地头像地址
    if (!StringUtils2.isEmpty(protoUserInfo.getAvatar())) {
      YYEduApplication.userManager.getUser().setPhoto_name(protoUserInfo.getAvatar());
    }
    YYEduApplication.userManager.getUser().setYyid(protoUserInfo.getYy());
    YYEduApplication.userManager.getUser().setNick(protoUserInfo.getName());
    YYEduApplication.userManager.getUser().setRole(protoUserInfo.getRole());
    YYEduApplication.userManager.getUser().setPortraitUrl(protoUserInfo.getAvatar());

    return true;
  }
}
