/*
 * After the preceding animation ends, swaps the message view out for the help tips and first
 * background, then slides the question view and consult button up into place while fading in both
 * tip views, all together over 500 ms.
 */
package com.yy.android.yyedu.im.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.yy.android.yyedu.DimenResourceIds;

class ShowPanelListener extends AnimatorListenerAdapter{
	final ConsultFragment owner;
    ShowPanelListener(ConsultFragment owner){
    	this.owner = owner;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
    	// Visibility changes come first so the views being animated are already shown when the set
    	// starts.
    	owner.imMessageView.setVisibility(View.GONE);
        owner.helpTips.setVisibility(View.VISIBLE);
        owner.bgImage1.setVisibility(View.VISIBLE);
        owner.bgImage2.setVisibility(View.GONE);

        // Half the button margin dimension: with 40 px the two views start 20 px below their
        // resting place and move to translation 0.
        int buttonBottomMargin = owner.activity.getResources()
                .getDimensionPixelSize(DimenResourceIds.consult_btn_margin_buttom) / 2;
        ObjectAnimator animation2 = ObjectAnimator.ofFloat(owner.questionView, "translationY",
                buttonBottomMargin, 0);
        animation2.setDuration(500);
        ObjectAnimator animation3 = ObjectAnimator.ofFloat(owner.consultButton, "translationY",
                buttonBottomMargin, 0);
        animation3.setDuration(500);
        ObjectAnimator animation4 = ObjectAnimator.ofFloat(owner.helpTips, "alpha", 0f, 0.5f);
        animation4.setDuration(500);
        ObjectAnimator animation5 = ObjectAnimator
                .ofFloat(owner.helpTipsSecond, "alpha", 0f, 1f);
        animation5.setDuration(500);
        AnimatorSet set2 = new AnimatorSet();
        set2.playTogether(animation2, animation3, animation4, animation5);
        set2.start();
    }
}
