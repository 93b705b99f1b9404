// Stand-in for the WeChat SDK's show-message request (share service, not served): fields only.
package com.tencent.mm.sdk.modelmsg;

public class k extends com.tencent.mm.sdk.d.a_2 {
	public WXMediaMessage c;

	@Override
	public int a() {
		return 4;
	}
}
