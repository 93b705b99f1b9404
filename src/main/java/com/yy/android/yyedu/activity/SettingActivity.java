/*
 * Settings page. onCreate sets the layout, then initViews finds every row and sets the title, the
 * new-version badge, the network-warning switch and the logout row from saved preferences and
 * login state. After that, bindClickListeners attaches the listeners. The six tappable rows share
 * one SettingClickListener, while the switch has its own listener. checkUpdate and
 * findExpiredFiles are package-visible helpers that those listener classes can call.
 */
package com.yy.android.yyedu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.support.UpdateChecker;
import com.yy.android.yyedu.support.UpgradeCheckTask;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.util.FileUtils2;
import com.yy.android.yyedu.util.NetworkUtils2;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.widget.SwitchButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity {

    // Views
    private View classNotifyItem;
    private SwitchButton netWarnSwitch;
    private View newVersionItem;
    private View clearCacheItem;
    private View updateItem;
    private View feedbackItem;
    private View aboutItem;
    private View logoutItem;

    /**
     * A single instance serves all six clickable rows.
     */
    private View.OnClickListener itemClickListener = new SettingClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_setting);
        initViews();
        // Must come after initViews, because it uses the views found there.
        bindClickListeners();
    }

    /**
     * Gets the sub views
     */
    private void initViews() {
        classNotifyItem = findViewById(ViewIds.setting_class_notify);
        netWarnSwitch = (SwitchButton) findViewById(ViewIds.setting_net_warn_bt);
        newVersionItem = findViewById(ViewIds.new_version);
        clearCacheItem = findViewById(ViewIds.setting_clear);
        updateItem = findViewById(ViewIds.setting_update);
        feedbackItem = findViewById(ViewIds.setting_feedback);
        aboutItem = findViewById(ViewIds.setting_about);
        logoutItem = findViewById(ViewIds.setting_logout);

        // Title bar
        getTitleBar().setTitle("设置");
        getTitleBar().setLeftText("我");

        // 最新版本提示
        if (AppPrefs.isNeedUpdateVersion()) {
            newVersionItem.setVisibility(View.VISIBLE);
        } else {
            newVersionItem.setVisibility(View.GONE);
        }

        // 网络提醒开关
        if (AppPrefs.isNetWorkWarn()) {
            netWarnSwitch.setChecked(true);
        } else {
            netWarnSwitch.setChecked(false);
        }

        // Logout button
        if (LoginController.isLoggedIn()) {
            // The logout row is bound to the click listener even while hidden.
            logoutItem.setVisibility(View.VISIBLE);
        } else {
            logoutItem.setVisibility(View.GONE);
        }
    }

    /**
     * Binds event click listeners
     */
    private void bindClickListeners() {
        classNotifyItem.setOnClickListener(itemClickListener);
        clearCacheItem.setOnClickListener(itemClickListener);
        updateItem.setOnClickListener(itemClickListener);
        feedbackItem.setOnClickListener(itemClickListener);
        aboutItem.setOnClickListener(itemClickListener);
        logoutItem.setOnClickListener(itemClickListener);

        netWarnSwitch.setOnCheckedChangeListener(new SettingNotifySwitchListener(this));
    }

    /**
     * Offline, it shows a toast through the application context. Online, it builds a checker and
     * runs the task from UpgradeCheckTask.getInstance; a null task means nothing runs.
     */
    final void checkUpdate() {
        if (!NetworkUtils2.isNetworkConnected()) {
            Toast.makeText(YYEduApplication.appContext, "网络不可用,请检查网络", Toast.LENGTH_SHORT).show();
        } else {
            UpdateChecker checker = new UpdateChecker(this, false);
            UpgradeCheckTask task = UpgradeCheckTask.getInstance(this, checker);
            if (task != null) {
                task.execute();
            }
        }
    }

    /**
     * 找出超出一个星期的文件
     */
    final List<File> findExpiredFiles() {
        // Walks every file under the user directory. Files with a modification time more than 7
        // days old are kept. 1000*60*60*24*7 = 604,800,000 ms, which fits in an int. Example: a
        // file modified 8 days ago is 691,200,000 ms old and is added. A file with a future
        // timestamp gives a negative age and is skipped.
        List<File> files = new ArrayList<File>();
        List<File> temp = FileUtils2.listFilesRecursive(AppPathHelper.getUserDir());
        if (temp != null) {
            for (File file : temp) {
                long lastModifiedTime = file.lastModified();
                if (System.currentTimeMillis() - lastModifiedTime > 1000 * 60 * 60 * 24 * 7) {
                    files.add(file);
                }
            }
        }
        // Never null; a null directory listing yields an empty list.
        return files;
    }

}
