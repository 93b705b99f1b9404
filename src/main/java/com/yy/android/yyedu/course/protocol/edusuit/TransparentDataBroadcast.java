/*
 * Decodes a pass-through data broadcast: after the base header, a user id and then a list of UTF-8
 * key-value strings are read. The layout matches TeachingAppUseNotice except that uid replaces
 * appid and the URI is 0x2063.
 */
package com.yy.android.yyedu.course.protocol.edusuit;

import com.yy.android.yyedu.course.data.KeyValueString;
import com.yy.protocol.sdk.ProtoPacket;
import com.yy.protocol.sdk.enums.BitType;

import java.util.ArrayList;

/**
 * 透传数据应答
 * <pre class="prettyprint">
 * uri 2by2
 * int uid
 * repeated oct key_value
 *
 */
public class TransparentDataBroadcast extends ProtoPacket {
    public static final int URI = 0x2063;

    public static final int SERVICE_C2S_SVID = 99;

    /**
     * 用户ID
     */
    private int uid;
    private ArrayList<KeyValueString> keyValues;

    @Override
    public void unmarshall(byte[] data) {
        // The header must be consumed before the uid is popped.
        super.unmarshall(data);

        uid = popInt();
        // The read order must match the wire layout, uid then list. Swapping the two pops would
        // misread the bytes.
        keyValues = (ArrayList<KeyValueString>) popCollection(ArrayList.class, KeyValueString.class, BitType.BIT_16, "UTF-8");
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public ArrayList<KeyValueString> getKeyValues() {
        return keyValues;
    }

    public void setKeyValues(ArrayList<KeyValueString> keyValues) {
        this.keyValues = keyValues;
    }

    @Override
    public String toString() {
        return "TransparentDataBroadcast{" +
                "uid=" + uid +
                ", keyValues=" + keyValues +
                '}';
    }
}
