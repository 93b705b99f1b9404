package com.yy.android.whiteboard.view;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * 动画绘制的bitmap
 */
public class AnimationView$AnimationBitmapInfo {

    public Bitmap bitmap;
    public RectF rectF;

    /**
     * The AnimationView argument is ignored; bitmap and rectF stay null until assigned.
     */
    public AnimationView$AnimationBitmapInfo(AnimationView animationView) {
    }

    @Override
    public String toString() {
        return "AnimationBitmapInfo{" +
                "bitmap=" + bitmap +
                ", rectF=" + rectF +
                '}';
    }
}
