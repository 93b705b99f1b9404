package com.yy.android.yyedu.support;

import com.yy.android.yyedu.data.AlarmCache;
import com.yy.android.yyedu.data.ProtoLessonInfo;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.FileUtils2;
import com.yy.android.yyedu.util.JsonUtils;
import com.yy.android.yyedu.util.StringUtils2;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;

import com.yy.android.educommon.log.Logger2;

/**
 * Loads, saves and schedules the alarms of course lessons.
 */
public class AlarmScheduler {

    /**
     * Load alarms list.
     * @return - list exists, otherwise returns null.
     */
    public static List<ProtoLessonInfo> loadAlarms(long userId){
        // Each user has their own alarmInfo.json under the app directory; saveAlarms builds the
        // same path.
        String jsonPath = ((AppPathHelper.getAppDir() + "/" + userId + "/"+ "alarmInfo.json"));
        String json = FileUtils2.readFileText(jsonPath);
        AlarmCache alarmCache = null;
        try {
            // An empty or missing file, or JSON that fails to parse (logged), returns null, not an
            // empty list.
            if (!StringUtils2.isEmpty(json))
                alarmCache = JsonUtils.fromJson(json, AlarmCache.class);
        }catch (Exception e){
            Logger2.error("Alarm", e);
        }
        // Callers must treat null as "no cached alarms".
        return alarmCache != null ? alarmCache.getProtoLessonInfos() : null;
    }

    /**
     * Save the list.
     * @param alarmInfos - alarms list.
     * @return true - save success;
     */
    public static boolean saveAlarms(List<ProtoLessonInfo> alarmInfos, long userId){
        // check the param is valid.
        if(alarmInfos == null || alarmInfos.size() == 0) {
            // A null or empty list is never written, so any earlier file on disk stays as it was.
            Logger2.info("alarm", "alarmInfos is empty");
            return false;
        }
        // prepare the destination path
        String jsonPath = ((AppPathHelper.getAppDir() + "/" + userId+ "/"+ "alarmInfo.json"));
        // prepare the data to be saved.
        AlarmCache cache = new AlarmCache();
        cache.setProtoLessonInfos(alarmInfos);
        // convert bean object to json
        String jsonText = null;
        // Any serialization failure leaves jsonText null, so nothing is written and false is
        // returned.
        try {
            jsonText = JsonUtils.toJson(cache);
        } catch (JsonGenerationException e) {
            Logger2.error("Alarm", e);
        } catch (JsonMappingException e) {
            Logger2.error("Alarm", e);
        } catch (IOException e) {
            Logger2.error("Alarm", e);
        }
        // save json
        if (!StringUtils2.isEmpty(jsonText)) {
            FileUtils2.writeFileText(jsonPath, jsonText);
            // True means non-empty JSON was handed to writeFileText.
            return true;
        }
        return false;
    }

    /**
     * Sort the course list by lesson's start time.
     * (latest first, earliest last)
     * @param alarmInfos - alarms list.
     * @return - the sorted list.
     */
    public static List<ProtoLessonInfo> sortByStartTime(List<ProtoLessonInfo> alarmInfos) {
        // Sorts in place and returns the same list; null or empty lists are returned untouched.
        if(null != alarmInfos && 0 != alarmInfos.size()) {
            Collections.sort(alarmInfos, new LessonStartTimeComparator());
        }
        return alarmInfos;
    }

    /**
     * Sync alarm state.
     * There're two types of alarm info:
     * 1. from alarm info cache, which records the 'isAlarmed' field.
     * 2. the newly loaded course info which doesn't have 'isAlarmed' field.
     * So we use the source data from #1 to set the 'isAlarmed' field in #2.
     * @param newAlarmInfos - newly loaded alarms info.
     * @param userId - current user id.
     */
    public static void syncAlarmState(List<ProtoLessonInfo> newAlarmInfos, long userId){
        // With a null list nothing is loaded or sorted.
        if (null == newAlarmInfos)
            return;

        List<ProtoLessonInfo> cachedAlarmInfos = loadAlarms(userId);
        //Update alarm info.

        if(null != cachedAlarmInfos){
            // Matches by lessonId. If the cache holds one id twice, the last cached entry wins.
            // New lessons missing from the cache keep their own isAlarmed.
            for (ProtoLessonInfo cachedAlarmInfo : cachedAlarmInfos) {
                for (ProtoLessonInfo newAlarmInfo : newAlarmInfos) {
                    if (newAlarmInfo.getLessonId() == cachedAlarmInfo.getLessonId()) {
                        //Update alarm state;
                        newAlarmInfo.setAlarmed(cachedAlarmInfo.isAlarmed());
                    }
                }
            }
        }

        // After syncing, the list is ordered latest start first.
        sortByStartTime(newAlarmInfos);
    }

