/*
 * After the fade-out animation ends, removes the help tips from layout and fades the message view
 * in from transparent over 700 ms.
 */
package com.yy.android.yyedu.im.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

class FadeOutListener extends AnimatorListenerAdapter {
    final ConsultFragment owner;
    FadeOutListener(ConsultFragment owner){
        this.owner = owner;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        // 隐藏提示，显示消息视图并渐入
        owner.helpTips.setVisibility(View.GONE);
        // Made visible before the alpha animation starts, since an invisible view would not show
        // the fade.
        owner.imMessageView.setVisibility(View.VISIBLE);

        ObjectAnimator animator = ObjectAnimator.ofFloat(owner.imMessageView, "alpha", 0f, 1f);
        animator.setDuration(700);
        animator.start();
    }
}
