package com.yy.android.yyedu.course.activity;

import android.view.View;

import com.yy.android.yyedu.course.ColorRes;
import com.yy.android.yyedu.course.ViewIds;
import com.yy.android.yyedu.course.widget.AppraiseStarsView;

/**
 * Routes a star choice to one of four score slots, picked by the id of the stars view that fired.
 * A view whose id matches none of the four is ignored.
 */
class CourseEvaluationStarListener implements AppraiseStarsView.OnStarChoosedListener {
    final CourseEvaluationActivity activity;

    CourseEvaluationStarListener(CourseEvaluationActivity courseEvaluationActivity) {
        this.activity = courseEvaluationActivity;
    }

    @Override // com.yy.android.yyedu.course.widget.AppraiseStarsView.OnStarChoosedListener
    public void onStarChoosed(View view, double score) {
        int id = view.getId();
        if (id == ViewIds.apprise_stars_1) {
            this.activity.firstScore = score;
            // Concatenation uses Double's string form, so a score of 4.0 shows as "4.0", not "4".
            this.activity.firstScoreText.setText(score + "");
            // The colour is set on every choice, so the text keeps the score colour once any score
            // is picked.
            this.activity.firstScoreText.setTextColor(this.activity.getResources().getColor(ColorRes.appraise_score));
        } else if (id == ViewIds.apprise_stars_2) {
            this.activity.secondScore = score;
            this.activity.secondScoreText.setText(score + "");
            this.activity.secondScoreText.setTextColor(this.activity.getResources().getColor(ColorRes.appraise_score));
        } else if (id == ViewIds.apprise_stars_3) {
            this.activity.thirdScore = score;
            this.activity.thirdScoreText.setText(score + "");
            this.activity.thirdScoreText.setTextColor(this.activity.getResources().getColor(ColorRes.appraise_score));
        } else if (id == ViewIds.apprise_stars_4) {
            this.activity.fourthScore = score;
            this.activity.fourthScoreText.setText(score + "");
            this.activity.fourthScoreText.setTextColor(this.activity.getResources().getColor(ColorRes.appraise_score));
        }
    }
}
