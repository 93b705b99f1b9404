/*
 * Integer codes naming kinds of course events, kept as plain shared constants; the six values 1 to
 * 6 are all distinct.
 */
package com.yy.android.yyedu.bean;

/**
 * 
 * 课程事件定义 1: 节目单变化 2: 课程作业变化
 * 
 */
public class EventType {
    public static final int COURSE_INFO_CHANGED = 1;
    public static final int ASSIGNMENT_CHANGED = 2;

    public static final int TEACHER_PUB_TOPIC = 3;

    public static final int POST_TOPIC = 4;
    
    public static final int COURSE_REMIND = 5;
    
    public static final int PROMOTION = 6;
}
