package com.bratevik.outlet;

import android.util.SparseArray;

import java.io.UnsupportedEncodingException;

public class SvcRequest$SvcTextChatReq extends SvcRequest$SvcBaseReq
{
    public static final int NEED_BIND_PHONE = 1;
    public static final int rtype = 4;
    public SparseArray<byte[]> mExtInfo;
    public SparseArray<byte[]> mExtProps;
    public int mOriginLen;
    public int mSubSid;
    public int mSvcType;
    public String mData;
    public int msid;

    public SvcRequest$SvcTextChatReq(int svcType, int sid, int subSid, int originLen, String data)
    {
        this.mExtInfo = new SparseArray<byte[]>();
        this.mExtProps = new SparseArray<byte[]>();
        this.mSvcType = svcType;
        this.msid = sid;
        this.mSubSid = subSid;
        this.mOriginLen = originLen;
        this.mData = data;
    }

    @Override
    public byte[] marshall()
    {
        pushInt(this.mSvcType);
        pushInt(this.msid);
        pushInt(this.mSubSid);
        // Sent as given; it is not derived from mData.
        pushInt(this.mOriginLen);
        try
        {
            // UTF-16LE takes two bytes per BMP character, so "ab" becomes 4 bytes. A null mData
            // throws here, and the catch does not handle that.
            pushBytes32(this.mData.getBytes("utf-16LE"));
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        // ext info keys are sent as shorts, ext prop keys as ints
        int k = this.mExtInfo.size();
        pushInt(k);
        for (int m = 0; m < k; m++)
        {
            int key = this.mExtInfo.keyAt(m);
            // The cast keeps only the low 16 bits, so key 65537 is sent as 1. SparseArray yields
            // keys in ascending order.
            pushShort((short)key);
            pushBytes(this.mExtInfo.get(key));
        }
        int i = this.mExtProps.size();
        pushInt(i);
        for (int j = 0; j < i; j++)
        {
            int key = this.mExtProps.keyAt(j);
            pushInt(key);
            pushBytes(this.mExtProps.get(key));
        }
        return super.marshall();
    }

    @Override
    public int reqType()
    {
        return 4;
    }

    /**
     * Null values are ignored, and a repeated key replaces the earlier value.
     */
    public void setExtInfo(int key, byte[] value)
    {
        if (value != null)
            this.mExtInfo.put(key, value);
    }

    public void setExtProps(int key, byte[] value)
    {
        if (value != null)
            this.mExtProps.put(key, value);
    }
}
