/*
 * Implements HttpRequester with an Apache DefaultHttpClient created once per instance. The client
 * has 30-second connect and read timeouts, a 64 KB socket buffer, Expect: 100-continue turned off
 * and an optional fixed HTTP proxy. get and getRange wrap the status, the body stream and the
 * content headers in an HttpResult2 and leave the stream for the caller to read. getContentLength
 * sends a plain GET only to read the declared body length. close shuts down the client's
 * connection manager.
 */
package com.yy.android.yyedu.download.task;

import android.util.Log;

import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpConnection implements HttpRequester {
	private HttpClient client;
	private boolean useProxy;
	
	private int connectTimeout = 30000;
	private int socketTimeout = 30000;
	
	public HttpConnection(boolean useProxy) {
		this.useProxy = useProxy;
		client = createClient(this.useProxy);
	}
	
	public HttpConnection() {
		this(false);
	}
	
	@Override
	public HttpResult2 get(String url) throws Exception {
		return toResult(executeGet(client, url));
	}
	
	@Override
	public HttpResult2 getRange(String url, long start) throws Exception {
		return toResult(executeRangeGet(client, url, start));
	}

	@Override
	public long getContentLength(String url)throws  Exception{

		long result = -1;
		long length = -1;
		HttpResponse response = executeGet(client, url);
		int responseCode = response.getStatusLine().getStatusCode();
		Log.d("responseCode","responseCode-->"+responseCode);

		if (responseCode == HttpStatus.SC_OK ||responseCode== HttpStatus.SC_PARTIAL_CONTENT){//206 断点续传
			length = response.getEntity().getContentLength();
			result = length;
			client.getConnectionManager().shutdown();
		} else if (response.getEntity() != null) {
			response.getEntity().consumeContent();
		}
		return  result;
	}

	@Override
	public void close() throws Exception {
		if (client != null) {
			client.getConnectionManager().shutdown();
		}
	}
	
	private HttpClient createClient(boolean useProxy) {
		HttpParams httpParams = new BasicHttpParams();

		HttpConnectionParams.setConnectionTimeout(httpParams, connectTimeout);
		HttpConnectionParams.setSoTimeout(httpParams, socketTimeout);
		// 8192 * 8 = 65536 bytes.
		HttpConnectionParams.setSocketBufferSize(httpParams, 8192 * 8);

		DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);
		// Disables the Expect: 100-continue handshake on requests.
		httpClient.getParams().setParameter("http.protocol.expect-continue", false);
		
		if (useProxy) {
			HttpHost proxy = new HttpHost("10.0.0.172", 80, "http");
			
			httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
		}
		
		return httpClient;
	}
	
	private HttpResponse executeGet(HttpClient client, String url) throws Exception {
		HttpGet request = new HttpGet(url);		
		HttpResponse response = client.execute(request);
		
		return response;				
	}
	
	private HttpResponse executeRangeGet(HttpClient client, String url, long start) throws Exception {
		HttpGet request = new HttpGet(url);
		
		// Asks for an open-ended range from start to the end of the resource; for example, start
		// 1048576 sends "bytes=1048576-".
		request.addHeader("range", "bytes=" + start + "-");
		
		HttpResponse response = client.execute(request);
		
		return response;				
	}
	
	/**
	 * Stores content_length as a Long, which is -1 when unknown, and adds content_type only when
	 * the entity declares one. Returns null for a null response.
	 */
	private HttpResult2 toResult(HttpResponse response) throws Exception {
		HttpResult2 result = null;
		
		if (response != null) {		
			int responseCode = response.getStatusLine().getStatusCode();

			Log.d("responseCode","responseCode-->"+responseCode);
			HttpEntity entity = response.getEntity();
			
			InputStream stream = entity.getContent();
						
			long length = entity.getContentLength();
			result = new HttpResult2(responseCode, stream);
			
			result.putHeader("content_length", length);
						
			Header type = entity.getContentType();
			
			if (type != null) { 
				result.putHeader("content_type", type.getValue());
			}
		}
				
		return result;
	}
}
