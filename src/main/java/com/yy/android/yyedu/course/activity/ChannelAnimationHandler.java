package com.yy.android.yyedu.course.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;

/**
 * Runs hand-up animation steps by message code. The activity is held weakly so pending messages
 * don't keep it alive; once it is collected, messages are dropped.
 */
class ChannelAnimationHandler extends Handler {

    WeakReference activityRef;

    public ChannelAnimationHandler(ChannelActivity activity) {
        activityRef = new WeakReference(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ChannelActivity activity = (ChannelActivity) activityRef.get();
        if (activity == null)
            return;
        if (msg.what == 1) {
            float f = 2 + activity.handUpAnimView.getHeight();
            // Offsets run from the view centre to the mic-button centre, in int arithmetic, so
            // each /2 truncates. Example: parent left 100, button left 20, width 40, anim view 0
            // to 200 gives f2 = 140 - 100 = 40, animated to 39.
            float f2 = (activity.micButtonParent.getLeft() + activity.micButton.getLeft() + activity.micButton.getWidth() / 2) - (activity.handUpAnimView.getLeft() + activity.handUpAnimView.getRight()) / 2;
            float f3 = (activity.micButtonParent.getTop() + activity.micButton.getTop() + activity.micButton.getHeight() / 2) - (activity.handUpAnimView.getTop() + activity.handUpAnimView.getBottom()) / 2;
            // The view shrinks to roughly the button height. Example: button 48, view 190 gives 48
            // / 192 = 0.25.
            float f4 = ((float) activity.micButton.getHeight()) / f;
            activity.countdownAnimators = new Animator[4];
            activity.countdownAnimators[0] = ObjectAnimator.ofFloat(activity.handUpAnimView, "translationX", new float[]{0.0f, f2 - 1.0f});
            activity.countdownAnimators[1] = ObjectAnimator.ofFloat(activity.handUpAnimView, "translationY", new float[]{0.0f, f3 - 1.0f});
            activity.countdownAnimators[2] = ObjectAnimator.ofFloat(activity.handUpAnimView, "scaleX", new float[]{1.0f, f4});
            activity.countdownAnimators[3] = ObjectAnimator.ofFloat(activity.handUpAnimView, "scaleY", new float[]{1.0f, f4});
            activity.countdownAnimatorSet = new AnimatorSet();
            activity.countdownAnimators[0].setDuration(1000L);
            activity.countdownAnimators[1].setDuration(1000L);
            activity.countdownAnimators[2].setDuration(1000L);
            activity.countdownAnimators[3].setDuration(1000L);
            activity.countdownAnimatorSet.playTogether(activity.countdownAnimators);
            // Message 1 moves and shrinks the view over 1000 ms, and the end listener restarts
            // handUpAnimView.startRun.
            activity.countdownAnimatorSet.addListener(new HandUpAnimationEndListener(this));
            activity.countdownAnimatorSet.start();
        } else if (msg.what == 2) {
            // Message 2 ends a hand-up cycle: the bitmap is released, the view is gone, and
            // animationIdle is reset so the next click can start again.
            activity.handUpAnimView.releaseBitmap();
            activity.handUpAnimView.setVisibility(8);
            activity.animationIdle = true;
            activity.refreshMicState();
            activity.micButton.Handup();
        } else if (msg.what == 3) {
            // Message 3 moves micIconView onto the mic button without scaling; its end listener
            // enables speaking.
            activity.countdownAnimators = new Animator[2];
            float f5 = (activity.micButtonParent.getLeft() + activity.micButton.getLeft() + activity.micButton.getWidth() / 2) - (activity.micIconView.getLeft() + activity.micIconView.getRight()) / 2;
            float f6 = (activity.micButtonParent.getTop() + activity.micButton.getTop() + activity.micButton.getHeight() / 2) - (activity.micIconView.getTop() + activity.micIconView.getBottom()) / 2;
            activity.countdownAnimators[0] = ObjectAnimator.ofFloat(activity.micIconView, "translationX", new float[]{0.0f, f5});
            activity.countdownAnimators[1] = ObjectAnimator.ofFloat(activity.micIconView, "translationY", new float[]{0.0f, f6});
            activity.countdownAnimatorSet = new AnimatorSet();
            activity.countdownAnimators[0].setDuration(1000L);
            activity.countdownAnimators[1].setDuration(1000L);
            activity.countdownAnimatorSet.playTogether(activity.countdownAnimators);
            activity.countdownAnimatorSet.start();
            activity.countdownAnimatorSet.addListener(new MicEnableAnimationEndListener(this));
        } else if (msg.what == 21) {
            // Messages 21 to 24 map to hand-up steps 1 to 4.
            activity.showHandUpStep(1);
        } else if (msg.what == 22) {
            activity.showHandUpStep(2);
        } else if (msg.what == 23) {
            activity.showHandUpStep(3);
        } else if (msg.what == 24) {
            activity.showHandUpStep(4);
        } else if (msg.what == 4) {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Called before dismiss() so the token still belongs to the showing dialog.
            imm.hideSoftInputFromWindow(activity.chatDialog.getmChatEditText().getWindowToken(), 0);
            activity.chatDialog.dismiss();
        }
    }

}
