package com.bratevik.outlet;

import java.io.UnsupportedEncodingException;

public class SessRequest$TextChatReq extends SessRequest$SessBaseReq {
    public static final int rtype = 8;
    private String mChat;

    public SessRequest$TextChatReq(int sid, String chat) {
        this.mSid = sid;
        this.mChat = chat;
    }

    public int reqType() {
        return 8;
    }

    /**
     * Text is encoded as UTF-16LE, which every Java platform must support, so the catch is not
     * reached. mChat must not be null.
     */
    public byte[] marshall() {
        try {
            this.pushBytes(this.mChat.getBytes("utf-16LE"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return super.marshall();
    }
}
