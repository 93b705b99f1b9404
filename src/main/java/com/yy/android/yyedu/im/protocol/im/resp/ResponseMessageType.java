/*
 * Defines the string values that mark an IM message's type. ImActivity tags messages the user
 * sends with TYPE_CHAR and its own canned greeting with TYPE_AUTO_CHAT, so the list can tell them
 * apart.
 */
package com.yy.android.yyedu.im.protocol.im.resp;

import com.yy.android.yyedu.common.base.EmptyHolder;

/**
 * 消息返回的类型的定义
 */
public class ResponseMessageType extends EmptyHolder {

    /**
     * 谈话已接收
     */
    public static final String TYPE_ACCEPT = "accept";

    /**
     * 聊天内容
     */
    public static final String TYPE_CHAR = "chat";

    /**
     * 输入框失去焦点
     */
    public static final String TYPE_BLUR_INPUT = "blurInput";

    /**
     * 输入框获得焦点
     */
    public static final String TYPE_INPUT = "focusInput";

    /**
     * 排队中
     */
    public static final String TYPE_QUEUING = "queuing";

    /**
     * 被踢下线
     */
    public static final String TYPE_KICK_Off = "kickOff";

    /**
     * 自动回复
     */
    public static final String TYPE_AUTO_CHAT = "auto_chat";

    public String type;
}
