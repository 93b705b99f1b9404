/*
 * Runs a looping loading indicator over a row of views. startLoadingAnimation plays the
 * scale_with_alpha animator on the first view, and its end listener calls runLoadingAnimation,
 * which plays the exit animator on the current view and the incoming animator on the next, then
 * chains again from the incoming animator's end. The loop ends only through the
 * isLoadingAnimationStopped flag, which stopLoadingAnimation sets and the listeners check. The
 * current index is shared by all three methods.
 */
package com.yy.android.yyedu.course.utils;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;

import com.yy.android.yyedu.course.TransitionAnimRes;

public class LoadingAnimation {

    private Context mContext;

    private View[] loadingViews;
    /**
     * Index into loadingViews of the view that last played the incoming animation; start and stop
     * both reset it to 0.
     */
    private int currentPosition = 0;

    boolean isLoadingAnimationStopped = false;

    public LoadingAnimation(Context context) {
        mContext = context;
    }

    public void startLoadingAnimation(View[] views) {
        loadingViews = views;
        currentPosition = 0;
        // The flag and index are reset before the first view plays, so a stopped indicator can be
        // started again.
        isLoadingAnimationStopped = false;
        Animator animator = AnimatorInflater.loadAnimator(mContext, TransitionAnimRes.scale_with_alpha);
        animator.setDuration(1000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isLoadingAnimationStopped) {
                    runLoadingAnimation();
                }
            }
        });
        View target = loadingViews[currentPosition];
        animator.setTarget(target);
        animator.start();
    }

    final void runLoadingAnimation(){
        final Animator incomingAnimator = AnimatorInflater.loadAnimator(mContext, TransitionAnimRes.scale_with_alpha);
        incomingAnimator.setDuration(1000);
        final Animator exitingAnimator = AnimatorInflater.loadAnimator(mContext, TransitionAnimRes.scale_with_alpha_1);
        exitingAnimator.setDuration(1000);
        if (loadingViews == null) {
            return;
        }

        final View exitingView = loadingViews[currentPosition];
        currentPosition++;
        // The index wraps after 2, so only loadingViews[0] to [2] take part and the array needs at
        // least three views; with views a, b, c the order is a, b, c, a and so on.
        if (currentPosition >= 3) {
            currentPosition = 0;
        }
        final View incomingView = loadingViews[currentPosition];

        incomingAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Once stopped, the chain is not extended; instead exitingAnimator is started
                // again on exitingView.
                if (!isLoadingAnimationStopped) {
                    runLoadingAnimation();
                } else {
                    exitingAnimator.start();
                }
            }
        });
        exitingAnimator.setTarget(exitingView);
        exitingAnimator.start();
        incomingAnimator.setTarget(incomingView);
        incomingAnimator.start();
    }

    public void stopLoadingAnimation() {
        isLoadingAnimationStopped = true;
        if (loadingViews != null) {
            for (View view : loadingViews) {
                view.clearAnimation();
            }
        }
        currentPosition = 0;
    }
}
