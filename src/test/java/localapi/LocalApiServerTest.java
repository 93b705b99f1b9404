package localapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class LocalApiServerTest {
    private static LocalApiServer server;
    private static String ticket;

    @BeforeClass
    public static void start() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        server.imPollWaitMs = 500;
        ticket = TicketRegistry.issue(LocalApiServer.DATA_UID);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    static int lastCode;

    static String call(String path, String post, String range) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        if (range != null) {
            c.setRequestProperty("Range", range);
        }
        if (post != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) {
                o.write(post.getBytes(StandardCharsets.UTF_8));
            }
        }
        lastCode = c.getResponseCode();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (InputStream in = lastCode < 400 ? c.getInputStream() : c.getErrorStream()) {
            if (in != null) {
                in.transferTo(b);
            }
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    static JsonNode json(String path, String post) throws Exception {
        return new ObjectMapper().readTree(call(path, post, null));
    }

    @Test
    public void calendarKeepsTheAskedMonthAndChecksTheTicket() throws Exception {
        JsonNode dec = json("/mobile/v3/courses/query?month=202701&ticket=" + ticket, null);
        assertEquals(0, dec.path("status").path("code").asInt());
        for (JsonNode item : dec.path("data").path("courseList")) {
            for (JsonNode l : item.path("lessons")) {
                assertTrue(l.path("startTime").asText().startsWith("2027-01"));
            }
        }
        assertEquals(4, json("/mobile/v3/courses/query?month=202603&ticket=" + ticket, null).path("status").path("code").asInt());
        assertEquals(7, json("/mobile/v3/courses/query?month=202701&ticket=wrong", null).path("status").path("code").asInt());
        assertEquals(7, json("/mobile/v3/myCourse?isEnd=2&page=1", null).path("status").path("code").asInt());
    }

    @Test
    public void postedAnswersAreMarkedAgainstTheKey() throws Exception {
        String t = "&ticket=" + ticket;
        json("/mobile/v2/assignment/item/answer?x=1" + t,
                "id=6004&type=4&answers%5B0%5D.subItemId=7003&answers%5B0%5D.content=A&answers%5B1%5D.subItemId=7004&answers%5B1%5D.content=A");
        JsonNode answers = json("/mobile/v2/assignment/item/query?id=6004" + t, null).path("data").path("answer").path("answerList");
        assertEquals(0, answers.get(0).path("answerResult").asInt());
        assertEquals(1, answers.get(1).path("answerResult").asInt());
        assertEquals("B", answers.get(1).path("correctContent").asText());
        JsonNode items = json("/mobile/v2/assignment/items?id=5001" + t, null).path("data").path("items");
        assertEquals(1, items.get(3).path("state").asInt());
        assertEquals(2, items.get(0).path("state").asInt());
    }

    @Test
    public void pricedCourseNeedsAnOrderTheServerMarksPaid() throws Exception {
        String t = "ticket=" + ticket;
        assertEquals(14, json("/mobile/v3/courseApply?" + t, "id=2004").path("status").path("code").asInt());
        JsonNode order = json("/order/create", t + "&courseId=1004&payType=1");
        String id = order.path("result").path("orderId").asText();
        assertEquals(99, order.path("result").path("amount").asInt());
        assertEquals(2001, json("/order/query?orderId=" + id + "&" + t, null).path("code").asInt());
        server.markOrderPaid(id);
        assertEquals(0, json("/order/query?orderId=" + id + "&" + t, null).path("code").asInt());
        assertEquals(13, json("/mobile/v3/courseApply?" + t, "id=2004").path("status").path("code").asInt());
    }

    @Test
    public void freeCourseApplyEnrollsOnce() throws Exception {
        String t = "ticket=" + TicketRegistry.issue(50099999L);
        int before = json("/mobile/v3/courseDetail?courseId=1003", null).path("data").path("applyCount").asInt();
        assertEquals(before + 1, json("/mobile/v3/courseApply?" + t, "id=2003").path("data").path("applyCount").asInt());
        assertEquals(13, json("/mobile/v3/courseApply?" + t, "id=2003").path("status").path("code").asInt());
        assertEquals(2, json("/mobile/v3/courseDetail?courseId=1003&" + t, null).path("data").path("state").asInt());
    }

    @Test
    public void filesResumeFromARange() throws Exception {
        String whole = call("/files/audio/prompt.wav", null, null);
        String tail = call("/files/audio/prompt.wav", null, "bytes=16000-");
        assertEquals(206, lastCode);
        assertEquals(whole.substring(16000), tail);
        call("/files/audio/prompt.wav", null, "bytes=99999-");
        assertEquals(416, lastCode);
        call("/files/../user.json", null, null);
        assertEquals(404, lastCode);
    }

    @Test
    public void sentImMessageComesBackToPoll() throws Exception {
        JsonNode init = json("/im?_cmd=clientInit&_ctype=client&_cid=0&_ticket=" + ticket, null).get(0);
        String q = "&_ctype=client&_cid=" + init.path("conn_id").asLong() + "&xtoken=" + init.path("xtoken").asText();
        assertEquals("false", call("/im?_cmd=poll&_mid=" + init.path("max_mid").asLong() + q, null, null));
        long mid = json("/im?_cmd=sendMessage&text=hello" + q, null).path("data").asLong();
        JsonNode polled = json("/im?_cmd=poll&_mid=" + init.path("max_mid").asLong() + q, null);
        assertEquals("chat", polled.get(0).path("type").asText());
        assertEquals(mid, polled.get(0).path("mid").asLong());
        assertEquals("hello", polled.get(0).path("content").asText());
        call("/im?_cmd=poll&_mid=0&_ctype=client&_cid=" + init.path("conn_id").asLong() + "&xtoken=bad", null, null);
        assertEquals(403, lastCode);
    }
}
