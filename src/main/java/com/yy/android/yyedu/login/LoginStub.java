/*
 * Declares an empty package-private class with no members.
 */
package com.yy.android.yyedu.login;

class LoginStub {
}
