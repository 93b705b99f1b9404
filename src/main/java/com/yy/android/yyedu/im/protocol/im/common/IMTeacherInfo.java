/*
 * Serializable bean for one teacher entry in a link payload's teachers_info list.
 */
package com.yy.android.yyedu.im.protocol.im.common;

import com.yy.android.yyedu.common.base.EmptyHolder;

import java.io.Serializable;

public class IMTeacherInfo extends EmptyHolder implements Serializable {
    public long yyuid;
    public String uname;
    public String sign;
    public String avator;
}
