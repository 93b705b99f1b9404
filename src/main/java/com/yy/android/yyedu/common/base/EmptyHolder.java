/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.yy.android.yyedu.common.base;

public class EmptyHolder {
}
