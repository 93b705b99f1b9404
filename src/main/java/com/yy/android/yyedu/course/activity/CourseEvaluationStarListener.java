/*
 * Records a star rating from one of four star views on the course evaluation screen. onStarChoosed
 * matches the view's id against four ids and stores the score in the matching rating field. It
 * also shows the score in that row's label and sets the label to the appraise score colour.
 */
package com.yy.android.yyedu.course.activity;

import android.view.View;

import com.yy.android.yyedu.course.ColorRes;
import com.yy.android.yyedu.course.ViewIds;
import com.yy.android.yyedu.course.widget.AppraiseStarsView;

class CourseEvaluationStarListener implements AppraiseStarsView.OnStarChoosedListener {
    final CourseEvaluationActivity activity;

    CourseEvaluationStarListener(CourseEvaluationActivity courseEvaluationActivity) {
        this.activity = courseEvaluationActivity;
    }

    @Override
    public void onStarChoosed(AppraiseStarsView view, double score) {
        // An id that matches none of the four views is ignored, and all ratings stay unchanged.
        int id = view.getId();
        if (id == ViewIds.apprise_stars_1) {
            this.activity.ratingOne = score;
            // score + "" turns the double into text, so a score of 4.0 shows as "4.0", not "4".
            this.activity.score1Text.setText(score + "");
            this.activity.score1Text.setTextColor(this.activity.getResources().getColor(ColorRes.appraise_score));
        } else if (id == ViewIds.apprise_stars_2) {
            this.activity.ratingTwo = score;
            this.activity.score2Text.setText(score + "");
            this.activity.score2Text.setTextColor(this.activity.getResources().getColor(ColorRes.appraise_score));
        } else if (id == ViewIds.apprise_stars_3) {
            this.activity.ratingThree = score;
            this.activity.score3Text.setText(score + "");
            this.activity.score3Text.setTextColor(this.activity.getResources().getColor(ColorRes.appraise_score));
        } else if (id == ViewIds.apprise_stars_4) {
            this.activity.ratingFour = score;
            this.activity.score4Text.setText(score + "");
            this.activity.score4Text.setTextColor(this.activity.getResources().getColor(ColorRes.appraise_score));
        }
    }
}
