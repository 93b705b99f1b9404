package com.bratevik.outlet;

/**
 * Same constructor and body as SessKickOffReq; only the request type differs (115 instead of 114).
 */
public class SessRequest$SessDirectKickOffReq extends SessRequest$SessKickOffReq {
    public static final int rtype = 115;

    public SessRequest$SessDirectKickOffReq(int sid, int subsid, int beRemoved, int secs, byte[]
            reason) {
        super(sid, subsid, beRemoved, secs, reason);
    }

    public int reqType() {
        return 115;
    }

    public byte[] marshall() {
        return super.marshall();
    }
}
