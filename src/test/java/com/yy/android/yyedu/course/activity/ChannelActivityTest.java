/*
 * These Robolectric tests drive ChannelActivity through the YYSdk test double. Before each test,
 * signIn logs in and takes the login's pending svc traffic out of the way. enter then opens the
 * class screen for sid 1234 and sub-sid 5678, and leave runs its lifecycle to the end. Incoming
 * data is pushed with YYSdk.deliver as svc packets, which hold a type and then a 32-bit-length
 * payload. Outgoing requests are read back from YYSdk.takeSvcRequests and matched by type and
 * target sid, with polling because the activity sends some of them from another thread. Cards
 * (JSON with a cmd field) travel as type 10097, edu-suit proto packets as 10063 and whiteboard
 * packets as 10051.
 */
package com.yy.android.yyedu.course.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.util.Base64;

import com.bratevik.base.Marshallable;
import com.bratevik.jni.YYSdk;
import com.bratevik.outlet.LoginRequest;
import com.bratevik.outlet.SessEvent;
import com.bratevik.outlet.SvcEvent;
import com.yy.android.whiteboard.model.data.broadcast.FrameInfoPacket;
import com.yy.android.whiteboard.model.data.broadcast.GoFrameReqPacket;
import com.yy.android.whiteboard.model.data.resp.LoginResp;
import com.yy.android.whiteboard.view.AnimationView;
import com.yy.android.yyedu.course.CourseApp;
import com.yy.android.yyedu.course.R;
import com.yy.android.yyedu.course.ViewIds;
import com.yy.android.yyedu.course.models.ChatLineWrapper;
import com.yy.android.yyedu.course.protocol.edusuit.BeginClassNotice;
import com.yy.android.yyedu.course.protocol.edusuit.EndClassNotice;
import com.yy.android.yyedu.course.protocol.edusuit.req.AddOnReadyReq;
import com.yy.android.yyedu.course.protocol.edusuit.req.ClassroomBehaviorReq;
import com.yy.mobile.YYHandler;
import com.yy.protocol.sdk.ProtoPacket;

