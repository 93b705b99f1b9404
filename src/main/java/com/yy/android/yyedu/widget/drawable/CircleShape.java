/*
 * Shape that draws a filled, anti-aliased circle in a chosen color and radius. The center is
 * recomputed on each resize from the shape width, and draw uses this object's own Paint. clone
 * gives the copy its own Circle so copies do not share geometry.
 */
package com.yy.android.yyedu.widget.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

/**
 * Shape, 实现的圆形形状 <code>drawable</code><br/>
 * <li>生成请使用{@link CircleShapeDrawable}
 * 
 */
public class CircleShape extends Shape {

	private Circle mCircle = new Circle(this);
	/**
	 * 默认蓝色
	 */
	private int circleColor = Color.parseColor("#FF259EF7");
	private Paint mPaint = new Paint();

	/**
	 * 设置颜色
	 * 
	 * @param color
	 */
	public void setColor(int color) {
		this.circleColor = color;
	}

	/**
	 * 设置圆半径
	 */
	public void setRadius(int radius) {
		mCircle.radius = radius;
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		// The paint passed in is not used; the own paint applies the color from setColor on each
		// draw.
		mPaint.setAntiAlias(true);
		mPaint.setColor(circleColor);
		canvas.drawCircle(mCircle.cx, mCircle.cy, mCircle.radius, mPaint);
	}

	@Override
	protected void onResize(float width, float height) {
		super.onResize(width, height);
		// Both coordinates use half the width, so the circle is centered only when the bounds are
		// square. The radius is not tied to the size: a 100-wide shape with radius 30 centers at
		// (50, 50).
		mCircle.cx = mCircle.cy = (this.getWidth()) / 2;
	}

	@Override
	public Shape clone() throws CloneNotSupportedException {
		final CircleShape shape = (CircleShape) super.clone();
		// super.clone copies the mCircle reference, so a new Circle is made to stop the two shapes
		// sharing center and radius.
		shape.mCircle = new Circle(this, mCircle);
		return shape;
	}
}
