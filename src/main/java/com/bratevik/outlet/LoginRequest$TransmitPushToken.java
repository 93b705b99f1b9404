package com.bratevik.outlet;

/**
 * cmd is CMD_REGISTER (0) or CMD_UNREGISTER (1); the platform byte defaults to 0.
 */
public class LoginRequest$TransmitPushToken extends LoginRequest$LoginBaseReq
{
	public static final byte CMD_REGISTER = 0;
	public static final byte CMD_UNREGISTER = 1;
	public static final int rtype = 100;
	
	public byte cmd;
	public byte[] btDeviceId;
	public byte[] btTokenId;
	public byte platform = 0;
	
	
	public int reqType() 
	{
		return rtype;
	}

	public byte[] marshall()
	{
		// The device and token bytes go before cmd and platform, which is not the field
		// declaration order.
		this.pushBytes(btDeviceId);
        this.pushBytes(btTokenId);
        this.pushByte(cmd);
        this.pushByte(platform);
		return super.marshall();
    }
}
