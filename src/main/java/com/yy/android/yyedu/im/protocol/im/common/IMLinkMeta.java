/*
 * Serializable link payload read by ImListAdapter and ImMessageClickListener: the course fields
 * fill the course card and open the detail screen, and link is opened in a browser.
 */
package com.yy.android.yyedu.im.protocol.im.common;

import com.yy.android.yyedu.common.base.EmptyHolder;

import java.io.Serializable;
import java.util.ArrayList;

public class IMLinkMeta extends EmptyHolder implements Serializable {
    public int duration;     //课程课时
    public String slogo;     //课程图片
    public String title;     //课程显示名称
    public int price;        //课程费用
    public String link;      //链接地址
    public String course_id; //课程ID

    public ArrayList<IMTeacherInfo> teachers_info;
}
