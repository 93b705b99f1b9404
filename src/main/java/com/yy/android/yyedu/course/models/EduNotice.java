/*
 * Decodes a notice message in sequence: an int notice id, a UTF-8 content string with a 16-bit
 * length prefix, then an int timeout.
 */
package com.yy.android.yyedu.course.models;

import com.yy.protocol.sdk.Marshallable;
import com.yy.protocol.sdk.enums.BitType;

import java.nio.ByteBuffer;

public class EduNotice extends Marshallable{

    /**
    * 通知ID: 老师-2，牌照方-3，直播间开启客服通知4，直播间关闭客服通知5
    */
    public int notice_id;
    /**
    * 直播间开启客服通知4，永久生效；直播间关闭客服通知5 ，用小于240汉字UTF-8编码，十分钟有效期。
    */
    public String content;
    /**
     * Filled from the int that follows the variable-length content string, so it is read correctly
     * only if that length prefix is right.
     */
    public int timeout;

    @Override public void unmarshall(ByteBuffer byteBuffer) {
        super.unmarshall(byteBuffer);

        notice_id = popInt();
        content = popString(BitType.BIT_16,"UTF-8");
        timeout = popInt();
    }

    @Override public String toString() {
        return "EduNotice{" + "notice_id='" + notice_id + '\'' + ", content='" + content + '\'' + ", timeout='" + timeout
            + '\'' + '}';
    }
}
