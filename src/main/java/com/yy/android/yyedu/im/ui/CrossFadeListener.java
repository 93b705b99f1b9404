/*
 * After the preceding animation ends, fades the help tips from full to half opacity while fading
 * the consult button in, both over one second, then clears welcomeShown through
 * CrossFadeEndListener.
 */
package com.yy.android.yyedu.im.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

class CrossFadeListener extends AnimatorListenerAdapter{
    final ConsultFragment owner;
    CrossFadeListener(ConsultFragment owner){
        this.owner = owner;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        // 设置按钮可见以便后面播放渐现动画
        owner.consultButton.setVisibility(View.VISIBLE);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(owner.helpTips, "alpha", 1f, 0.5f);
        animator1.setDuration(1000);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(owner.consultButton, "alpha", 0f, 1f);
        animator2.setDuration(1000);

        AnimatorSet set2 = new AnimatorSet();
        // with() starts both animators together, so the set ends when the 1000 ms pair finishes.
        set2.play(animator1).with(animator2);
        // 提示布局渐隐同时马上咨询按钮渐现，动画播放结束时将标志位welcomeShown设为false
        set2.addListener(new CrossFadeEndListener(this));
        set2.start();
    }
}
