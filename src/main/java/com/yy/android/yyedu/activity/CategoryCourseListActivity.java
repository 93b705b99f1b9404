/*
 * Shows the courses of one category in a ViewPager kept in step with a RadioGroup.
 * CategoryRadioListener moves the pager when a button is checked, and CategoryPageListener updates
 * the group when the page changes. start passes the name, type id and initial tab as extras, and
 * the activity listens for the download-manager broadcast while it is alive.
 */
package com.yy.android.yyedu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.widget.TitleBar;

public class CategoryCourseListActivity extends BaseFragmentActivity {

    public static void start(Context context, String name, int typeId, int initTab) {
        Intent intent = new Intent(context, CategoryCourseListActivity.class);
        intent.putExtra("extra_name", name);
        intent.putExtra("extra_type_id", typeId);
        intent.putExtra("extra_tab", initTab);
        context.startActivity(intent);
    }

    TitleBar titleBar;
    int typeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_category_course_list);
        titleBar = (TitleBar) findViewById(ViewIds.title_bar);

        String name = getIntent().getStringExtra("extra_name");
        titleBar.setTitle(name);

        // -1 marks a missing type id. finish only schedules closing, so onCreate goes on and still
        // registers the receiver, which onDestroy then unregisters.
        typeId = getIntent().getIntExtra("extra_type_id", -1);
        if (typeId == -1) {
            Logger2.warn(this, "error type id: %d", typeId);
            finish();
        }

        ViewPager pager = (ViewPager) findViewById(ViewIds.viewpager);
        pager.setAdapter(new CategoryPagerAdapter(this, getSupportFragmentManager()));

        RadioGroup radioGroup = (RadioGroup) findViewById(ViewIds.radio_group);
        radioGroup.setOnCheckedChangeListener(new CategoryRadioListener(this, pager));

        pager.setOnPageChangeListener(new CategoryPageListener(this, radioGroup));

        int initTab = getIntent().getIntExtra("extra_tab", 0);
        // Tabs above 1 fall back to page 0, so 3 opens page 0, while 0 and 1 are kept.
        pager.setCurrentItem(initTab > 1 ? 0 : initTab);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.yy.android.yyedu.action_start_download_manager_activity");
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /**
     * Field initializers run at construction, so the receiver is set before onCreate registers it.
     */
    private BroadcastReceiver receiver = new DownloadManagerReceiver(this);
}
