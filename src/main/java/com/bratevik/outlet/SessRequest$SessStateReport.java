package com.bratevik.outlet;

import android.util.SparseIntArray;

public class SessRequest$SessStateReport extends SessRequest$SessBaseReq {
    public static final int rtype = 110;
    /**
     * Keys used in state.
     */
    public static final int shouldHaveVideo = 0;
    public static final int receivedVideoStream = 1;
    public int mSubSid;
    public SparseIntArray state = new SparseIntArray();

    public SessRequest$SessStateReport(int sid, int subSid) {
        this.mSid = sid;
        this.mSubSid = subSid;
    }

    public int reqType() {
        return 110;
    }

    /**
     * Written as the sub-channel id, the count, then key/value pairs in ascending key order. For
     * example, {0:1, 1:0} is pushed as 2, 0, 1, 1, 0.
     */
    public byte[] marshall() {
        this.pushInt(this.mSubSid);
        int sz = this.state.size();
        this.pushInt(sz);

        for (int i = 0; i < sz; ++i) {
            int key = this.state.keyAt(i);
            int value = this.state.valueAt(i);
            this.pushInt(key);
            this.pushInt(value);
        }

        return super.marshall();
    }
}
