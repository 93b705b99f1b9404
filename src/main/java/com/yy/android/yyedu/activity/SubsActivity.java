/*
 * Lists the classes of one subscribed channel, identified by sid and ssid extras. It finishes at
 * once if either id is missing. onCreate wires a pull-to-refresh list, whose empty view is the
 * loading layout, and starts a SubsLoadTask; refresh, reload and onCreate all go through
 * loadChannels. A tap records the position, asks for login if needed, and opens the class in
 * ChannelActivity. After a successful login result, it subscribes to the channel and opens the
 * recorded position.
 */
package com.yy.android.yyedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.course.activity.ChannelActivity;
import com.yy.android.yyedu.data.GetChannelResChannel;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.widget.LoadingLayout;
import com.yy.android.yyedu.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅频道的课程列表
 */
public class SubsActivity extends BaseActivity implements AdapterView.OnItemClickListener, LoadingLayout.OnLoadingLayoutListener {

    /**
     * Intent extra keys used by showActivity and read back in onCreate.
     */
    public static final String EXTRA_SID = "sid";
    public static final String EXTRA_SSID = "ssid";

    public static final String EXTRA_FROM = "from";

    long subId;
    private long subSsid;

    /* package */PullToRefreshListView listView;
    /* package */LoadingLayout loadingLayout;

    /* package */SubsAdapter adapter;

    private int from;
    /* package */SubsLoadTask loadTask;

    /**
     * Starts empty with capacity 0, so the bounds check in openChannel fails until data is loaded.
     */
    List<GetChannelResChannel> channels = new ArrayList<GetChannelResChannel>(0);
    /**
     * Page numbering starts at 1.
     */
    int page = 1;
    /**
     * -1 means no tap is waiting for a login to finish.
     */
    private int selectedPosition = -1;

    /**
     * 跳转到该Activity
     */
    public static void showActivity(Activity activity, long subId, long subSsid, int from) {
        Intent intent = new Intent(activity, SubsActivity.class);
        intent.putExtra(EXTRA_SID, subId);
        intent.putExtra(EXTRA_SSID, subSsid);
        intent.putExtra(EXTRA_FROM, from);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        subId = intent.getLongExtra(EXTRA_SID, 0);
        subSsid = intent.getLongExtra(EXTRA_SSID, 0);
        // A missing extra reads as 0, so either absent id finishes the activity before any view is
        // created.
        if (subSsid == 0 || subId == 0) {
            finish();
            return;
        }
        from = intent.getIntExtra(EXTRA_FROM, 0);

        setContentView(LayoutIds.activity_subs);
        loadingLayout = (LoadingLayout) findViewById(ViewIds.loading_layout);
        listView = (PullToRefreshListView) findViewById(ViewIds.list);

        listView.setOnRefreshListener(new SubsRefreshListener(this));

        // The loading layout doubles as the empty view, and this activity is its reload listener
        // through onReLoad.
        listView.setEmptyView(loadingLayout);
        listView.setOnItemClickListener(this);
        adapter = new SubsAdapter(this);
        listView.setAdapter(adapter);

        loadChannels();
    }

    @Override
    protected void onDestroy() {
        if (loadTask != null) {
            // Passing false does not interrupt a running background step; with AsyncTask,
            // onPostExecute is then skipped in favour of onCancelled.
            loadTask.cancel(false);
        }

        super.onDestroy();
    }

    /**
     * 加载频道列表
     */
    /* package */final void loadChannels() {

        // At most one load task is held at a time; while it is non-null, later calls do nothing.
        if (loadTask == null) {
            loadTask = new SubsLoadTask(this);
            loadTask.execute((Void) null);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored before the login check so the tap survives the login round trip.
        selectedPosition = position;
        LoginController loginController = LoginController.getInstance();
        // When login is required, the channel is opened later by onActivityResult.
        if (loginController.requireLogin(this)) {
            return;
        }
        openChannel(selectedPosition);
    }

    private void openChannel(int position) {
        // The pending position is cleared first, so a later login result cannot reopen it. A value
        // of -1 fails the position < 0 test.
        selectedPosition = -1;
        if (position < 0 || position > channels.size() - 1) {
            return;
        }
        GetChannelResChannel channel = channels.get(position);
        if (channel == null) {
            return;
        }

        // The returned user is discarded.
        YYEduApplication.userManager.getUser();
        long startTime = channel.getCreateTime();
        // The class window is one day from creation: 24 * 3600 * 1000 = 86,400,000 ms after
        // createTime.
        long endTime = startTime + (24 * 3600 * 1000);

        ChannelActivity.enterClass(this, (int) subId, (int) channel.getSubChannel(), channel.getCreateTime(), endTime,
                channel.getClassName(), channel.getTeacherNick(), YYEduApplication.getUserNick());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code passed to the login activity
        final int YYEDU_REQUEST_LOGIN = 999;
        if (requestCode == YYEDU_REQUEST_LOGIN && resultCode == RESULT_OK) {
            // Login successfully
            if (LoginController.isLoggedIn()) {
                // On a successful login, it runs the subscribe task for this channel, then opens
                // whatever tap was waiting. If none was waiting, openChannel returns at its bounds
                // check.
                new SubsSubscribeTask(this).execute(subId);
                openChannel(selectedPosition);
            }
        }
    }

    @Override
    public void onReLoad(LoadingLayout loadingLayout) {
        loadChannels();
    }

}
