/*
 * Decoding and encoding tests for the class suite's, robot's and card messages. Binary messages
 * are built by hand as little-endian buffers that start with a length of 0, the URI and 200, and
 * are then fed to unmarshall. Card messages go through Gson both ways, and their jsonData is a
 * string when sent out but an object when parsed in.
 */
package com.yy.android.yyedu.course.protocol;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yy.android.yyedu.course.protocol.card.CardCommonJsonData;
import com.yy.android.yyedu.course.protocol.card.CardJsonData;
import com.yy.android.yyedu.course.protocol.card.StudentAnswer;
import com.yy.android.yyedu.course.protocol.card.TeacherPubQuestion;
import com.yy.android.yyedu.course.protocol.edusuit.TransparentDataBroadcast;
import com.yy.android.yyedu.course.protocol.robot.resp.RobotLoginResp;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The class suite's, robot's and answer card's messages as they come off and go on the wire. */
public class CourseCodecTest {

    /**
     * 256 bytes is enough for these test packets. The header takes 10 bytes: the length int, the
     * URI int and a short of 200.
     */
    private static ByteBuffer packet(int uri) {
        ByteBuffer b = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0).putInt(uri).putShort((short) 200);
        return b;
    }

    private static byte[] bytes(ByteBuffer b) {
        // Only the bytes up to position are copied, so unmarshall does not see the buffer's unused
        // trailing zeros.
        byte[] out = new byte[b.position()];
        System.arraycopy(b.array(), 0, out, 0, out.length);
        return out;
    }

    private static void putStr16(ByteBuffer b, String s) {
        // The 16-bit length counts chars while the bytes come from the default charset; the two
        // agree only for the ASCII strings used here.
        b.putShort((short) s.length()).put(s.getBytes());
    }

    @Test
    public void robotLoginRespReadsBothListsThenTheCounters() {
        ByteBuffer b = packet(RobotLoginResp.URI);
        b.putShort((short) 1).putShort((short) 0).putInt(9);      // version, resp code, seq
        b.putInt(2).putInt(11).putInt(1).putInt(12).putInt(2);    // current_robot
        b.putInt(1).putInt(13).putInt(3);                         // robot_serial
        // These three ints become the final robot count (30), the heartbeat interval (60) and the
        // whitelist flag (1).
        b.putInt(30).putInt(60).putInt(1);
        RobotLoginResp resp = new RobotLoginResp();
        resp.unmarshall(bytes(b));
        assertEquals(9, resp.getSeq_id());
        assertEquals(2, resp.getCurrent_robot().size());
        assertEquals(1, resp.getRobot_serial().size());
        assertEquals(30, resp.getFinal_robot_count());
        assertEquals(60, resp.getHeartbeat_interval());
        assertEquals(1, resp.getIs_in_channel_white_list());
    }

    @Test
    public void transparentDataKeepsKeysAndValues() {
        // URI 0 is used because the test does not depend on it.
        ByteBuffer b = packet(0);
        // Uid 77, then a count of 2 key/value pairs.
        b.putInt(77).putInt(2);
        putStr16(b, "sharewebon");
        putStr16(b, "1");
        putStr16(b, "shareweburl");
        putStr16(b, "http://127.0.0.1/x");
        TransparentDataBroadcast broadcast = new TransparentDataBroadcast();
        broadcast.unmarshall(bytes(b));
        assertEquals(77, broadcast.getUid());
        // Pairs keep their wire order, so the second pair is at index 1.
        assertEquals("shareweburl", broadcast.getKeyValues().get(1).key);
        assertEquals("http://127.0.0.1/x", broadcast.getKeyValues().get(1).value);
    }

    @Test
    public void studentAnswerRequestIsTheCardJsonTheServerReads() {
        CardCommonJsonData<StudentAnswer> data = new CardCommonJsonData<StudentAnswer>();
        data.setSid(1);
        data.setSsid(2);
        data.setUid(3);
        data.setTuid(4);
        data.setJsonData(new StudentAnswer(1, "MQ==", 0, "bmljaw==", 42));
        CardJsonData<StudentAnswer> request = new CardJsonData<StudentAnswer>();
        request.setCmd(106);
        request.setData(data);

        // Gson reads JSON numbers into a raw Map as Double, so the asserts compare to 106.0,
        // 2000.0 and 4.0.
        Map<?, ?> json = new Gson().fromJson(request.toString(), Map.class);
        assertEquals(106.0, json.get("cmd"));
        Map<?, ?> envelope = (Map<?, ?>) json.get("data");
        // The test never sets from; the value 2000 comes from the request itself.
        assertEquals(2000.0, envelope.get("from"));
        assertEquals(4.0, envelope.get("tuid"));
        // jsonData travels as a JSON text inside a string
        Map<?, ?> answer = new Gson().fromJson((String) envelope.get("jsonData"), Map.class);
        assertEquals("MQ==", answer.get("answer"));
        // questionId is sent as the string "42", not as a number.
        assertEquals("42", answer.get("questionId"));
    }

    @Test
    public void teacherQuestionParsesIntoItsEnvelope() {
        String payload = "{\"cmd\":102,\"error\":0,\"data\":{\"sid\":1,\"ssid\":2,\"uid\":3,\"tuid\":4,"
                + "\"jsonData\":{\"questionId\":42,\"type\":4}}}";
        // The TypeToken keeps the generic argument, so jsonData parses as a TeacherPubQuestion
        // object.
        CardJsonData<TeacherPubQuestion> msg = new Gson().fromJson(payload,
                new TypeToken<CardJsonData<TeacherPubQuestion>>() {}.getType());
        assertEquals(102, msg.getCmd());
        assertEquals(42, msg.getData().getJsonData().getQuestionId());
        assertEquals(4, msg.getData().getJsonData().getType());
    }
}
