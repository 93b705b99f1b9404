/*
 * Step of the welcome sequence: when the previous animation ends, makes the intro text visible and
 * fades it in over 500 ms; FadeInDelayListener then waits before switching to the main view.
 */
package com.yy.android.yyedu.im.ui;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.yy.android.yyedu.AlphaAnimationResourceIds;

class FadeInListener extends AnimatorListenerAdapter {
    final ConsultFragment owner;
    FadeInListener(ConsultFragment owner){
        this.owner = owner;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        // 显示介绍文字并渐入，渐入结束3s后切换到主视图
        owner.introduceText.setVisibility(View.VISIBLE);
        Animator fadeInAnim = AnimatorInflater.loadAnimator(owner.activity,
                AlphaAnimationResourceIds.view_fade_in);
        // Overrides whatever duration the inflated animator resource declares.
        fadeInAnim.setDuration(500);
        fadeInAnim.addListener(new FadeInDelayListener(this));
        fadeInAnim.setTarget(owner.introduceText);
        fadeInAnim.start();
    }
}
