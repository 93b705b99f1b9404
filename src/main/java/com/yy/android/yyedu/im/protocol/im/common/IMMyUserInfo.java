/*
 * Bean describing the current IM user as returned by IMServer.instance().getCurrentUserInfo();
 * ImListAdapter compares its nick with each message sender's nick to place that message's row on
 * the right. It carries identity, state, timing and many ext_ string fields, all left at Java
 * defaults of 0 or null until filled, and its only behaviour is toString.
 */
package com.yy.android.yyedu.im.protocol.im.common;

import com.yy.android.yyedu.common.base.EmptyHolder;

public class IMMyUserInfo extends EmptyHolder {

    public long imid;
    /**
     * ImListAdapter uses this for side detection: a message whose sender nick equals this value is
     * drawn as the user's own.
     */
    public String nick;
    public String avator;
    public String user_ip;
    public long create_time;
    public String trans_from;
    public long conn_id;
    public String type;
    public int state;

    public long start_time;
    public long end_time;
    public long accept_time;

    public String intro;
    public long last_service_id;
    public long ass_id;
    public long third_uid;

    public long update_time;
    public int w_type;
    public int s_type;
    public String s_title;
    public String s_url;
    public int s_ctype;

    public String ext_email;
    public String ext_phone;
    public String ext_contact;
    public String ext_school;
    public String ext_eng_lev;
    public String ext_taget_exam;
    public String ext_exam_time;
    public String ext_taget_score;
    public String ext_study_taget;
    public String ext_trained_exp;
    public String ext_intended_courses;
    public String ext_note_info;
    public String ext_type_1;
    public String ext_type_2;

    @Override
    public String toString() {
        // Prints every field, in an order that differs from the declarations, with each string
        // field in single quotes; null strings appear as the text null.
        return "IMMyUserInfo{" +
                "imid=" + imid +
                ", state=" + state +
                ", type='" + type + '\'' +
                ", third_uid=" + third_uid +
                ", nick='" + nick + '\'' +
                ", avator='" + avator + '\'' +
                ", intro='" + intro + '\'' +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                ", accept_time=" + accept_time +
                ", last_service_id=" + last_service_id +
                ", user_ip='" + user_ip + '\'' +
                ", create_time=" + create_time +
                ", conn_id=" + conn_id +
                ", update_time=" + update_time +
                ", w_type=" + w_type +
                ", s_type=" + s_type +
                ", s_title='" + s_title + '\'' +
                ", s_url='" + s_url + '\'' +
                ", s_ctype=" + s_ctype +
                ", ass_id=" + ass_id +
                ", trans_from='" + trans_from + '\'' +
                ", ext_email='" + ext_email + '\'' +
                ", ext_phone='" + ext_phone + '\'' +
                ", ext_contact='" + ext_contact + '\'' +
                ", ext_school='" + ext_school + '\'' +
                ", ext_eng_lev='" + ext_eng_lev + '\'' +
                ", ext_taget_exam='" + ext_taget_exam + '\'' +
                ", ext_exam_time='" + ext_exam_time + '\'' +
                ", ext_taget_score='" + ext_taget_score + '\'' +
                ", ext_study_taget='" + ext_study_taget + '\'' +
                ", ext_trained_exp='" + ext_trained_exp + '\'' +
                ", ext_intended_courses='" + ext_intended_courses + '\'' +
                ", ext_note_info='" + ext_note_info + '\'' +
                ", ext_type_1='" + ext_type_1 + '\'' +
                ", ext_type_2='" + ext_type_2 + '\'' +
                '}';
    }
}
