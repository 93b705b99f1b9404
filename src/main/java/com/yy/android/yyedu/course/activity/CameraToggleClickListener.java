/*
 * Click handler on the camera icon that flips ChannelActivity's cameraEnabled flag, swaps the icon
 * to match, closes the full-screen popup and refreshes the layout.
 */
package com.yy.android.yyedu.course.activity;

import android.view.View;
import android.widget.ImageView;

import com.yy.android.yyedu.course.Drawable2;

class CameraToggleClickListener implements View.OnClickListener {

    final ChannelActivity activity;

    CameraToggleClickListener(final ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The icon is picked from the old value, before the flip: when the camera was on, the icon
        // becomes the open-camera one.
        if (activity.cameraEnabled) {
            ((ImageView) v).setImageResource(Drawable2.selector_open_camera);
        } else {
            ((ImageView) v).setImageResource(Drawable2.selector_close_camera);
        }
        activity.cameraEnabled = !activity.cameraEnabled;

        activity.fullScreenPopup.dismiss();

        // The layout is refreshed only after cameraEnabled flips, so it reads the new value.
        activity.refreshLayout();

    }

}
