package com.bratevik.base;

/**
 * What the native SDK calls back: its events, and the caches and tokens it keeps on the Java side.
 */
public interface IYYAPICallback {
    void onEvent(int modType, int eventType, byte[] data);

    void cacheCliConfig(byte[] data);

    void cacheDynDefLbs(byte[] data);

    void cacheLbsIp(int appId, byte[] data);

    byte[] getCliConfig();

    byte[] getDynDefLbs();

    byte[] getLbsIp(int appId);

    byte[] getAntiRes(byte[] data);

    byte[] getToken();

    void synServerTime(int serverTime);
}
