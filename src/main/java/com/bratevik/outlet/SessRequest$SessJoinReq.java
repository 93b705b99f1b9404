package com.bratevik.outlet;

import android.util.SparseArray;

public class SessRequest$SessJoinReq extends SessRequest$SessBaseReq {
    public static final int rtype = 1;
    public static final int JOIN_REQ_PASSWD = 0;
    public static final int JOIN_REQ_CONTEXT = 1;
    public static final int JOIN_REQ_MULTI_KICK = 2;
    private SparseArray<byte[]> mProps = new SparseArray();
    private int mAsid;
    private int mSubsid;

    public SessRequest$SessJoinReq(int sid, int asid, int subsid) {
        this.mSid = sid;
        this.mAsid = asid;
        this.mSubsid = subsid;
    }

    /**
     * Null values are dropped, so the field is left out rather than sent empty. Putting the same
     * field twice keeps only the last value.
     */
    public void setProps(int field, byte[] value) {
        if (value != null) {
            this.mProps.put(field, value);
        }
    }

    public int reqType() {
        return 1;
    }

    /**
     * Props are written as a count followed by key/bytes pairs in ascending key order. For
     * example, keys 2 and 0 give count 2, then 0 with its bytes, then 2 with its bytes.
     */
    public byte[] marshall() {
        this.pushInt(this.mAsid);
        this.pushInt(this.mSubsid);
        int sz = this.mProps.size();
        this.pushInt(sz);

        for (int i = 0; i < sz; ++i) {
            int key = this.mProps.keyAt(i);
            this.pushInt(key);
            this.pushBytes(this.mProps.get(key));
        }

        return super.marshall();
    }
}
