/*
 * Base fragment that keeps the Activity it is attached to and a flag telling whether its view
 * currently exists. The flag turns true in onViewCreated and false in onDestroyView, and reads and
 * writes are synchronized so other threads see the latest value. onHandleMessage is the hook
 * FragmentHandler forwards messages to, and it does nothing unless a subclass overrides it.
 */
package com.yy.android.yyedu.activity.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.yy.android.yyedu.app.YYEduApplication;

public class BaseFragment extends Fragment {

    public Activity activity;
    /**
     * 标识Fragment/View是否存活
     */
    private boolean alive = false;

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    protected Context getAppContext() {
        return YYEduApplication.getAppContext();
    }

    public synchronized boolean isAlive() {
        return alive;
    }

    private synchronized void setAlive(boolean alive) {
        this.alive = alive;
    }


    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAlive(true);
    }

    @Override
    public void onDestroyView() {
        setAlive(false);
        super.onDestroyView();
    }

    protected void onHandleMessage(BaseFragment fragment, Handler handler, Message gMsg) {
        // Empty by default
    }
}
