/*
 * Turns taps on five star images into a rating from 0.5 to 5 in half steps. The rating is stored
 * back into the stars view's shared field, the images are redrawn from it, and the view's
 * listener, if one is set, is told the result. A tap on a star sets a whole rating equal to its
 * position. A tap on the star that already holds that exact whole rating sets it half a star
 * lower.
 */
package com.yy.android.yyedu.course.widget;

import android.view.View;

import com.yy.android.yyedu.R;

/**
 * The listener changes the view's stars and star1 to star5 fields directly, so each branch must
 * set all five images and the number together to keep them matching.
 */
class StarClickListener implements View.OnClickListener {

	private final AppraiseStarsView starsView;

	StarClickListener(AppraiseStarsView appraiseStarsView) {
		this.starsView = appraiseStarsView;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.star1:
			// The exact compare with 1 is why a second tap halves the rating. From any other
			// value, including 0.5, the tap sets one full star.
			if (starsView.stars == 1) {
				// 选中半个星
				starsView.star1.setImageResource(R.drawable.appraise_star_half);
				starsView.star2.setImageResource(R.drawable.appraise_star);
				starsView.star3.setImageResource(R.drawable.appraise_star);
				starsView.star4.setImageResource(R.drawable.appraise_star);
				starsView.star5.setImageResource(R.drawable.appraise_star);
				starsView.stars = 0.5;
			} else {
				// 选中一个星
				starsView.star1.setImageResource(R.drawable.appraise_star_choosed);
				starsView.star2.setImageResource(R.drawable.appraise_star);
				starsView.star3.setImageResource(R.drawable.appraise_star);
				starsView.star4.setImageResource(R.drawable.appraise_star);
				starsView.star5.setImageResource(R.drawable.appraise_star);
				starsView.stars = 1;
			}
			break;

		// Worked case for star 2: from 3 a tap gives 2, a second tap gives 1.5, and a third gives
		// 2 again because 1.5 is not equal to 2.
		case R.id.star2:
			if (starsView.stars == 2) {
				// 选中一个半星
				starsView.star1.setImageResource(R.drawable.appraise_star_choosed);
				starsView.star2.setImageResource(R.drawable.appraise_star_half);
				starsView.star3.setImageResource(R.drawable.appraise_star);
				starsView.star4.setImageResource(R.drawable.appraise_star);
				starsView.star5.setImageResource(R.drawable.appraise_star);
				starsView.stars = 1.5;
			} else {
				// 选中两个星
				starsView.star1.setImageResource(R.drawable.appraise_star_choosed);
				starsView.star2.setImageResource(R.drawable.appraise_star_choosed);
				starsView.star3.setImageResource(R.drawable.appraise_star);
				starsView.star4.setImageResource(R.drawable.appraise_star);
				starsView.star5.setImageResource(R.drawable.appraise_star);
				starsView.stars = 2;
			}
			break;

		case R.id.star3:

			// The same toggle applies to star 3: only a rating of exactly 3 drops to 2.5, and
			// every other value, 2.5 included, goes to 3.
			if (starsView.stars == 3) {
				// 选中两个半星
				starsView.star1.setImageResource(R.drawable.appraise_star_choosed);
				starsView.star2.setImageResource(R.drawable.appraise_star_choosed);
				starsView.star3.setImageResource(R.drawable.appraise_star_half);
				starsView.star4.setImageResource(R.drawable.appraise_star);
				starsView.star5.setImageResource(R.drawable.appraise_star);
				starsView.stars = 2.5;
			} else {
				// 选中三个星
				starsView.star1.setImageResource(R.drawable.appraise_star_choosed);
				starsView.star2.setImageResource(R.drawable.appraise_star_choosed);
				starsView.star3.setImageResource(R.drawable.appraise_star_choosed);
				starsView.star4.setImageResource(R.drawable.appraise_star);
				starsView.star5.setImageResource(R.drawable.appraise_star);
				starsView.stars = 3;
			}
			break;

		case R.id.star4:

			if (starsView.stars == 4) {
				// 选中三个半星
				starsView.star1.setImageResource(R.drawable.appraise_star_choosed);
				starsView.star2.setImageResource(R.drawable.appraise_star_choosed);
				starsView.star3.setImageResource(R.drawable.appraise_star_choosed);
				starsView.star4.setImageResource(R.drawable.appraise_star_half);
				starsView.star5.setImageResource(R.drawable.appraise_star);
				starsView.stars = 3.5;
			} else {
				// 选中四个星
				starsView.star1.setImageResource(R.drawable.appraise_star_choosed);
				starsView.star2.setImageResource(R.drawable.appraise_star_choosed);
				starsView.star3.setImageResource(R.drawable.appraise_star_choosed);
				starsView.star4.setImageResource(R.drawable.appraise_star_choosed);
				starsView.star5.setImageResource(R.drawable.appraise_star);
				starsView.stars = 4;
			}
			break;

		case R.id.star5:

			// The top star works the same way, so 5 drops to 4.5. No branch sets the rating above
			// 5 or below 0.5.
			if (starsView.stars == 5) {
				// 选中四个半星
				starsView.star1.setImageResource(R.drawable.appraise_star_choosed);
				starsView.star2.setImageResource(R.drawable.appraise_star_choosed);
				starsView.star3.setImageResource(R.drawable.appraise_star_choosed);
				starsView.star4.setImageResource(R.drawable.appraise_star_choosed);
				starsView.star5.setImageResource(R.drawable.appraise_star_half);
				starsView.stars = 4.5;
			} else {
				// 选中五个星
				starsView.star1.setImageResource(R.drawable.appraise_star_choosed);
				starsView.star2.setImageResource(R.drawable.appraise_star_choosed);
				starsView.star3.setImageResource(R.drawable.appraise_star_choosed);
				starsView.star4.setImageResource(R.drawable.appraise_star_choosed);
				starsView.star5.setImageResource(R.drawable.appraise_star_choosed);
				starsView.stars = 5;
			}
			break;

		}

		// This runs after the switch on every click. A view whose id matches none of the five
		// stars still reports the unchanged rating.
		if (starsView.onStarChoosedListener != null) {
			starsView.onStarChoosedListener.onStarChoosed(starsView, starsView.stars);
		}

	}

}
