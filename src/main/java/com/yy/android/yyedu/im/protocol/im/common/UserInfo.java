/*
 * Serializable bean for the sender or receiver attached to an IMInfo. ImListAdapter reads only
 * from_user's nick and compares it with the current IM user's nick to pick the row side.
 */
package com.yy.android.yyedu.im.protocol.im.common;

import com.yy.android.yyedu.common.base.EmptyHolder;

import java.io.Serializable;

public class UserInfo extends EmptyHolder implements Serializable {
    public long imid;
    public String type;
    public long start_time;
    public long accept_time;
    public String nick;
    public String avator;
    public int state;
    public long create_time;
    public long update_time;
    public String s_title;
    public int s_type;
    public int s_ctype;
    public int trans_from;

    @Override
    public String toString() {
        // Only type, avator and accept_time are quoted in the output; nick and s_title are printed
        // bare, and null strings appear as the text null.
        return "UserInfo{" +
                "imid=" + imid +
                ", type='" + type + '\'' +
                ", state=" + state +
                ", nick=" + nick +
                ", avator='" + avator + '\'' +
                ", start_time=" + start_time +
                ", accept_time='" + accept_time + '\'' +
                ", create_time=" + create_time +
                ", update_time=" + update_time +
                ", s_type=" + s_type +
                ", s_title=" + s_title +
                ", s_ctype=" + s_ctype +
                ", trans_from=" + trans_from +
                 '}';
    }
}
