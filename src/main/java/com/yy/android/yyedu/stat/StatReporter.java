/*
 * Sends app usage and error events to HiidoSDK as custom content. Each reportX method packs its
 * arguments into a HashMap under fixed key names and passes it, with a fixed action name, to
 * sendActionStat. That method serializes the map to JSON with JsonUtils, logs it and calls
 * reportCustomContent with the current user id. sendStat follows the same path for maps of String
 * values. reportInterfaceFail also writes failing responses to the local data cache log before it
 * sends the stat.
 */
package com.yy.android.yyedu.stat;

import android.util.Log;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.educommon.report.LogLevel;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.util.JsonUtils;
import com.yy.hiidostatis.api.HiidoSDK;

import java.io.IOException;
import java.util.HashMap;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;

/**
 * 统计上报类
 */
public class StatReporter {

	/**
	 * The event goes out under the uid current at call time. If serialization throws, the stack
	 * trace is printed and the report is still sent, with jsonStr left null.
	 */
	public static void sendStat(String eventId, HashMap<String, String> params) {
		String jsonStr = null;
		// Jackson's JsonGenerationException and JsonMappingException are IOException subclasses,
		// so all three handlers treat a serialization failure the same way.
		try {
			jsonStr = JsonUtils.toJson(params);
			Logger2.debug("", "Stat Json String: %s ", jsonStr);
		} catch (JsonGenerationException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		HiidoSDK.instance().reportCustomContent(YYEduApplication.getCurrentUid(), eventId, jsonStr);
	}

	/**
	 * Common sink for every reportX method below: action becomes the HiidoSDK event id and the
	 * JSON of params becomes its content. Parameterless reporters pass null here, and what null
	 * serializes to is decided by JsonUtils.
	 */
	public static void sendActionStat(String action, HashMap<String, Object> params) {
		String jsonStr = null;
		try {
			jsonStr = JsonUtils.toJson(params);
			Logger2.debug("", "Action: %s Stat Json String: %s ", action, jsonStr);
		} catch (JsonGenerationException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		HiidoSDK.instance().reportCustomContent(YYEduApplication.getCurrentUid(), action, jsonStr);
	}

	/**
	 * 下载统计
	 */
	public static void reportDownload(long size, int type, String itemStr) {
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		// size, type and url are sent as given, with itemStr going under the key url.
		params.put("size", size);
		params.put("type", type);
		params.put("url", itemStr);
		sendActionStat("actDownload", params);
	}
	/**
	 * 上传统计
	 */
	public static void reportUpload(long size, int type, String videoUrl) {
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		// videoUrl is sent under the key url, the same key reportDownload uses.
		params.put("size", size);
		params.put("type", type);
		params.put("url", videoUrl);
		sendActionStat("actUpload", params);
	}

	/**
	 * 做作业统计
	 */
	public static void reportDoAssignment(long cid, long assignmentId, long assignmentItemId) {
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		// The analytics side sees the key names, which can differ from the parameter names: cid is
		// sent as courseId here.
		params.put("courseId", cid);
		params.put("assignmentId", assignmentId);
		params.put("assignmentItemId", assignmentItemId);
		sendActionStat("actDoAssignment", params);
	}

	/**
	 * 登陆统计
	 * 
	 * @param isAutoLogin
	 * @param result
	 */
	public static void reportLogin(int isAutoLogin, int result) {
		// The capacity is only a sizing hint, so with three entries the map simply grows.
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		params.put("isAutoLogin", isAutoLogin);
		params.put("retCode", result);
		// targetId is read from AppPrefs at call time and is the same value that
		// reportEnterCourseHall sends.
		params.put("targetId", AppPrefs.getRemarkTarget());
		sendActionStat("actLogin", params);
	}

	/**
	 * 接口请求失败统计
	 */
	public static void reportInterfaceFail(String uri, int id, int httpRetCode, int serverRetcode, String reason) {
	    // The same map feeds both the local log below and the action stat.
	    HashMap<String, Object> params = new HashMap<String, Object>();
	    params.put("url", uri);
	    params.put("httpRetCode", httpRetCode);
	    params.put("serverRetcode", serverRetcode);
	    params.put("reason", reason);
		params.put("id", id);
		
		// Responses with HTTP 200 and server code 0 or 4 skip the local ERROR log. Anything else
		// is written there, for example HTTP 200 with code 1, or HTTP 500 with code 0. The action
		// stat below is sent in both cases.
		if (httpRetCode != 200 || (serverRetcode != 0 && serverRetcode != 4)) {
			// An IOException here, which also covers Jackson's errors, only loses the local log
			// line; execution goes on to send the stat.
			try {
				YYEduApplication.dataCache.writeLog(null, YYEduApplication.getUsername(), YYEduApplication.getCurrentUid(),
						JsonUtils.toJson(params), LogLevel.ERROR);
			} catch (IOException e) {
				Log.e("HU", "", e);
			}
		}
		sendActionStat("actInterfaceFail", params);
	}

	/**
	 * 上报客户端崩溃
	 */
	public static void reportCrash(String crashStackTrace) {
		HashMap<String, Object> params = new HashMap<String, Object>(1);
		// The whole stack trace goes out as a single JSON string value.
		params.put("description", crashStackTrace);
		sendActionStat("actCrash", params);
	}

	public static void reportSwitchTab(int tabId) {
		HashMap<String, Object> params = new HashMap<String, Object>(1);
		params.put("tabId", tabId);
		sendActionStat("actSwitchTab", params);
	}

	public static void reportLoadAssignment(long cid, long aId, int aState, int hasRemark) {
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		// Four entries go into a map sized 3. The short keys cid and aId differ from the courseId
		// and assignmentId keys that reportDoAssignment uses.
		params.put("cid", cid);
		params.put("aId", aId);
		params.put("aState", aState);
		params.put("hasRemark", hasRemark);
		sendActionStat("actLoadAssignment", params);
	}

	public static void reportUpdate(int action, int versionId, int maxVersionId, int forceUpdate) {
		HashMap<String, Object> params = new HashMap<String, Object>(4);
		params.put("action", action);
		params.put("versionId", versionId);
		// maxVersionId is sent under the key remoteVersionId.
		params.put("remoteVersionId", maxVersionId);
		params.put("forceUpdate", forceUpdate);
		sendActionStat("actUpdate", params);
	}

	public static void reportCommitAssignmentItem(int result, long aId, long aItemId, int rescode) {
		HashMap<String, Object> params = new HashMap<String, Object>(4);
		params.put("result", result);
		params.put("aId", aId);
		params.put("aItemId", aItemId);
		params.put("rescode", rescode);
		sendActionStat("actCommitAssignmentItem", params);
	}

	public static void reportEnterCourseHall() {
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		// userType is 1 when logged in and 0 otherwise, decided when the method runs.
		params.put("userType", LoginController.isLoggedIn() ? 1 : 0);
		params.put("targetId", AppPrefs.getRemarkTarget());
		sendActionStat("actEnterCourseHall", params);
	}

	public static void reportWatchLesson() {
		HashMap<String, Object> params = new HashMap<String, Object>(1);
		// An empty map is sent, unlike the null that the other parameterless reporters pass.
		sendActionStat("actWatchLesson", params);
	}

	public static void reportRecordLesson(long courseId, long lessonId, int opType) {
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		params.put("courseId", courseId);
		params.put("lessonId", lessonId);
		params.put("opType", opType);
		sendActionStat("actRecordLesson", params);
	}

	public static void reportScanBarCode(int from) {
		HashMap<String, Object> params = new HashMap<String, Object>(1);
		params.put("from", from);
		sendActionStat("actScanBarCode", params);
	}

	public static void reportOpenByApp(int from) {
		HashMap<String, Object> params = new HashMap<String, Object>(1);
		params.put("from", from);
		sendActionStat("actOpenByApp", params);
	}

	public static void reportLaunchByUrl(int op, int from, String params2) {
		HashMap<String, Object> params = new HashMap<String, Object>(3);
		params.put("op", op);
		params.put("from", from);
		// params2 is sent under the key params.
		params.put("params", params2);
		sendActionStat("actLaunchByUrl", params);
	}

	public static void reportGoRecordLesson() {
		// No map is built, so the payload is whatever JsonUtils makes of null.
		sendActionStat("actGoRecordLesson", null);
	}

	public static void onForumShown(int fid, int cid) {
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		params.put("fid", fid);
		params.put("cid", cid);
		sendActionStat("actForumShown", params);
	}

	public static void reportGoTabIndex(int tabIndex) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("tabIndex", tabIndex);
		sendActionStat("actGoTabIndex", params);
	}

	public static void reportScanSign() {
		sendActionStat("actScanSign", null);
	}

	public static void reportGoTodayItem(int tabIndex, long courseId) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// tabIndex is sent under itemId.
		params.put("itemId", tabIndex);
		params.put("courseId", courseId);
		sendActionStat("actGoTodayItem", params);
	}

