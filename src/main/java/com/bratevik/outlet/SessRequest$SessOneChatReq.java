package com.bratevik.outlet;

import java.io.UnsupportedEncodingException;

public class SessRequest$SessOneChatReq extends SessRequest$SessBaseReq {
    public static final int rtype = 18;
    public int mToUid;
    public String mChat;

    public SessRequest$SessOneChatReq(int touid, String chat) {
        this.mToUid = touid;
        this.mChat = chat;
    }

    public int reqType() {
        return 18;
    }

    /**
     * The uid is written before the text. mChat must not be null, or getBytes throws.
     */
    public byte[] marshall() {
        this.pushInt(this.mToUid);

        try {
            // UTF-16LE gives two bytes per character here, so "hi" becomes 4 bytes. This class
            // uses pushBytes32, whereas TextChatReq uses pushBytes.
            this.pushBytes32(this.mChat.getBytes("utf-16LE"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return super.marshall();
    }
}
