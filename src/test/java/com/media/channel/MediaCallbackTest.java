/*
 * Checks that MediaCallback turns event packets into messages on the handlers registered with a
 * MediaVideoImp. Each test marshals a packet and passes it to onPacket with an event number. It
 * then idles the main looper so the posted messages are handled, and reads the copies collected in
 * received.
 */
package com.media.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bratevik.base.Marshallable;
import com.duowan.mobile.mediaproxy.ChannelSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaCallbackTest {
	/**
	 * Shared by every delivery in a test, so a test that delivers twice clears it in between;
	 * deliver returns this same list.
	 */
	private final List<Message> received = new ArrayList<Message>();
	private final MediaVideoImp media = new MediaVideoImp(null);

	private List<Message> deliver(int event, Marshallable packet) {
		media.addMsgHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Copies the message, because the looper may recycle the original and clear its
				// fields once handleMessage returns.
				received.add(Message.obtain(msg));
			}
		});
		new MediaCallback(media).onPacket(event, packet.marshall());
		shadowOf(Looper.getMainLooper()).idle();
		return received;
	}

	/**
	 * Builds a packet that starts with one 64-bit value followed by 32-bit values in the given
	 * order; ints(99L) holds just 99.
	 */
	private static Marshallable ints(long first, int... rest) {
		Marshallable m = new Marshallable();
		m.pushInt64(first);
		for (int i : rest) {
			m.pushInt(i);
		}
		return m;
	}

	@Test
	public void streamArrivedBecomesStreamEventInState1() {
		// Read back below as userGroupId 7, streamId 42 and publishId 3; the three ints after them
		// are not checked.
		Marshallable packet = ints(7L);
		packet.pushInt64(42L);
		packet.pushInt(3);
		packet.pushInt(1);
		packet.pushInt(0);
		packet.pushInt(0);
		List<Message> msgs = deliver(109, packet);
		assertEquals(1, msgs.size());
		assertEquals(102, msgs.get(0).what);
		VideoStreamEvent e = (VideoStreamEvent) msgs.get(0).obj;
		assertEquals(1, e.state);
		assertEquals(7L, e.userGroupId);
		assertEquals(42L, e.streamId);
		assertEquals(3, e.publishId);
	}

	@Test
	public void audioStreamStopAndRenderStateMapToTheirEvents() {
		Message stop = deliver(106, ints(99L)).get(0);
		assertEquals(202, stop.what);
		assertEquals(99L, ((AudioSpeakerInfo) stop.obj).uid);
		assertEquals(2, ((AudioSpeakerInfo) stop.obj).state);

		Marshallable render = new Marshallable();
		render.pushInt(5);
		// Drops the stop message so index 0 below is the render message; the first delivery's
		// handler is still registered.
		received.clear();
		Message r = deliver(117, render).get(0);
		assertEquals(103, r.what);
		assertEquals(1, ((VideoRenderInfo) r.obj).state);
	}

	@Test
	public void micQueryReportsTheStateThatOpeningReported() {
		media.mChannelSession = new ChannelSession(new Handler(Looper.getMainLooper()));
		// Event 99 yields no message, so this call only registers the collecting handler.
		List<Message> msgs = deliver(99, new Marshallable());
		new OpenMicTask(media).run();
		new QueryMicStateTask(media).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, msgs.size());
		assertEquals(((MicStateInfo) msgs.get(0).obj).state, ((MicStateInfo) msgs.get(1).obj).state);
	}

	@Test
	public void unknownEventIsDropped() {
		assertTrue(deliver(99, new Marshallable()).isEmpty());
	}
}
