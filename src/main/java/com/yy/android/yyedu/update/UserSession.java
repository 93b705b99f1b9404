/*
 * Holds the signed-in user in a static field shared by every instance and mirrors it to a private
 * preferences file. saveLocalInfo writes the current fields, and loadLocalInfo reads them back
 * with defaults. clearLocalInfo wipes both the file and the in-memory user, and logout and
 * setUsername combine these steps. The context is used only to open the preferences, fetched on
 * first need.
 */
package com.yy.android.yyedu.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.yy.android.yyedu.data.UserInfo;

/**
 * 维护用户信息，并且需要本地维护一份
 */
public class UserSession {

    private Context context = null;

    /**
     * Opened on first use by getPrefs and reused afterwards.
     */
    private SharedPreferences prefs = null; // cache

    /**
     * Static, so a user set through one instance is seen by all others.
     */
    private static UserInfo currentUser = new UserInfo();

    public UserSession(Context ctx) {
        super();
        this.context = ctx;
    }

    public synchronized UserInfo getUser() {
        return currentUser;
    }

    /**
     * Both username and passport must be non-empty; a session key alone does not count as logged
     * in.
     */
    public synchronized boolean isLoggedIn() {
        return currentUser.getUsername() != null
                && currentUser.getUsername().length() > 0
                && currentUser.getPassport() != null
                && currentUser.getPassport().length() > 0;
    }

    public synchronized long getYyuid() {
        return currentUser.getYyuid();
    }

    public synchronized void setUser(UserInfo user) {
        currentUser = user;
    }

    public synchronized void clearLocalInfo() {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
        currentUser.clear();
        Log.d("UserSessionInfo", "clearLocalUInfo done");
    }

    /**
     * Writes every field as it stands, nulls included, and commits synchronously.
     */
    public synchronized void saveLocalInfo() {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        /**
         * 保存当前登录用户的信息
         */
        editor.putString("username", currentUser.getUsername());
        editor.putString("session_key", currentUser.getSession_key());
        editor.putLong("yyuid", currentUser.getYyuid());
        editor.putLong("yyid", currentUser.getYyid());
        editor.putString("passport", currentUser.getPassport());
        editor.putString("email", currentUser.getEmail());
        editor.putInt("role", currentUser.getRole());
        editor.putString("nick", currentUser.getNick());
        editor.putString("portrait_url", currentUser.getPortraitUrl());
        editor.commit();
        Log.d("UserSessionInfo", "saveLocalUInfo done");
    }

    /**
     * Missing keys give null strings, 0 for both ids, -1 for role, and empty nick and portrait.
     * The in-memory object is updated, not replaced.
     */
    public synchronized void loadLocalInfo() {
        SharedPreferences prefs = getPrefs();
        currentUser.setUsername(prefs.getString("username", null));
        currentUser.setSession_key(prefs.getString("session_key", null));
        currentUser.setYyuid(prefs.getLong("yyuid", 0));
        currentUser.setYyid(prefs.getLong("yyid", 0));
        currentUser.setPassport(prefs.getString("passport", null));
        currentUser.setEmail(prefs.getString("email", null));
        currentUser.setRole(prefs.getInt("role", -1));
        currentUser.setNick(prefs.getString("nick",""));
        currentUser.setPortraitUrl(prefs.getString("portrait_url",""));
        Log.d("UserSessionInfo", "loadLocalUInfo done");
    }

    /**
     * The same name does nothing; a different one clears stored data first. newUsername must not
     * be null.
     */
    public void setUsername(String newUsername) {
        if (!newUsername.equals(currentUser.getUsername())) {
            //这里给logout了，所以下面还要save一次，否则等同于啥都没记住
            logout();
            currentUser.setUsername(newUsername);
            saveLocalInfo();
        }
    }

    /**
     * After the clear, saveLocalInfo writes the cleared user back, so the file holds that state
     * rather than being left empty.
     */
    public void logout() {
        clearLocalInfo();
        saveLocalInfo();
        Log.d("UserSessionInfo", "logout done, last uname is: "+ currentUser.getUsername());
    }

    private SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("yy.edu.userinfo",
                    Context.MODE_PRIVATE);
        }
        return prefs;
    }

}
