/*
 * Declares an empty final class with no members.
 */
package com.yy.android.yyedu;

public final class EmptyHolder {
}
