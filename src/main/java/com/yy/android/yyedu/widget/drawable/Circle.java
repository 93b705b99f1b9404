/*
 * Holds the center and radius of the circle that a CircleShape draws, together with the shape that
 * owns it; the second constructor copies another circle's geometry.
 */
package com.yy.android.yyedu.widget.drawable;

class Circle {
	/** 圆心坐标 */
	float cx;
	float cy;

	/** 半径 */
	float radius;

	/** Shape Object */
	final CircleShape circleShape;

	public Circle(CircleShape aCircleShape) {
		circleShape = aCircleShape;
	}

	/**
	 * Copies center and radius so a cloned shape can change its circle without touching the
	 * source.
	 */
	public Circle(CircleShape aCircleShape, Circle aCircle) {
		circleShape = aCircleShape;
		cx = aCircle.cx;
		cy = aCircle.cy;
		radius = aCircle.radius;
	}
}
