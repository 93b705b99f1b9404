/*
 * Runnable that applies one loaded page of course comments to the comment tab. On the first page
 * it resets the list, attaches and fills the score header, and shows the content; later pages are
 * appended to the adapter. A null result counts as a failed load, and the tab's pageIndex is
 * stepped back.
 */
package com.yy.android.yyedu.coursedetail;

import android.widget.RatingBar;
import android.widget.TextView;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.data.CourseComments;

class CourseCommentsUpdater implements Runnable {
    
    final CourseCommentTab tab;

    final CourseComments comments;

    CourseCommentsUpdater(CourseCommentTab tab,CourseComments comments){
        this.tab = tab;
        this.comments = comments;
    }

    @Override
    public void run() {
        // Non-null comments: page 1 rebuilds the list and header, other pages append.
        if (comments != null) {
            if (tab.pageIndex == 1) {
                tab.adapter.clearData();
                tab.listView.addHeaderView(tab.headerView2);

                RatingBar ratingBar = (RatingBar)tab.headerView2.findViewById(R.id.score_rating_bar);
                ratingBar.setRating(comments.getTotalScore()/1.0F);

                TextView scoreText = (TextView)tab.headerView2.findViewById(R.id.comment_score_text);
                // Rounds to two decimals, e.g. 4.567 → 456.7 → 457 → 4.57, shown as "4.57分"; a
                // whole score such as 4 shows as "4.0分".
                double score = Math.round(comments.getTotalScore()/1.0F*100.0F)/100.0;
                scoreText.setText(score+"分");

                TextView commentText = (TextView)tab.headerView2.findViewById(R.id.comment_count_text);
                commentText.setText("("+comments.getTotalNum()+"人参与评价)");

                tab.adapter.setData(comments.getComments());
                tab.setAdapter(tab.adapter);

                tab.showContent();
            } else {
                tab.adapter.addData(comments.getComments());

            }
            // Runs after either page branch, so the loading footer is removed and added back after
            // each successful page.
            tab.removeFooter();
            tab.addLoadingFooter();
        } else {
            // Only a first-page failure replaces the list with the error view; a failed later page
            // keeps the rows already shown.
            if (tab.pageIndex == 1) {
                tab.showError();
            }
            //还原页号
            tab.pageIndex -- ;
        } 
    }
    
}
