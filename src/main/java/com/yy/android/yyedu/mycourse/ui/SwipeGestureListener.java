/*
 * Detects a mostly horizontal fling on the calendar and moves to the previous or next month. The
 * fragment's swipeThreshold and minFlingVelocity must both be exceeded.
 */
package com.yy.android.yyedu.mycourse.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SwipeGestureListener implements GestureDetector.OnGestureListener {
    final CalendarFragment fragment;

    SwipeGestureListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning false from onDown lets other views keep handling the touch.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Each delta is start minus end, so a positive deltaX means the finger moved left.
        int deltaX = (int) (e1.getX() - e2.getX());
        int deltaY = (int) (e1.getY() - e2.getY());
        // The fling counts only when the horizontal distance is larger than the vertical one, so
        // vertical scrolling does not change the month.
        if (Math.abs(deltaX) > Math.abs(deltaY)) {
            if (Math.abs(deltaX) > fragment.swipeThreshold && Math.abs(velocityX) > fragment.minFlingVelocity) {
                // A finger moving from x=100 to x=300 gives deltaX -200. With a positive velocityX
                // this shows the previous month, provided 200 and the velocity exceed the
                // fragment's limits.
                if ((velocityX > 0) && (deltaX < 0)) {
                    // 向右滑动Fling
                    fragment.showPreviousMonth();
                    return true;
                }
                if ((velocityX < 0) && (deltaX > 0)) {
                    // 向左滑动Fling
                    fragment.showNextMonth();
                    return true;
                }
            }
        }
        // Flings that are vertical, too short, too slow or have a mismatched direction return
        // false and are not consumed.
        return false;
    }

}
