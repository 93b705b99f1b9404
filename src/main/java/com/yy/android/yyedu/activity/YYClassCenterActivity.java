/*
 * Main hall screen: it hosts the tab bar, swaps fragments into a single container, and handles
 * app-wide events while it is alive. onCreate builds the tabs, shows the consult fragment and
 * starts background loads for categories and course info. It also registers a broadcast receiver,
 * a push listener and a kickoff handler, then routes the launch intent by URI, live-class extras
 * and notify type. onNewIntent repeats this routing for later intents. onDestroy undoes the
 * registrations and also ends the session, the IM connection, a wake lock and an SDK service, so
 * finishing this activity ends the app's running state.
 */
package com.yy.android.yyedu.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.educommon.push.PushService;
import com.yy.android.educommon.share.WXShareHelper;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.WebCourseDetailActivity;
import com.yy.android.yyedu.activity.fragment.CourseMarketFragment;
import com.yy.android.yyedu.activity.fragment.SettingFragment;
import com.yy.android.yyedu.adapter.ClassIntroductionAdapter;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.bean.enums.CourseLiveStateEnum;
import com.yy.android.yyedu.cache.CourseCenterDateCache;
import com.yy.android.yyedu.cache.SessionCache;
import com.yy.android.yyedu.course.activity.ChannelActivity;
import com.yy.android.yyedu.data.push.CourseInfoChanged;
import com.yy.android.yyedu.data.push.Promotion;
import com.yy.android.yyedu.download.task.WakeLockManager;
import com.yy.android.yyedu.im.protocol.IMServer;
import com.yy.android.yyedu.im.ui.ConsultFragment;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.mycourse.ui.MyCourseFragment;
import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.support.UpdateChecker;
import com.yy.android.yyedu.support.UpgradeCheckTask;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.util.JsonUtils;
import com.yy.android.yyedu.util.NetworkUtils2;
import com.yy.android.yyedu.util.TimeUtils2;
import com.yy.android.yyedu.util.UiUtils;
import com.yy.android.yyedu.widget.CommonDialog;
import com.yy.android.yyedu.widget.RedPointRadioButton;
import com.yy.mobile.YYHandler;
import com.yy.mobile.YYHandlerMgr;
import com.bratevik.base.YYSdkService;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

/**
 * 课程大厅
 */
public class YYClassCenterActivity extends BaseFragmentActivity {
    /**
     * Static flag set to true in onCreate and to false in onDestroy, so other code can tell
     * whether the hall exists without holding a reference to it.
     */
    public static boolean isAlive = false;

    /**
     * Not assigned in this class; every use here checks it for null first.
     */
    SettingFragment mainTabFragment;

    RadioGroup tabGroup;
    /**
     * Defaults to false, so without the intent extra an online start selects the consult tab.
     */
    private boolean showMyCourseTab = false;

    ConsultFragment imFragment;
    CourseMarketFragment courseListFragment;
    MyCourseFragment myCourseFragment;

    RedPointRadioButton meTabButton;

    /**
     * Each task field doubles as a run-once guard: loadCourseInfo and loadCategories start a new
     * task only while the field is null.
     */
    LoadCourseTask loadCourseInfoTask;
    LoadCacheTask categoryTask;

    private PushEventListener notifyListener;
    int unusedCounter = 0;
    boolean flagM = false;
    int flagN = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger2.debug(this, "com.yy.android.yyedu.activity.YYClassCenterActivity.onCreate");
        super.onCreate(savedInstanceState);
        isAlive = true;
        setContentView(LayoutIds.activity_classcenter);

        // showConsultFragment calls initTabs, which assigns tabGroup here; handleUriIntent and
        // checkDefaultTab later in this method depend on it being non-null.
        showConsultFragment();
        loadCategories();
        loadCourseInfo();
        registerActionReceiver();
        handleUriIntent(getIntent());
        handleLiveIntent(getIntent());

        YYEduApplication app = ((YYEduApplication) getApplication());
        // The handler manager may be null; when it exists, it receives uiHandler, which onDestroy
        // removes again.
        YYHandlerMgr handlerMgr = app.getHandlerMgr();
        if (handlerMgr != null) {
            handlerMgr.add((YYHandler) uiHandler);
        }

        new SysConfigLoadTask(this).execute(new Void[]{null});
        PushService.launch(this, YYEduApplication.getCurrentUid());

        // 注册推送事件监听器
        notifyListener = new PushEventListener(this);
        YYEduApplication.pushHub.register(notifyListener);

        StatReporter.reportEnterCourseHall();

        WXShareHelper.register(this, "");

