/*
 * Animator listener that, once its animation ends, starts the fragment's welcome animation and
 * then either fades in the service name or shows the main view, as chosen by show.
 */
package com.yy.android.yyedu.im.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationEndListener extends AnimatorListenerAdapter{
    final ConsultFragment owner;
    final boolean show;
    AnimationEndListener(ConsultFragment owner,  boolean show){
        this.owner = owner;
        this.show = show;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        owner.startWelcomeAnimation();
        if (show){
            owner.fadeInServiceName();
        }else{
            owner.showMainView();
        }
    }
    
}
