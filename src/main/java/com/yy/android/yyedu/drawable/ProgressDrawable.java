/*
 * A ShapeDrawable that draws a ProgressShape whose bar height is set once, at construction.
 */
package com.yy.android.yyedu.drawable;

import android.graphics.drawable.ShapeDrawable;

public class ProgressDrawable extends ShapeDrawable {

  private ProgressShape shape;

  public ProgressDrawable(int level) {
    super();
    shape = new ProgressShape();
    this.shape.setProgress(level);
    setShape(this.shape);
  }
}
