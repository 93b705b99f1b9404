package com.media.channel;

/**
 * The media setup of the process: the MediaVideoImp installed by init and whether hardware H264
 * decoding is enabled (sent to the media side as common config 304). Hardware decoding is off
 * unless the setup file "hwdecode" stands in the files dir given to init.
 */
public class MediaSetup {
	private static MediaVideoImp installed = null;
	private static String filesDir = null;
	private static boolean hwDecode = false;

	public static synchronized void install(MediaVideoImp videoImp) {
		installed = videoImp;
	}

	public synchronized void init(String dir) {
		synchronized (MediaSetup.class) {
			filesDir = dir;
			hwDecode = dir != null && new java.io.File(dir, "hwdecode").exists();
		}
	}

	/**
	 * Runs init with the installed MediaVideoImp's files dir when no init has run yet.
	 */
	public static synchronized void ensureInitialized() {
		if (filesDir == null && installed != null && installed.getProtocol().getAppContext() != null) {
			new MediaSetup().init(installed.getProtocol().getAppContext().getFilesDir().getAbsolutePath());
		}
	}

	public static synchronized boolean isEnabled() {
		return hwDecode;
	}

	public static boolean isHwDecodeEnabled() {
		return isEnabled();
	}
}
