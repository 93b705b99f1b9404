/*
 * Implements IHttpConnector with one Apache DefaultHttpClient built in the constructor. Each
 * getHttpResponse variant sends a GET, optionally with a Range header. handleResponse then wraps
 * the status, body stream, content length and content type into a CHttpResponse. The returned body
 * stream holds its connection until it is read to the end or closed. close shuts down the
 * connection manager, after which this connector can no longer send requests.
 */
package com.yy.android.whiteboard.download.http;

import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

class DefaultHttpConnectorForAndroid implements IHttpConnector {
	private HttpClient mHttpClient;
	/**
	 * create reads these fields from the constructor, after field initializers have run, so the
	 * 30000 ms timeouts apply. Changing them later has no effect on the existing client.
	 */
	private int mConnTimeOut = 30000;
	private int mReadTimeOut = 30000;
	private boolean isCmwap;

	public DefaultHttpConnectorForAndroid(boolean isCmwap) {
		this.isCmwap = isCmwap;
		mHttpClient = create(this.isCmwap);
	}

	public DefaultHttpConnectorForAndroid() {
		this(false);
	}

	@Override
	public com.yy.android.whiteboard.download.http.CHttpResponse getHttpResponse(
			String url) throws Exception {
		return handleResponse(connect(mHttpClient, url));
	}

	@Override
	public com.yy.android.whiteboard.download.http.CHttpResponse getHttpResponse(
			String url, long startPos) throws Exception {
		return handleResponse(connect(mHttpClient, url, startPos));
	}

	@Override
	public com.yy.android.whiteboard.download.http.CHttpResponse getHttpResponse(
			String url, long startPos, long endPos) throws Exception {
		return handleResponse(connect(mHttpClient, url, startPos, endPos));
	}

	@Override
	public long getContentLength(String url) throws Exception {
		// Stays -1 for any status other than 200 or 206. It also stays -1 when the entity reports
		// an unknown length.
		long contentLength = -1;
		HttpGet httpGet = new HttpGet(url);
		HttpResponse response = mHttpClient.execute(httpGet);
		try {
			int responseCode = response.getStatusLine().getStatusCode();
			Log.d("responseCode" , "responseCode-->" + responseCode);
			if (responseCode == HttpURLConnection.HTTP_OK
					|| responseCode == HttpURLConnection.HTTP_PARTIAL) {
				contentLength = response.getEntity().getContentLength();
			}
		} finally {
			// The body is never read here. Aborting the request releases the connection.
			httpGet.abort();
		}
		return contentLength;
	}

	@Override
	public void setUserAgent(String userAgent) {
		// A null agent removes the parameter, so the client's default User-Agent applies again.
		if (userAgent == null) {
			mHttpClient.getParams()
					.removeParameter(CoreProtocolPNames.USER_AGENT);
		} else {
			mHttpClient.getParams().setParameter(
					CoreProtocolPNames.USER_AGENT, userAgent);
		}
	}

	@Override
	public void close() throws Exception {
		if (mHttpClient != null) {
			mHttpClient.getConnectionManager().shutdown();
		}
	}

	private HttpClient create(boolean isCmwap) {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, mConnTimeOut);
		HttpConnectionParams.setSoTimeout(params, mReadTimeOut);
		// 64 * 1024 = 65536 bytes.
		HttpConnectionParams.setSocketBufferSize(params, 64 * 1024);
		HttpClient httpClient = new DefaultHttpClient(params);
		httpClient.getParams().setParameter(
				CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
		if (isCmwap) {
			// When isCmwap is true, every request is routed through this fixed proxy on port 80.
			HttpHost proxy = new HttpHost("10.0.0.172", 80, "http");
			httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
					proxy);
		}
		return httpClient;
	}

	private HttpResponse connect(HttpClient httpClient, String url)
			throws Exception {

		HttpGet httpGet = new HttpGet(url);
		HttpResponse httpResponse = httpClient.execute(httpGet);
		return httpResponse;
	}

	private HttpResponse connect(HttpClient httpClient, String url,
			long startPos) throws Exception {

		HttpGet httpGet = new HttpGet(url);
		// Open-ended range: startPos 1000 gives "bytes=1000-", which asks for byte 1000 through
		// the end. Header names are case-insensitive, so the lowercase name is accepted.
		httpGet.addHeader("range", "bytes=" + startPos + "-");
		HttpResponse httpResponse = httpClient.execute(httpGet);
		return httpResponse;
	}

	private HttpResponse connect(HttpClient httpClient, String url,
			long startPos, long endPos) throws Exception {
		
		HttpGet httpGet = new HttpGet(url);
		// Both bounds are inclusive: startPos 0 and endPos 99 ask for 100 bytes.
		httpGet.addHeader("range", "bytes=" + startPos + "-" + endPos);
		HttpResponse httpResponse = httpClient.execute(httpGet);
		return httpResponse;
	}

	private CHttpResponse handleResponse(HttpResponse httpResponse) throws Exception {
		
		CHttpResponse cHttpResponse = null;
		if (httpResponse != null) {
			// The status is only logged, not checked. Error responses are wrapped too, so callers
			// must check getResponseCode.
			int responseCode = httpResponse.getStatusLine().getStatusCode();
			Log.d("responseCode" , "responseCode-->" + responseCode);
			HttpEntity httpEntity = httpResponse.getEntity();
			InputStream inputStream = httpEntity.getContent();
			// -1 when the length is unknown. It is stored autoboxed as a Long.
			long contentLength = httpEntity.getContentLength();
			
			cHttpResponse = new CHttpResponse(responseCode,inputStream);
			cHttpResponse.setHeader(CHttpResponse.CONTENT_LENGTH, contentLength);
			Header header = httpEntity.getContentType();
			if (header != null) {
				cHttpResponse.setHeader(CHttpResponse.CONTENT_TYPE, header.getValue());
			}
			
		}
		return cHttpResponse;
	}
}
