/*
 * Holds in-memory session state: item states, upload state codes per item, the selected course,
 * assignment pages per course and a per-lesson boolean map, plus two static sequence counters.
 * instance() creates the object lazily, and clear() drops it so the next instance() call starts
 * with empty maps. The static counters are not touched by clear().
 */
package com.yy.android.yyedu.course.utils;

import com.yy.android.yyedu.course.models.ItemState;

import java.util.HashMap;
import java.util.Map;

public class SessionCache {
    private static SessionCache instance;

    private HashMap<Long, ItemState> itemStateMap = new HashMap<Long, ItemState>();
    // 课件上传的状态map <itemId,stateCode>
    private HashMap<Long, Integer> itemUploadStateMap = new HashMap<Long, Integer>();


    public  static SessionCache instance() {
        if (instance == null)
            instance = new SessionCache();
        return instance;
    }

    public SessionCache() {
    }

    public static boolean clear() {
        instance = null;
        return true;
    }

    //用户选中的课程Id
    public Long USER_SELECTED_COURSEID = 0l;
    //课程id对应的交互题页码
    public HashMap<Long, Integer> courseAssignmentPage = new HashMap<Long, Integer>() {
    };

    private Map<Long, Boolean> lessonAppriseShowedMap = new HashMap<Long, Boolean>();

    /**
     * Reads and writes of the upload map lock on the map object itself.
     */
    public void setItemUploadState(long stateId, int state) {
        synchronized (itemUploadStateMap) {
            itemUploadStateMap.put(stateId, state);
        }
    }

    public void delItemUploadState(long stateId) {
        synchronized (itemUploadStateMap) {
            itemUploadStateMap.remove(stateId);
        }
    }

    public HashMap<Long, ItemState> getItemStateMap() {
        // Both map getters recreate their map if a setter stored null, so they never return null.
        if (itemStateMap == null) {
            itemStateMap = new HashMap<Long, ItemState>();

        }
        return itemStateMap;
    }

    public void setItemStateMap(HashMap<Long, ItemState> itemStateMap) {
        this.itemStateMap = itemStateMap;
    }

    public HashMap<Long, Integer> getItemUploadStateMap() {
        if (itemUploadStateMap == null)
            itemUploadStateMap = new HashMap<Long, Integer>();
        return itemUploadStateMap;
    }

    public int getItemUploadState(long itemId) {
        Integer ipv;
        synchronized (itemUploadStateMap) {
            ipv = itemUploadStateMap.get(itemId);
        }
        // A missing item reads as state 0, so a stored 0 can't be told apart from an item with no
        // entry.
        return ipv == null ? 0 : ipv;
    }

    public void setItemUploadStateMap(HashMap<Long, Integer> itemUploadStateMap) {
        this.itemUploadStateMap = itemUploadStateMap;
    }

    public Map<Long, Boolean> getLessonAppriseShowedMap() {
        return lessonAppriseShowedMap;
    }

    public void setLessonAppriseShowedMap(Map<Long, Boolean> lessonAppriseShowedMap) {
        this.lessonAppriseShowedMap = lessonAppriseShowedMap;
    }

    private static int eduSuitGlobalSeqId = 0;
    private static int robotSeqId = 0;


    /**
     * Returns the value before any increment: with the counter at 5, a true call returns 5 and
     * leaves 6, and a false call returns 5 and leaves it unchanged.
     */
    public static int getGlobalSeqId(boolean autoAddOne) {
        int globalSqeId = eduSuitGlobalSeqId;
        if (autoAddOne) {
            eduSuitGlobalSeqId ++;
        }
        return globalSqeId;
    }

    /**
     * Same peek-or-take pattern as getGlobalSeqId, on a separate robot counter.
     */
    public static int getRobotSeqId(boolean autoAddOne) {
        int retRobotSeqId = robotSeqId;
        if (autoAddOne) {
            robotSeqId ++;
        }
        return retRobotSeqId;
    }

}
