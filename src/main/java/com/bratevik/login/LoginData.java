/*
 * Caches the logged-in user's uid, cookie and token, read from row 1 of the login-uinfo table each
 * time load runs. The getters return the last loaded values, or 0, null and null before the first
 * load.
 */
package com.bratevik.login;

import com.bratevik.db.DCHelper;
import com.bratevik.db.IRow;
import com.bratevik.db.ProtoTable.LOGINUINFO;
import com.bratevik.db.ProtoTable.TABLE_ID;

public class LoginData {
    private static LoginData instance = null;

    private LoginData() {
    }

    public static LoginData getInstance() {
        if (instance == null) {
            instance = new LoginData();
        }
        return instance;
    }

    public void load() {
        synchronized (this) {
            IRow row;

            // Each load calls openOrCreateDatabase(0) again, and columns are read by LOGINUINFO
            // ordinal, so that enum's order must match the row's column layout.
            row = DCHelper.openOrCreateDatabase(0).getTable(mTableId).getRow(mKey);
            mUid = row.getInt32(LOGINUINFO.dwUid.ordinal());
            mCookie = row.getBlob(LOGINUINFO.blobCookie.ordinal());
            mToken = row.getString(LOGINUINFO.strToken.ordinal());
        }
    }

    public int getUid() {
        return mUid;
    }

    public byte[] getCookie() {
        return mCookie;
    }

    public String getToken() {
        return mToken;
    }

    public int getCookieVer() {
        return mCookieVer;
    }

    private static final int mKey = 1;
    private static final int mTableId = TABLE_ID.E_TBL_LOGINUINFO.ordinal();

    private int mUid = 0;
    private byte[] mCookie = null;
    private String mToken = null;
    /**
     * load never assigns this, so getCookieVer returns -1.
     */
    private int mCookieVer = -1;
}