    /**
     * Parse alarm info list find the first un-alarmed lesson info.
     * @param alarmInfos
     * @param advanceTime - advance time in seconds, say we're to alarm at 30 minutes advanced of start time.
     *                    advanceTime = 30 * 60;
     * @return - the alarm just cames next.
     */
    public static ProtoLessonInfo findNextAlarm(List<ProtoLessonInfo> alarmInfos, long advanceTime /* Unit is seconds */){
        if(null == alarmInfos)
            return null;
        Date convertedDate;
        // init params
        long lastInterval = Long.MAX_VALUE;
        ProtoLessonInfo nextAlarmInfo = null;
        // A new formatter per call, because SimpleDateFormat is not thread-safe. Times are read in
        // the device's default time zone.
        SimpleDateFormat sdf =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date now = new Date();
        long alarmTime; // the alarm time.
        // parse the list
        for(ProtoLessonInfo alarmInfo : alarmInfos){
            // skip the alarmed
            if(alarmInfo.isAlarmed())
                continue;
            // Lessons that are already alarmed, have started, or fail to parse are skipped. The
            // pick has the smallest start - now - advance. Since advance is the same for every
            // lesson, this is the earliest future start. Example: start 10:00, now 09:00,
            // advanceTime 1800 gives 1800000 ms. The value goes negative inside the advance
            // window, and the lesson still counts.
            try {
                convertedDate = sdf.parse(alarmInfo.getStartTime());
            } catch (ParseException e) {
                Logger2.error("Alarm", e);
                // prevent from being null
                convertedDate = null;
            }
            // check valid convertedDate
            if (null != convertedDate){
                // check the alarm time.
                // now should be early enough
                if(!now.before(convertedDate)) continue;
                // compute alarm time
                // alarmTime is how long the alarm stays from current time.
                alarmTime = convertedDate.getTime() - now.getTime() - (1000 * advanceTime);  // in ms
                // get the earlist one.
                if(alarmTime < lastInterval) {
                    // The strict comparison keeps the first of equal start times.
                    lastInterval = alarmTime;
                    nextAlarmInfo = alarmInfo;
                }
            }
        }
        // Null when no lesson qualifies.
        return nextAlarmInfo;
    }

    /**
     * Compute time in timestamp to trigger alarm service.
     *
     * @param alarmInfo      - info of the lesson.
     * @param advanceTimeInS - advance time of start time we will trigger the alarm service.
     * @return - the time we trigger the alarm service, in timestamp.
     */
    public static long computeAlarmTime(ProtoLessonInfo alarmInfo, long advanceTimeInS) {
        // -1 means there is no lesson or its start time could not be parsed.
        if (null == alarmInfo)
            return -1;
        long alarmTime = -1;
        Date convertedDate;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            convertedDate = sdf.parse(alarmInfo.getStartTime());
        } catch (ParseException e) {
            Logger2.error("Alarm", e);
            // prevent from being null
            convertedDate = null;
        }
        // check valid convertedDate
        if (null != convertedDate){
            // Example: start 10:00:00 and advanceTimeInS 1800 give 09:30:00 in ms. If that moment
            // has passed, the current time is used, so the alarm fires at once and never in the
            // past.
            alarmTime =  convertedDate.getTime() - (advanceTimeInS * 1000);

            // make sure the time can for sure is in future.
            alarmTime = alarmTime > System.currentTimeMillis() ? alarmTime : System.currentTimeMillis();
        }
        return alarmTime;
    }

}
