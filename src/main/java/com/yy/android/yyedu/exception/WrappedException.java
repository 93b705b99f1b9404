/*
 * Lets any Throwable travel as the cause of an unchecked exception.
 */
package com.yy.android.yyedu.exception;

public class WrappedException extends RuntimeException {

    public WrappedException(Throwable cause) {
        super(cause);
    }
}
