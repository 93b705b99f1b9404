// Stand-in for the WeChat SDK's auth response (share service, not served): fields only.
package com.tencent.mm.sdk.modelmsg;

public class f extends com.tencent.mm.sdk.d.b_2 {
	/** auth code */
	public String e;

	@Override
	public int a() {
		return 1;
	}
}
