/*
 * RadioButton that draws a half-size red dot near its top edge, just right of the top compound
 * drawable, while showBadger(true) is in effect; showBadger redraws only when the flag actually
 * changes.
 */
package com.yy.android.yyedu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.yy.android.yyedu.DrawableResources;

/**
 * 右上角可显示小红点的RadioButton
 */
public class RedPointRadioButton extends RadioButton {

    private boolean isShowBadger;

    public RedPointRadioButton(Context context) {
        this(context, null);
    }

    public RedPointRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPointRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isShowBadger){
            int width = getWidth();
            Matrix matrix = new Matrix();
            matrix.postScale(0.5f, 0.5f);
            // Decoded and scaled on every draw while the dot is shown, then recycled once drawn.
            Bitmap btmp = BitmapFactory.decodeResource(getResources(), DrawableResources.red_point);
            btmp = Bitmap.createBitmap(btmp, 0, 0, btmp.getWidth(), btmp.getHeight(), matrix, true);
            int bw = btmp.getWidth();
            int widthIcon = 0;
            Drawable[] drawable =  getCompoundDrawables();
            // Index 1 of getCompoundDrawables is the top drawable; its bounds width sets how far
            // right of centre the dot sits.
            if (drawable != null && drawable.length > 0 && drawable[1] != null) {
                Rect rect = drawable[1].getBounds();
                widthIcon = rect.right - rect.left;
            }
            // Example: a 200 px wide button with a 48 px top icon puts the dot's left edge at 100
            // + 24 + 5 = 129, 5 px below the top.
            int left = width / 2 + widthIcon / 2 + 5;
            int top = 5;
            canvas.drawBitmap(btmp, left, top, new Paint());
            btmp.recycle();
        }
    }

    public void showBadger(boolean show) {
        // Skips invalidate when the flag is unchanged.
        if (isShowBadger != show) {
            isShowBadger = show;
            invalidate();
        }
    }

    public boolean isShowBadger() {
        return isShowBadger;
    }
}
