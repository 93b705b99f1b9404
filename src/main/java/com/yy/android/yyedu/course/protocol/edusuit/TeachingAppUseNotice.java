/*
 * Decodes a teaching-app usage report: after the base ProtoPacket header is consumed, an int app
 * id and then a collection of UTF-8 key-value strings are popped in that order.
 */
package com.yy.android.yyedu.course.protocol.edusuit;

import com.yy.android.yyedu.course.data.KeyValueString;
import com.yy.protocol.sdk.ProtoPacket;
import com.yy.protocol.sdk.enums.BitType;

import java.util.ArrayList;

/**
 * 教学APP使用上报请求
 * <pre class="prettyprint">
 * uri 2by2
 * required int appid：授课APPID,由业务分配
 * repeated oct key_value=2：附加key-value信息
 *
 */
public class TeachingAppUseNotice extends ProtoPacket {
    public final static int URI = 0xA63;//表示2by2协议

    /**
     * Same service id, 99, as TransparentDataBroadcast.
     */
    public static final int SERVICE_C2S_SVID = 99;

    /**
     * 授课APPID,由业务分配
     */
    private int appid;
    /**
     * 附加key-value信息
     */
    private ArrayList<KeyValueString> keyValues;

    @Override
    public void unmarshall(byte[] data) {
        // The base header must be read first so that the read position sits at the app id when
        // popInt runs.
        super.unmarshall(data);
        appid = popInt();
        // BIT_16 sets the width of the collection's length field; the cast is unchecked and relies
        // on popCollection returning the ArrayList class passed in.
        keyValues = (ArrayList<KeyValueString>) popCollection(ArrayList.class, KeyValueString.class, BitType.BIT_16, "UTF-8");
    }

    public int getAppid() {
        return appid;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public ArrayList<KeyValueString> getKeyValues() {
        return keyValues;
    }

    public void setKeyValues(ArrayList<KeyValueString> keyValues) {
        this.keyValues = keyValues;
    }

    @Override
    public String toString() {
        return "TeachingAppUseNotice{" +
                "appid=" + appid +
                ", keyValues=" + keyValues +
                '}';
    }
}
