/*
 * Applies one page of fetched comments to the comment tab on the UI thread. Page 1 resets the
 * adapter and header, and later pages append. A null result shows the error only on page 1 and
 * steps the page counter back, so the same page is requested again next time.
 */
package com.yy.android.yyedu.coursedetail;

import android.widget.RatingBar;
import android.widget.TextView;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.data.CourseComments;

class ShowCommentsRunnable implements Runnable {
	final CourseCommentTab tab;
	final CourseComments comments;

	ShowCommentsRunnable(CourseCommentTab ct, CourseComments c) {
		tab = ct;
		comments = c;
	}

	@Override
	public void run() {
		if(comments!=null){
			if (tab.page == 1) {
				tab.adapter.clearData();
				// Only page 1 adds and fills the header, where the score is rounded to two
				// decimals: 4.567 becomes round(456.7)=457, shown as 4.57分.
				tab.listView.addHeaderView(tab.headerView);

				((RatingBar) tab.headerView.findViewById(ViewIds.score_rating_bar))
				.setRating(comments.getTotalScore() / 1.0f);
				((TextView) tab.headerView.findViewById(ViewIds.comment_score_text))
				.setText((double)(Math.round(comments.getTotalScore() / 1.0f*100))/100 + "分");
				((TextView) tab.headerView.findViewById(ViewIds.comment_count_text))
				.setText("(" + comments.getTotalNum() + "人参与评价)");
				tab.adapter.setData(comments.getComments());
				tab.setAdapter(tab.adapter);
				tab.showList();
			}else{
				tab.adapter.addData(comments.getComments());
			}
			// After every page the footer is removed and a placeholder is added again, so the list
			// keeps a single placeholder footer.
			tab.removeFooter();
			tab.addFooterPlaceholder();
		}else{
			if (tab.page == 1) {
				tab.showError();
			}
			tab.page--;
		}
	}

}
