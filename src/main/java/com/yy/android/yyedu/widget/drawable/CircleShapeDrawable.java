/*
 * ShapeDrawable that draws a single circle of the given color and radius by configuring a
 * CircleShape and installing it as its shape.
 */
package com.yy.android.yyedu.widget.drawable;

import android.graphics.drawable.ShapeDrawable;

/**
 * drawable 实现的圆形形状
 * 
 */
public class CircleShapeDrawable extends ShapeDrawable {
	private CircleShape circleShape = new CircleShape();

	/**
	 * 生成一个指定颜色和半径的圆形形状
	 * 
	 * @param color
	 * @param radius
	 */
	public CircleShapeDrawable(int color, int radius) {
		super();
		circleShape.setColor(color);
		circleShape.setRadius(radius);
		// The shape is set after color and radius are applied, so the drawable is fully set up
		// once the constructor returns.
		this.setShape(circleShape);
	}
}
