/*
 * Carries one listener and its integer value, so a position callback can be posted to a handler
 * and delivered later.
 */
package com.yy.android.yyedu.recorder;

class CallbackNotifier implements Runnable {
    final OralRecorder recorder;
    private final PositionListener listener;
    private int value = 0;
    
    public CallbackNotifier(OralRecorder recorder, PositionListener listener, int callbackValue ) {
        this.recorder = recorder;
        this.listener = listener;
        value = callbackValue;
    }
    
    @Override
    public void run() {
        listener.onPosition(value);
    }
}
