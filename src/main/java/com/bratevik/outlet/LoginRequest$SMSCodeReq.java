package com.bratevik.outlet;

public class LoginRequest$SMSCodeReq extends LoginRequest$LoginBaseReq 
{
	public static final int rtype = 19;
	
	public byte[] callBackData;
	public byte[] extension;
	
	public int reqType(){return rtype;}

    public byte[] marshall(){
        // Callback data goes before the extension bytes.
        this.pushBytes(callBackData);
        this.pushBytes(extension);
        return super.marshall();
    }
}