import localapi.LocalApiServer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest {

    /**
     * Records the app ids of the latest subscribe result. Its handlers run on the main looper, so
     * they fire only when a test idles that looper, and a later result replaces an earlier one.
     */
    static class Subscriptions extends YYHandler {
        int[] appIds;

        Subscriptions() {
            super(Looper.getMainLooper());
        }

        @MessageHandler(message = 2)
        public void onSubscribe(SvcEvent.ETSvcSubscribeRes e) {
            appIds = e.mAppIds;
        }
    }

    private CourseApp app;
    /**
     * Null until enter runs; leave uses it to finish the activity's lifecycle.
     */
    private ActivityController<ChannelActivity> channel;

    @Before
    public void signIn() {
        app = (CourseApp) RuntimeEnvironment.getApplication();
        app.getLogin().sendRequest(new LoginRequest.LoginReqLogin("student01", "pass1234"));
        // Idling runs the login callbacks posted to the main thread before any class screen is
        // built.
        shadowOf(Looper.getMainLooper()).idle();
        // Taking the pending svc requests here keeps the login's traffic out of what later
        // searches through sent requests see.
        YYSdk.takeSvcRequests(1);
    }

    private ChannelActivity enter() {
        // buildClassIntent needs a context, so a bare started activity stands in as the caller.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = ChannelActivity.buildClassIntent(caller, 1234, 5678, 0L, 0L, "Lesson", "Teacher", "Student One");
        channel = Robolectric.buildActivity(ChannelActivity.class, intent).setup();
        // The join work that setup posts must run before the tests read the session or the views.
        shadowOf(Looper.getMainLooper()).idle();
        return channel.get();
    }

    /** Leaving the class stops its work thread, timers and whiteboard session. */
    @After
    public void leave() {
        if (channel != null) {
            // Pause, stop and destroy follow the Android lifecycle order, which a controller
            // expects.
            channel.pause().stop().destroy();
        }
    }

    /** Waits until the work thread has sent svc data of the given type; returns those payloads. */
    private static List<byte[]> sentData(List<byte[]> sent, int svcType, int sid) throws InterruptedException {
        // Polls for at most 50 rounds 20 ms apart (about one second) and stops after the first
        // round that finds a match.
        List<byte[]> found = new ArrayList<byte[]>();
        for (int i = 0; i < 50 && found.isEmpty(); i++) {
            // Taken requests leave the SDK queue, so they pile up in the caller's list. Passing
            // the same list to a later search lets it find a packet that an earlier wait had
            // already taken out.
            sent.addAll(YYSdk.takeSvcRequests(1));
            for (byte[] req : sent) {
                Marshallable m = new Marshallable();
                m.unmarshall(req);
                int type = m.popInt();
                int toSid = m.popInt();
                // The third int is skipped here; the chat test shows it holding the sub-sid, 5678.
                m.popInt();
                if (type == svcType && toSid == sid) {
                    found.add(m.popBytes32());
                }
            }
            if (found.isEmpty()) {
                Thread.sleep(20);
            }
        }
        return found;
    }

    @Test
    public void joiningSubscribesTheClassServicesAndSendsTheReadyRequest() throws Exception {
        Subscriptions subscriptions = new Subscriptions();
        // The handler is added before entering so that the subscribe result sent during the join
        // is caught.
        app.getHandlerMgr().add(subscriptions);

        ChannelActivity activity = enter();

        assertEquals(5678, app.getSession().getSubSid());
        // The title counts the sub-channel's users that the channel server gives: the student.
        android.widget.TextView title = activity.topPopup.getContentView().findViewById(R.id.class_name);
        assertEquals("Lesson (1\u4eba) ", title.getText().toString());
        // The subscription covers six app ids in this order, including the 10051, 10063 and 10097
        // types the other tests use.
        assertArrayEquals(new int[] {15003, 31, 10051, 10097, 10063, 50030}, subscriptions.appIds);
        List<byte[]> sent = new ArrayList<byte[]>();
        // The ready request goes as type 10063 to sid 1234, and its payload is a ProtoPacket whose
        // URI names AddOnReadyReq.
        List<byte[]> ready = sentData(sent, 10063, 1234);
        assertTrue(!ready.isEmpty());
        ProtoPacket packet = new ProtoPacket();
        packet.unmarshall(ready.get(0));
        assertEquals(AddOnReadyReq.URI, packet.getUri());
        // Reuses sent so that a 50030 request already taken while waiting for 10063 is still
        // counted.
        assertTrue(!sentData(sent, 50030, 1234).isEmpty());
    }

    @Test
    public void classDataIsRoutedByServiceType() {
        ChannelActivity activity = enter();

        // Card cmd 2175 sets the flower count; the first delivery sends it with 3.
        String card = "{\"cmd\":2175,\"error\":0,\"data\":{\"sid\":1234,\"ssid\":5678,\"jsonData\":{\"flower\":3}}}";
        deliverSvc(10097, card.getBytes());
        assertEquals(3, activity.flowerCount);

        // The same card sent as another service type reaches no card handler.
        deliverSvc(15003, card.replace("\"flower\":3", "\"flower\":7").getBytes());
        assertEquals(3, activity.flowerCount);
    }
    /**
     * Wraps the payload as an svc packet and delivers it, then idles the main looper so its
     * handlers have run when this returns.
     */
    private static void deliverSvc(int svcType, byte[] payload) {
        YYSdk.deliver(4, 1, svc(svcType, payload).marshall());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theEndOfAnUnratedLessonOpensTheRatingScreen() {
        ChannelActivity activity = enter();
        // Both notices get their URI set before they are marshalled; the teacher uid 777 set on
        // the begin notice is what the rating intent must carry.
        BeginClassNotice begin = new BeginClassNotice();
        begin.setUri(BeginClassNotice.URI);
        begin.setTeacherUid(777);
        EndClassNotice end = new EndClassNotice();
        end.setUri(EndClassNotice.URI);
        // The lesson query reports appraised 0, which marks the lesson as unrated and so makes the
        // end of class open the rating screen.
        String query = "{\"cmd\":131,\"error\":0,\"data\":{\"sid\":1234,\"ssid\":5678,\"jsonData\":"
                + "{\"courseId\":11,\"classId\":22,\"lessonId\":33,\"lessonIdx\":2,\"appraised\":0}}}";

        // The class start shows the status view's loading dots, which animate for as long as the
        // class screen lives, so the main looper is stepped a bounded number of tasks.
        Marshallable[] packets = {svc(10063, begin.marshall()), svc(10097, query.getBytes()), svc(10063, end.marshall())};
        // All three packets are queued before any task runs, so they are handled in order: begin,
        // query, end.
        for (Marshallable packet : packets) {
            YYSdk.deliver(4, 1, packet.marshall());
        }
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }

        // The extras trace back to the packets: 777 from the begin notice, and lessonId 33 and
        // lessonIdx 2 from the query card.
        Intent rating = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseEvaluationActivity.class.getName(), rating.getComponent().getClassName());
        assertEquals(777L, rating.getLongExtra("teacherUid", -1));
        assertEquals(33L, rating.getLongExtra("lessonId", -1));
        assertEquals(2, rating.getIntExtra("lessonIdx", -1));
    }

    @Test
    public void chatLinesGoOutAndAFourthRepeatIsRefused() {
        ChannelActivity activity = enter();
        // Each round opens the chat input, types the same line, sends it and idles, so the same
        // text is sent four times.
        for (int i = 0; i < 4; i++) {
            activity.findViewById(ViewIds.show_chat_view).performClick();
            activity.chatInputDialog.getmChatEditText().setText("hello");
            activity.chatInputDialog.findViewById(ViewIds.btn_send).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<byte[]> chats = YYSdk.takeSvcRequests(4);
        // Only three of the four identical sends reach the SDK; the fourth is refused locally.
        assertEquals(3, chats.size());
        assertEquals(View.VISIBLE, activity.chatPanelContent.getVisibility());
        Marshallable chat = new Marshallable();
        chat.unmarshall(chats.get(0));
        // A chat request's header holds type 31, sid 1234 and the sub-sid 5678.
        assertEquals(31, chat.popInt());
        assertEquals(1234, chat.popInt());
        assertEquals(5678, chat.popInt());
        // The refusal shows in the chat panel as a local line that ends with the
        // chat_repeat_limited text.
        ChatLineWrapper last = activity.chatLineWrappers.get(activity.chatLineWrappers.size() - 1);
        assertTrue(last.text.toString().endsWith(activity.getString(R.string.chat_repeat_limited)));
    }

    /** Being moved to another sub-channel (tuo-ren) resets the class, which stays open. */
    @Test
    public void aMoveToAnotherSubChannelKeepsTheClassOpen() {
        ChannelActivity activity = enter();
        SessEvent.ETSessTuoRen move = new SessEvent.ETSessTuoRen();
        // 5679 is a sub-channel other than the 5678 the class joined.
        move.pid = 5679;
        activity.onTuoRen(move);
        assertTrue(!activity.isFinishing());
        // Resetting the class drops its video controller.
        assertTrue(activity.channelVideoController == null);
    }

    /** A muted student stays muted when the teacher mutes and unmutes another student's text. */
    @Test
    public void anotherStudentsTextMuteLeavesOwnMuteAsItIs() {
        ChannelActivity activity = enter();
        SessEvent.ETSessDisableVoiceText mute = new SessEvent.ETSessDisableVoiceText();
        // Type 1 with the student's own uid, and mDisable true, mutes the local user's text.
        mute.mType = 1;
        mute.mDisable = true;
        mute.mUid = (int) activity.localUid;
        activity.onDisableVoiceText(mute);
        SessEvent.ETSessDisableVoiceText other = new SessEvent.ETSessDisableVoiceText();
        other.mType = 1;
        other.mDisable = true;
        // This event names a different uid, so it must not change the local mute flag.
        other.mUid = (int) activity.localUid + 1;
        activity.onDisableVoiceText(other);
        assertTrue(activity.chatMutedSelf);
    }

    @Test
    public void aKickOffElsewhereClosesTheClass() {
        ChannelActivity activity = enter();
        // The kick-off broadcast goes out through the application, and idling delivers it to the
        // activity's receiver.
        app.sendBroadcast(new Intent("com.yy.android.yyedu.ACTION_LOGIN_KICKOFF"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingBeforeTheChatBoxWasOpenedClosesTheClass() {
        ChannelActivity activity = enter();
        // Pressing back asks for confirmation in a dialog instead of leaving at once.
        activity.onBackPressed();
        // "退出" is the dialog's right button.
        ShadowDialog.getLatestDialog().findViewById(com.yy.android.yyedu.ViewIds.comment_dialog_right_button).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The teacher's question (card 102) through the SDK, answered B: card 106 with the answer goes out. */
    private List<byte[]> answerQuestion(ChannelActivity activity) throws InterruptedException {
        // A cmd 102 card from teacher 777 publishes question 42 with type 4.
        deliverSvc(10097, ("{\"cmd\":102,\"error\":0,\"data\":{\"sid\":1234,\"ssid\":5678,\"tuid\":777,"
                + "\"jsonData\":{\"questionId\":42,\"type\":4}}}").getBytes());
        // For type 4 the answer pad shows choice D but not E.
        assertTrue(activity.findViewById(ViewIds.answer_button_d).isShown());
        assertTrue(!activity.findViewById(ViewIds.answer_button_e).isShown());
        // Choose B, then submit it.
        activity.findViewById(ViewIds.answer_button_b).performClick();
        activity.findViewById(ViewIds.answer_submit_button).performClick();
        return sentCards(new ArrayList<byte[]>(), 106);
    }

    /**
     * Matches on "cmd":N followed by a comma, so a search for 106 skips a card with cmd 1060. Each
     * of its up to 50 rounds runs a full sentData poll.
     */
    private static List<byte[]> sentCards(List<byte[]> sent, int cmd) throws InterruptedException {
        List<byte[]> found = new ArrayList<byte[]>();
        for (int i = 0; i < 50 && found.isEmpty(); i++) {
            for (byte[] card : sentData(sent, 10097, 1234)) {
                if (new String(card).contains("\"cmd\":" + cmd + ",")) {
                    found.add(card);
                }
            }
            if (found.isEmpty()) {
                Thread.sleep(20);
            }
        }
        return found;
    }

    @Test
    public void aCardQuestionIsShownAndTheStudentsAnswerGoesOut() throws Exception {
        ChannelActivity activity = enter();
        List<byte[]> answers = answerQuestion(activity);

        assertEquals(1, answers.size());
        JSONObject data = new JSONObject(new String(answers.get(0))).getJSONObject("data");
        assertEquals(5678, data.getInt("ssid"));
        // jsonData arrives as a string that holds JSON, so it is parsed a second time.
        JSONObject answer = new JSONObject(data.getString("jsonData"));
        assertEquals(42, answer.getLong("questionId"));
        // Choice B travels as the Base64 text of "2".
        assertEquals("2", new String(Base64.decode(answer.getString("answer"), Base64.DEFAULT)));
    }

    @Test
    public void aRightAnswerSendsAFlowerToTheTeacher() throws Exception {
        ChannelActivity activity = enter();
        answerQuestion(activity);
        // Card 111 reports the answer for question 42 together with a flower count of 3.
        deliverSvc(10097, ("{\"cmd\":111,\"error\":0,\"data\":{\"sid\":1234,\"ssid\":5678,"
                + "\"jsonData\":{\"questionId\":42,\"answer\":\"Mg==\",\"flowers\":3}}}").getBytes());

        // After this, the activity sends card 220 to the teacher.
        List<byte[]> flowers = sentCards(new ArrayList<byte[]>(), 220);
        assertEquals(1, flowers.size());
        JSONObject flower = new JSONObject(new String(flowers.get(0))).getJSONObject("data").getJSONObject("jsonData");
        // The flower card carries num 1 and sum 2, and the local count ends at 2.
        assertEquals(1, flower.getInt("num"));
        assertEquals(2, flower.getInt("sum"));
        assertEquals(2, activity.flowerCount);
    }

    @Test
    public void tappingTheHandUpViewSendsAHandUp() throws Exception {
        ChannelActivity activity = enter();
        activity.findViewById(ViewIds.handup_view).performClick();

        ClassroomBehaviorReq handUp = null;
        List<byte[]> sent = new ArrayList<byte[]>();
        // Polls until a hand-up packet turns up among the 10063 requests, for at most 50 rounds.
        for (int i = 0; i < 50 && handUp == null; i++) {
            for (byte[] data : sentData(sent, 10063, 1234)) {
                ProtoPacket packet = new ProtoPacket();
                packet.unmarshall(data);
                // Among the 10063 payloads, only the one whose URI is ClassroomBehaviorReq is
                // decoded.
                if (packet.getUri() == ClassroomBehaviorReq.URI) {
                    // The constructor values are placeholders that unmarshall overwrites.
                    handUp = new ClassroomBehaviorReq(0, (short) 0);
                    handUp.unmarshall(data);
                }
            }
            Thread.sleep(handUp == null ? 20 : 0);
        }
        // The hand-up is sent as behavior 1 and operation 1, from the uid of the app's session id.
        assertEquals(1, handUp.getBehavior());
        assertEquals(1, handUp.getOperation());
        assertEquals((int) app.getSessionId(), handUp.getUid());
    }

    /** The teacher's page (frame info naming the local server's paks) is turned to: the view shows its picture. */
    @Test
    public void aWhiteboardFrameFromTheServersPakIsShown() throws Exception {
        // Port 0 lets the server choose a free port, and baseUrl reports it.
        LocalApiServer server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        try {
            ChannelActivity activity = enter();
            String wb = server.baseUrl() + "/files/wb/";
            // A little-endian LoginResp is built by hand: a header with length 0, the URI and 200,
            // then the fields that follow it.
            ByteBuffer login = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
            // "s1" is written with a 2-byte length; it is the session string that the frame and
            // go-frame packets repeat.
            login.putInt(0).putInt(LoginResp.URI).putShort((short) 200).putShort((short) 0).putShort((short) 2).put("s1".getBytes());
            login.putInt(30000).putInt(100).putInt(5).putShort((short) 10).putShort((short) 20).putInt(5678).putInt(1).putInt(1).put((byte) 1).putShort((short) 0).putLong(1L);
            // The opaque field names the layout pak and the content pak on the local server,
            // followed by 640 and 480.
            String opaque = "||" + wb + "lesson3001-layout.pak|" + wb + "lesson3001.pak|640|480";
            ByteBuffer frame = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
            // The frame info is for sub-sid 5678 and names frame "1500_a", whose 6-byte length
            // comes first.
            frame.putInt(0).putInt(FrameInfoPacket.URI).putShort((short) 200).putShort((short) 2).put("s1".getBytes()).putInt(5678);
            frame.putShort((short) 6).put("1500_a".getBytes()).putShort((short) opaque.length()).put(opaque.getBytes());
            frame.putInt(0).putInt(0).putInt(0).putLong(1L);
            // Order matters: login, then the frame info, then the request to go to that frame.
            deliverSvc(10051, login.array());
            deliverSvc(10051, frame.array());
            deliverSvc(10051, new GoFrameReqPacket("1500_a", "s1", 5678, 0L).marshall());

            AnimationView board = activity.whiteboardView.getAnimationView();
            // Waits at most 200 rounds of 20 ms, running whatever other threads posted to the main
            // looper, until the view has a background bitmap.
            for (int i = 0; i < 200 && board.getBackgroundBitmap() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).runToEndOfTasks();
            }
            // The picture shown comes out of the pak as frame1.png.
            assertTrue(board.getBackgroundPath().endsWith("frame1.png"));
            assertTrue(board.getBackgroundBitmap() != null);
        } finally {
            // Stopping the server in finally frees its port even when an assertion fails.
            server.stop();
        }
    }

    /**
     * An incoming svc packet is the type followed by the payload with a 32-bit length.
     */
    private static Marshallable svc(int svcType, byte[] payload) {
        Marshallable data = new Marshallable();
        data.pushInt(svcType);
        data.pushBytes32(payload);
        return data;
    }
}
