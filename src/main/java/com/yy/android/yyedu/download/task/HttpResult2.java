/*
 * Holds an HTTP status code, an unread body stream and a map of named headers, which
 * HttpConnection fills with content_length and content_type.
 */
package com.yy.android.yyedu.download.task;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class HttpResult2 {
	private int statusCode;
	private InputStream stream;

	private Map<String, Object> headers;
	
	public int getStatusCode() {
		return statusCode;
	}

	public HttpResult2(int statusCode, InputStream stream) {	
		this.statusCode = statusCode;
		this.stream = stream;
		headers = new HashMap<String, Object>();
	}
	
	public InputStream getStream() {
		return stream;
	}

	/**
	 * Values are untyped. A missing name and a stored null both return null, and hasHeader tells
	 * the two apart.
	 */
	public Object getHeader(String name) {
		return headers.get(name);
	}
	
	public void putHeader(String name, Object value) {
		headers.put(name, value);
	}

	public boolean hasHeader(String name) {
		return headers.containsKey(name);
	}
}
