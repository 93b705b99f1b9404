/*
 * Holds one HTTP response's status code, body stream and a small Object-valued header map. The
 * header keys are the two constants at the bottom. getHeader returns null for a missing key, and
 * containsHeader tells a missing key apart from a stored null.
 */
package com.yy.android.whiteboard.download.http;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

class CHttpResponse {
	private int responseCode;
	private InputStream inputStream;

	private Map<String, Object> headers;

	public int getResponseCode() {
		return responseCode;
	}
	
	public CHttpResponse(int responseCode,InputStream inputStream) {
		this.responseCode = responseCode;
		this.inputStream = inputStream;
		headers = new HashMap<String, Object>();
	}

	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}

	public InputStream getInputStream() {
		return inputStream;
	}

	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	public Object getHeader(final String key) {
		return headers.get(key);
	}
	
	
	
	public void setHeader(final String key, Object value) {
		this.headers.put(key, value);
	}

	public boolean containsHeader(final String key) {
		return this.headers.containsKey(key);
	}


	/**
	 * These are internal keys, not HTTP header names. The connector stores a boxed long under
	 * CONTENT_LENGTH and a String under CONTENT_TYPE.
	 */
	public static final String CONTENT_LENGTH = "content_length";
	public static final String CONTENT_TYPE = "content_type";

}
