/*
 * Declares an empty final class with no fields or methods.
 */
package com.yy.android.yyedu;

public final class RootResourceIds {
}
