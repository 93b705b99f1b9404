/*
 * A five-star rating control: the constructor inflates a layout of five ImageViews into this
 * LinearLayout, initView looks them up and initListener gives them all one shared click listener.
 * Each click repaints all five stars and stores the new rating in stars, in half steps from 0.5 to
 * 5, then hands it to the optional OnStarChoosedListener. The calls must run in constructor order,
 * since listeners can only be attached to views that initView has already found.
 */
package com.yy.android.yyedu.course.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yy.android.yyedu.course.Drawable2;
import com.yy.android.yyedu.course.LayoutRes;
import com.yy.android.yyedu.course.ViewIds;

public class AppraiseStarsView extends LinearLayout {
    /**
     * Star images from left to right, null until initView runs; the click listener rewrites all
     * five on every click, so no image from an earlier rating is left behind.
     */
    ImageView star1;
    ImageView star2;
    ImageView star3;
    ImageView star4;
    ImageView star5;
    
    /**
     * Current rating; it holds 0 by the default for double until the first click, and afterwards
     * one of 0.5, 1, 1.5 and so on up to 5.
     */
    double stars;
    public AppraiseStarsView(Context context, AttributeSet attrs) {
    	super(context, attrs);
		// Attaching to this view as root makes the inflated stars children of this layout, which
		// is what lets findViewById in initView reach them.
		LayoutInflater.from(context).inflate(LayoutRes.layout_appraise_stars,this, true);
		initView();
		initListener();
    }
    
    private void initView() {
    	star1 = (ImageView) findViewById(ViewIds.star1);
    	star2 = (ImageView) findViewById(ViewIds.star2);
    	star3 = (ImageView) findViewById(ViewIds.star3);
    	star4 = (ImageView) findViewById(ViewIds.star4);
    	star5 = (ImageView) findViewById(ViewIds.star5);
	}
    
    private void initListener() {
    	// All five stars share one listener, which tells them apart by view id.
    	star1.setOnClickListener(onStarClickLitener);
    	star2.setOnClickListener(onStarClickLitener);
    	star3.setOnClickListener(onStarClickLitener);
    	star4.setOnClickListener(onStarClickLitener);
    	star5.setOnClickListener(onStarClickLitener);
	}
    
    // 再次点击同一颗星时切换为半星
    View.OnClickListener onStarClickLitener = new View.OnClickListener() {
		
    	@Override
    	public void onClick(View view) {
    		int id = view.getId();
    		if (id == ViewIds.star1) {
    			// A click sets the whole value n of the clicked star unless stars already equals
    			// n, in which case it drops to n - 0.5; a third click finds n - 0.5, which is not
    			// n, so it goes back to n. For star 3 the clicks give 3, 2.5, 3 and so on.
    			if (stars != 1) {
    				star1.setImageResource(Drawable2.appraise_star_choosed);
        			star2.setImageResource(Drawable2.appraise_star);
        			star3.setImageResource(Drawable2.appraise_star);
        			star4.setImageResource(Drawable2.appraise_star);
        			star5.setImageResource(Drawable2.appraise_star);
        			stars = 1;
				}else {
    				star1.setImageResource(Drawable2.appraise_star_half);
        			star2.setImageResource(Drawable2.appraise_star);
        			star3.setImageResource(Drawable2.appraise_star);
        			star4.setImageResource(Drawable2.appraise_star);
        			star5.setImageResource(Drawable2.appraise_star);
    				stars = 0.5;
				}
			}else if (id == ViewIds.star2) {
				// Stars left of the clicked one are always shown full, so only the clicked star
				// can be half.
				if (stars != 2) {
    				star1.setImageResource(Drawable2.appraise_star_choosed);
    				star2.setImageResource(Drawable2.appraise_star_choosed);
        			star3.setImageResource(Drawable2.appraise_star);
        			star4.setImageResource(Drawable2.appraise_star);
        			star5.setImageResource(Drawable2.appraise_star);
    				stars = 2;
				}else {
					star1.setImageResource(Drawable2.appraise_star_choosed);
    				star2.setImageResource(Drawable2.appraise_star_half);
        			star3.setImageResource(Drawable2.appraise_star);
        			star4.setImageResource(Drawable2.appraise_star);
        			star5.setImageResource(Drawable2.appraise_star);
    				stars = 1.5;
				}
			}else if (id == ViewIds.star3) {
				if (stars != 3) {
    				star1.setImageResource(Drawable2.appraise_star_choosed);
    				star2.setImageResource(Drawable2.appraise_star_choosed);
    				star3.setImageResource(Drawable2.appraise_star_choosed);
        			star4.setImageResource(Drawable2.appraise_star);
        			star5.setImageResource(Drawable2.appraise_star);
    				stars = 3;
				}else {
					star1.setImageResource(Drawable2.appraise_star_choosed);
    				star2.setImageResource(Drawable2.appraise_star_choosed);
    				star3.setImageResource(Drawable2.appraise_star_half);
        			star4.setImageResource(Drawable2.appraise_star);
        			star5.setImageResource(Drawable2.appraise_star);
    				stars = 2.5;
				}
			}else if (id == ViewIds.star4) {
				if (stars != 4) {
    				star1.setImageResource(Drawable2.appraise_star_choosed);
    				star2.setImageResource(Drawable2.appraise_star_choosed);
    				star3.setImageResource(Drawable2.appraise_star_choosed);
    				star4.setImageResource(Drawable2.appraise_star_choosed);
        			star5.setImageResource(Drawable2.appraise_star);
    				stars = 4;
				}else {
					star1.setImageResource(Drawable2.appraise_star_choosed);
    				star2.setImageResource(Drawable2.appraise_star_choosed);
    				star3.setImageResource(Drawable2.appraise_star_choosed);
    				star4.setImageResource(Drawable2.appraise_star_half);
        			star5.setImageResource(Drawable2.appraise_star);
    				stars = 3.5;
				}
			}else if (id == ViewIds.star5) {
				// With star 5 already full, a second click gives 4.5: four full stars and a half
				// fifth.
				if (stars != 5) {
					star1.setImageResource(Drawable2.appraise_star_choosed);
					star2.setImageResource(Drawable2.appraise_star_choosed);
    				star3.setImageResource(Drawable2.appraise_star_choosed);
    				star4.setImageResource(Drawable2.appraise_star_choosed);
        			star5.setImageResource(Drawable2.appraise_star_choosed);
    				stars = 5;
				}else {
					star1.setImageResource(Drawable2.appraise_star_choosed);
    				star2.setImageResource(Drawable2.appraise_star_choosed);
    				star3.setImageResource(Drawable2.appraise_star_choosed);
    				star4.setImageResource(Drawable2.appraise_star_choosed);
        			star5.setImageResource(Drawable2.appraise_star_half);
    				stars = 4.5;
				}
			}
    		// The callback gets the value just stored, after the images are updated; with no
    		// listener set, the click still changes the rating.
    		if (onStarChoosedListener != null) {
    			onStarChoosedListener.onStarChoosed(AppraiseStarsView.this, stars);
			}
		}
	};
	
	/**
	 * Passing null stops further callbacks.
	 */
	public void setOnStarChoosedListener(OnStarChoosedListener onStarChoosedListener) {
		this.onStarChoosedListener = onStarChoosedListener;
	}

	OnStarChoosedListener onStarChoosedListener;
	public interface OnStarChoosedListener{
	    /**
	     * Receives the view that was clicked and its new rating, one of the half-step values from
	     * 0.5 to 5.
	     */
	    public void onStarChoosed(AppraiseStarsView v,double stars);
	}
}
