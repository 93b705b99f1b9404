/*
 * Image-loading listener that formats avatar ImageViews. The image is centered while it loads,
 * then center-cropped when a bitmap arrives. If the view's tag is Boolean true, the bitmap is
 * rounded before it is set. Each callback casts the view to ImageView, so it must be attached only
 * to ImageViews.
 */
package com.yy.android.yyedu.coursedetail.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.yy.android.yyedu.util.ImageUtils;
import com.yy.android.yyedu.util.LogUtils;

final class AvatarImageLoadingListener implements ImageLoadingListener {

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        ((ImageView)view).setScaleType(ImageView.ScaleType.CENTER);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Failure only logs; the view keeps its current image and CENTER scale type.
        LogUtils.debug(this, "Image url: %s ", imageUri);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        LogUtils.debug(this, "Image url: %s ", imageUri);
        // With a null bitmap the view is left as it was during loading.
        if (loadedImage != null) {
            ImageView imageView = (ImageView)view;

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            
            Object tagObj = imageView.getTag();
            Bitmap finalImageBitmap;
            // Any tag other than Boolean true, including null, sets the bitmap unchanged.
            if (tagObj != null && (tagObj instanceof Boolean) && ((Boolean)tagObj).booleanValue()) {
                // 图片tag为true时，将头像切成圆形
                finalImageBitmap = ImageUtils.roundCorners(loadedImage, 9.223372E18F);
                imageView.setImageBitmap(finalImageBitmap);
                
            } else {
                imageView.setImageBitmap(loadedImage);
            }

        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        // Cancellation, like failure, only logs and leaves the view untouched.
        LogUtils.debug(this, "Image url: %s ", imageUri);
    }
}
