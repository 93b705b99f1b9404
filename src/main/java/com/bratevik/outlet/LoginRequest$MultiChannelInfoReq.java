package com.bratevik.outlet;

import android.util.SparseArray;

/**
 * Requests properties for several top channels, each with its own set of sub-channel IDs.
 */
public class LoginRequest$MultiChannelInfoReq extends LoginRequest$LoginBaseReq
{
    public static final int rtype = 22;
    public boolean mNeedAllProp =false;
    public SparseArray<LoginRequest$ChannSubIdSet> mTopId2SubSids = new SparseArray<>();
    public short[] mPropKeySet = null;

    public LoginRequest$MultiChannelInfoReq()
    {
    }

    /**
     * The map is stored as given, and it may be null.
     */
    public LoginRequest$MultiChannelInfoReq(boolean needall, short[] propkeset, SparseArray<LoginRequest$ChannSubIdSet> topId2SubSids)
    {
        mNeedAllProp = needall;
        mTopId2SubSids = topId2SubSids;
        mPropKeySet = propkeset;
    }

    public int reqType() {return rtype;}

    public byte[] marshall()
    {

        this.pushBool(mNeedAllProp);
        // A null map is sent as a count of 0 with no entries.
        int TopIdNr = mTopId2SubSids != null ? mTopId2SubSids.size() : 0;
        this.pushInt(TopIdNr);
        for (int i=0; i < TopIdNr; i++)
        {
            int topId = mTopId2SubSids.keyAt(i);
            // Each value must be non-null, because its mSubSids is read straight away.
            LoginRequest$ChannSubIdSet subIdSet = mTopId2SubSids.valueAt(i);

            this.pushInt(topId);
            this.pushIntArray(subIdSet.mSubSids);
        }
        // The property-key list goes after all channel entries.
        this.pushShortArray(mPropKeySet);

        return super.marshall();
    }
};
