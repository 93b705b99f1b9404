/*
 * Reports which audio processing engine is selected; GetAppFeature always returns YY (1), never
 * Default (0).
 */
package org.webrtc.voiceengine;

/**
 * Webrtc音频处理引擎选择类
 */

public class AudioEngineSelector {
    final static  int Default = 0;
    final static  int YY = 1;
    public static boolean OriginalOn = false;

    public static int GetAppFeature() {
        return YY;
    }

}
