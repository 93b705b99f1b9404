/*
 * A SurfaceView that measures itself to the video's aspect ratio once a positive width and height
 * have been set through the setters. Whichever measured side would overflow that ratio is shrunk.
 * Both sizes start at zero, so until they are set the view takes the size getDefaultSize gives.
 * resolveAdjustedSize is a standalone helper that applies a measure-spec mode to a desired size.
 */
package com.yy.android.yyedu.coursedetail.vedio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class CustomVideoView extends SurfaceView {

    private int mVideoWidth;
    private int mVideoHeight;

    public CustomVideoView(Context context) {
        super(context);
        initVideoView();
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initVideoView();
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initVideoView();
    }

    /**
     * 按视频宽高比例调整测量尺寸
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);

        if (mVideoWidth > 0 && mVideoHeight > 0) {
            // Compares the two ratios by cross-multiplying instead of dividing: a 1280x720 video
            // in a 1000x1000 space gives 1280*1000 > 720*1000, so height becomes 1000*720/1280 =
            // 562 and width stays 1000.
            if (mVideoWidth * height > mVideoHeight * width) {
                height = width * mVideoHeight / mVideoWidth;
            } else if (mVideoWidth * height < mVideoHeight * width) {
                width = height * mVideoWidth / mVideoHeight;
            }
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Resolve adjusted size. 单独获取width、height
     */
    public int resolveAdjustedSize(int desiredSize, int measureSpec) {
        // E.g. desired 800 gives 600 under AT_MOST 600, 600 under EXACTLY 600 and 800 under
        // UNSPECIFIED; any other mode leaves desiredSize unchanged.
        int result = desiredSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                /*
                 * Parent doesn't impose any specific constraints on the child
                 */
                result = desiredSize;
                break;

            case MeasureSpec.AT_MOST:
                /*
                 * 父规则大小设定为一个上限
                 */
                result = Math.min(desiredSize, specSize);
                break;

            case MeasureSpec.EXACTLY:
                /*
                 * 父规则完全指定了子元素的大小
                 */
                result = specSize;
                break;
        }
        return result;
    }

    private void initVideoView() {
        mVideoWidth = 0;
        mVideoHeight = 0;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.mVideoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.mVideoHeight = videoHeight;
    }
}
