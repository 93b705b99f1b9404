/*
 * Carries one lesson's data: ids, index, name, start and end times, teacher, a video time string,
 * progress, resource and stream URLs, video size and an attendance flag. Every setter stores its
 * argument as given, and every getter returns it. The class is Serializable, and since all its
 * fields are primitives or Strings, each one is written out with it. Only attendFlag has an
 * explicit starting value; the others start at zero or null.
 */
package com.yy.android.yyedu.data;

import java.io.Serializable;

public class Lesson implements Serializable {

    /**
     * attendFlag starts at -1 instead of 0, so a Lesson whose flag was never set can be told apart
     * from one set to 0.
     */
    private int attendFlag = -1;

    public int getAttendFlag() {
        return attendFlag;
    }

    public void setAttendFlag(int attendFlag) {
        this.attendFlag = attendFlag;
    }

    private long lessonId;
    private int lessonIdx;
    private String lessonName;
    /**
     * startTime and endTime are separate longs with no check between them, so endTime can be set
     * below startTime.
     */
    private long startTime;
    private long endTime;
    private String teacher;
    /**
     * videoTime is kept as a String while videoSize is a long; neither is parsed or checked here.
     */
    private String videoTime;
    private int progress;
    private String resUrl;
    private String streamUrl;
    private long videoSize;

    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public int getLessonIdx() {
        return lessonIdx;
    }

    public void setLessonIdx(int lessonIdx) {
        this.lessonIdx = lessonIdx;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    @Override
    public String toString() {
        // The print order differs from the declaration order: the URLs come right after the name
        // and attendFlag comes last. A Lesson whose flag was never set prints attendFlag=-1.
        final StringBuffer sb = new StringBuffer("Lesson{");
        sb.append("lessonId=").append(lessonId);
        sb.append(", lessonIdx=").append(lessonIdx);
        sb.append(", lessonName='").append(lessonName).append('\'');
        sb.append(", resUrl='").append(resUrl).append('\'');
        sb.append(", streamUrl='").append(streamUrl).append('\'');
        sb.append(", startTime=").append(startTime);
        sb.append(", endTime=").append(endTime);
        sb.append(", teacher='").append(teacher).append('\'');
        sb.append(", videoTime='").append(videoTime).append('\'');
        sb.append(", videoSize=").append(videoSize);
        sb.append(", progress=").append(progress);
        sb.append(", attendFlag=").append(attendFlag);
        sb.append('}');
        return sb.toString();
    }
}
