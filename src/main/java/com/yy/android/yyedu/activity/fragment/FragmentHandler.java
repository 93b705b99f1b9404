/*
 * Handler that forwards each message to a BaseFragment's onHandleMessage through a weak reference,
 * so it does not keep the fragment alive; once the fragment has been collected, messages are
 * dropped.
 */
package com.yy.android.yyedu.activity.fragment;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class FragmentHandler extends Handler {
    private WeakReference<BaseFragment> fragmentRef;

    public FragmentHandler(BaseFragment fragment) {
        fragmentRef = new WeakReference<BaseFragment>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        BaseFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.onHandleMessage(fragment, this, msg);
        }
    }
}
