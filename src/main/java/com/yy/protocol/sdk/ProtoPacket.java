package com.yy.protocol.sdk;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A packet with a header before its body: the total length (int), the uri that names the packet
 * type (int) and a result code (short), little-endian like the body. unmarshall reads the header,
 * so subclasses pop their body fields right after super.unmarshall.
 */
public class ProtoPacket extends Marshallable {
    public static final int HEADER_SIZE = 10;
    public static final short RES_SUCCESS = 200;

    private int mUri;
    private short mResCode = RES_SUCCESS;

    public int getUri() {
        return mUri;
    }

    public void setUri(int uri) {
        mUri = uri;
    }

    public short getResCode() {
        return mResCode;
    }

    @Override
    public byte[] marshall() {
        byte[] body = super.marshall();
        ByteBuffer out = ByteBuffer.allocate(HEADER_SIZE + body.length);
        out.order(ByteOrder.LITTLE_ENDIAN);
        out.putInt(HEADER_SIZE + body.length);
        out.putInt(mUri);
        out.putShort(mResCode);
        out.put(body);
        return out.array();
    }

    @Override
    public void unmarshall(byte[] buf) {
        super.unmarshall(buf);
        popInt();
        mUri = popInt();
        mResCode = popShort();
    }

    @Override
    public String toString() {
        return "ProtoPacket{uri=" + mUri + ", resCode=" + mResCode + "}";
    }
}
