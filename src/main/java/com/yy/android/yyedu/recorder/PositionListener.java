/*
 * Receives, on the main thread, the value registered for a reached position.
 */
package com.yy.android.yyedu.recorder;

public interface PositionListener {

    public void onPosition(int value);

}
