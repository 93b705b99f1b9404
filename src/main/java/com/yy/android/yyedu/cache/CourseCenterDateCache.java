/*
 * Holds the home-page banner and list responses plus today and promotion item lists in one
 * replaceable instance, and persists that whole instance as JSON in CourseCenter.json under the
 * app directory. loadCacheDataFromDisk swaps in the parsed object, saveCacheDataToDisk serializes
 * whatever instance() returns, and clearData resets it in memory only.
 */
package com.yy.android.yyedu.cache;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.data.RedirectItem;
import com.yy.android.yyedu.data.res.HomeBannerRes;
import com.yy.android.yyedu.data.res.HomeListRes;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.FileUtils2;
import com.yy.android.yyedu.util.JsonUtils;
import com.yy.android.yyedu.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class CourseCenterDateCache {

	private static final String TAG = "CourseInfoCache";
	
	/**
	 * Replaced wholesale by loadCacheDataFromDisk, so references taken earlier from instance() can
	 * point to a stale object.
	 */
	private static CourseCenterDateCache instance;

	private HomeBannerRes homeBannerRes = null;
	private HomeListRes homeListRes = null;
	private List<RedirectItem> promotionsTmp = new ArrayList<RedirectItem>(0);
	private ArrayList<RedirectItem> mTodayList = new ArrayList<RedirectItem>(0);


	public static CourseCenterDateCache instance() {
		if (instance == null) {
			instance = new CourseCenterDateCache();
		}
		return instance;
	}

	public static void loadCacheDataFromDisk(){
		String jsonPath = AppPathHelper.getAppDir() + "/CourseCenter.json";
		
		String json = FileUtils2.readFileText(jsonPath);
		// An empty or missing file only logs a warning; parsing is still attempted, and if it
		// throws, the current instance is kept.
		if (StringUtils2.isEmpty(json)) {
			Logger2.warn(TAG, "fail to load cache file from disk");
		}
		try {
			instance = JsonUtils.fromJson(json, CourseCenterDateCache.class);
		} catch (Exception e) {
			Logger2.exception(TAG, e);
		}	
	}
	
	public static boolean saveCacheDataToDisk(){
		boolean success = false;
		
		final CourseCenterDateCache cacheData = instance();
		if (cacheData == null) {
			Logger2.error(TAG, "fail, cache is null");
			return success;
		}
		String jsonPath = AppPathHelper.getAppDir() + "/CourseCenter.json";
		
		String json;
		try {
			json = JsonUtils.toJson(cacheData);
		} catch (Exception e) {
			Logger2.exception(TAG, e);
			return success;
		}
		
		//先删除,确保写入的文件全新的
		if(FileUtils2.isFileExists(jsonPath)){
			FileUtils2.deleteFile(jsonPath);
		}
		success = FileUtils2.writeFileText(jsonPath, json);
		
		if (success) {
			Logger2.info(TAG, "save cache data to disk ok");
		} else {
			Logger2.error(TAG, "save cache data to disk fail");
		}
		return success;
	}
	
	/**
	 * Empties the lists in place, so lists returned earlier by the getters become empty too.
	 */
	public void clearData() {
		homeBannerRes = null;
		homeListRes = null;
		promotionsTmp.clear();
		mTodayList.clear();
	}
	
	public HomeListRes getHomeListRes() {
		return homeListRes;
	}
	public void setHomeListRes(HomeListRes homeListRes) {
		this.homeListRes = homeListRes;
	}
	public HomeBannerRes getHomeBannerRes() {
		return homeBannerRes;
	}
	public void setHomeBannerRes(HomeBannerRes homeBannerRes) {
		this.homeBannerRes = homeBannerRes;
	}
	
	/**
	 * Appends without checking for duplicates; passing null makes addAll throw
	 * NullPointerException.
	 */
	public void addPromotionsTmp(List<RedirectItem> promotions) {
		promotionsTmp.addAll(promotions);
	}

	public void addTodayList(ArrayList<RedirectItem> todayList) {
		mTodayList.addAll(todayList);
	}

	public ArrayList<RedirectItem> getTodayList() {
		return mTodayList;
	}
	
	public List<RedirectItem> getPromotionsTmp() {
		return promotionsTmp;
	}
}
