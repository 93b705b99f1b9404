/*
 * UI-thread task that shows a lesson cover in the activity's lesson icon view. A non-empty URL is
 * loaded through the Glide helper with the loading drawable as placeholder, while a null or empty
 * URL shows that drawable directly.
 */
package com.yy.android.yyedu.coursedetail;

import android.text.TextUtils;

import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.util.GlideUtil;

class ImageLoadTask implements Runnable {
    final JsBridge bridge;
    final String url;

    ImageLoadTask(final JsBridge bridge, final String url) {
        this.bridge = bridge;
        this.url = url;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(url)) {
            GlideUtil.loadImage(bridge.activity, bridge.activity.lessonIcon,
                    url,
                    DrawableResources.default_recordercourse_loading);
        } else {
            bridge.activity.lessonIcon
                    .setImageResource(DrawableResources.default_recordercourse_loading);
        }
    }
}