        // Must be read before checkDefaultTab at the end of this method uses it.
        showMyCourseTab = getIntent().getBooleanExtra("isShowMyCourseTab", false);

        // Notify type from a tapped notification: 2, 3 and 4 each report a click statistic with
        // their own code, 5 opens the attached promotion, and 0 or any other value does nothing;
        // type 1 is handled only in onNewIntent.
        switch (getIntent().getIntExtra("extra_notify_type", 0)) {
            case 2:
                StatReporter.reportClickPushMsg(3);
                break;
            case 3:
                StatReporter.reportClickPushMsg(2);
                break;
            case 4:
                StatReporter.reportClickPushMsg(4);
                break;
            case 5:
                handlePromotion((Promotion) getIntent().getSerializableExtra("extra_notify_data"));
                break;
            default:
                break;
        }

        // Runs near the end, so its tab choice overrides any tab checked earlier while handling
        // the launch URI.
        checkDefaultTab();
        requestAppConfig(true);
    }

    private void loadCategories() {
        if (categoryTask == null) {
            categoryTask = new LoadCacheTask(this);
            categoryTask.execute();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Created by the field initializers, so it exists before registerActionReceiver runs in
     * onCreate; onDestroy unregisters it.
     */
    private BroadcastReceiver actionReceiver = new ClassCenterReceiver(this);

    private void registerActionReceiver() {
        // Every action listed here goes to the same ClassCenterReceiver, which decides what each
        // one does; an action added here is only routed to that receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.yy.android.yyedu.download.broadcastaction");
        filter.addAction("com.yy.android.yyedu.download.teacher.comment.broadcastaction");
        filter.addAction("com.yy.android.yyedu.commitItemState.broadcastaction");
        filter.addAction("com.yy.android.yyedu.login.ticket.error");
        filter.addAction("com.yy.android.yyedu.ACTION_COURSE_LIVE");
        filter.addAction("com.yy.android.yyedu.action_start_download_manager_activity");
        filter.addAction("com.yy.android.yyedu.action_subscribe_course");
        filter.addAction("com.yy.android.yyedu.action_login_success");
        filter.addAction("com.yy.android.yyedu.assignment.finished");
        filter.addAction("com.yy.android.yyedu.action_switch_to_course_center_tab");
        filter.addAction("com.yy.android.yyedu.ACTION_COURSE_TYPE_CHANGED");
        filter.addAction("com.yy.android.yyedu.ACTION_LOGOUT_SUCCESS");
        filter.addAction("com.yy.android.yyedu.action_receiver_im_message");
        filter.addAction("com.yy.android.yyedu.action_read_im_message");

        registerReceiver(actionReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // The unregister and remove calls below mirror the registrations made in onCreate; each
        // pair must stay matched so no listener outlives the activity.
        CourseCenterDateCache.instance().clearData();
        isAlive = false;
        YYEduApplication.pushHub.unregister(notifyListener);

        YYEduApplication app = ((YYEduApplication) getApplication());
        YYHandlerMgr handlerMgr = app.getHandlerMgr();
        if (handlerMgr != null) {
            handlerMgr.remove((YYHandler) uiHandler);
        }

        // unregisterReceiver depends on registerActionReceiver having run in onCreate; Android
        // throws IllegalArgumentException for a receiver that was never registered.
        unregisterReceiver(actionReceiver);
        SessionCache.clear();
        // From here the teardown reaches beyond this screen: the session cache, the app exit hook,
        // the IM connection, the wake lock and the SDK service are all stopped.
        YYEduApplication.exitApp();
        IMServer.instance().offLine();
        IMServer.instance().closePollConnect();
        WakeLockManager.getInstance(this).releaseWakeLock();

        Intent intent = new Intent(this, YYSdkService.class);
        stopService(intent);
        super.onDestroy();

    }

    private void showConsultFragment() {
        // initTabs must run first, because it looks up the tab views in the layout set by
        // setContentView.
        initTabs();
        imFragment = new ConsultFragment();
        FragmentManager fm = getSupportFragmentManager();
        // Puts the consult fragment into the shared container; for notify type 1, onNewIntent
        // replaces this container's content.
        fm.beginTransaction().replace(ViewIds.class_center_fragment, imFragment).commit();
    }

    private void checkDefaultTab() {

        // Offline always selects the consult tab and ignores showMyCourseTab; online, the flag
        // chooses the my-course tab over the consult tab.
        if (!NetworkUtils2.isNetworkConnected()) {
            tabGroup.check(ViewIds.main_tab_consult);
            return;
        }

        if (showMyCourseTab) {
            tabGroup.check(ViewIds.main_tab_mycourse);
        } else {
            tabGroup.check(ViewIds.main_tab_consult);
        }
    }

    private void initTabs() {
        tabGroup = (RadioGroup) findViewById(ViewIds.main_tab_rb);
        // Tab switching is driven by TabCheckedListener, so a call to tabGroup.check also triggers
        // it.
        tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
        meTabButton = (RedPointRadioButton) findViewById(ViewIds.main_tab_me);
    }

    public void runInBackground() {
        // Each call starts a new thread running an AssignmentCountTask for this activity.
        new Thread(new AssignmentCountTask(this)).start();
    }

    void handleLoginKickoff(boolean clearTicket) {
        // Logs out first, then refreshes whichever fragments are still attached and moves the main
        // tab fragment to index 0; only when clearTicket is true does it also start
        // NoDisplayActivity with action 1.
        Logger2.info(this, "loginKickoff: " + clearTicket);
        YYEduApplication.logout(false, clearTicket);
        if (mainTabFragment != null && !mainTabFragment.isDetached()) {
            mainTabFragment.refresh();
        }
        if (myCourseFragment != null && !myCourseFragment.isDetached()) {
            myCourseFragment.setAlive(clearTicket);
        }
        dispatchTab(0);
        if (clearTicket) {
            NoDisplayActivity.startWithAction(this, 1);
        }
    }

    /**
     * Field initializers run before onCreate, so this main-looper handler is ready when onCreate
     * adds it to the handler manager.
     */
    private Handler uiHandler = new KickoffHandler(this, Looper.getMainLooper());

    public void dispatchTab(int index) {
        if (mainTabFragment != null) {
            mainTabFragment.setSelectedIndex(index);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is intercepted; every other key, and the back key's
        // up event, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return handleBackPress();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means none yet, so
     * the first press always shows the hint.
     */
    long lastBackPressTime = 0L;

    private boolean handleBackPress() {
        boolean retOverride = true;
        // Two presses within 2000 ms exit the app. A press at t=10000 shows the hint and records
        // 10000; a second press at 11500 gives 1500, which is not over 2000, so finish runs and
        // false is returned to let default handling continue.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            UiUtils.showToast(this, "再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            retOverride = false;
        }
        return retOverride;
    }

    /**
     * The intent, its data URI and the URI scheme must all be present, or the method returns
     * without doing anything.
     */
    private void handleUriIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }

        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return;
        }

        if (scheme.equals("")) {
            String dataString = uri.toString();
            HashMap<String, String> Paramap = parseQueryParams(dataString);
            Log.i("555", dataString);
            String sid = Paramap.get("");
            if (TextUtils.isEmpty(sid)) {
                return;
            }
            try {
                // A sid that does not parse as a long skips both the launch and the tab change,
                // and is only logged.
                long liveSid = Long.parseLong(sid);
                String strisPlayBack = "test";
                OnLineLiveCourseListActivity.launch(this, strisPlayBack, liveSid);

                tabGroup.check(ViewIds.main_tab_mycourse);


                // The from parameter is optional; a malformed value is logged and does not undo
                // the launch already started.
                String from = Paramap.get("from");
                if (!TextUtils.isEmpty(from)) {
                    try {
                        int opfrom = Integer.parseInt(from);
                        StatReporter.reportOpenByApp(opfrom);
                    } catch (NumberFormatException e) {
                        Logger2.error(this, "format open by app from error!", e);
                    }
                }
            } catch (NumberFormatException e) {
                Logger2.error(this, "format open by app sid param error!", e);
            }

        } else if ("".equals(scheme)) {
            String ostype = uri.getQueryParameter("");
            if (TextUtils.isEmpty(ostype)) {
                return;
            }
            String from = uri.getQueryParameter("from");
            try {
                // from defaults to 0 when it is absent or malformed, so the statistic below is
                // still reported; a malformed ostype instead aborts everything through the outer
                // catch.
                int fromx = 0;
                if (!TextUtils.isEmpty(from)) {
                    try {
                        fromx = Integer.valueOf(from);
                    } catch (NumberFormatException e) {
                        Logger2.error(this, "format statLaunchByUrl from param error!", e);
                    }
                }

                int ostypex = Integer.valueOf(ostype);
                // ostype 1 opens a course detail page, 3 opens a category course list and 2 enters
                // a class; any other value opens nothing but is still reported.
                if (ostypex == 1) {
                    int edutag = Integer.valueOf(uri.getQueryParameter(""));
                    int mctid = Integer.valueOf(uri.getQueryParameter(""));
                    // The remark target is stored only while it still holds -1, so the first link
                    // that sets it wins.
                    if(AppPrefs.getRemarkTarget() == -1)
                    {
                        AppPrefs.setRemarkTarget(edutag);
                    }

                    String courseInfoUrl = WebCourseDetailActivity.buildDetailUrl(mctid);
                    String clickUrl = WebCourseDetailActivity.buildCourseUrl(mctid);
                    WebCourseDetailActivity.start(this, getString(StringRes.app_name), clickUrl, "default", courseInfoUrl,
                            mctid, 0);

                } else if (ostypex == 3) {
                    int mclid = Integer.valueOf(uri.getQueryParameter("isHot"));
                    int mct = Integer.valueOf(uri.getQueryParameter(""));
                    int lineType = Integer.valueOf(uri.getQueryParameter("tab"));
                    
                    String name = uri.getQueryParameter("name");
                    // When isHot is 1, the category list receives 0 instead of the parsed category
                    // value.
                    CategoryCourseListActivity.start(this, name, mclid == 1 ? 0 : mct, lineType);
                } else {
                    if (ostypex == 2) {
                        long startTime = Long.valueOf(uri.getQueryParameter("starttime"));
                        long endTime = Long.valueOf(uri.getQueryParameter("endtime"));
                        long cid = Long.valueOf(uri.getQueryParameter(""));
                        long ssid = Long.valueOf(uri.getQueryParameter("ssid"));
                        String topic = uri.getQueryParameter("name");

                        // Logged-in users enter the class directly; otherwise the same class
                        // intent is passed to the login controller's redirect call.
                        if (LoginController.isLoggedIn()) {
                            ChannelActivity.enterClass(this, (int) cid, (int) ssid, startTime, endTime, topic, "", YYEduApplication
                                    .getNick());
                        } else {
                            // go ChannelActivity,but require login
                            Intent classIntent = ChannelActivity.buildClassIntent(this, (int) cid, (int) ssid, startTime, endTime, topic, "",
                                    YYEduApplication.getNick());
                            LoginController.getInstance().requireLoginWithRedirect(this, classIntent);
                        }
                    }
                }

                // Every query parameter is copied into a map and reported as JSON together with
                // ostype and from; a serialisation failure is only logged.
                HashMap<String, String> saidParams = new HashMap<String, String>(2);
                for (String key : uri.getQueryParameterNames()) {
                    saidParams.put(key, uri.getQueryParameter(key));
                }
                try {
                    StatReporter.reportLaunchByUrl(ostypex, fromx, JsonUtils.toJson(saidParams));
                } catch (IOException e) {
                    Logger2.error(YYClassCenterActivity.this, "statLaunchByUrl to json error", e);
                }
            } catch (NumberFormatException e) {
                Logger2.error(YYClassCenterActivity.this, "format statLaunchByUrl param error!", e);
            }
        }
    }

    /**
     * Splits everything after the first ? on & and then on =, keeping only pairs with exactly one
     * =, so a=1&b&c=2=3 yields only a mapped to 1. If there is no ?, indexOf gives -1 and the
     * whole string is parsed. Values are not URL-decoded, and a repeated key keeps its last value.
     */
    private HashMap<String, String> parseQueryParams(String URI) {

        URI = URI.substring(URI.indexOf("?") + 1, URI.length());
        String[] params = URI.split("&");
        HashMap<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < params.length; i++) {
            String[] p = params[i].split("=");
            if (p.length == 2) {
                System.out.println(p[0] + "  " + p[1]);
                map.put(p[0], p[1]);
            }
        }
        return map;

    }

    @Override
    protected void onNewIntent(Intent intent) {
        Logger2.debug(this, "com.yy.android.yyedu.activity.YYClassCenterActivity.onNewIntent");
        super.onNewIntent(intent);
        // Later intents to the running hall get the same URI routing as in onCreate, but the
        // notify-type switch here also handles type 1.
        if (intent != null) {
            handleUriIntent(intent);

            int notifyType = intent.getIntExtra("extra_notify_type", 0);
            Logger2.debug(this, "onNewIntent notify type: %d ", notifyType);
            FragmentManager fm = getSupportFragmentManager();
            if (fm != null) {
                FragmentTransaction ft = fm.beginTransaction();
                switch (notifyType) {
                    case 1:
                        // Type 1 swaps myCourseFragment into the container, allowing state loss
                        // because the activity may already have saved its state, and then enters a
                        // live class if the intent carries one.
                        ft.replace(ViewIds.class_center_fragment, myCourseFragment).commitAllowingStateLoss();
                        handleLiveIntent(intent);
                        break;
                    case 2:
                        StatReporter.reportClickPushMsg(3);
                        break;
                    case 3:
                        StatReporter.reportClickPushMsg(2);
                        break;
                    case 4:
                        StatReporter.reportClickPushMsg(4);
                        break;
                    case 5:
                        Promotion promotion = (Promotion) intent.getSerializableExtra("extra_notify_data");
                        handlePromotion(promotion);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void handlePromotion(Promotion promotion) {

        // A null promotion is ignored; message type 0 opens the redirect in the browser screen,
        // type 1 parses the redirect as a course id and opens its detail page, and other types do
        // nothing.
        if (promotion != null) {
            switch (promotion.getMsgType()) {
                case 0:
                    BrowserActivity.show(this, 0, promotion.getMsgTitle(), promotion.getMsgRedirect(),
                            promotion.getMsgShareImg(), promotion.getMsgRedirect(),
                            promotion.getMsgShareContent());
                    break;
                case 1:
                    try {
                        // A redirect that is not a number is caught by the broad catch below and
                        // only logged.
                        long mctid = Long.valueOf(promotion.getMsgRedirect());
                        String courseInfoUrl = WebCourseDetailActivity.buildDetailUrl(mctid);
                        WebCourseDetailActivity.start(this, promotion.getMsgTitle(), null, promotion.getMsgShareImg(),
                                courseInfoUrl, mctid, 0);
                    } catch (Exception e) {
                        Logger2.error(this, e);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void handleLiveIntent(Intent intent) {
        // Acts only when extra_sid is present; the start and end time strings must then parse,
        // because their Date values are used without a null check.
        if (intent.hasExtra("extra_sid")) {
            long cid = intent.getLongExtra("extra_sid", 0L);
            long ssid = intent.getLongExtra("extra_sub_sid", 0L);
            String startTimeString = intent.getStringExtra("extra_start_time");
            String endTimeString = intent.getStringExtra("extra_end_time");
            String subCourseName = intent.getStringExtra("extra_lesson_name");
            String courseName = intent.getStringExtra("extra_course_name");
            String teacherNick = intent.getStringExtra("extra_teacher_name");
            Date startDate = TimeUtils2.parseDate(startTimeString);
            Date endDate = TimeUtils2.parseDate(endTimeString);

            CourseLiveStateEnum stateEnum = ClassIntroductionAdapter.getCourseLiveStateEnum(startDate.getTime(),
                    endDate.getTime());
            // The class is entered only when the times place it in the ONLIVE state; the course
            // name is used over the lesson name unless it is empty.
            if (stateEnum == CourseLiveStateEnum.ONLIVE) {
                long startTime = startDate.getTime();
                long endTime = endDate.getTime();
                ChannelActivity.enterClass(this, (int) cid, (int) ssid, startTime, endTime, TextUtils.isEmpty(courseName) ? subCourseName
                        : courseName, teacherNick, YYEduApplication.getNick());
            }
        }
    }

    public void onCourseInfoChanged(CourseInfoChanged courseInfoChanged) {
        // Goes through the run-once guard, so a change notice starts no new load while
        // loadCourseInfoTask is set.
        loadCourseInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1: {
                // Request code 1 shows a notice only when the result is OK and carries
                // extra_multi_kick set to true; other request codes go to the superclass.
                if (resultCode == Activity.RESULT_OK && data != null
                        && data.getBooleanExtra("extra_multi_kick", false)) {
                    new CommonDialog.Builder(this).setMessage(StringRes.multi_kick_ntf)
                            .setRightButton(StringRes.common_ok, null).show();
                }
            }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger2.debug(this, "");
    }

    @TargetApi(14)
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Logger2.debug(this, "onTrimMemory level: %d", level);
    }

    final void loadCourseInfo() {
        if (loadCourseInfoTask == null) {
            loadCourseInfoTask = new LoadCourseTask(this);
            loadCourseInfoTask.execute();
        }
    }

    public void refreshImFragment() {
        if (imFragment != null) {
            imFragment.onRefresh();
        }

    }

    /**
     * Asks the IM fragment, if it has been created, to publish its questions.
     */
    public void stopImFragment()
    {
        if (imFragment != null) {
            imFragment.publishQuestions();
        }
    }
    
    
    public void requestAppConfig(boolean silent) {
        // The silent flag is passed to UpdateChecker; getInstance may return null, in which case
        // no check runs.
        UpgradeCheckTask task = UpgradeCheckTask.getInstance(this, new UpdateChecker(this, silent));
        if (task != null) {
            task.execute();
        }
    }
}
