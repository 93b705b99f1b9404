/*
 * Carries a user's nickname in two strings, both written and read with a 16-bit length prefix,
 * nick first and nickUtf8 second.
 */
package com.yy.android.yyedu.course.protocol;

import com.yy.protocol.sdk.Marshallable;
import com.yy.protocol.sdk.enums.BitType;

public class ChatExtUserNickInfo extends Marshallable {

    /**
     * Starting as empty strings means a fresh instance has non-null values to push. Unmarshalling
     * decodes both strings as UTF-8.
     */
    public String nick = "";
    public String nickUtf8 = "";

    @Override public byte[] marshall() {
        pushString(nick, BitType.BIT_16);
        pushString(nickUtf8, BitType.BIT_16);
        return super.marshall();
    }

    @Override public void unmarshall(byte[] buf) {
        super.unmarshall(buf);

        nick = popString(BitType.BIT_16, "UTF-8");
        nickUtf8 = popString(BitType.BIT_16, "UTF-8");
    }

    @Override public String toString() {
        return "ChatExtUserNickInfo{" +
                "nick='" + nick + '\'' +
                ", nickUtf8='" + nickUtf8 + '\'' +
                '}';
    }
}
