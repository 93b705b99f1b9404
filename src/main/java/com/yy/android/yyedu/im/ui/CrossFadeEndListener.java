/*
 * Ends the cross-fade by clearing the fragment's welcomeShown flag, reached through the owning
 * CrossFadeListener.
 */
package com.yy.android.yyedu.im.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CrossFadeEndListener extends AnimatorListenerAdapter{
    final CrossFadeListener owner;
    CrossFadeEndListener(CrossFadeListener owner){
        this.owner = owner;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        owner.owner.welcomeShown = false;
    }
}
