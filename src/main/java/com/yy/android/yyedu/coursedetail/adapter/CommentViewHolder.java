/*
 * Holds the views of one comment row so that CourseCommentAdapter looks them up once per inflated
 * row and then reuses them through the row's view tag.
 */
package com.yy.android.yyedu.coursedetail.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class CommentViewHolder {
    final CourseCommentAdapter adapter;
    ImageView avatar;
    TextView commenterName;
    TextView teacherName;
    TextView contentText;
    RatingBar ratingBar;
    TextView scoreText;

    CommentViewHolder(CourseCommentAdapter adapter) {
        this.adapter = adapter;
    }
}
