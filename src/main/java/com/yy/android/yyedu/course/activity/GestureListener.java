/*
 * Gesture callbacks for the channel screen, reached through the GestureTouchListener owner for
 * both the activity and touchArea. A single tap toggles the top bar. An upward fling that starts
 * inside touchArea hides the chat panel, opens chatHistoryWindow at the centre of channelParent,
 * and reports the event.
 */
package com.yy.android.yyedu.course.activity;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.yy.android.yyedu.course.stat.StatReporter;

class GestureListener implements GestureDetector.OnGestureListener {
    final GestureTouchListener owner;

    GestureListener(GestureTouchListener ownerGestureTouchListener) {
        owner = ownerGestureTouchListener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        owner.activity.toggleTopBar();
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    /**
     * Returning true here lets the GestureDetector keep following the gesture so that onFling and
     * onSingleTapUp can fire. The touch listener returns this result to the view.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {

        if (owner.touchArea.contains(e1.getX(), e1.getY())) {
            // The fling must rise more than it moves sideways. For example, from (100,800) to
            // (160,500) the sideways move is 60 and the rise is 300, so history opens. A downward
            // fling gives a negative rise and never passes.
            if (Math.abs(e1.getX() - e2.getX())
                    < e1.getY() - e2.getY()) {
                owner.activity.chatPanelContent.setVisibility(View.GONE);
                owner.activity.chatHistoryWindow.showAtLocation(
                        owner.activity.channelParent, Gravity.CENTER, 0, 0);
                StatReporter.reportChatHistory(owner.activity.getApplicationContext());
                return true;
            }
        }
        return false;
    }
}
