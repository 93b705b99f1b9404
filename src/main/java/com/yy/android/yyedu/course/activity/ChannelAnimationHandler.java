/*
 * Runs ChannelActivity's hand-up and mic-countdown animations and some other UI steps from Handler
 * messages, chosen by msg.what. It holds the activity only through a weak reference, so queued
 * messages don't keep it reachable, and a message that arrives after the activity is collected is
 * dropped. Messages 1 and 3 build AnimatorSets that move handupView or micCountdownView onto
 * micImageView and store them in the activity's countdownAnimators and countdownAnimatorSet
 * fields. Their end listeners read activityRef back from this handler. Message 2 closes a hand-up
 * cycle, 21 to 24 release balloons and 4 closes the chat input dialog.
 */
package com.yy.android.yyedu.course.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;

class ChannelAnimationHandler extends Handler {

    /**
     * Raw weak reference to the owning ChannelActivity, also read by HandUpAnimationEndListener
     * and MicEnableAnimationEndListener through this handler.
     */
    WeakReference activityRef;

    public ChannelAnimationHandler(ChannelActivity activity) {
        activityRef = new WeakReference(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A null result means the activity was collected, so the message is ignored rather than
        // touching dead views.
        ChannelActivity activity = (ChannelActivity) activityRef.get();
        if (activity == null)
            return;
        if (msg.what == 1) {
            // Two pixels are added to the hand-up view height before the scale is computed.
            // Example: mic height 48 and handup height 94 give 48 / 96, a final scale of 0.5.
            float viewHeight = 2 + activity.handupView.getHeight();
            // Offsets run from the view centre to the mic-button centre, in int arithmetic, so
            // each /2 truncates. Example: parent left 100, button left 20, width 40, anim view 0
            // to 200 gives dx = 140 - 100 = 40, animated to 39.
            float dx = (activity.bottomView.getLeft() + activity.micImageView.getLeft() + activity.micImageView.getWidth() / 2) - (activity.handupView.getLeft() + activity.handupView.getRight()) / 2;
            // Same centre-to-centre offset on the vertical axis, from the parent top plus the
            // button top and half its height. As with dx, one pixel is subtracted when animating.
            float dy = (activity.bottomView.getTop() + activity.micImageView.getTop() + activity.micImageView.getHeight() / 2) - (activity.handupView.getTop() + activity.handupView.getBottom()) / 2;
            float scale = ((float) activity.micImageView.getHeight()) / viewHeight;
            // Message 1 and message 3 both replace this array and the set on the activity, so
            // those fields only ever point at the latest animation.
            activity.countdownAnimators = new Animator[4];
            activity.countdownAnimators[0] = ObjectAnimator.ofFloat(activity.handupView, "translationX", new float[]{0.0f, dx - 1.0f});
            activity.countdownAnimators[1] = ObjectAnimator.ofFloat(activity.handupView, "translationY", new float[]{0.0f, dy - 1.0f});
            activity.countdownAnimators[2] = ObjectAnimator.ofFloat(activity.handupView, "scaleX", new float[]{1.0f, scale});
            activity.countdownAnimators[3] = ObjectAnimator.ofFloat(activity.handupView, "scaleY", new float[]{1.0f, scale});
            activity.countdownAnimatorSet = new AnimatorSet();
            // Each child gets the same 1000 ms duration so that playTogether finishes all four at
            // the same moment, and the end listener fires once for the whole move.
            activity.countdownAnimators[0].setDuration(1000L);
            activity.countdownAnimators[1].setDuration(1000L);
            activity.countdownAnimators[2].setDuration(1000L);
            activity.countdownAnimators[3].setDuration(1000L);
            activity.countdownAnimatorSet.playTogether(activity.countdownAnimators);
            // Message 1 moves and shrinks the view over 1000 ms, and the end listener restarts
            // handupView.startRun.
            activity.countdownAnimatorSet.addListener(new HandUpAnimationEndListener(this));
            activity.countdownAnimatorSet.start();
        } else if (msg.what == 2) {
            // Message 2 ends a hand-up cycle: the bitmap is released, the view is gone, and
            // countdownIdle is reset so the next click can start again.
            activity.handupView.releaseBitmap();
            activity.handupView.setVisibility(View.GONE);
            activity.countdownIdle = true;
            activity.refreshMicState();
            activity.micImageView.Handup();
        } else if (msg.what == 3) {
            // Message 3 moves micCountdownView onto the mic button without scaling; its end listener
            // enables speaking.
            activity.countdownAnimators = new Animator[2];
            float dx = (activity.bottomView.getLeft() + activity.micImageView.getLeft() + activity.micImageView.getWidth() / 2) - (activity.micCountdownView.getLeft() + activity.micCountdownView.getRight()) / 2;
            float dy = (activity.bottomView.getTop() + activity.micImageView.getTop() + activity.micImageView.getHeight() / 2) - (activity.micCountdownView.getTop() + activity.micCountdownView.getBottom()) / 2;
            activity.countdownAnimators[0] = ObjectAnimator.ofFloat(activity.micCountdownView, "translationX", new float[]{0.0f, dx});
            activity.countdownAnimators[1] = ObjectAnimator.ofFloat(activity.micCountdownView, "translationY", new float[]{0.0f, dy});
            activity.countdownAnimatorSet = new AnimatorSet();
            activity.countdownAnimators[0].setDuration(1000L);
            activity.countdownAnimators[1].setDuration(1000L);
            activity.countdownAnimatorSet.playTogether(activity.countdownAnimators);
            activity.countdownAnimatorSet.start();
            activity.countdownAnimatorSet.addListener(new MicEnableAnimationEndListener(this));
        } else if (msg.what == 21) {
            // Messages 21 to 24 release 1 to 4 balloons (showAtmosphereEffect schedules them).
            activity.releaseBalloons(1);
        } else if (msg.what == 22) {
            activity.releaseBalloons(2);
        } else if (msg.what == 23) {
            activity.releaseBalloons(3);
        } else if (msg.what == 24) {
            activity.releaseBalloons(4);
        } else if (msg.what == 4) {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden before dismiss, while the edit text's window token still
            // belongs to the dialog's window. Flags 0 request a plain hide.
            imm.hideSoftInputFromWindow(activity.chatInputDialog.getmChatEditText().getWindowToken(), 0);
            activity.chatInputDialog.dismiss();
        }
    }

}
