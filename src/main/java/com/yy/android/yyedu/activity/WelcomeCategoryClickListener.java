/*
 * Saves the clicked category from the view's tag as the user's target, then replaces the welcome
 * screen with the class center.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.view.View;

import com.yy.android.yyedu.util.AppPrefs;

class WelcomeCategoryClickListener implements View.OnClickListener {

    final WelcomeActivity activity;

    WelcomeCategoryClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer: a missing tag causes a NullPointerException on unboxing, and
        // another type causes a ClassCastException.
        int target = (Integer) v.getTag();
        AppPrefs.setRemarkTarget(target);
        Intent intent = new Intent(activity, YYClassCenterActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

}
