package com.yy.android.yyedu.im.protocol.im.resp;

import com.yy.android.yyedu.common.base.EmptyHolder;

/**
 * 返回消息的主要数据字段
 */
public class IMEventResponseData extends EmptyHolder {

    /**
     * 发送消息 用户的用户id
     */
    public String fromId;

    /**
     * 接收消息的用户id
     */
    public String toId;
}
