package localapi;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ClassCircleApiTest {
    private static LocalApiServer server;
    private static String student, classmate;

    @BeforeClass
    public static void start() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        student = TicketRegistry.issue(LocalApiServer.DATA_UID);
        classmate = TicketRegistry.issue(50012346L);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static JsonNode bbs(String name, String ticket, String req) throws Exception {
        String body = "ticket=" + ticket + "&bbsReq=" + URLEncoder.encode(req, "UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/mobile/v1/" + name).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.getBytes(StandardCharsets.UTF_8));
        }
        JsonNode r;
        try (InputStream in = c.getInputStream()) {
            r = new ObjectMapper().readTree(in);
        }
        assertEquals(0, r.path("status").path("code").asInt());
        return r.path("data");
    }

    private static String b64(String s) {
        return java.util.Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    /** A published topic leads its forum; a classmate's reply reaches the author's message box, which marks read. */
    @Test
    public void publishReplyAndMessageBox() throws Exception {
        JsonNode pub = bbs("pubTopic", student, "{\"uid\":50012345,\"cid\":1001,\"fid\":1,\"content\":\"" + b64("Mock test tips?") + "\"}");
        assertEquals(0, pub.path("rc").asInt());
        int tid = pub.path("tid").asInt();
        JsonNode list = bbs("getTopicList", student, "{\"cid\":1001,\"fid\":1,\"pageRec\":10,\"pageNo\":1}");
        assertEquals(tid, list.path("topics").get(0).path("tid").asInt());

        assertEquals(0, bbs("postTopic", classmate, "{\"uid\":50012346,\"tid\":" + tid + ",\"cid\":1001,\"fid\":1,\"type\":1,\"content\":\"" + b64("Do one a week.") + "\"}").path("rc").asInt());
        JsonNode posts = bbs("getPostList", student, "{\"cid\":1001,\"tid\":" + tid + ",\"pageRec\":10,\"pageNo\":1}");
        assertEquals(1, posts.path("postCnt").asInt());
        assertEquals("Student Two", posts.path("post").get(0).path("nick").asText());

        JsonNode box = bbs("getMsgBox", student, "{\"uid\":50012345,\"pageRec\":20,\"pageNo\":1}");
        JsonNode newest = box.path("messages").get(0);
        assertEquals(tid, newest.path("tid").asInt());
        assertEquals(0, newest.path("hasdRead").asInt());
        bbs("updateMsgState", student, "{\"uid\":50012345,\"msgids\":[{\"msgid\":" + newest.path("msgid").asInt() + "}]}");
        assertEquals(1, bbs("getMsgBox", student, "{\"uid\":50012345,\"pageRec\":20,\"pageNo\":1}").path("messages").get(0).path("hasdRead").asInt());
    }

    /** Outsiders, students topping topics, other users' boxes and too many @teachers are refused. */
    @Test
    public void refusals() throws Exception {
        assertEquals(1, bbs("getTopicList", classmate, "{\"cid\":1003,\"fid\":1}").path("rc").asInt());
        assertEquals(2, bbs("modifyBbsItem", student, "{\"act\":6,\"cid\":1001,\"tid\":301}").path("rc").asInt());
        assertEquals(2, bbs("getMsgBox", student, "{\"uid\":50012346}").path("rc").asInt());
        assertEquals(3, bbs("getAtUser", student, "{\"cid\":1001}").path("atTeacherLeft").asInt());
        String at = "{\"uid\":50012345,\"cid\":1001,\"fid\":1,\"content\":\"\",\"atUid\":[{\"uid\":60000001}]}";
        for (int i = 0; i < 3; i++) {
            assertEquals(0, bbs("pubTopic", student, at).path("rc").asInt());
        }
        assertEquals(2, bbs("pubTopic", student, at).path("rc").asInt());
    }
}
