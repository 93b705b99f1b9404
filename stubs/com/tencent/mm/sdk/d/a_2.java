// Stand-in for the WeChat SDK's base request (share and pay service, not served).
package com.tencent.mm.sdk.d;

public abstract class a_2 {
	/** transaction */
	public String a;
	/** openId */
	public String b;

	/** request type */
	public abstract int a();
}
