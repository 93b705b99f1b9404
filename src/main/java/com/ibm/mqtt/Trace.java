package com.ibm.mqtt;

/**
 * The client's trace: lines go to the registered ILogger and are dropped while none is set.
 */
public class Trace {

	private static ILogger logger = null;

	public static void setLogger(ILogger pLogger) {
		logger = pLogger;
	}

	public static void print(String pMessage) {
		ILogger lLogger = logger;
		if (lLogger != null) {
			lLogger.print(pMessage);
		}
	}
}
