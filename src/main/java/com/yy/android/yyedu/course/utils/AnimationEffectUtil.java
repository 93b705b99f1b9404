package com.yy.android.yyedu.course.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * View animations of the class screen.
 */
public class AnimationEffectUtil {

	private static final long ANSWER_SCALE_DURATION = 300L;

	/**
	 * Grows the answer feedback picture from nothing to full size around its centre; listener
	 * hears when it is done.
	 */
	public static void answerViewScale(View view, Animation.AnimationListener listener) {
		ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setDuration(ANSWER_SCALE_DURATION);
		scale.setAnimationListener(listener);
		view.startAnimation(scale);
	}
}
