// Stand-in for the WeChat SDK's base response (share and pay service, not served): fields only.
package com.tencent.mm.sdk.d;

public abstract class b_2 {
	/** error code */
	public int a;
	/** openId */
	public String d;

	/** response type */
	public abstract int a();
}
