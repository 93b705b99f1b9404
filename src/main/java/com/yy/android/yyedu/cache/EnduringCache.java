/*
 * Keeps course, lesson and assignment data in one replaceable singleton that is saved to and
 * loaded from mCourseInfoCache.json as JSON. setProtoCourseInfo is the main write path: it stores
 * the course info and rebuilds a by-day index of its lessons. Assignment entries are kept per
 * lesson id and can be pushed into YYEduLruCache's assignment cache through
 * setAssignmentCacheByAssignmentsMap. Getters recreate null fields, since a load or a setter can
 * leave them null.
 */
package com.yy.android.yyedu.cache;

import android.util.Log;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.data.ProtoAssignment;
import com.yy.android.yyedu.data.ProtoCourseHasAssignmentList;
import com.yy.android.yyedu.data.ProtoCourseInfo;
import com.yy.android.yyedu.data.ProtoCourseItem;
import com.yy.android.yyedu.data.ProtoItemsInfo;
import com.yy.android.yyedu.data.ProtoLessonAssignment;
import com.yy.android.yyedu.data.ProtoLessonInfo;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.FileUtils2;
import com.yy.android.yyedu.util.JsonUtils;
import com.yy.android.yyedu.util.StringUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 不会被轻易清除的缓存
 */
public class EnduringCache {

	private static final String TAG = "CourseInfoCache";
	
	private static EnduringCache instance;

