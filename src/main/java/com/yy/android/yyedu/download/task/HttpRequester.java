/*
 * The HTTP operations a download needs: full and ranged GETs, a body length lookup, and closing.
 * HttpConnection implements them.
 */
package com.yy.android.yyedu.download.task;

public interface HttpRequester {
	HttpResult2 get(String url) throws Exception;

	HttpResult2 getRange(String url, long start) throws Exception;

	void close() throws Exception;

	long getContentLength(String url)throws Exception;

}
