/*
 * Binds Comment items to list rows. Each row shows the commenter's avatar cropped to a circle by
 * Glide, the commenter's name, the comment text, the lesson index with the teacher's name, and the
 * score both as stars and as a number rounded to two decimals. Rows are reused through a
 * CommentViewHolder stored as the view tag, so findViewById runs only when a row is first
 * inflated.
 */
package com.yy.android.yyedu.coursedetail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.adapter.AbstractBaseAdapter;
import com.yy.android.yyedu.data.Comment;
import com.yy.android.yyedu.widget.GlideCircleTransform;

public class CourseCommentAdapter extends AbstractBaseAdapter<Comment> {

    public CourseCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder viewHolder;
        // A null convertView means there is no recycled row to reuse. A new row is inflated, its
        // child views are found once, and the holder is stored in the tag so later recycles skip
        // the lookups.
        if (convertView == null) {
            viewHolder = new CommentViewHolder(this);
            convertView = inflater.inflate(LayoutIds.adapter_cource_comment, null);
            viewHolder.avatar = (ImageView) convertView.findViewById(ViewIds.icon_avatar);
            viewHolder.commenterName = (TextView) convertView.findViewById(ViewIds.commenter_name);
            viewHolder.teacherName = (TextView) convertView.findViewById(ViewIds.teacher_name);
            viewHolder.contentText = (TextView) convertView.findViewById(ViewIds.comment_content);
            viewHolder.ratingBar = (RatingBar) convertView.findViewById(ViewIds.score_rating_bar);
            viewHolder.scoreText = (TextView) convertView.findViewById(ViewIds.comment_score_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CommentViewHolder) convertView.getTag();
        }

        Comment data = getItem(position);

        // Every bind starts a new Glide load into the reused ImageView, and the placeholder shows
        // until the avatar arrives.
        Glide.with(context)
                .load(data.getAvatar())
                .centerCrop()
                .placeholder(DrawableResources.user_avatar_default)
                .transform(new GlideCircleTransform(context))
                .into(viewHolder.avatar);

        // Dividing by 1f turns the score into a float for the rating bar.
        viewHolder.ratingBar.setRating(data.getScore() / 1f);
        viewHolder.commenterName.setText(data.getUserName());
        viewHolder.contentText.setText(data.getContent());
        viewHolder.teacherName.setText("第" + data.getLessonIndex() + "节   " + data.getTeacherName() + "老师");
        // Example: a float score of 4.567 becomes 456.7 after multiplying by 100, rounds to 457,
        // then divides to 4.57, shown as 4.57分.
        double score = Math.round((data.getScore() / 1f) * 100) / 100.0; //计算评分保留两位小数点
        viewHolder.scoreText.setText(score + "分");
        return convertView;
    }
}
