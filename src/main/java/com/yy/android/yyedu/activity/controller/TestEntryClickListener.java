/*
 * Opens TestActivity from the controller's activity when the test entry on the "me" page is
 * tapped.
 */
package com.yy.android.yyedu.activity.controller;

import android.content.Intent;
import android.view.View;

import com.yy.android.yyedu.activity.TestActivity;

class TestEntryClickListener implements View.OnClickListener {
  final MeViewController controller;
  
  TestEntryClickListener(MeViewController controller) {
    this.controller = controller;
  }
  
  @Override
  public void onClick(View v) {
    Intent intent = new Intent(controller.activity, TestActivity.class);
    controller.activity.startActivity(intent);
  }
}
