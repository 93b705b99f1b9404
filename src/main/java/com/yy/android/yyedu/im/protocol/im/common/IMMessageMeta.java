/*
 * One link entry of a message; type picks course or common handling, and words is the label that
 * is shown.
 */
package com.yy.android.yyedu.im.protocol.im.common;

import com.yy.android.yyedu.common.base.EmptyHolder;

import java.io.Serializable;

public class IMMessageMeta extends EmptyHolder implements Serializable {
    public String type;      //course_link/common_link
    public IMLinkMeta meta;  //链接内容
    public String words;     //显示文字

}
