/*
 * Stores the push token as UTF-8 text in one file. The constructor resolves the file, loadToken
 * returns an empty string when the file is absent, unreadable or unset, and saveToken overwrites
 * it.
 */
package com.ibm.mqtt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps the push token the broker gave in the file "pushtoken" of the client's folder, so a
 * restarted client connects without applying again.
 */
public class PushTokenPersistence implements MqttPersistence {

	private File tokenFile = null;

	public PushTokenPersistence(String pPath) {
		try {
			// A failed open is only traced. tokenFile then stays null, so loads return empty and
			// saves do nothing.
			open(pPath);
		} catch (MqttPersistenceException e) {
			Trace.print("token persistence open error: " + e.getMessage());
		}
	}

	public void open(String pIdentifier) throws MqttPersistenceException {
		File lDir = new File(pIdentifier);
		if (!lDir.isDirectory() && !lDir.mkdirs()) {
			throw new MqttPersistenceException("no folder " + pIdentifier);
		}
		tokenFile = new File(lDir, "pushtoken");
	}

	public void close() {
	}

	public String loadToken() {
		if (tokenFile == null || !tokenFile.isFile()) {
			return "";
		}
		try {
			FileInputStream lIn = new FileInputStream(tokenFile);
			try {
				byte[] lBytes = new byte[(int) tokenFile.length()];
				int lRead = 0;
				// read may return fewer bytes than asked for, so the loop repeats until the whole
				// file is read or the stream ends.
				while (lRead < lBytes.length) {
					int n = lIn.read(lBytes, lRead, lBytes.length - lRead);
					if (n < 0)
						break;
					lRead += n;
				}
				// Trimmed, so whitespace or a newline around the token in the file is dropped.
				return new String(lBytes, 0, lRead, "UTF-8").trim();
			} finally {
				lIn.close();
			}
		} catch (IOException e) {
			Trace.print("load token error: " + e.getMessage());
			return "";
		}
	}

	public void saveToken(String pToken) {
		if (tokenFile == null) {
			return;
		}
		try {
			FileOutputStream lOut = new FileOutputStream(tokenFile);
			try {
				// A null token is saved as an empty file.
				lOut.write((pToken == null ? "" : pToken).getBytes("UTF-8"));
			} finally {
				lOut.close();
			}
		} catch (IOException e) {
			Trace.print("save token error: " + e.getMessage());
		}
	}
}
