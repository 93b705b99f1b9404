package com.duowan.mobile.mediaproxy;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

public class VideoPreview extends SurfaceView
{
	
	public VideoPreview( Context context )
	{
		super( context );
		// Surface type for pushed video buffers; newer Android ignores it and picks the type
		// itself.
		getHolder().setType(android.view.SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}
	
	public void setAspectRatio(float ratio){
		// Relayout only when the ratio actually changes.
		if(aspectRatio != ratio){
			aspectRatio = ratio;
			requestLayout();
			invalidate();
		}
	}
	
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ratio of 0 means none set, so normal measuring applies.
        if (aspectRatio != 0.0f) {
            float viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            float viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            
            // note that ratio is always width / height
            if (viewWidth / viewHeight > aspectRatio) {
                viewHeight = viewWidth / aspectRatio;
            } else {
                viewWidth = viewHeight * aspectRatio;
            }
            setMeasuredDimension((int)viewWidth, (int)viewHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
	}
	
	
	private float aspectRatio = 0.0f;
}
