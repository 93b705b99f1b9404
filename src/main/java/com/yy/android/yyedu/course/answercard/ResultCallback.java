/*
 * Reports whether an operation succeeded, together with a string result.
 */
package com.yy.android.yyedu.course.answercard;

public interface ResultCallback {
	public void onResult(boolean success, String data);
}
