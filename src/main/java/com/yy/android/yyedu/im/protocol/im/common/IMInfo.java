/*
 * Models one chat message with its sender, receiver, content, extra metas and creation time, plus
 * a local send state that is not part of the network data. A message's identity is its mid alone,
 * and messages are ordered by create_time.
 */
package com.yy.android.yyedu.im.protocol.im.common;

import com.yy.android.yyedu.im.protocol.im.resp.ResponseMessageType;

import java.io.Serializable;

public class IMInfo extends ResponseMessageType implements Serializable, Comparable<IMInfo> {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_SENDING = 1;
    public static final int STATE_ERROR = 2;

    //用于ui控制逻辑，不涉及网络传送
    private int state = STATE_NORMAL;

    @Override
    public boolean equals(Object obj) {
        if(obj != null && obj instanceof IMInfo) {
            IMInfo info = (IMInfo) obj;
            // Two messages are equal when their mid matches, whatever their other fields hold;
            // hashCode keeps the low 32 bits of mid, so equal messages hash alike.
            return mid == info.mid;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (int) mid;
    }

    @Override
    public int compareTo(IMInfo another) {
        if (this != null && another != null) {
            // Sorts ascending by create_time: a message at 100 compared with one at 160 gives -60,
            // so it comes first.
            return (int) (this.create_time - another.create_time);
        }
        return 0;
    }

    public long mid;
    public long from_id;
    public long to_id;
    public String content;
    public String user_ip;
    public IMExt ext;
    public long create_time;
    public UserInfo from_user;
    public UserInfo to_user;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "IMInfo{" +
                "mid=" + mid +
                ", type='" + type + '\'' +
                ", from_id=" + from_id +
                ", to_id=" + to_id +
                ", content='" + content +
                ", user_ip='" + user_ip + '\'' +
                ", create_time=" + create_time +
                ", from_user=" + from_user +
                ", to_user=" + to_user +
                '}';
    }
}
