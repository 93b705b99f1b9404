/*
 * Listeners sit in a copy-on-write list, so register and unregister may run while a message is
 * being dispatched, and each dispatch walks a snapshot. onMessageArrived reads evType first, then
 * parses the whole message again into PushData of the matching payload class. It calls that type's
 * callback on each listener in turn. Unknown types are ignored. A parse failure, or an exception
 * thrown by a listener, is logged and stops the remaining listeners for that message.
 */
package com.yy.android.yyedu.app;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.data.push.AssignmentChanged;
import com.yy.android.yyedu.data.push.CourseInfoChanged;
import com.yy.android.yyedu.data.push.CourseRemind;
import com.yy.android.yyedu.data.push.PostTopic;
import com.yy.android.yyedu.data.push.Promotion;
import com.yy.android.yyedu.data.push.PushData;
import com.yy.android.yyedu.data.push.TeacherPubTopic;
import com.yy.android.yyedu.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's push hub: takes each message the push client receives, reads its evType (1 course
 * info changed, 2 assignment changed, 3 teacher topic, 4 post, 5 course reminder, 6 promotion),
 * parses the payload and tells every registered listener.
 */
public class AppEventHub implements com.yy.android.educommon.push.PushListener {

	private final List<PushListener> listeners = new CopyOnWriteArrayList<PushListener>();

	public void register(PushListener listener) {
		// Null and repeated registrations are ignored, so each listener is called once per
		// message.
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unregister(PushListener listener) {
		listeners.remove(listener);
	}

	@Override
	public void onMessageArrived(String topic, String message) {
		Logger2.info(this, "push message on %s: %s", topic, message);
		try {
			// getInt throws JSONException when evType is missing or can't be read as an int; it is
			// caught below and the message dropped.
			int type = new JSONObject(message).getInt("evType");
			switch (type) {
			case 1: {
				PushData<CourseInfoChanged> pd = parse(message, CourseInfoChanged.class);
				for (PushListener listener : listeners) {
					listener.onCourseInfoChanged(this, pd);
				}
				break;
			}
			case 2: {
				PushData<AssignmentChanged> pd = parse(message, AssignmentChanged.class);
				for (PushListener listener : listeners) {
					listener.onAssignmentChanged(this, pd);
				}
				break;
			}
			case 3: {
				PushData<TeacherPubTopic> pd = parse(message, TeacherPubTopic.class);
				for (PushListener listener : listeners) {
					listener.onTeacherPubTopic(this, pd);
				}
				break;
			}
			case 4: {
				PushData<PostTopic> pd = parse(message, PostTopic.class);
				for (PushListener listener : listeners) {
					listener.onPostTopic(this, pd);
				}
				break;
			}
			case 5: {
				PushData<CourseRemind> pd = parse(message, CourseRemind.class);
				for (PushListener listener : listeners) {
					listener.onCourseRemind(this, pd);
				}
				break;
			}
			case 6: {
				PushData<Promotion> pd = parse(message, Promotion.class);
				for (PushListener listener : listeners) {
					listener.onPromotion(this, pd);
				}
				break;
			}
			default:
				break;
			}
		} catch (JSONException e) {
			Logger2.logException(this, e);
		} catch (Exception e) {
			Logger2.logException(this, e);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T> PushData<T> parse(String message, Class<T> type) throws Exception {
		// The result is used as PushData<T>, with T the payload class passed in; the annotation
		// covers that unchecked use.
		return JsonUtils.fromJsonParametric(message, PushData.class, type);
	}

	@Override
	public void onConnectionLost() {
		Logger2.warn(this, "push connection lost");
	}

	@Override
	public void onError(String description) {
		Logger2.error(this, "push error: %s", description);
	}
}
