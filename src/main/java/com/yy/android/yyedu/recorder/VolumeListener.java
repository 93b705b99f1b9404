/*
 * Receives the recorder's current level, from 0 up to its gain.
 */
package com.yy.android.yyedu.recorder;

public interface VolumeListener {

    public void onVolume(int amplitude);

}
