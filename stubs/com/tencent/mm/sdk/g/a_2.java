// Stand-in for the WeChat SDK's API handle (share and pay service, not served): WeChat is never installed, so nothing is sent or paid.
package com.tencent.mm.sdk.g;

public class a_2 {

	/** registers appId with WeChat; not installed, so false */
	public boolean a(String appId) {
		return false;
	}

	/** is WeChat installed */
	public boolean a() {
		return false;
	}

	/** supported API level of the installed WeChat */
	public int b() {
		return 0;
	}

	/** sends a request to WeChat; not installed, so false */
	public boolean a(com.tencent.mm.sdk.d.a_2 req) {
		return false;
	}
}
