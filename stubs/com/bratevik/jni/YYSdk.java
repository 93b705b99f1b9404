// Stand-in for the native protocol SDK: signs in the accounts of stubs/sdk-accounts.properties (and those registered on the local API server's page), asks for their picture code or dynamic token where the file names one, and answers login, channel and svc requests through the SDK's own callback.
package com.bratevik.jni;

import android.os.Handler;
import android.os.Looper;

import com.bratevik.base.IYYAPICallback;
import com.bratevik.base.Marshallable;
import com.bratevik.db.DCHelper;
import com.bratevik.db.IRow;
import com.bratevik.db.ProtoTable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import localapi.TicketRegistry;

public class YYSdk {
    /** rescode of a refused login; udbRes tells why (3 wrong password, 97 no such user). */
    public static final int RES_AUTH_FAILED = 400;
    public static final int UDB_WRONG_PASSWORD = 3;
    public static final int UDB_NO_USER = 97;
    public static final int UDB_WRONG_PIC_CODE = 10;

    private static IYYAPICallback sCallback;
    private static boolean sInit;
    private static int sUid;
    private static String sPassport = "";
    private static String sNick = "";
    private static int sSid;
    private static int sSubSid;
    /** The account whose password was right and that still has to give its picture code or dynamic token. */
    private static String sPending;
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The svc requests taken (1 data, 4 text chat), as marshalled: what the class server would receive. */
    private static final Map<Integer, List<byte[]>> sSvcRequests = new HashMap<Integer, List<byte[]>>();

    public YYSdk(IYYAPICallback callback) {
        sCallback = callback;
    }

    public void init() {
        sInit = true;
    }

    public boolean isInit() {
        return sInit;
    }

    public static void DeInitSDK() {
        sInit = false;
        sCallback = null;
        sUid = 0;
        sSid = 0;
    }

