package com.bratevik.outlet;

public class SvcRequest {
    /**
     * Module type shared by every service request; onEvent in ProtoMgrImpl routes events of module
     * 4 to the service module.
     */
    public static final int  mtype = 4;
}
