/*
 * Holds the answer to an appraisal query for one lesson: the course, class and lesson ids with the
 * lesson's index, a charge flag, the course name, an int appraised flag, three time values and a
 * remark. It only stores values through accessors and prints them in toString, and no field is
 * checked or derived here.
 */
package com.yy.android.yyedu.course.protocol.card;

public class QueryAppraisedResp {

    /**
     * courseId, classId and lessonId together pick out the lesson. They are longs, while
     * lessonIdx, isCharge and appraised are ints whose meanings are set by the sender.
     */
    private long courseId;
    private long classId;
    private long lessonId;
    private int lessonIdx;
    private int isCharge;
    private String courseName;

    private int appraised;
    /**
     * lessonStartTime, nowTime and lessonEndTime are raw longs copied as received, with no unit
     * conversion or ordering check, so any comparison between them is up to the caller.
     */
    private long lessonStartTime;
    private long nowTime;
    private long lessonEndTime;

    private String remark;

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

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

    public int getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(int isCharge) {
        this.isCharge = isCharge;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getAppraised() {
        return appraised;
    }

    public void setAppraised(int appraised) {
        this.appraised = appraised;
    }

    public long getLessonStartTime() {
        return lessonStartTime;
    }

    public void setLessonStartTime(long lessonStartTime) {
        this.lessonStartTime = lessonStartTime;
    }

    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public long getLessonEndTime() {
        return lessonEndTime;
    }

    public void setLessonEndTime(long lessonEndTime) {
        this.lessonEndTime = lessonEndTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Debug text only: courseName and remark are single-quoted, and a null in either prints as
        // 'null'.
        return "QueryAppraisedResp{" +
                "courseId=" + courseId +
                ", classId=" + classId +
                ", lessonId=" + lessonId +
                ", lessonIdx=" + lessonIdx +
                ", isCharge=" + isCharge +
                ", courseName='" + courseName + '\'' +
                ", appraised=" + appraised +
                ", lessonStartTime=" + lessonStartTime +
                ", nowTime=" + nowTime +
                ", lessonEndTime=" + lessonEndTime +
                ", remark='" + remark + '\'' +
                '}';
    }
}
