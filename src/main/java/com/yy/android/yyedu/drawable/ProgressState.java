/*
 * Holds the level of a ProgressShape; the second constructor copies the level for a cloned shape.
 */
package com.yy.android.yyedu.drawable;

class ProgressState {
  float level;
  final ProgressShape owner;

  public ProgressState(ProgressShape owner) {
    this.owner = owner;
  }

  public ProgressState(ProgressShape owner, ProgressState copyFrom) {
    this.owner = owner;
    this.level = copyFrom.level;
  }
}
