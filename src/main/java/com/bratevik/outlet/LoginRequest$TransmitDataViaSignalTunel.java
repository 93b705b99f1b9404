package com.bratevik.outlet;

/**
 * Sends a payload through the signal channel to the named service; mbWrapperRouter defaults to
 * true.
 */
public class LoginRequest$TransmitDataViaSignalTunel extends LoginRequest$LoginBaseReq
{
	public static final int rtype = 101;

	public String mdstSrvName = null;
	public boolean mbWrapperRouter = true;
	public int minnerUri = 0;
	public byte[] mpayload = null;

	public LoginRequest$TransmitDataViaSignalTunel(String dstSrvName, boolean bWrapperRouter, int innerUri, byte[] payLoad)
	{
		mdstSrvName = dstSrvName;
		mbWrapperRouter = bWrapperRouter;
		minnerUri = innerUri;
		mpayload = payLoad;
	}

	public int reqType() 
	{
		return rtype;
	}

	public byte[] marshall()
	{
        // Order is service name, router flag, inner URI, then payload.
        this.pushString16(mdstSrvName);
        this.pushBool(mbWrapperRouter);
        this.pushInt(minnerUri);
        this.pushBytes(mpayload);
		return super.marshall();
    }
};
