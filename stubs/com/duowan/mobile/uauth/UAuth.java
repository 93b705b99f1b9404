// Stand-in for the native UAuth library: keeps the ticket the SDK hands over at sign-in and gives it out as the token.
package com.duowan.mobile.uauth;

import java.nio.charset.StandardCharsets;

public class UAuth {
    private static String sPassport = "";
    private static String sTicket = "";
    private static int sServerTimeDelta;

    /** Called with the SDK's LoginUauthUpdate: an empty ticket signs the user out. */
    public static synchronized void setTicket(String passport, String passwd, byte[] ticket) {
        sPassport = passport == null ? "" : passport;
        sTicket = ticket == null ? "" : new String(ticket, StandardCharsets.UTF_8);
    }

    /** The current ticket, null while nobody is signed in. */
    public static synchronized String getToken(String appId) {
        return sTicket.isEmpty() ? null : sTicket;
    }

    public static synchronized byte[] getTokenB(String service) {
        return sTicket.getBytes(StandardCharsets.UTF_8);
    }

    public static synchronized void synServerTime(int serverTime) {
        sServerTimeDelta = serverTime - (int) (System.currentTimeMillis() / 1000L);
    }
}
