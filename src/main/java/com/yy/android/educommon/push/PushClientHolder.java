/*
 * Holds the single PushClient, created when getInstance first loads this class.
 */
package com.yy.android.educommon.push;

final class PushClientHolder {

    static final PushClient instance = new PushClient();
}
