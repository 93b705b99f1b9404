package com.yy.android.yyedu.course.models;

/**
 * The last volume heard from one user of the class, and when it was heard.
 */
public class UserAudioVolume {
    public long uid;
    public int volume;
    public long volumeTime;

    public UserAudioVolume(long uid, int volume) {
        this.uid = uid;
        this.volume = volume;
        this.volumeTime = System.currentTimeMillis();
    }
}
