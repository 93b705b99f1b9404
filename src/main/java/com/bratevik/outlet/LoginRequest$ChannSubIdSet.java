package com.bratevik.outlet;

/**
 * Holds the sub-channel IDs sent for one top channel in MultiChannelInfoReq.
 */
public class LoginRequest$ChannSubIdSet
{
    public int[] mSubSids = null;

    public LoginRequest$ChannSubIdSet(int[] sids)
    {
        mSubSids = sids;
    }

    public void setSubSids(int[] sids)
    {
        mSubSids = sids;
    }

    /**
     * Appends to the current IDs; for example, {1,2} plus {3} gives {1,2,3}. Null input leaves the
     * set unchanged, and duplicates are kept.
     */
    public void addSubSids(int[] sids)
    {
        if (sids != null)
        {
            int baseLen = (mSubSids != null) ? mSubSids.length : 0;
            int[] targetArray = new int[baseLen + sids.length];
            for (int i = 0; i < baseLen; i++)
            {
                targetArray[i] = mSubSids[i];
            }

            for (int i =0 ; i < sids.length; i++)
            {
                targetArray[i + baseLen] = sids[i];
            }

            mSubSids = targetArray;
        }
    }

};
