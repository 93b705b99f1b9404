/*
 * Keeps a per-user list of lessons used for reminders. It saves and loads the list as JSON under
 * the app directory. It copies each lesson's reminded flag from the saved copy onto a fresh list,
 * picks the lesson to remind about next and works out when. Start times are "yyyy-MM-dd HH:mm:ss"
 * strings, parsed in the default locale everywhere. syncAlarmState uses loadAlarmInfos and
 * sortByStartTime. findNextAlarm's result, possibly null, can go straight to computeAlarmTime,
 * which accepts null.
 */
package com.yy.android.yyedu.update;

import com.yy.android.yyedu.data.AlarmCache;
import com.yy.android.yyedu.data.ProtoLessonInfo;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.FileUtils2;
import com.yy.android.yyedu.util.JsonUtils;
import com.yy.android.yyedu.util.LogUtils;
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

/**
 * 提醒逻辑和数据管理
 */
public class AlarmHelper {
    /**
     * 从文件读取上次存储的序列化对象
     */
    public static List<ProtoLessonInfo> loadAlarmInfos(long uid) {
        // Null is returned when the read text is empty, when the JSON cannot be parsed, or when
        // the cache holds no list, so callers must handle null as well as an empty list.
        List<ProtoLessonInfo> alarmInfos = null;

        // The path is per user: uid 42 gives <appDir>/42/alarmInfo.json. saveAlarmInfos builds the
        // same path, so the two must stay in step.
        String storeKey = AppPathHelper.getAppDir() + "/" + uid + "/alarmInfo.json";
        String json = FileUtils2.readFileText(storeKey);

        AlarmCache alarmCache = null;
        // Parse errors are logged and swallowed, so a corrupt file behaves like having no saved
        // state.
        try {
            // 避免deserialize时发生异常
            if (!StringUtils2.isEmpty(json)) {
                alarmCache = JsonUtils.fromJson(json, AlarmCache.class);
            }
        } catch (Exception e) {
           LogUtils.logException("Alarm", e);
        }
        if (alarmCache != null) {
            alarmInfos = alarmCache.getProtoLessonInfos();
        }
        return alarmInfos;
    }

    /**
     * 将序列化对象存入文件
     * storeKey= /[app_dir]/[userid]/alarmInfo.json
     */
    public static boolean saveAlarmInfos(List<ProtoLessonInfo> infos, long uid) {
        // A null or empty list is refused before anything is written, so an empty list never
        // overwrites the previously saved one.
        if (infos == null || infos.size() == 0) {
            LogUtils.warn("alarm", "alarmInfos is empty");
            return false;
        }

        String storeKey = AppPathHelper.getAppDir() + "/" + uid + "/alarmInfo.json";
        AlarmCache alarmCache = new AlarmCache();
        alarmCache.setProtoLessonInfos(infos);
        // A serialization failure leaves json null, which skips the write and returns false.
        String json = null;
        try {
            json = JsonUtils.toJson(alarmCache);
        } catch (JsonGenerationException e) {
            LogUtils.logException("Alarm", e);
        } catch (JsonMappingException e) {
            LogUtils.logException("Alarm", e);
        } catch (IOException e) {
            LogUtils.logException("Alarm", e);
        }
        boolean result = false;
        if(!StringUtils2.isEmpty(json)) {
            // True is reported once text was produced; the outcome of the write itself is not
            // checked here.
            FileUtils2.writeFileText(storeKey, json);
            result = true;
        }
        return result;
    }

    /**
     * ProtoLessonInfo按照开课时间按照从后到前排列
     * @param lessonInfos
     */
    public static List<ProtoLessonInfo> sortByStartTime(List<ProtoLessonInfo> lessonInfos){
       // Sorts in place with LessonStartComparator, which puts later start times first and
       // unparseable ones last. The same list object is returned; null or empty input comes back
       // untouched.
       if(lessonInfos == null || lessonInfos.size() == 0) {
           return lessonInfos;
       }
       Collections.sort(lessonInfos, new LessonStartComparator());
       return lessonInfos;
    }

    /**
     * 同步上次存储好的对象的提醒状态到当前对象中
     */
    public static void syncAlarmState(List<ProtoLessonInfo> infos, long yyuid){
        if (infos == null ){
            return ;
        }
        // Entries are matched by lesson id. Every entry in infos with a matching id takes the
        // saved flag; entries with no saved match keep their current flag. If nothing was saved,
        // only the sort happens.
        List<ProtoLessonInfo> protoLessonInfoList = loadAlarmInfos(yyuid);
        if (protoLessonInfoList != null) {
            for(ProtoLessonInfo newInfo : protoLessonInfoList) {
                for(ProtoLessonInfo oldInfo : infos) {
                    if (oldInfo.getLessonId() == newInfo.getLessonId()) {
                        (oldInfo).setAlarmed(newInfo.isAlarmed());
                    }
                }
            }
        }
        sortByStartTime(infos);
    }


    /**
     * Returns the lesson with the smallest delay that has not been reminded and whose start is
     * still in the future. Lessons already started or with unparseable times are skipped, and null
     * means none qualify. The lead time is the same for all lessons, so this is the earliest
     * future start. Example: now 10:00, starts at 10:30 and 11:00, lead 600 s give delays of
     * 1,200,000 and 3,000,000 ms, so the 10:30 lesson wins.
     */
    public static ProtoLessonInfo findNextAlarm(List<ProtoLessonInfo> lessonInfos, long alarmBeforeSeconds) {
        if (lessonInfos == null) {
            return null;
        }

        long delayMillis = Long.MAX_VALUE;
        ProtoLessonInfo nextAlarmInfo = null;
        Date currentDate = new Date();
        for (ProtoLessonInfo lessonInfo : lessonInfos) {
            /*
             * 找到第一个开始时间晚于当前时间、并且未闹铃的lesson作为下一个闹铃，
             */
            if (lessonInfo.isAlarmed()) {
                continue;
            }
            Date startDate = null;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                startDate = sdf.parse(lessonInfo.getStartTime());
            } catch (ParseException e) {
                LogUtils.logException("Alarm", e);
            }
            if (startDate != null) {
                if (currentDate.before(startDate)) {
                    // The delay goes negative when the start falls inside the lead time. It still
                    // competes, and the smallest value wins.
                    long delay = startDate.getTime() - currentDate.getTime() - 1000 * alarmBeforeSeconds;
                    if (delay < delayMillis) {
                        nextAlarmInfo = lessonInfo;
                        delayMillis = delay;
                    }
                }
            }

        }
        return nextAlarmInfo;
    }

    /**
     * 根据开课时间 提前n秒
     */
    public static long computeAlarmTime(ProtoLessonInfo lessonInfo, long alarmBeforeSeconds){
        if (lessonInfo == null) {
            return -1;
        }
        Date startDate = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            startDate = sdf.parse(lessonInfo.getStartTime());
        } catch (ParseException e) {
            LogUtils.logException("Alarm", e);
        }
    long delayTime = -1;
        if (startDate != null) {
            delayTime =  startDate.getTime() - 1000 * alarmBeforeSeconds;
            if(delayTime <= System.currentTimeMillis()) {
                delayTime = System.currentTimeMillis();
            }
        }
        return delayTime;
    }
}