	public static void reportGoCategory(int tabIndex, int index) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// tabIndex is sent under categoryId.
		params.put("categoryId", tabIndex);
		params.put("index", index);
		sendActionStat("actGoCategory", params);
	}

	public static void reportShare(int id, long cid, int type) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// id is sent under itemId and type under source.
		params.put("itemId", id);
		params.put("courseId", cid);
		params.put("source", type);
		sendActionStat("actShare", params);
	}

	public static void reportGoScanList() {
		sendActionStat("actGoScanList", null);
	}

	public static void reportClickPushMsg(int msgType) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("msgType", msgType);
		sendActionStat("actClickPushMsg", params);
	}

	/**
	 * 页面跳转统计
	 * 
	 * @param target
	 */
	public static void reportTarget(int target) {
		HashMap<String, Object> params = new HashMap<String, Object>(1);
		// target is sent under the key id.
		params.put("id", target);
		sendActionStat("actTarget", params);
	}

	public static void reportAskClick() {
		sendActionStat("actAskClick", null);
	}

	/**
	 * 我要提问
	 */
	public static void reportQuestionClick(String question, int from) {
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		// The question string is sent unchanged, next to from.
		params.put("question", question);
		params.put("from", from);
		sendActionStat("actQuestionClick", params);
	}

	/**
	 * 上下滑动常见问题
	 */
	public static void reportQuestionScroll() {
		sendActionStat("actQuestionScroll", null);
	}

	/**
	 * 点击通知栏消息
	 */
	public static void reportMessageClick() {
		sendActionStat("actMessageClick", null);
	}

	/**
	 * 点击右上角“我要提问”按钮
	 */
	public static void reportRightTopAskClick(int from) {
		HashMap<String, Object> params = new HashMap<String, Object>(1);
		params.put("from", from);
		sendActionStat("actRightTopAskClick", params);
	}

	/**
	 * 1对1，1对多切换
	 */
	public static void reportCourseSwitch(int type) {
		HashMap<String, Object> params = new HashMap<String, Object>(1);
		params.put("type", type);
		sendActionStat("actCourseSwitch", params);
	}

	/**
	 * 点击上课页面banner
	 */
	public static void reportCourseBannerClick() {
		sendActionStat("actCourseBannerClick", null);
	}

	/**
	 * 点击课程类型
	 * 
	 * @param name
	 */
	public static void reportCourseTypeClick(String name) {
		HashMap<String, Object> params = new HashMap<String, Object>(1);
		params.put("name", name);
		sendActionStat("actCourseTypeClick", params);
	}

	/**
	 * 点击教师名称
	 * 
	 * @param teacherId
	 */
	public static void reportCourseTeacherClick(String teacherId) {
		HashMap<String, Object> params = new HashMap<String, Object>(1);
		params.put("teacherId", teacherId);
		sendActionStat("actCourseTeacherClick", params);
	}

	/**
	 * 点击老师更多
	 */
	public static void reportTeacherMoreClick() {
		sendActionStat("actTeacherMoreClick", null);
	}

	/**
	 * 点击课程页面查看所有课程
	 * 
	 */
	public static void reportCourseAllClick() {
		sendActionStat("actCourseAllClick", null);
	}

	/**
	 * 点击栏目名称
	 * 
	 * @param id
	 */
	public static void reportCategoryClick(int id) {
		HashMap<String, Object> params = new HashMap<String, Object>(1);
		params.put("id", id);
		sendActionStat("actCategoryClick", params);
	}

	/**
	 * 点击课程页面课程
	 * 
	 */
	public static void reportCourseItemClick() {
		sendActionStat("actCourseItemClick", null);
	}
	
	/**
	 * 浮窗提问
	 */
	public static void reportFloatAskClick() {
		sendActionStat("actFloatAskClick", null);
	}
	
	/**
	 * 老师列表页提问
	 */
	public static void reportTeacherListAskClick() {
		sendActionStat("actTeacherListAskClick", null);
	}
	
	/**
	 * 老师详情页提问
	 */
	public static void reportTeacherDetailAskClick() {
		sendActionStat("actTeacherDetailAskClick", null);
	}
	
	/**
	 * 提交提问的具体条件
	 */
	public static void reportConsultation(String bk, String bx, String ksplex, String kcbh, String kclx, String gjz) {
		// Several keys differ from their parameter names: bk goes as mk, ksplex as kslx, kcbh as
		// kcnr and gjz as gjc. The key names are what the analytics side receives.
		HashMap<String, Object> params = new HashMap<String, Object>(6);
		params.put("mk", bk);
		params.put("bx", bx);
		params.put("kslx", ksplex);
		params.put("kcnr", kcbh);
		params.put("kclx", kclx);
		params.put("gjc", gjz);
		sendActionStat("actConsultation", params);
	}
	
	/**
	 * 点击云课堂tag，进入云课堂列表页 
	 */
	public static void reportRecordPage() {
	    sendActionStat("actRecordPage", null);
	}

	/**
	 * 点击云课堂某一课，进入播放页 
	 */
    public static void reportRecordPlay(int courseType, long cid, long lid) {
        HashMap<String, Object> params = new HashMap<String, Object>(3);
        // courseType is sent under feeType.
        params.put("feeType", courseType);
        params.put("cid", cid);
        params.put("lid", lid);
        sendActionStat("actRecordPlay", params);
    }
}
