package com.bratevik.outlet;

import android.util.SparseArray;

public class SessRequest$SessUpdateChInfoReq extends SessRequest$SessBaseReq {
    public static final int rtype = 113;
    private int mSubSid;
    private SparseArray<byte[]> mProps = new SparseArray();

    public SessRequest$SessUpdateChInfoReq(int sid, int subSid) {
        this.mSid = sid;
        this.mSubSid = subSid;
    }

    /**
     * Keys are shorts, so the cast back in marshall loses nothing. Null values are skipped, and a
     * repeated key keeps the last value.
     */
    public void setProps(short key, byte[] value) {
        if (value != null) {
            this.mProps.put(key, value);
        }

    }

    public int reqType() {
        return 113;
    }

    /**
     * Written as the sub-channel id and count, then short key/bytes pairs in ascending key order.
     * For example, keys 3 and 1 give 2, then 1 with its bytes, then 3 with its bytes.
     */
    public byte[] marshall() {
        this.pushInt(this.mSubSid);
        int sz = this.mProps.size();
        this.pushInt(sz);

        for (int i = 0; i < sz; ++i) {
            int key = this.mProps.keyAt(i);
            this.pushShort((short) key);
            this.pushBytes(this.mProps.get(key));
        }

        return super.marshall();
    }
}
