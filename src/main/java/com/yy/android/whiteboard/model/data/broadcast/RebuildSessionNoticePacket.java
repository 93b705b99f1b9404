/*
 * Session-rebuild notice decoded from bytes. After the session header it reads the current
 * FrameInfo, the upload and download URL bases, the opaque key/value list, and then the clear
 * flag, sequence and msec. Several of these are documented as possibly null, so consumers must
 * check them before use.
 */
package com.yy.android.whiteboard.model.data.broadcast;

import com.yy.android.whiteboard.model.data.FrameInfo;
import com.yy.android.yyedu.course.data.KeyValueString;
import com.yy.android.whiteboard.model.data.base.RequestPacketBase;
import com.yy.protocol.sdk.enums.BitType;

import java.util.ArrayList;

/**
 * @fileName RebuildSessionNoticePacket
 * @description 重建会话通知
 */
public class RebuildSessionNoticePacket extends RequestPacketBase {
    public static final int URI = 0x77258;

    public FrameInfo frameInfo;//当前使用的Frame信息,可能为null
    public String base_upload_url;//图片上传url的base，可能为null
    public String base_download_url;//图片下载URL的base，可能为null
    public ArrayList<KeyValueString> opaque;//白板当前的opaque属性,可能为null
    public short clear_happened;//是否发生了clear动作
    public int sequence;//frame内的序号
    public long msec;//时间戳

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        // Fields are popped strictly in wire order. The nested FrameInfo, the strings and the
        // collection all take variable lengths, so inserting or reordering a read shifts every
        // later value.
        this.frameInfo= (FrameInfo) popMarshallable(FrameInfo.class);
        this.base_upload_url=popString(BitType.BIT_16, "UTF-8");
        this.base_download_url=popString(BitType.BIT_16, "UTF-8");
        // opaque is decoded the same way as in BroadcastOpaqueReqPacket: an ArrayList of
        // KeyValueString with BIT_16 width and UTF-8 text.
        this.opaque= (ArrayList<KeyValueString>) popCollection(ArrayList.class, KeyValueString.class,BitType.BIT_16,"UTF-8");
        this.clear_happened=popShort();
        this.sequence=popInt();
        this.msec=popLong();
    }

    @Override
    public String toString() {
        return "RebuildSessionNoticePacket{" +
                "frameInfo=" + frameInfo +
                ", base_upload_url='" + base_upload_url + '\'' +
                ", base_download_url='" + base_download_url + '\'' +
                ", opaque=" + opaque +
                ", clear_happened=" + clear_happened +
                ", sequence=" + sequence +
                ", msec=" + msec +
                '}';
    }
}
