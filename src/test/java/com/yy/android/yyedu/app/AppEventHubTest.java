/*
 * Feeds raw JSON push messages into the application's pushHub and records the payloads it hands to
 * a listener that implements every PushListener callback. Each message carries an evType and a
 * data object. The test expects evType 2 to arrive as AssignmentChanged and evType 5 as
 * CourseRemind, in that order. An unknown type, text that is not JSON, and a message sent after
 * unregister all produce no callback, so exactly two payloads are recorded.
 */
package com.yy.android.yyedu.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.yy.android.yyedu.data.push.AssignmentChanged;
import com.yy.android.yyedu.data.push.CourseInfoChanged;
import com.yy.android.yyedu.data.push.CourseRemind;
import com.yy.android.yyedu.data.push.PostTopic;
import com.yy.android.yyedu.data.push.Promotion;
import com.yy.android.yyedu.data.push.PushData;
import com.yy.android.yyedu.data.push.TeacherPubTopic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppEventHubTest {

	/**
	 * Every callback appends pd.getData() to one shared list, so the list order is the delivery
	 * order across all types.
	 */
	static class Recorder implements PushListener {
		final List<Object> got = new ArrayList<Object>();

		public void onCourseInfoChanged(AppEventHub hub, PushData<CourseInfoChanged> pd) {
			got.add(pd.getData());
		}

		public void onAssignmentChanged(AppEventHub hub, PushData<AssignmentChanged> pd) {
			got.add(pd.getData());
		}

		public void onTeacherPubTopic(AppEventHub hub, PushData<TeacherPubTopic> pd) {
			got.add(pd.getData());
		}

		public void onPostTopic(AppEventHub hub, PushData<PostTopic> pd) {
			got.add(pd.getData());
		}

		public void onCourseRemind(AppEventHub hub, PushData<CourseRemind> pd) {
			got.add(pd.getData());
		}

		public void onPromotion(AppEventHub hub, PushData<Promotion> pd) {
			got.add(pd.getData());
		}
	}

	@Test
	public void pushMessagesReachRegisteredListenersByType() {
		Recorder r = new Recorder();
		YYEduApplication.pushHub.register(r);
		YYEduApplication.pushHub.onMessageArrived("t",
				"{\"evType\":2,\"data\":{\"courseId\":1001,\"assignmentId\":5001,\"op\":0}}");
		YYEduApplication.pushHub.onMessageArrived("t", "{\"evType\":5,\"data\":{\"channel\":88880001,\"info\":\"soon\",\"time\":1}}");
		// Neither the unknown evType 99 nor the "not json" text may throw into the test or reach
		// the listener.
		YYEduApplication.pushHub.onMessageArrived("t", "{\"evType\":99,\"data\":{}}");
		YYEduApplication.pushHub.onMessageArrived("t", "not json");
		YYEduApplication.pushHub.unregister(r);
		// After unregister, this evType 1 message must not be recorded.
		YYEduApplication.pushHub.onMessageArrived("t", "{\"evType\":1,\"data\":{}}");

		assertEquals(2, r.got.size());
		AssignmentChanged a = (AssignmentChanged) r.got.get(0);
		assertEquals(5001L, a.getAssignmentId());
		CourseRemind remind = (CourseRemind) r.got.get(1);
		assertNotNull(remind);
		// The "channel" number 88880001 from the JSON must come back unchanged from getChannel.
		assertEquals(88880001L, remind.getChannel());
	}
}
