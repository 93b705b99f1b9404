/*
 * A ShapeDrawable whose shape is a CursorShape built with the given color and radius; setColor and
 * setRadius forward to that shape.
 */
package com.yy.android.whiteboard.widget;

import android.graphics.drawable.ShapeDrawable;

public class CursorShapeDrawable extends ShapeDrawable {

	private CursorShape circleShape;

	public CursorShapeDrawable(int color, int radius) {
		circleShape = new CursorShape();
		circleShape.setColor(color);
		circleShape.setRadius(radius);
		setShape(circleShape);
	}

	public void setColor(int color) {
		circleShape.setColor(color);
	}

	public void setRadius(int radius) {
		circleShape.setRadius(radius);
	}
}
