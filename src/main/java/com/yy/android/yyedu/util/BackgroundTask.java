/*
 * Two-step task contract: transform computes a result, and consume takes one.
 */
package com.yy.android.yyedu.util;

public interface BackgroundTask {
    Object transform(Object param);

    void consume(Object result);
}
