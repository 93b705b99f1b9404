/*
 * Decodes one user's behavior entry: an int uid, an int behavior time, then a UTF-8 extension
 * string with a 16-bit length prefix. The extension is kept as raw text, and nothing in this class
 * parses it.
 */
package com.yy.android.yyedu.course.models.speak;

import com.yy.protocol.sdk.Marshallable;
import com.yy.protocol.sdk.enums.BitType;

import java.nio.ByteBuffer;

/**
 * 单个用户的行为记录
 */
public class UserBehavior extends Marshallable {

    public int uid;
    public int behavior_time;
    /**
     * {"ban_type":1,"ban_limit_type":1,"behavior_limit_time":45} behavior：禁言/解禁时有用，记录操作类型
     * ，{"ban_type":2} behavior：踢人时有用，30分钟。3. behavior：举手/放言时有用，表示用户已举手没上麦/已上麦。
     */
    public String behavior_extend;

    @Override public void unmarshall(ByteBuffer in) {
        super.unmarshall(in);

        // These three values follow the base read with no tags, so their order must match the
        // sender's layout exactly.
        uid = popInt();
        behavior_time = popInt();
        behavior_extend = popString(BitType.BIT_16, "UTF-8");
    }

    @Override public String toString() {
        return "UserBehavior{" + "uid='" + uid + '\'' + ", behavior_time='" + behavior_time + '\''
            + ", behavior_extend='" + behavior_extend + '\'' + '}';
    }
}
