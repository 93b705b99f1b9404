/*
 * Fills one anti-aliased circle in its own color, ignoring the Paint passed to draw. Radius and
 * color come from setters. On each resize the center is set to half the width on both axes, which
 * centers the circle when the bounds are square. clone gives the copy its own Circle with the same
 * center and radius.
 */
package com.yy.android.whiteboard.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

public class CursorShape extends Shape {
    private Paint mPaint;
    private Circle mCircle = new Circle(this);

    private int circleColor = Color.RED;

    public CursorShape() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setColor(int color) {
        circleColor = color;
    }

    public void setRadius(int radius) {
        mCircle.radius = radius;
    }

    public CursorShape clone() throws CloneNotSupportedException {
        CursorShape shape = (CursorShape) super.clone();
        // Without a fresh Circle, the clone and the original would share and resize the same
        // geometry.
        shape.mCircle = new Circle(this, mCircle);
        return shape;
    }

    public void draw(Canvas canvas, Paint paint) {
        mPaint.setColor(circleColor);
        canvas.drawCircle(mCircle.cx, mCircle.cy, mCircle.radius, mPaint);
    }

    protected void onResize(float width, float height) {
        super.onResize(width, height);
        mCircle.cx = mCircle.cy = getWidth() / 2;
    }

    class Circle {
        final CursorShape cursorShape;

        public Circle(CursorShape cursorShape) {
            this.cursorShape = cursorShape;
        }

        public Circle(CursorShape cursorShape, Circle circle) {
            this.cursorShape = cursorShape;
            cx = circle.cx;
            cy = circle.cy;
            radius = circle.radius;
        }

        float cx;
        float cy;
        float radius;
    }

}
