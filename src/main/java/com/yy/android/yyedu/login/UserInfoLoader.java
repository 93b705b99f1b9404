/*
 * Fetches the profile from the app data cache, copies it into the current user and saves it
 * locally. It then reduces the outcome to a status code that LoginCheckTask passes to the
 * callback.
 */
package com.yy.android.yyedu.login;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.ProtoUserInfo;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.util.StringUtils2;

class UserInfoLoader {
    public int loadUserInfo() {
        ProtoUserInfo profile = null;
        try {
            profile = YYEduApplication.dataCache.getProtoUserInfo();
        } catch(ApiException e) {
            // Exception code 8 returns 1, and codes 4, 7, 10 or 11 return -5. Any other code falls
            // through with a null profile and returns 0.
            switch(e.getCode()) {
                case 8:
                    return 1;
                case 4:
                case 7:
                case 10:
                case 11:
                    return -5;
            }
        }
        Logger2.debug(this, profile == null ? "ProtoUserInfo is null" : profile.toString());
        if (profile != null) {
            YYEduApplication.userManager.getUser().setYyid(profile.getYy());
            YYEduApplication.userManager.getUser().setNick(profile.getName());
            YYEduApplication.userManager.getUser().setRole(profile.getRole());

            // The photo name is overwritten only with a non-empty avatar, while the portrait URL
            // is set to the avatar even when it is empty.
            if(!StringUtils2.isEmpty(profile.getAvatar()))
                YYEduApplication.userManager.getUser().setPhoto_name(profile.getAvatar());

            YYEduApplication.userManager.getUser().setPortraitUrl(profile.getAvatar());

            YYEduApplication.userManager.saveLocalInfo();
        }
        return 0;
    }


}
