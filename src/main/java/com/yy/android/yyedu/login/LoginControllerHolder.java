/*
 * Holds the eagerly created LoginController returned by getInstance.
 */
package com.yy.android.yyedu.login;

final class LoginControllerHolder {
	static LoginController instance = new LoginController();
}
