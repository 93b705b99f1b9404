package com.yy.android.yyedu.exception;

/**
 * A failed call of the app's data manager: the server's (or the transport's) error code and
 * message.
 */
public class ServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	private final int errorCode;
	private final String errorMessage;

	public ServiceException(int errorCode, String errorMessage) {
		super(errorMessage);
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
