package com.yy.android.yyedu.app;

/**
 * Addresses of the app's web servers. All come from one setting: the system property
 * "yyedu.server" (a base URL such as http://127.0.0.1:18080), by default the local API server on
 * this machine.
 */
public class AppConfig {

	public static final String SERVER_PROPERTY = "yyedu.server";
	public static final String DEFAULT_SERVER = "http://127.0.0.1:18080";

	/**
	 * When on, the writing screen shows the server-check panel.
	 */
	public static boolean enableServerCheck = false;

	private static String base() {
		String url = System.getProperty(SERVER_PROPERTY);
		if (url == null || url.length() == 0) {
			url = DEFAULT_SERVER;
		}
		return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
	}

	public static String getServerUrl() {
		return base();
	}

	public static String getFfServerUrl() {
		return base();
	}

	public static String getImServerUrl() {
		return base() + "/im";
	}

	public static String getStudyUpCallbackUrl() {
		return base() + "/study/callback";
	}

	/**
	 * Callers append "id=...&isDetail=1".
	 */
	public static String getCourseIntroUrl() {
		return base() + "/mobile/v2/course/detail?";
	}

	public static String getTeacherUrl(int courseType) {
		return base() + "/web/teachers?courseType=" + courseType;
	}
}
