package com.duowan.mobile.utils;

import android.content.Context;

import com.bratevik.base.YYSdkService;

/**
 * Network state for the media layer, in the values of YYSdkService.getNetType (0 none, 1 wifi,
 * 2 mobile).
 */
public class NetworkUtils {
    public static int getMyNetworkType(Context context) {
        return YYSdkService.getNetType(context);
    }
}
