/*
 * Holds per-process session state in one lazily created shared instance: item states and upload
 * states keyed by item id, the selected course, the current assignment-list page per course, and a
 * per-id flag map for lesson apprise prompts. Reads and writes of upload state through
 * setItemUploadState, delItemUploadState and getItemUploadState lock on the upload map itself.
 * clear drops the shared instance, so the next instance() call starts with fresh maps, while the
 * two static sequence counters keep counting because clear does not touch them.
 */
package com.yy.android.yyedu.cache;

import com.yy.android.yyedu.bean.ItemState;

import java.util.HashMap;
import java.util.Map;

public class SessionCache {

    // map : itemId -> 任务、练习、调研状态
    private HashMap<Long, ItemState> itemStateMap = new HashMap<Long, ItemState>();
    // map : itemId -> 任务、练习、调研、录音上传中的状态
    private HashMap<Long, Integer> itemUploadStateMap = new HashMap<Long, Integer>();
    // 当前用户选择的课程
    public Long USER_SELECTED_COURSEID = 0l;
    // 任务列表中 分页 的当前页面 PS: courseId==0, no course
    public HashMap<Long, Integer> courseAssignmentPage = new HashMap<Long, Integer>() {

        private static final long serialVersionUID = -2402579138511187504L;

        {
            // Seeds key 0, the no-course case, with page 1, so a page lookup before any course is
            // chosen finds a starting page.
            put(0l, 1);
        }
    };

    private static SessionCache instance;
    /**
     * Counter handed out by getGlobalSeqId; it is static, so it keeps its value across clear().
     */
    private static int eduSuitGlobalSeqId = 0;

    private static int robotSeqId = 0;

    /**
     * Creates the instance on the first call and returns that same one until clear() sets it back
     * to null.
     */
    public static SessionCache instance() {
        if (instance == null) {
            instance = new SessionCache();
        }
        return instance;
    }
    
    /**
     * Always returns true; callers still holding the old instance keep using its old maps.
     */
    public static boolean clear() {
        instance = null;
        return true;
    }

    public SessionCache() {
    }

    public void setItemUploadState(long id, int state) {
        // Locks on the map so these puts, removes and getItemUploadState reads do not interleave
        // inside the HashMap.
        synchronized (itemUploadStateMap) {
            itemUploadStateMap.put(id, state);
        }
    }

    public void delItemUploadState(long id) {
        synchronized (itemUploadStateMap) {
            itemUploadStateMap.remove(id);
        }
    }

    /**
     * Recreates an empty map if setItemStateMap stored null, so this getter never returns null.
     */
    public HashMap<Long, ItemState> getItemStateMap() {
        if (itemStateMap == null) {
            itemStateMap = new HashMap<Long, ItemState>();
        }
        return itemStateMap;
    }

    public void setItemStateMap(HashMap<Long, ItemState> itemStateMap) {
        this.itemStateMap = itemStateMap;
    }

    public HashMap<Long, Integer> getItemUploadStateMap() {
        if (itemUploadStateMap == null) {
            itemUploadStateMap = new HashMap<Long, Integer>();
        }
        return itemUploadStateMap;
    }

    /**
     * Returns 0 for an id with no recorded state, for example after delItemUploadState(5),
     * getItemUploadState(5) yields 0.
     */
    public int getItemUploadState(long id) {
        Integer uploadState;
        synchronized(itemUploadStateMap) {
            uploadState = itemUploadStateMap.get(id);
        }
        return uploadState == null ? 0 : uploadState;
    }

    public void setItemUploadStateMap(HashMap<Long, Integer> itemUploadStateMap) {
        this.itemUploadStateMap = itemUploadStateMap;
    }

    /**
     * Unlike the item maps, its getter does not recreate this map when a setter stored null.
     */
    private Map<Long, Boolean> lessonAppriseShowedMap = new HashMap<Long, Boolean>();

    public Map<Long, Boolean> getLessonAppriseShowedMap() {
        return lessonAppriseShowedMap;
    }

    public void setLessonAppriseShowedMap(Map<Long, Boolean> lessonAppriseShowedMap) {
        this.lessonAppriseShowedMap = lessonAppriseShowedMap;
    }

    /**
     * Returns the current value and advances the counter only when add is true, so a false
     * argument just peeks; starting from 0, calls with true, true, false return 0, 1, 2 and leave
     * the counter at 2.
     */
    public static int getGlobalSeqId(boolean add) {
        int tempId = eduSuitGlobalSeqId;
        if (add) {
            eduSuitGlobalSeqId++;
        }
        return tempId;
    }
    
    /**
     * Same peek-or-advance scheme as getGlobalSeqId, with its own separate counter.
     */
    public static int getRobotSeqId(boolean add) {
        int tempId = robotSeqId;
        if (add) {
            robotSeqId++;
        }
        return tempId;
    }
}
