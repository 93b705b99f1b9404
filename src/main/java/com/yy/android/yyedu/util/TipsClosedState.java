/*
 * Two-value enum that tells apart the states before and after tips are closed.
 */
package com.yy.android.yyedu.util;

public enum TipsClosedState {
    BEFORE_TIPS_CLOSED,
    AFTER_TIPS_CLOSED
}
