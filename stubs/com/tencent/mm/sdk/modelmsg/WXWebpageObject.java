// Stand-in for the WeChat SDK's web page object (share service, not served): fields only.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {
	public String webpageUrl;
}
