/*
 * Integer command codes for the answer-card message protocol, used to tag outgoing requests and to
 * match incoming responses and broadcasts. Most request/response pairs place the response at the
 * request code plus one, so the two values must stay adjacent.
 */
package com.yy.android.yyedu.course.protocol.card.enums;

/**
 * 答题卡的消息协议号常量
 *
 */
public class CardCmd {

    // ********************************************C2S
    /**
     * 获取老师的信息
     */
    public final static int GET_TEACHER_INFO_REQ = 0x00C8;
    public final static int GET_TEACHER_INFO_RESP = 0x00C9;

    /**
     * 查询听课反馈评分
     */
    public final static int QUERY_STUDENT_APPRAISED_REQ = 0x0082;
    /**
     * 0x0082 + 1 gives 0x0083, directly after the request code.
     */
    public final static int QUERY_STUDENT_APPRAISED_RESP = 0x0082 + 1;

    /**
     * 提交听课反馈评分
     */
    public final static int APPRAISED_COURSE_REQ = 0x0084;
    public final static int APPRAISED_COURSE_RESP = 0x0084 + 1;


    public final static int TEACHER_PUB_QUESTION = 0x0066;
    public final static int TEACHER_PUB_ANSWER = 0x006F;
    /**
     * 0x006f + 4 gives 0x0073.
     */
    public final static int TEACHER_PUB_SUBJECTIVE_ANSWER = 0x006f + 4;//主观题
    public final static int REQ_STUDENT_ANSWER = 0x006a;
    public final static int RES_STUDENT_ANSWER = 0x006B;
    /**
     * Shares the value 0x0873 with STUDENT_CHOOICE_OPTIONS_NUMBER, so a single switch cannot list
     * both as separate case labels.
     */
    public final static int BROADCAST_STUDENT_ANSWER = 0x0873;
    public final static int BROADCAST_TEACHER_CLOSE_ANSWER_CARD = 0x0069;
    public final static int INIT_FLOWER_REQ = 0x087D;	//送鲜花
    public final static int INIT_FLOWER_RESP = 0x087D + 1;

    /**
     * The study-balance request is derived from this value minus 4 (0x0870), and its response sits
     * at request plus 2 (0x0872) rather than plus 1.
     */
    public final static int USER_LOAD_BALANCE = 0x0874;
    /**
     * 乐学币请求
     */
    public final static int USER_LOAD_GOOD_STUDY_BALANCE_REQ = 0x0874 - 4;

    /**
     * 乐学币返回
     */
    public final static int USER_LOAD_GOOD_STUDY_BALANCE_RES = USER_LOAD_GOOD_STUDY_BALANCE_REQ + 2;

	/* 学生统计 */
    public final static int STUDENT_CHOOICE_OPTIONS_NUMBER = 0x0873;
    public final static int INIT_INFO_RESP = 0x087F;

    public final static int SEND_TEACHER_FLOWER = 0x00DC;

    // 教研室
    public final static int GET_CHANNEL_COURSE_INFO_REQ = 0x00D0;
    public final static int GET_CHANNEL_COURSE_INFO_RESP = 0x00D0 + 1;

}
