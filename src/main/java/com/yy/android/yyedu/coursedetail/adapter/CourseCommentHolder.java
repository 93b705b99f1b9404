/*
 * Groups the avatar image, rating bar and text views of one course comment row with the adapter
 * that created it.
 */
package com.yy.android.yyedu.coursedetail.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class CourseCommentHolder {
    ImageView avatarImage;

    TextView nameText;

    RatingBar ratingBar;

    TextView commentText;

    TextView likeText;

    TextView dateText;

    /**
     * Only this link is set at construction; the view fields stay null until something assigns
     * them.
     */
    final CourseCommentAdapter adapter;

    CourseCommentHolder(CourseCommentAdapter commentAdapter) {
        adapter = commentAdapter;
    }
}
