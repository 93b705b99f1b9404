/*
 * Shows a single zoomable image taken from the fragment arguments. It uses the first available
 * source in this order: a bitmap parcel, a local file decoded at a memory-limited size, or a URL
 * loaded through GlideUtil. A tap on the photo is handed to ImageTapListener in every case.
 */
package com.yy.android.yyedu.activity.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.bean.ImageWidthHeight;
import com.yy.android.yyedu.util.BitmapDecoder;
import com.yy.android.yyedu.util.GlideUtil;

import java.io.FileNotFoundException;

import uk.co.senab.photoview.PhotoView;

public class ImageShowerFragment extends BaseFragment {

	public ImageShowerFragment() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		PhotoView photoView = (PhotoView) inflater.inflate(
				LayoutIds.fragment_image_shower, null);
		Bundle bundle = getArguments();
		// With no arguments, or with no usable source, the view is returned empty but still reacts
		// to taps.
		if (bundle != null) {
			Bitmap bitmap = bundle.getParcelable("extra_bitmap");
			String filePath = bundle.getString("extra_filePath");
			String imageUrl = bundle.getString("extra_url");
			if (bitmap != null) {
				photoView.setImageBitmap(bitmap);
			} else if (!TextUtils.isEmpty(filePath)) {
				// The file is decoded at a sampled size from getMemoryLimitedSize to keep the
				// bitmap within memory bounds. A missing file or an out-of-memory error is only
				// logged, and the view stays empty.
				ImageWidthHeight whValue = BitmapDecoder
						.getMemoryLimitedSize(filePath);
				Bitmap b = null;
				try {
					b = BitmapDecoder.decodeSampled(filePath,
							whValue.getWidth(), whValue.getHeight());
					photoView.setImageBitmap(b);
				} catch (FileNotFoundException e) {
					Logger2.logException(this, e);
				} catch (OutOfMemoryError e) {
					Logger2.logException(this, e);
				}
			} else if (!TextUtils.isEmpty(imageUrl)) {
				GlideUtil.loadImage(getAppContext(), photoView, imageUrl);
			}
		}
		photoView.setOnPhotoTapListener(new ImageTapListener(this));

		return photoView;
	}
}
