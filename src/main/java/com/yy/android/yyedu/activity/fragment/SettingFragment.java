/*
 * Personal settings page that builds its view once and reuses it while a weak reference still
 * holds it, so coming back to the fragment skips inflating again. Building the view creates a
 * MeViewController presenter for it. When the network is up and no sync is running, it also starts
 * CheckSettingTask, which reads settingPresenter and clears loadTask when done. onResume and
 * refresh both ask the presenter to refresh the login state.
 */
package com.yy.android.yyedu.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.activity.YYClassCenterActivity;
import com.yy.android.yyedu.activity.controller.MeViewController;
import com.yy.android.yyedu.util.NetworkUtils2;
import com.yy.android.yyedu.widget.TitleBar;

import java.lang.ref.WeakReference;

public class SettingFragment extends BaseFragment {


    MeViewController settingPresenter = null;
    private WeakReference<View> cachedView;

    CheckSettingTask loadTask;
    private YYClassCenterActivity classCenterActivity;
    private int selectedIndex;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        //获取缓存View,如果有就使用，没有就加载;
        View view;
        if (cachedView != null && cachedView.get() != null) {
            view = cachedView.get();
            // A reused view may still be attached to its old container; it is detached first
            // because a view can have only one parent.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else {
            view = inflater.inflate(LayoutIds.fragment_my_setting, container, false);
            //初始化控制器
            classCenterActivity = (YYClassCenterActivity) getActivity();

            setupViews(view);
            TitleBar titleBar = (TitleBar) view.findViewById(ViewIds.title_bar);
            titleBar.setOnRightClickListener(new RightClickListener(this));

            if (cachedView != null) {
                //如果关联了view就清除，防止内存泄漏;
                cachedView.clear();
            }
            cachedView = new WeakReference<View>(view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // settingPresenter is only created when a view is inflated, so this relies on onCreateView
        // having built one at least once.
        settingPresenter.refreshLoginState();
    }

    private void setupViews(View view) {
        settingPresenter = new MeViewController(classCenterActivity, view);
        settingPresenter.bindEvents();

        //网络状况良好的情况下同步用户信息
        if (NetworkUtils2.isNetworkConnected() && loadTask == null) {
            loadTask = new CheckSettingTask(this);

            loadTask.execute();
            if (classCenterActivity != null) {
                classCenterActivity.runInBackground();
            }
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void loadData(boolean force) {


    }

    public void refresh() {
        if (settingPresenter != null) {
            settingPresenter.refreshLoginState();
        }
    }
}
