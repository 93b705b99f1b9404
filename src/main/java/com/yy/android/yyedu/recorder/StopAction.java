/*
 * Names the two ways a recording can end: saving or submitting.
 */
package com.yy.android.yyedu.recorder;

public enum StopAction {
    SAVING,

    SUBMITTING

}
