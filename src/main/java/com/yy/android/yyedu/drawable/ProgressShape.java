/*
 * Draws a filled rectangle in a fixed color, rising from the bottom edge to a height in pixels
 * given by the level in ProgressState. onResize stores the bounds that draw uses. clone gives the
 * copy its own state, so its level can change on its own.
 */
package com.yy.android.yyedu.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

public class ProgressShape extends Shape {
  private float width, height;
  private Paint paint;
  private int color;
  private ProgressState state;

  public ProgressShape() {
    this.state = new ProgressState(this);
    this.color = Color.parseColor("#FF2BAC6C");
    this.paint = new Paint();
  }

  public void setProgress(int level) {
    state.level = level;
  }

  @Override
  public void draw(Canvas canvas, Paint paint) {
    this.paint.setAntiAlias(true);
    this.paint.setColor(color);
    // The paint passed in is ignored in favor of this.paint. Example: with height 100 and level
    // 30, the fill runs from y 70 to 100.
    canvas.drawRect(0, height - state.level, width, height, this.paint);
  }

  @Override
  protected void onResize(float width, float height) {
    super.onResize(width, height);
    this.width = width;
    this.height = height;
  }

  @Override
  public Shape clone() throws CloneNotSupportedException {
    final ProgressShape shape = (ProgressShape) super.clone();
    shape.state = new ProgressState(this, this.state);
    return shape;
  }
}
