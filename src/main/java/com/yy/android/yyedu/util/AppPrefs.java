/*
 * Wraps the app's default SharedPreferences in typed getters and setters, each reading or writing
 * one fixed key. Every write calls commit, so the value is saved synchronously before the method
 * returns. Three first-open checks compare a stored version code with the running one, so each
 * returns true once per app version. Some keys are built by appending a course id or the version
 * code, which gives one entry per course or per version.
 */
package com.yy.android.yyedu.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.yy.android.yyedu.app.YYEduApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppPrefs {
	/**
	 * Shared formatter used by saveLastOpenTime: zero-padded year-month-day and 24-hour time in
	 * the default locale.
	 */
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

	/**
	 * Preference key for the update flag, bound to the current version code
	 */
	public static final String needUpdateVersionKey = "NEED_UPDATE_VERSION"
			+ YYEduApplication.getVersionCode();

	/**
	 * Resolves the default preferences again on every call, from the static application context
	 * held by YYEduApplication, instead of caching them.
	 */
	private static SharedPreferences getPrefs() {
		Context context = YYEduApplication.context;
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		return pref;
	}

	/**
	 * Returns true only the first time it runs under a version code newer than the stored one, and
	 * stores the current code so later calls return false. Example: stored 0 (never run) and
	 * version 12 gives true and saves 12; on the next call 12 > 12 is false. A downgrade also
	 * gives false.
	 */
	public static boolean checkAndMarkFirstOpenQuestion() {
		int versionCode = YYEduApplication.getVersionCode();
		SharedPreferences pref = getPrefs();
		int openVer = pref.getInt("YYEDU_IS_FIRST_OPEN_QUESTION", 0);
		boolean result = false;
		if (versionCode > openVer) {
			result = true;
			pref.edit().putInt("YYEDU_IS_FIRST_OPEN_QUESTION", versionCode).commit();
		}
		return result;
	}

	/**
	 * Same version check as checkAndMarkFirstOpenQuestion, but under its own key, so the two flags
	 * are tracked separately.
	 */
	public static boolean checkAndMarkFirstOpen() {
		int versionCode = YYEduApplication.getVersionCode();
		SharedPreferences pref = getPrefs();
		int openVer = pref.getInt("YYEDU_IS_FIRST_OPEN", 0);
		boolean result = false;
		if (versionCode > openVer) {
			result = true;
			pref.edit().putInt("YYEDU_IS_FIRST_OPEN", versionCode).commit();
		}
		return result;
	}

	/**
	 * Same scheme again, for the class circle's homework-forum intro.
	 */
	public static boolean checkFirstShowCircle() {
		// Uses a third key, so this intro's flag is independent of the two open checks above.
		int versionCode = YYEduApplication.getVersionCode();
		SharedPreferences pref = getPrefs();
		int openVer = pref.getInt("YYEDU_IS_FIRST_SHOW_CIRCLE", 0);
		boolean result = false;
		if (versionCode > openVer) {
			result = true;
			pref.edit().putInt("YYEDU_IS_FIRST_SHOW_CIRCLE", versionCode).commit();
		}
		return result;
	}

	/**
	 * Saves the current time as text in dateFormat's pattern, not as a number.
	 */
	public static void saveLastOpenTime() {
		SharedPreferences pref = getPrefs();
		Date date = new Date();
		String dateStr = dateFormat.format(date);
		pref.edit().putString("YYEDU_APPLICATION_LAST_OPEN_TIME", dateStr).commit();

	}

	/**
	 * @param courseId
	 * @return the notice time chosen for the course, or -99 if none was chosen
	 */
	public static int getUserSelectedNoticeTime(long courseId) {
		SharedPreferences pref = getPrefs();
		// Each course has its own entry. For course id 42 the key read is
		// USER_SELECTED_NOTICE_TIME42.
		return pref.getInt("USER_SELECTED_NOTICE_TIME" + courseId, -99);
	}

	/**
	 * @param minutes
	 * @param courseId
	 */
	public static void setUserSelectedNoticeTime(int minutes, long courseId) {
		SharedPreferences pref = getPrefs();
		// Must build the same key as getUserSelectedNoticeTime, or that method will not find the
		// value.
		pref.edit().putInt("USER_SELECTED_NOTICE_TIME" + courseId, minutes).commit();
	}

	public static void setSha1Pwd(String str) {
		SharedPreferences pref = getPrefs();
		// Stores the given string as passed. getSha1Pwd returns null until this has been called.
		pref.edit().putString("SHA1_PWD", str).commit();
	}

	public static String getSha1Pwd() {
		SharedPreferences pref = getPrefs();
		return pref.getString("SHA1_PWD", null);
	}

	public static void setDirectlyPay(int isDirectly) {
		SharedPreferences pref = getPrefs();
		pref.edit().putInt("DIRECTLY_PAY", isDirectly).commit();
	}

	public static void setClassBefore(int before) {
		SharedPreferences pref = getPrefs();
		pref.edit().putInt("CLASS_BEFORE", before).commit();
	}

	public static void setClassAfter(int after) {
		SharedPreferences pref = getPrefs();
		pref.edit().putInt("CLASS_AFTER", after).commit();
	}

	public static void setEnterChannelExpired(int after) {
		SharedPreferences pref = getPrefs();
		pref.edit().putInt("ENTER_CHANNEL_EXPIRED", after).commit();
	}

	public static int getEnterChannelExpired() {
		SharedPreferences pref = getPrefs();
		// Returns 15 when no value has been saved.
		return pref.getInt("ENTER_CHANNEL_EXPIRED", 15);
	}

	public static void setOpenAppBtn(int openAppBtn) {
		SharedPreferences pref = getPrefs();
		pref.edit().putInt("open_app_btn", openAppBtn).commit();
	}

	public static void setIndexImg(String indexImg) {
		SharedPreferences pref = getPrefs();
		pref.edit().putString("INDEX_IMG", indexImg).commit();
	}

	public static String getIndexImg() {
		SharedPreferences pref = getPrefs();
		// Returns an empty string rather than null when no image is stored.
		return pref.getString("INDEX_IMG", "");
	}

	/**
	 * @param courseUrlTemplate
	 */
	public static void setCourseUrlTemplate(String courseUrlTemplate) {
		SharedPreferences pref = getPrefs();
		pref.edit().putString("course_url_template", courseUrlTemplate).commit();
	}

	public static String getCourseUrlTemplate() {
		SharedPreferences pref = getPrefs();
		// Falls back to a built-in template with a [$courseid] placeholder until
		// setCourseUrlTemplate stores one.
		return pref.getString("course_url_template", "http://courses.example/app/course/[$courseid]");
	}

	public static void setShareUrlTemplate(String shareUrlTemplate) {
		SharedPreferences pref = getPrefs();
		pref.edit().putString("share_url_template", shareUrlTemplate).commit();
	}

	public static String getShareUrlTemplate() {
		SharedPreferences pref = getPrefs();
		// The built-in fallback holds two placeholders, [$courseid] and [$source].
		return pref.getString("share_url_template", "http://courses.example/course/[$courseid]?source=[$source]");
	}

	public static void setShowAssignment(boolean isShowAssignment) {
		SharedPreferences pref = getPrefs();
		pref.edit().putBoolean("show_assignment", isShowAssignment).commit();
	}

	public static void setNeedUpdateVersion(boolean isNeedUpdate) {
		SharedPreferences pref = getPrefs();
		// The key contains the version code, so a flag set under one version reads as false once
		// the app runs with a new version code.
		pref.edit().putBoolean(needUpdateVersionKey, isNeedUpdate).commit();
	}

	public static boolean isNeedUpdateVersion() {
		SharedPreferences pref = getPrefs();
		return pref.getBoolean(needUpdateVersionKey, false);
	}

	/**
	 * @return
	 */
	public static boolean isNetWorkWarn() {
		SharedPreferences pref = getPrefs();
		// Defaults to true, so the warning stays on until setNetWorkWarn(false) is called.
		return pref.getBoolean("NET_WORK_WARN", true);
	}

	public static void setNetWorkWarn(boolean netWorkWarn) {
		SharedPreferences pref = getPrefs();
		pref.edit().putBoolean("NET_WORK_WARN", netWorkWarn).commit();

	}
	public static int getRemarkTarget() {
		SharedPreferences pref = getPrefs();
		// Returns -1 when no target has been saved.
		int target = pref.getInt("REMARK_TARGET", -1);
		return target;
	}

	public static void setRemarkTarget(int type) {
		SharedPreferences pref = getPrefs();
		pref.edit().putInt("REMARK_TARGET", type).commit();
	}
	public static boolean isEvenSeeRecord(){
		SharedPreferences pref = getPrefs();
		return pref.getBoolean("is_even_see_record", false);
	}
	
	public static void setEvenSeeRecord(boolean even){
		SharedPreferences pref = getPrefs();
		pref.edit().putBoolean("is_even_see_record", even).commit();
	}

	/**
	 * Marks the welcome animation as shown.
	 */
	public static void markWelcomeAnimatorShown() {
		// Only ever sets the flag to true. No method in this class clears it.
		getPrefs().edit().putBoolean("ever_show_welcome_animator", true).commit();
	}

	public static boolean isWelcomeAnimatorShown() {
		return getPrefs().getBoolean("ever_show_welcome_animator", false);
	}
}
