/*
 * Holds the signed-in user in one static UserInfo that every UserSession shares. It mirrors that
 * user's fields to the private preferences file yy.edu.userinfo. loadLocalInfo fills the shared
 * user from the file, saveLocalInfo writes it back, and clearLocalInfo empties both. switchUser
 * and logout combine these steps.
 */
package com.yy.android.yyedu.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.yy.android.yyedu.data.UserInfo;

public class UserSession {
	/**
	 * Static, so it outlives any one session, and setUser replaces it for all of them.
	 */
	private static UserInfo currentUser = new UserInfo();
	
	private SharedPreferences prefs = null;
	private Context context = null;
	public UserSession(Context context) {
		this.context = context;
	}
	
	public synchronized UserInfo getUser() {
		return currentUser;
	}
	
	public synchronized boolean isLoggedIn() {
		// Requires both a non-empty username and a non-empty passport; either one alone is not
		// enough.
		return currentUser.getUsername() != null 
				&& currentUser.getUsername().length() > 0
				&& currentUser.getPassport() != null
				&& currentUser.getPassport().length() > 0 ;
		
	}

	/**
	 * A signed-in user keeps the app running when the login screen closes.
	 */
	public synchronized boolean shouldKeepAlive() {
		return isLoggedIn();
	}

	public synchronized long getUserId(){
		// After loadLocalInfo with no stored id, this is 0.
		return currentUser.getYyuid();
	}

	public synchronized void setUser(UserInfo user) {
		currentUser = user;
	}
	
	public synchronized void clearLocalInfo() {
		// The editor is committed synchronously, so the file is empty before the in-memory user is
		// cleared.
		SharedPreferences.Editor editor = this.getPrefs().edit();
		editor.clear();
		editor.commit();
		currentUser.clear();
		
		Log.d("UserSessionInfo", "clearLocalUInfo done");
	}
	
	public synchronized void saveLocalInfo() {
		SharedPreferences.Editor editor = this.getPrefs().edit();
		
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
	
	public synchronized void loadLocalInfo() {
		SharedPreferences prefs = this.getPrefs();
		
		// Missing keys give null strings, 0 ids, role -1 and empty nick and portrait URL.
		currentUser.setUsername(prefs.getString("username", null));
		currentUser.setSession_key(prefs.getString("session_key", null));
		currentUser.setYyuid(prefs.getLong("yyuid", 0));
		currentUser.setYyid(prefs.getLong("yyid", 0));
		currentUser.setPassport(prefs.getString("passport", null));
		currentUser.setEmail(prefs.getString("email", null));
		currentUser.setRole(prefs.getInt("role", -1));
		currentUser.setNick(prefs.getString("nick", ""));
		currentUser.setPortraitUrl(prefs.getString("portrait_url", ""));
		
		Log.d("UserSessionInfo", "loadLocalUInfo done");
	}
	
	public void switchUser(String username) {
		// The same name does nothing. A different name clears the previous data, then saves the
		// user with only the new username set.
		if (!username.equals(currentUser.getUsername())) {
			/*last user logout*/
			logout();
			/*set current user*/
			currentUser.setUsername(username);
			saveLocalInfo();
		}
	}
		
	public void logout() {

		clearLocalInfo();
		// Saving right after clearing writes back whatever fields currentUser.clear() left, so the
		// file holds those values.
		saveLocalInfo();
		Log.d("UserSessionInfo", "logout done, last uname is: "+currentUser.getUsername());
	}

	private SharedPreferences getPrefs() {
		// Created on first use, so the context must be non-null by the first read or write.
		if (prefs == null) {
			prefs = this.context.getSharedPreferences("yy.edu.userinfo", Context.MODE_PRIVATE);
		}
		
		return prefs;
	}
}
