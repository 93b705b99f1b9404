package com.bratevik.db;

/**
 * Tables of the SDK's data store and the columns of each; ordinal() is the id callers pass.
 */
public class ProtoTable {
    public enum TABLE_ID {
        E_TBL_LOGINUINFO,
        E_TBL_SESSUINFO
    }

    public enum LOGINUINFO {
        dwUid,
        blobCookie,
        strToken,
        strPassport
    }

    public enum SESSUINFO {
        strNick
    }
}
