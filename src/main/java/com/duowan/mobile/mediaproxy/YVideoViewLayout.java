/*
 * Hosts a single video view: each constructor adds a placeholder SurfaceView, and
 * clearAndCreateNewView swaps it for a YVideoView or a YGLVideoView depending on decoder and GLES
 * support. reArrangeViews, called from runnables posted by YVideoView, sizes and centres each
 * visible YVideoView child through FrameLayout margins according to its scale mode, and records
 * the resulting size as that view's screenshot size.
 */
package com.duowan.mobile.mediaproxy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.media.channel.MediaSetup;
import com.duowan.mobile.media.H264DecRender;
import com.duowan.mobile.mediaproxy.glutils.tools.GLVersionUtils;
import com.duowan.mobile.mediaproxy.glvideo.YGLVideoView;
import com.duowan.mobile.utils.YLog;

public class YVideoViewLayout extends FrameLayout {
	public YVideoViewLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		addView(new SurfaceView(context));
	}

	public YVideoViewLayout(Context context) {
		super(context);
		addView(new SurfaceView(context));
	}

	public YVideoViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		addView(new SurfaceView(context));
	}
	
	/**
	 * Cached either by clearAndCreateNewView or by the first successful scan in getExistingView.
	 */
	YSpVideoView mVideoView = null;
	public YSpVideoView clearAndCreateNewView(){
		removeAllViews();
		MediaSetup.ensureInitialized();
		// YVideoView is chosen when hardware decoding is enabled and available, or when GLES 2.0
		// is missing; otherwise YGLVideoView is used.
		if((MediaSetup.isHwDecodeEnabled() && H264DecRender.IsAvailable()) || !GLVersionUtils.isGLES20Supported()){
			YVideoView view = new YVideoView(getContext());
			addView(view);
			view.setKeepScreenOn(true);
			mVideoView = view;
			YLog.info(this, "YSpVideoView: YVideoView selected");
		}else{
			YGLVideoView view = new YGLVideoView(getContext());
			addView(view);
			view.setKeepScreenOn(true);
			mVideoView = view;
			YLog.info(this, "YSpVideoView: YGLVideoView selected");
		}

		return mVideoView;
	}
	
	/**
	 * Returns the cached view, or else caches and returns the first child implementing
	 * YSpVideoView; the placeholder SurfaceView does not match, so it returns null until a video
	 * view is added.
	 */
	public YSpVideoView getExistingView(){
		if(mVideoView == null ) {
			int count = getChildCount();
			for(int i=0; i<count; i++) {
				if(getChildAt(i) instanceof YSpVideoView) {
					mVideoView = (YSpVideoView)getChildAt(i);
					return mVideoView;
				}
			}

		} else {
			return mVideoView;
		}
		return null;
	}
	
	public void reArrangeViews() {
		int w = getWidth();
		int h = getHeight();
		// Before the first layout pass the size is 0, so there is nothing to fit against yet.
		if(w <= 0 || h <= 0) {
			return;
		}
		
		int count = getChildCount();
		for(int i=0; i<count; i++) {
			// Only YVideoView children are resized; YGLVideoView children are left as they are.
			if(getChildAt(i) instanceof YVideoView) {
				YVideoView yv = (YVideoView)getChildAt(i);
				if(yv.getVisibility() == View.VISIBLE  ) {
					adjustSize(yv, w, h);
				}
			}
		}
	}
	
	/**
	 * A 1280x720 picture in a 1080x1920 container under AspectFit gives resultH = 607, topMargin =
	 * (1920-607)/2 = 656 and bottomMargin = 657, so the bottom takes the odd pixel.
	 */
	private void adjustSize(YVideoView yv, int containerWidth, int containerHeight) {
		// Returns until a picture size is known, which also keeps the ratios below from dividing
		// by zero.
		if(yv.picWidth <= 0 || yv.picHeight <= 0) {
			return;
		}
		
		FrameLayout.LayoutParams para = (FrameLayout.LayoutParams)yv.getLayoutParams();
		if(YSpVideoView.ScaleMode.AspectFit == yv.mScaleMode) {
			// AspectFit
			double w = yv.picWidth * 1.0;
			double h = yv.picHeight * 1.0;
			double wt = containerWidth * 1.0;
			double ht = containerHeight * 1.0;
			if(w/h > wt/ht) {
				int resultH = (int)(wt/(w/h));
				para.topMargin = (containerHeight - resultH)/2;
				para.bottomMargin = containerHeight - (para.topMargin + resultH);
				para.leftMargin = 0;
				para.rightMargin = containerWidth - containerWidth;

				containerHeight = resultH;
			} else {
				int resultW = (int)((w/h)*ht);
				para.leftMargin = (containerWidth - resultW)/2;
				para.rightMargin = containerWidth - (para.leftMargin + resultW);
				para.topMargin = 0;
				para.bottomMargin = containerHeight - containerHeight;
				
				containerWidth = resultW;
			}
			para.width = containerWidth;
			para.height = containerHeight;

			yv.screenshotHeight = containerHeight;
			yv.screenshotWidth = containerWidth;
		} else if(YSpVideoView.ScaleMode.ClipToBounds == yv.mScaleMode) {
			// ClipToBound
			double w = yv.picWidth * 1.0;
			double h = yv.picHeight * 1.0;
			double wt = containerWidth * 1.0;
			double ht = containerHeight * 1.0;
			// The picture covers the container and overflows on one axis, giving negative margins:
			// for the same example, resultW = 3413, leftMargin = -2333/2 = -1166 and rightMargin =
			// -1167.
			if(w/h > wt/ht) {
				int resultW = (int)((w/h)*ht);
				para.leftMargin = (containerWidth - resultW)/2;
				para.rightMargin = containerWidth - (para.leftMargin + resultW);
				para.topMargin = 0;
				para.bottomMargin = containerHeight - containerHeight;
							
				containerWidth = resultW;
			} else {
				int resultH = (int)(wt/(w/h));
				para.topMargin = (containerHeight - resultH)/2;
				para.bottomMargin = containerHeight - (para.topMargin + resultH);
				para.leftMargin = 0;
				para.rightMargin = containerWidth - containerWidth;
				
				containerHeight = resultH;
			}
			para.width = containerWidth;
			para.height = containerHeight;
			
			yv.screenshotHeight = containerHeight;
			yv.screenshotWidth = containerWidth;
		} else if(YSpVideoView.ScaleMode.FillParent == yv.mScaleMode) {
			// Fill
			para.width = containerWidth;
			para.height = containerHeight;
			para.topMargin = 0;
			para.bottomMargin = 0;
			para.leftMargin = 0;
			para.rightMargin = 0;
		}
		yv.setLayoutParams(para);
	}
	
}