	/**
	 * simpleDateFormat turns a parsed start time into a day key of protoLessonInfoMap, and
	 * simpleDateFormat2 parses lesson start strings, which must match its pattern or the lesson is
	 * skipped; both use the device default locale.
	 */
	private SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
			"yyyy-MM-dd", Locale.getDefault());
	private SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss", Locale.getDefault());

	private ProtoCourseInfo protoCourseInfo = new ProtoCourseInfo();
	private ProtoCourseHasAssignmentList protoCourseHasAssignmentList = new ProtoCourseHasAssignmentList();
	/**
	 * Keyed by lesson id; each value holds that lesson's assignments.
	 */
	private HashMap<Long, ProtoLessonAssignment> assignmentsMap = new HashMap<Long, ProtoLessonAssignment>();
	private HashMap<Long, ProtoItemsInfo> protoItemsInfoMap = new HashMap<Long, ProtoItemsInfo>();
	/**
	 * Keyed by a yyyy-MM-dd day string; each list holds the lessons starting on that day, at most
	 * one per lesson id.
	 */
	private HashMap<String, List<ProtoLessonInfo>> protoLessonInfoMap = new HashMap<String, List<ProtoLessonInfo>>();

	public static EnduringCache instance() {
		if (instance == null) {
			instance = new EnduringCache();
		}
		return instance;
	}

	/**
	 * As in the course-center cache, an empty file only warns; a parse exception keeps the current
	 * instance, while a successful parse replaces it, and references taken earlier keep pointing
	 * at the old object.
	 */
	public static void loadCacheDataFromDisk(){
		String jsonPath = AppPathHelper.getDirByType(-1) + "/mCourseInfoCache.json";
		
		String json = FileUtils2.readFileText(jsonPath);
		if (StringUtils2.isEmpty(json)) {
			Logger2.warn(TAG, "fail to load cache file from disk");
		}
		try {
			instance = JsonUtils.fromJson(json, EnduringCache.class);
		} catch (Exception e) {
			Logger2.exception(TAG, e);
		}	
	}
	
	public static boolean saveCacheDataToDisk(){
		boolean success = false;
		
		final EnduringCache cacheData = instance();
		if (cacheData == null) {
			Logger2.error(TAG, "fail, cache is null");
			return success;
		}
		String jsonPath = AppPathHelper.getDirByType(-1) + "/mCourseInfoCache.json";
		
		String json;
		try {
			json = JsonUtils.toJson(cacheData);
		} catch (Exception e) {
			Logger2.exception(TAG, e);
			return success;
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
	 * Returns null for an unknown lesson id, or when a setter or load has left the map null.
	 */
	public ProtoLessonAssignment getProtoLessonAssignment(long lessonId) {
		if (assignmentsMap != null) {
			return assignmentsMap.get(lessonId);
		}
		return null;
	}

	public void setProtoLessonAssignment(ProtoLessonAssignment item,
			long lessonId) {
		if (assignmentsMap != null) {
			assignmentsMap.put(lessonId, item);
		}
	}

	/**
	 * Recreates an empty course info if a load or setProtoCourseInfo(null) left it null.
	 */
	public ProtoCourseInfo getProtoCourseInfo() {
		if (protoCourseInfo == null) {
			protoCourseInfo = new ProtoCourseInfo();
		}
		return protoCourseInfo;
	}

	/**
	 * A null info or a null course list leaves the day index empty rather than stale.
	 */
	public void setProtoCourseInfo(ProtoCourseInfo protoCourseInfo) {
		this.protoCourseInfo = protoCourseInfo;
		// 每次更新protoCourseInfo就更新protoLessonInfoMap
		List<ProtoLessonInfo> lessons = new ArrayList<ProtoLessonInfo>();
		if (protoCourseInfo == null) {
			protoLessonInfoMap.clear();
		} else {
			List<ProtoCourseItem> items = protoCourseInfo.getCourseList();
			if (items == null) {
				protoLessonInfoMap.clear();
			} else {
				for (ProtoCourseItem item : items) {
					// Each lesson is stamped with its parent item's topid as sid and its sid as
					// subSid, which changes the lesson objects inside the given course info.
					long topId = item.getTopid();
					long subId = item.getSid();
					if (item.getLessons() == null
							|| item.getLessons().size() == 0) {
						continue;
					}
					for (ProtoLessonInfo lesson : item.getLessons()) {
						lesson.setSid(topId);
						lesson.setSubSid(subId);
					}
					lessons.addAll(item.getLessons());
				}
				// Cleared only after all lessons are collected, so days missing from the new info
				// drop out of the index.
				protoLessonInfoMap.clear();
				for (ProtoLessonInfo lesson : lessons) {
					try {
						// Lessons whose start times fall on the same calendar day share one key
						// whatever the hour, because only the date part of the pattern is kept.
						Date lessonDate = simpleDateFormat2.parse(lesson
								.getStartTime());
						String key = simpleDateFormat.format(lessonDate);
						List<ProtoLessonInfo> list = protoLessonInfoMap
								.get(key);
						if (list == null) {
							list = new ArrayList<ProtoLessonInfo>();
						}
						// ensure the list does not contain the lesson item.
						Iterator<ProtoLessonInfo> iter = list.iterator();
						while (iter.hasNext()) {
							if (iter.next().getLessonId() == lesson
									.getLessonId()) {
								iter.remove();
							}
						}
						list.add(lesson);
						protoLessonInfoMap.put(key, list);
					} catch (Exception e) {
						Log.e("CourseInfoCache", e.toString());
						continue;
					}
				}
			}
		}
	}

	/**
	 * Returns the live map, so changes made by callers alter the cache itself.
	 */
	public Map<String, List<ProtoLessonInfo>> getProtoLessonInfoMap() {
		if (protoLessonInfoMap == null) {
			protoLessonInfoMap = new HashMap<String, List<ProtoLessonInfo>>();
		}
		return protoLessonInfoMap;
	}

	public HashMap<Long, ProtoItemsInfo> getProtoItemsInfoMap() {
		if (protoItemsInfoMap == null) {
			protoItemsInfoMap = new HashMap<Long, ProtoItemsInfo>();
		}
		return protoItemsInfoMap;
	}

	public void setProtoItemsInfoMap(
			HashMap<Long, ProtoItemsInfo> protoItemsInfoMap) {
		this.protoItemsInfoMap = protoItemsInfoMap;
	}

	public HashMap<Long, ProtoLessonAssignment> getAssignmentsMap() {
		if (assignmentsMap == null) {
			assignmentsMap = new HashMap<Long, ProtoLessonAssignment>();
		}
		return assignmentsMap;
	}

	public void setAssignmentsMap(
			HashMap<Long, ProtoLessonAssignment> assignmentsMap) {
		this.assignmentsMap = assignmentsMap;
	}

	/**
	 * Copies every assignment of every cached lesson into YYEduLruCache's assignment cache, keyed
	 * by assignment id with the JSON path AppPathHelper builds for it. In LruFileCache,
	 * putAndSaveToFile writes that JSON to the path before storing the entry in memory. Null
	 * entries and null lists are skipped.
	 */
	public void setAssignmentCacheByAssignmentsMap() {
		if (assignmentsMap != null) {
			for (Map.Entry<Long, ProtoLessonAssignment> map : assignmentsMap
					.entrySet()) {
				ProtoLessonAssignment item = map.getValue();
				if (item != null) {
					List<ProtoAssignment> assignments = item.getAssignments();
					if (assignments != null) {
						for (ProtoAssignment assignment : assignments) {
							LruFileCacheKey<Long> key = YYEduLruCache
									.getLruFileCacheKey(
											assignment.getAssignmentId(),
											AppPathHelper.getJsonPath(
													"ProtoAssignment",
													assignment.getAssignmentId()));
							YYEduLruCache.instance().getAssignmentCache()
									.putAndSaveToFile(key, assignment);
						}
					}
				}
			}
		}
	}

	public ProtoCourseHasAssignmentList getProtoCourseHasAssignmentList() {
		return protoCourseHasAssignmentList;
	}

	public void setProtoCourseHasAssignmentList(
			ProtoCourseHasAssignmentList protoCourseHasAssignmentList) {
		this.protoCourseHasAssignmentList = protoCourseHasAssignmentList;
	}

	@Override
	public String toString() {
		return "EnduringCache [simpleDateFormat=" + simpleDateFormat
				+ ", simpleDateFormat2=" + simpleDateFormat2
				+ ", protoCourseInfo=" + protoCourseInfo
				+ ", protoCourseHasAssignmentList="
				+ protoCourseHasAssignmentList + ", assignmentsMap="
				+ assignmentsMap + ", protoItemsInfoMap=" + protoItemsInfoMap
				+ ", protoLessonInfoMap=" + protoLessonInfoMap + "]";
	}
}
