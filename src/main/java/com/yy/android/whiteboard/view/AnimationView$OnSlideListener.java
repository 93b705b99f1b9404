package com.yy.android.whiteboard.view;

public interface AnimationView$OnSlideListener {
    /**
     * Called with a direction value when the view slides.
     */
    void onSlide(int dir);
}