    /**
     * Hands an event to the Java layer as the SDK would, e.g. data a teacher's side sends: like the
     * native callback it comes later, never inside the call that caused it (here on the main looper).
     */
    public static void deliver(final int modType, final int eventType, final byte[] data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                IYYAPICallback cb = sCallback;
                if (cb != null) {
                    cb.onEvent(modType, eventType, data);
                }
            }
        });
    }

    /** The svc requests of one type (1 SvcDataReq, 4 SvcTextChatReq) taken since the last call, in order. */
    public static synchronized List<byte[]> takeSvcRequests(int reqType) {
        List<byte[]> taken = sSvcRequests.remove(reqType);
        return taken != null ? taken : new ArrayList<byte[]>();
    }

    /** Returns 0 when the request was taken, 1 before init. */
    public static synchronized int sendRequest(int modType, int reqType, byte[] data) {
        if (!sInit || sCallback == null) {
            return 1;
        }
        Marshallable in = new Marshallable();
        in.unmarshall(data);
        if (modType == 0 && reqType == 1) {
            login(in.popString16(), in.popString16());
        } else if (modType == 0 && reqType == 11) {
            // PicCodeVerifyReq: picId, the typed code, wrap context.
            in.popBytes();
            verify(new String(in.popBytes()), ".piccode");
        } else if (modType == 0 && reqType == 18) {
            // DynamicTokenVerifyReq: token type, question, the typed token, callback data.
            in.popInt();
            in.popBytes();
            verify(new String(in.popBytes()), ".token");
        } else if (modType == 0 && reqType == 2) {
            logout();
        } else if (modType == 1 && reqType == 1) {
            join(in);
        } else if (modType == 1 && reqType == 3) {
            sSid = 0;
        } else if (modType == 1 && reqType == 7) {
            onlineCount(in);
        } else if (modType == 4 && reqType == 2) {
            subscribe(in.popIntArray());
        } else if (modType == 4 && (reqType == 1 || reqType == 4)) {
            List<byte[]> taken = sSvcRequests.get(reqType);
            if (taken == null) {
                taken = new ArrayList<byte[]>();
                sSvcRequests.put(reqType, taken);
            }
            taken.add(data);
            if (reqType == 4) {
                relayText(in);
            }
        }
        return 0;
    }

    /**
     * SvcTextChatReq: svc type, sid, subsid, origin length, the UTF-16LE text, ext info (short
     * keys). The class server hands a chat line to everyone in the channel, its sender too, as
     * ETSessOnText: uid, nick, text and the ext info, with the sender's role (2, "25" a student).
     */
    private static void relayText(Marshallable in) {
        in.popInt();
        int sid = in.popInt();
        in.popInt();
        in.popInt();
        String text = new String(in.popBytes32(), java.nio.charset.StandardCharsets.UTF_16LE);
        if (sid != sSid || sUid == 0) {
            return;
        }
        Map<Integer, byte[]> ext = new java.util.TreeMap<Integer, byte[]>();
        for (int n = in.popInt(), i = 0; i < n; i++) {
            ext.put((int) in.popShort(), in.popBytes());
        }
        ext.put(2, "25".getBytes());
        Marshallable out = new Marshallable();
        out.pushInt(sUid);
        out.pushString16(sNick);
        out.pushString16(text);
        out.pushInt(ext.size());
        for (Map.Entry<Integer, byte[]> e : ext.entrySet()) {
            out.pushInt(e.getKey());
            out.pushBytes(e.getValue());
        }
        deliver(1, 3, out.marshall());
    }

    static Properties accounts() {
        Properties p = new Properties();
        p.putAll(TicketRegistry.accounts());
        try {
            InputStream in = YYSdk.class.getResourceAsStream("/sdk-accounts.properties");
            if (in == null) {
                File f = new File(System.getProperty("sdk.accounts", "stubs/sdk-accounts.properties"));
                in = f.exists() ? new FileInputStream(f) : null;
            }
            if (in != null) {
                p.load(in);
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return p;
    }

    private static String sha1Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-1").digest(text.getBytes())) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void login(String account, String password) {
        sPending = null;
        if (account.isEmpty()) {
            // No account: an anonymous sign-in, which gives no ticket.
            sendLoginRes(200, 0, true);
            return;
        }
        Properties p = accounts();
        String stored = p.getProperty(account + ".password");
        if (stored == null) {
            sendLoginRes(RES_AUTH_FAILED, UDB_NO_USER, false);
            return;
        }
        // The app sends the password's SHA-1 (hex), as the real service expects; the plain form is also taken.
        if (!stored.equals(password) && !sha1Hex(stored).equals(password)) {
            sendLoginRes(RES_AUTH_FAILED, UDB_WRONG_PASSWORD, false);
            return;
        }
        if (p.getProperty(account + ".piccode") != null) {
            // ETPicCode: picId, the picture, the reason shown, an empty wrap context.
            sPending = account;
            Marshallable pic = new Marshallable();
            pic.pushBytes(account.getBytes());
            pic.pushBytes(picture());
            pic.pushBytes("请输入验证码".getBytes());
            pic.pushInt(0);
            deliver(0, 14, pic.marshall());
            return;
        }
        if (p.getProperty(account + ".token") != null) {
            sPending = account;
            askToken(26);
            return;
        }
        signIn(account, p);
    }

    /** ETDynamicToken (26) or ETDynamicTokenErr (27): the callback data the app sends back with the token. */
    private static void askToken(int event) {
        Marshallable t = new Marshallable();
        t.pushBytes(sPending.getBytes());
        deliver(0, event, t.marshall());
    }

    /** The placeholder picture of the picture code: sdk-piccode.png beside the accounts file. */
    private static byte[] picture() {
        File f = new File(new File(System.getProperty("sdk.accounts", "stubs/sdk-accounts.properties")).getAbsoluteFile().getParentFile(),
                "sdk-piccode.png");
        try {
            return java.nio.file.Files.readAllBytes(f.toPath());
        } catch (IOException e) {
            return new byte[0];
        }
    }

    /** Checks the code typed by the waiting account: signs it in, else refuses (a wrong token is asked for again). */
    private static void verify(String typed, String kind) {
        Properties p = accounts();
        String code = sPending == null ? null : p.getProperty(sPending + kind);
        if (code != null && code.equalsIgnoreCase(typed.trim())) {
            String account = sPending;
            sPending = null;
            signIn(account, p);
        } else if (code != null && kind.equals(".token")) {
            askToken(27);
        } else {
            sPending = null;
            sendLoginRes(RES_AUTH_FAILED, UDB_WRONG_PIC_CODE, false);
        }
    }

    private static void signIn(String account, Properties p) {
        sUid = Integer.parseInt(p.getProperty(account + ".uid"));
        sPassport = p.getProperty(account + ".passport", account);
        sNick = p.getProperty(account + ".nick", account);
        String ticket = TicketRegistry.issue(sUid);
        byte[] cookie = new byte[16];
        RANDOM.nextBytes(cookie);

        IRow row = DCHelper.openOrCreateDatabase(0).getTable(ProtoTable.TABLE_ID.E_TBL_LOGINUINFO.ordinal()).getRow(1);
        row.setInt32(ProtoTable.LOGINUINFO.dwUid.ordinal(), sUid);
        row.setBlob(ProtoTable.LOGINUINFO.blobCookie.ordinal(), cookie);
        row.setString(ProtoTable.LOGINUINFO.strToken.ordinal(), ticket);
        row.setString(ProtoTable.LOGINUINFO.strPassport.ordinal(), sPassport);
        DCHelper.openOrCreateDatabase(0).getTable(ProtoTable.TABLE_ID.E_TBL_SESSUINFO.ordinal()).getRow(sUid)
                .setString(ProtoTable.SESSUINFO.strNick.ordinal(), sNick);

        Marshallable auth = new Marshallable();
        auth.pushBytes(sPassport.getBytes());
        auth.pushBytes(new byte[0]);
        auth.pushBytes(ticket.getBytes());
        deliver(0, 3, auth.marshall());
        sendLoginRes(200, 0, false);
    }

    private static void sendLoginRes(int rescode, int udbRes, boolean anonymous) {
        Marshallable out = new Marshallable();
        out.pushInt(rescode);
        out.pushInt(udbRes);
        out.pushInt(0x0100007F);
        out.pushBool(anonymous);
        deliver(0, 1, out.marshall());
    }

    private static void logout() {
        sUid = 0;
        sPending = null;
        sSid = 0;
        Marshallable auth = new Marshallable();
        auth.pushBytes(sPassport.getBytes());
        auth.pushBytes(new byte[0]);
        auth.pushBytes(new byte[0]);
        deliver(0, 3, auth.marshall());
        deliver(0, 2, new byte[0]);
    }

    /** SessJoinReq: asid, subsid, props, then sid. Joining needs a signed-in user. */
    private static void join(Marshallable in) {
        int asid = in.popInt();
        int subSid = in.popInt();
        int n = in.popInt();
        for (int i = 0; i < n; i++) {
            in.popInt();
            in.popBytes();
        }
        int sid = in.popInt();
        boolean ok = sUid != 0;
        sSid = ok ? sid : 0;
        sSubSid = subSid;
        Marshallable out = new Marshallable();
        out.pushBool(ok);
        out.pushInt(sid);
        out.pushInt(subSid);
        out.pushInt(asid);
        out.pushInt(ok ? 200 : 403);
        deliver(1, 10001, out.marshall());
    }

    /**
     * SessOnlineReq: root sid, then sid and context. The channel server answers ETSessOnlineCount
     * (10006): success, the total, the count per sub-channel (the signed-in user in the joined one)
     * and the request's context.
     */
    private static void onlineCount(Marshallable in) {
        in.popInt();
        int sid = in.popInt();
        String ctx = in.popString16();
        int count = sid == sSid && sUid != 0 ? 1 : 0;
        Marshallable out = new Marshallable();
        out.pushBool(true);
        out.pushInt(count);
        out.pushInt(1);
        out.pushInt(sSubSid);
        out.pushInt(count);
        out.pushString16(ctx);
        deliver(1, 10006, out.marshall());
    }

    private static void subscribe(int[] appIds) {
        Marshallable res = new Marshallable();
        res.pushIntArray(appIds);
        deliver(4, 2, res.marshall());
        Marshallable state = new Marshallable();
        state.pushInt(2);
        deliver(4, 4, state.marshall());
    }
}
