/*
 * Declares an empty final class with no members.
 */
package com.yy.android.yyedu.course;

public final class EmptyRes {
}
