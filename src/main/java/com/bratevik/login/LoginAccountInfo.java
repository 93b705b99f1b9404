/*
 * Keeps one lazily created, process-wide SDKParam.LoginInfo; getLoginInfo returns the
 * constructor's empty LoginInfo until setLoginInfo stores another reference.
 */
package com.bratevik.login;

import com.bratevik.outlet.SDKParam;

public class LoginAccountInfo {
    private static LoginAccountInfo instance = null;

    private LoginAccountInfo() {
        mLoginInfo = new SDKParam.LoginInfo();
    }

    public static LoginAccountInfo getInstance() {
        if (instance == null) {
            instance = new LoginAccountInfo();
        }
        return instance;
    }

    public void setLoginInfo(SDKParam.LoginInfo loginInfo) {
        mLoginInfo = loginInfo;
    }

    public SDKParam.LoginInfo getLoginInfo() {
        return mLoginInfo;
    }

    /**
     * This null initializer runs before the constructor body, so the constructor's new LoginInfo
     * is what remains.
     */
    private SDKParam.LoginInfo mLoginInfo = null;
}
