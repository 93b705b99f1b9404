// Stand-in for the WeChat SDK's event handler interface (share and pay service, not served): WeChat never calls back here.
package com.tencent.mm.sdk.g;

public interface b_2 {
	void a(com.tencent.mm.sdk.d.a_2 req);

	void a(com.tencent.mm.sdk.d.b_2 resp);
}
