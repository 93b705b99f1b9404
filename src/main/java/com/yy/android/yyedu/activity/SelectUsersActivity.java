package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.widget.TitleBar;
import com.yy.android.yyedu.data.BbsGetAtUserInfo;
import com.yy.android.yyedu.data.req.GetAtUserReq;
import com.yy.android.yyedu.util.LogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SelectUsersActivity extends BaseFragmentActivity {
    ArrayList<BbsGetAtUserInfo> selectedUsers = new ArrayList<BbsGetAtUserInfo>(0);
    List<BbsGetAtUserInfo> answeredUsers = new ArrayList<BbsGetAtUserInfo>(0);
    List<BbsGetAtUserInfo> correctingUsers = new ArrayList<BbsGetAtUserInfo>(0);
    ViewPager viewPager;
    UserPagerAdapter pagerAdapter;
    TitleBar titleBar;
    RadioGroup tabGroup;
    int currentPage = 0;
    int userType = 1;
    private int courseId;
    GetAtUserTask loadTask;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_users);
        Intent intent = getIntent();
        int cid = intent.getIntExtra("extra_cid", -1);
        // A course id of -1 means the caller passed none. The activity finishes without creating
        // any views, so fields such as viewPager stay null.
        if (cid == -1) {
            LogUtils.warn(this, "Cid is invalid: %d", cid);
            finish();
        } else {
            courseId = cid;
            intent = getIntent();
            // Users chosen earlier are carried in, so a second visit continues the previous
            // selection instead of starting empty.
            if (intent.hasExtra("extra_selected_user")) {
                Collection<BbsGetAtUserInfo> data =
                        (Collection<BbsGetAtUserInfo>) intent.getSerializableExtra("extra_selected_user");
                selectedUsers.addAll(data);
            }
            viewPager = (ViewPager) findViewById(R.id.select_users_view_pager);
            viewPager.setOnPageChangeListener(new SelectUsersPageChangeListener(this));
            pagerAdapter = new UserPagerAdapter(this);
            viewPager.setAdapter(pagerAdapter);

            titleBar = (TitleBar) findViewById(R.id.title_bar);
            titleBar.setOnLeftClickListener(new SelectUsersLeftClickListener(this));
            titleBar.setOnRightClickListener(new SelectUsersRightClickListener(this));
            // The right button shows the current count against a maximum of 5.
            titleBar.setRightText(getString(R.string.finish_select,
                    selectedUsers.size(), 5));

            tabGroup = (RadioGroup) findViewById(R.id.select_users_radio_group);
            tabGroup.setOnCheckedChangeListener(new SelectUsersCheckedListener(this));
            // The type defaults to 1; any other value gives the correcting title.
            int type = getIntent().getIntExtra("extra_type", 1);
            if (type == 1) {
                titleBar.setTitle("请TA来答");
            } else {
                titleBar.setTitle("请TA来批改");
            }
            loadUsers();
        }
    }

    private void loadUsers() {
        // Only the latest load is kept. Any earlier one is cancelled without interrupting it.
        if (loadTask != null) {
            loadTask.cancel(false);
            loadTask = null;
        }
        GetAtUserReq req = new GetAtUserReq(courseId);
        loadTask = new GetAtUserTask(this);
        loadTask.execute(req);
    }
}
