/*
 * Caches reqGlEsVersion in a static field; before holdGLVersion runs, or when no configuration
 * info is available, it stays 0 and isGLES20Supported returns false.
 */
package com.duowan.mobile.mediaproxy.glutils.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

/**
 * Holds the OpenGL ES version the device reports, read once by holdGLVersion.
 */
public class GLVersionUtils {
	private static int glEsVersion = 0;

	public static synchronized void holdGLVersion(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ConfigurationInfo info = am == null ? null : am.getDeviceConfigurationInfo();
		glEsVersion = info == null ? 0 : info.reqGlEsVersion;
	}

	public static synchronized boolean isGLES20Supported() {
		// The major version is in the upper 16 bits, so 0x20000 is 2.0, and 0x30000 also passes.
		return glEsVersion >= 0x20000;
	}
}
