/*
 * Downloads one file on its own thread. setParams accepts only a non-empty source URL, destination
 * path and ticket, stores them with the expected size and type, and derives a temporary path. run
 * passes everything to ServerProtocol.httpClient.download.
 */
package com.yy.android.yyedu.service;

import com.yy.android.yyedu.protocol.ServerProtocol;

public class DownloadTask extends Thread {

	private String url = null;
	private String localPath = null;
	private String tempPath = null;
	private String ticket = null;
	private long expectedSize = 0;
	private int downloadType;

	public boolean setParams(String httpSrc, String pathDst, String ticket,
			long size, int type) {
		boolean res = false;
		if (httpSrc != null && pathDst != null && ticket != null
				&& httpSrc.length() > 0 && pathDst.length() > 0
				&& ticket.length() > 0) {
			res = true;
			url = httpSrc;
			localPath = pathDst;
			expectedSize = size;
			this.ticket = ticket;
			// For example, destination a/b.pdf gets the temporary path a/b.pdf.tmp.
			tempPath = localPath + ".tmp";
			downloadType = type;
		}
		return res;
	}

	@Override
	public void run() {
		super.run();
		ServerProtocol.httpClient.download(url, tempPath, localPath, ticket,
				expectedSize, downloadType);
	}

}
