// Stand-in for the WeChat SDK's send-message request (share service, not served): fields only.
package com.tencent.mm.sdk.modelmsg;

public class h extends com.tencent.mm.sdk.d.a_2 {
	public WXMediaMessage c;
	/** scene */
	public int d;

	@Override
	public int a() {
		return 2;
	}
}
