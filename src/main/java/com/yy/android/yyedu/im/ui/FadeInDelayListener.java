/*
 * When the intro text fade-in ends, schedules HideRunnable on the service name view to show the
 * main view 3000 ms later.
 */
package com.yy.android.yyedu.im.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FadeInDelayListener extends AnimatorListenerAdapter{
    final FadeInListener owner;
    FadeInDelayListener(FadeInListener owner){
        this.owner = owner;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        owner.owner.serviceName.postDelayed(new HideRunnable(this), 3000);
    }
    
}
