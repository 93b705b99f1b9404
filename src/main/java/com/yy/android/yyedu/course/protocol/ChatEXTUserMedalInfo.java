/*
 * Decodes four short medal counters from a byte array, in the order cute_count, excellent_count,
 * attentive, mic_tested. Only the byte-array unmarshall is overridden here, with no marshall
 * counterpart.
 */
package com.yy.android.yyedu.course.protocol;

import com.yy.protocol.sdk.Marshallable;

public class ChatEXTUserMedalInfo extends Marshallable {

    /*
     * 积极回答问题
     */
    public short cute_count;
    /*
     *优秀表现
     */
    public short excellent_count;
    /*
     *认真听课
     */
    public short attentive;
    /*
     *麦试通
     */
    public short mic_tested;

    @Override public void unmarshall(byte[] buf) {
        super.unmarshall(buf);

        cute_count = popShort();
        excellent_count = popShort();
        attentive = popShort();
        mic_tested = popShort();
    }

    @Override public String toString() {
        return "ChatEXTUserMedalInfo{" + "cute_count=" + cute_count + ", excellent_count=" + excellent_count
            + ", attentive=" + attentive + ", mic_tested=" + mic_tested + '}';
    }
}
