/*
 * Runs one ServerProtocol.httpClient.uploadFile call on its own thread, using the url and
 * localPath stored by setParams, which rejects any null argument. Progress reaches broadcasts
 * tagged with tag through ResourceLoadListener.
 */
package com.yy.android.yyedu.service;

import com.yy.android.yyedu.listener.ProgressListener;
import com.yy.android.yyedu.protocol.ServerProtocol;

public class ResourceLoadTask extends Thread {

	private String url = null;
	private String localPath = null;

	String tag = null;

	public boolean setParams(String httpSrc, String pathDst, String tagBroadcast) {
		boolean res = false;
		if (httpSrc != null && pathDst != null && tagBroadcast != null) {
			res = true;
			url = httpSrc;
			localPath = pathDst;
			tag = tagBroadcast;
		}
		return res;
	}

	@Override
	public void run() {
		super.run();
		ServerProtocol.httpClient.uploadFile(url, localPath, 0,
				listener);
	}

	private final ProgressListener listener = new ResourceLoadListener(this);
}
