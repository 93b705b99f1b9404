/*
 * On a photo tap, asks the hosting activity to show its title bar when that activity is a
 * MultipleImageShowerActivity. Any other host is ignored, as is a detached fragment whose activity
 * is null.
 */
package com.yy.android.yyedu.activity.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.yy.android.yyedu.activity.MultipleImageShowerActivity;

import uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener;

class ImageTapListener implements OnPhotoTapListener {

	final ImageShowerFragment fragment;

	ImageTapListener(ImageShowerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPhotoTap(View view, float x, float y) {
		FragmentActivity activity = fragment.getActivity();
		if (activity != null) {
			if (activity instanceof MultipleImageShowerActivity) {
				((MultipleImageShowerActivity) activity).showTitleBar();
			}
		}
	}
}
