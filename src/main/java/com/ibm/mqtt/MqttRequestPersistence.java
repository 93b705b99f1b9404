package com.ibm.mqtt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Logouts not yet acknowledged, kept in the file "pushrequest" of the client's folder so that the
 * next start sends them again. Return codes: 0 done, 1 nothing to load, -1 file error.
 */
public class MqttRequestPersistence {

	private File requestFile;
	private List logOutRequest = new ArrayList();

	public MqttRequestPersistence(String pPath) {
		this.requestFile = new File(pPath, "pushrequest");
	}

	public int loadRequest() {
		if (!requestFile.isFile()) {
			return 1;
		}
		try {
			FileInputStream lFileIn = new FileInputStream(requestFile);
			try {
				ObjectInputStream lIn = new ObjectInputStream(lFileIn);
				List lLoaded = (List) lIn.readObject();
				synchronized (this) {
					logOutRequest = new ArrayList(lLoaded);
				}
			} finally {
				lFileIn.close();
			}
			return 0;
		} catch (Exception e) {
			Trace.print("load request error: " + e.toString());
			return -1;
		}
	}

	public synchronized int backup() {
		try {
			File lDir = requestFile.getParentFile();
			if (lDir != null && !lDir.isDirectory()) {
				lDir.mkdirs();
			}
			ObjectOutputStream lOut = new ObjectOutputStream(new FileOutputStream(requestFile));
			try {
				lOut.writeObject(new ArrayList(logOutRequest));
			} finally {
				lOut.close();
			}
			return 0;
		} catch (Exception e) {
			Trace.print("backup request error: " + e.toString());
			return -1;
		}
	}

	/**
	 * A copy, so callers may remove requests while walking it.
	 */
	public synchronized List getLogOutRequest() {
		return new ArrayList(logOutRequest);
	}

	/**
	 * Adds the logout unless one for the same uid, appid and platform is kept, then saves.
	 */
	public synchronized void saveRequestWithLock(MqttLogOut pRequest) {
		if (indexOf(pRequest) < 0) {
			logOutRequest.add(pRequest);
		}
		backup();
	}

	public synchronized void removeRequest(MqttLogOut pRequest) {
		int lIndex = indexOf(pRequest);
		if (lIndex >= 0) {
			logOutRequest.remove(lIndex);
			backup();
		}
	}

	public synchronized void removeRequest(Long pUid) {
		boolean lRemoved = false;
		Iterator lIter = logOutRequest.iterator();
		while (lIter.hasNext()) {
			MqttLogOut lRequest = (MqttLogOut) lIter.next();
			if (pUid != null && lRequest.getYyuid() == pUid.longValue()) {
				lIter.remove();
				lRemoved = true;
			}
		}
		if (lRemoved) {
			backup();
		}
	}

	private int indexOf(MqttLogOut pRequest) {
		for (int i = 0; i < logOutRequest.size(); i++) {
			MqttLogOut lRequest = (MqttLogOut) logOutRequest.get(i);
			if (lRequest.getYyuid() == pRequest.getYyuid()
					&& String.valueOf(lRequest.getAppid()).equals(String.valueOf(pRequest.getAppid()))
					&& lRequest.getPlatform() == pRequest.getPlatform()) {
				return i;
			}
		}
		return -1;
	}
}
