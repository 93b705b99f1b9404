/*
 * Reads an extension block: a version int, then a list of KeyValueIntBytes32 pairs whose count
 * prefix is 16 bits wide. Unlike its element type it overrides the byte[] form of unmarshall, and
 * keyValues stays null until that runs or the setter fills it.
 */
package com.yy.android.whiteboard.model.data;

import com.yy.protocol.sdk.Marshallable;
import com.yy.protocol.sdk.enums.BitType;

import java.util.ArrayList;

public class MsgExtInfo extends Marshallable {
    private int version;                       /*< 扩展版本 >*/
    private ArrayList<KeyValueIntBytes32> keyValues; /*< <VT_UINT32, VT_TCHAR>>*/

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        this.version = popInt();
        // The unchecked cast holds because popCollection is asked to build an ArrayList.
        this.keyValues =
            (ArrayList<KeyValueIntBytes32>) popCollection(ArrayList.class, KeyValueIntBytes32.class, BitType.BIT_16, "UTF-8");
    }

    public MsgExtInfo() {
        super();
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public ArrayList<KeyValueIntBytes32> getKeyValues() {
        return keyValues;
    }

    public void setKeyValues(ArrayList<KeyValueIntBytes32> keyValues) {
        this.keyValues = keyValues;
    }

    @Override
    public String toString() {
        return "MsgExtInfo{" +
                "version=" + version +
                ", keyValues=" + keyValues +
                '}';
    }
}
