/*
 * Carries the reply to an IM connect request as public fields. ImActivity receives it as handler
 * message 1 and adds its latest_dialog entries to the chat list. toString prints every field, with
 * nested objects shown through their own toString.
 */
package com.yy.android.yyedu.im.protocol.im.resp;

import com.yy.android.yyedu.common.base.EmptyHolder;
import com.yy.android.yyedu.im.protocol.im.common.IMInfo;
import com.yy.android.yyedu.im.protocol.im.common.IMMyUserInfo;

import java.util.ArrayList;

/**
 * 建立IM连接的返回信息。
 */
public class IMConnectInfo extends EmptyHolder {

    public long conn_id;

    public IMMyUserInfo my_user_info;

    public long max_mid;

    /**
     * Past dialog entries. ImActivity hands this list to the adapter before adding any greeting,
     * so the history appears above it.
     */
    public ArrayList<IMInfo> latest_dialog;

    public long server_time;

    /**
     * IM返回类型
     */
    public String type;

    public String xtoken;

    @Override
    public String toString() {
        // A null list or user info prints as "null" through string concatenation rather than
        // throwing.
        return "IMConnectInfo{" +
                "conn_id=" + conn_id +
                ", my_user_info=" + my_user_info +
                ", max_mid=" + max_mid +
                ", latest_dialog=" + latest_dialog +
                ", server_time=" + server_time +
                ", xtoken='" + xtoken + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
