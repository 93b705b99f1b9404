package com.bratevik.outlet;

import android.util.SparseArray;

public class LoginRequest$LoginReqLogin extends LoginRequest$LoginBaseReq {
    public static final int LOGIN_TYPE_PASSPORT = 0;
    public static final int LOGIN_TYPE_EMAIL = 1;
    public static final int LOGIN_TYPE_YYID = 2;
    /**
     * LOGIN_TYPE_3RD is 255, set apart from the small login types 0 to 2.
     */
    public static final int LOGIN_TYPE_3RD = 255;
    public static final int LOGIN_PROP_FREE_CHARGE = 0;
    public static final int rtype = 1;

    private String mPassport = "";
    private String mPassword = "";
    /**
     * Starts as an empty array rather than null, so marshall always has a token to push.
     */
    private byte[] m3rdPartyToken = new byte[0];
    private int mLoginType = LOGIN_TYPE_PASSPORT;
    private SparseArray<byte[]> mProps;

    public LoginRequest$LoginReqLogin(String passport, String password) {
        mProps = new SparseArray<>();
        mPassport = passport;
        mPassword = password;
    }

    public int reqType() {
        return rtype;
    }

    public byte[] get3rdPartyToken() {
        return m3rdPartyToken;
    }

    /**
     * A null token is ignored, and the earlier token stays.
     */
    public void set3rdPartyToken(byte[] token) {
        if (token != null) {
            m3rdPartyToken = token;
        }
    }

    public void setLoginType(int type) {
        mLoginType = type;
    }

    /**
     * A null value is ignored, so the key is not added. A repeated key replaces the earlier value.
     */
    public void setProps(int key, byte[] value) {
        if (value != null) {
            mProps.put(key, value);
        }
    }

    public byte[] marshall() {
        pushString16(mPassport);
        pushString16(mPassword);
        pushInt(mLoginType);
        pushBytes(m3rdPartyToken);
        // SparseArray gives keys in ascending order, so the props go out sorted by key, each as
        // the key followed by its bytes.
        int size = mProps.size();
        pushInt(size);
        for (int i = 0; i < size; i++) {
            int key = mProps.keyAt(i);
            pushInt(key);
            pushBytes(mProps.get(key));
        }
        return super.marshall();
    }
}
