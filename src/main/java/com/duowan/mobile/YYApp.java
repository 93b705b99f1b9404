package com.duowan.mobile;

import android.content.Context;

/**
 * The SDK's view of the host app: keeps the application context the SDK and media layers use
 * (gContext) once started.
 */
public class YYApp {
    public static Context gContext;

    private final Context mContext;

    /**
     * handler receives nothing in this build; mainProcess marks the process that runs the SDK.
     */
    public YYApp(Context context, Object handler, boolean mainProcess) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void start() {
        gContext = mContext;
    }
}
