/*
 * First screen of the app. It either shows the three-page guide on first launch or a splash image
 * with a countdown, then starts a cache-clearing thread and the push service. A second launcher
 * start while the app is already running just finishes this copy. setupGuide must run before
 * showGuideOrSplash, because the latter uses the adapter, button and image it assigns. Navigation
 * ends in goToHome, which picks the welcome or class-center screen. autoLogin and checkLiveCourses
 * feed that step through the login callback and the showMyCourseTab flag.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.educommon.push.PushService;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.bean.enums.CourseLiveStateEnum;
import com.yy.android.yyedu.data.Course;
import com.yy.android.yyedu.data.UnFinishCourseData;
import com.yy.android.yyedu.data.UserInfo;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.login.LoginListener;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.util.FileUtils2;
import com.yy.android.yyedu.util.NetworkUtils2;
import com.yy.android.yyedu.util.TimeUtils2;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.widget.CirclePageIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 最开始的页面，包含启动画面、引导页面以及一些后台任务
 */

public class SplashActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    // ViewPager Parts
    private static final int[] guideImages = { DrawableResources.yyedu_guide_p1,
            DrawableResources.yyedu_guide_p2,
            DrawableResources.yyedu_guide_p3 };
    /**
     * Titles and summaries are parallel to guideImages and indexed by pager position, so all three
     * arrays must keep the same length.
     */
    private static final String[] guideTitles = new String[] { "实时解答备考疑问", "量身定制学习方案",
            "随时随地移动上课" };
    private static final String[] guideSummaries = new String[] { "备考顾问专人指导",
            "丰富课程高效提分",
            "自由方便想学就学" };

    // Views
    private ViewPager guidePager;
    private SplashPagerAdapter guideAdapter; // handles the show of view pager
    private Button startButton;
    private TextView titleView;
    private TextView summaryView;
    private ImageView splashImage;

    // Helpers
    private LoginController sessionManager; // handle the login try
    /**
     * The countdown task and its thread are created together in startCountdown and act as a guard
     * against starting a second countdown.
     */
    private SplashDelayRunnable countdownTask;
    private Thread countdownThread;

    // Data
    private ArrayList<View> guideViews = new ArrayList<View>(); // the ViewPager
                                                                // adapter data
                                                                // source
    /**
     * Indicates whether this is the first application launch
     */
    private static boolean firstLaunch = true;
    /**
     * Built at field initialisation with this activity; it receives the result of the login
     * started in autoLogin.
     */
    private LoginListener loginCallback = new SplashLoginListener(this);

    /**
     * Set only by checkLiveCourses and passed on by goToHome as "isShowMyCourseTab".
     */
    private boolean showMyCourseTab = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handling of task root: finish the activity if a previous
        // instance of the application is running
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String intentAction = intent.getAction();
            // Finishes only when both the launcher category and the MAIN action are present; the
            // return skips the layout, the guide, background work and the push service.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
                finish();
                Log.w("mark", "SplashActivity#onCreate() but not task root, finish.taskId:" + getTaskId());
                return;
            }
        }

        // get the loginController
        sessionManager = LoginController.getInstance();

        setContentView(LayoutIds.activity_splash);

        // show the guide UI
        firstLaunch = AppPrefs.checkAndMarkFirstOpen();
        // Must precede showGuideOrSplash, which uses guideAdapter, startButton and splashImage
        // assigned here.
        setupGuide(firstLaunch);
        if (firstLaunch) {
            showGuideOrSplash(true); // show guide
        } else {
            showGuideOrSplash(false); // show splash image
            // The countdown runs only when the guide is not shown.
            startCountdown(); // 倒计时
        }

        // Asynchronous tasks
        // Clear expired cache
        startBackgroundWork();

        // Start push service
        Intent push = new Intent(this, PushService.class);
        // Started on every creation that gets past the task-root check.
        startService(push);

    }

    /**
     * Configures contents of guide pages. Does nothing if the application is
     * not launched the first time.
     */
    private void setupGuide(boolean isFirst) {
        // On first launch, it inflates the guide stub and wires the pager to guideViews and the
        // indicator. The indicator, not the pager, reports page changes to this activity.
        if (isFirst) {
            ViewStub guideStub = (ViewStub) findViewById(ViewIds.guide_stub);
            guideStub.inflate();
            guidePager = (ViewPager) findViewById(ViewIds.viewpager);
            guideAdapter = new SplashPagerAdapter(this, guideViews);
            guidePager.setAdapter(guideAdapter);
            CirclePageIndicator guideIndicator = (CirclePageIndicator) findViewById(ViewIds.guide_indicator);
            guideIndicator.setViewPager(guidePager);
            guideIndicator.setOnPageChangeListener(this);
            startButton = (Button) findViewById(ViewIds.splash_button);
            titleView = (TextView) findViewById(ViewIds.splash_title);
            summaryView = (TextView) findViewById(ViewIds.splash_summary);
            // Fills the text for page 0 before any page is selected.
            updateGuideText(0); // Show first page text
        }
        // Found in both cases, because showGuideOrSplash hides or shows it either way.
        splashImage = (ImageView) findViewById(ViewIds.splash_image); // get
                                                                      // the
                                                                      // view
    }

    /**
     * Auto login if the user info and password is saved
     */

    final void autoLogin() {
        UserInfo userInfo = YYEduApplication.userManager.getUser();
        // Without a stored user, or without a network, no login is tried and navigation happens at
        // once.
        if (userInfo == null || !NetworkUtils2.isNetworkConnected()) {
            // If the latest user info is not available or network is
            // not connected,
            // simply go to home activity
            goToHome();
            return;
        }

        Logger2.debug(this, "start login");
        // The latest user info is available
        String userName = userInfo.getUsername();
        String password = AppPrefs.getSha1Pwd();
        // A login needs a non-empty username, a non-zero yyuid and a stored SHA-1 password; if any
        // is missing, it goes straight home.
        if (TextUtils.isEmpty(userName) || userInfo.getYyuid() == 0 || TextUtils.isEmpty(password)) {
            // Lack of credential, simply go to home
            goToHome();
            return;
        }

        // Credential is available, do login
        Logger2.debug(this, "do auto login");
        // The outcome arrives in loginCallback instead of being handled here.
        sessionManager.login(userName, password, loginCallback, null);
    }

    /**
     * go to the target(welcome or home) Page
     */

    final void goToHome() {
        Intent intent;
        int remarkId = AppPrefs.getRemarkTarget();
        // A remark target of -1 leads to the welcome screen; any other value opens the class
        // center with the live-course flag.
        if (remarkId == -1) {
            intent = new Intent(this, WelcomeActivity.class);
        } else {
            intent = new Intent(this, YYClassCenterActivity.class);
            intent.putExtra("isShowMyCourseTab", showMyCourseTab);
        }

        // Transfer Extras
        Intent source = getIntent();
        if (source.hasExtra("extra_sid")) {
            // All source extras are copied, but only when "extra_sid" is present.
            intent.putExtras(source);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack.
        finish();
    }

    /**
     * 倒计时
     */
    private void startCountdown() {
        // It starts a new thread only if the task or the thread is missing; once both exist,
        // further calls do nothing.
        if (null == countdownTask || null == countdownThread) {
            countdownTask = new SplashDelayRunnable(this);
            countdownThread = new Thread(countdownTask);
            countdownThread.start();
        }
    }

    /**
     * show the guide UI
     */

    private void showGuideOrSplash(boolean isFirstLaunch) {
        if (isFirstLaunch) {
            findViewById(ViewIds.guide_panel).setVisibility(View.VISIBLE);
            splashImage.setVisibility(View.GONE);

            // One full-screen ImageView per guide image is appended to guideViews, the same list
            // the adapter was built with; notifyDataSetChanged then makes the pager show them.
            for (int i = 0; i < guideImages.length; i++) {
                ImageView iv = new ImageView(this);
                iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                iv.setImageResource(guideImages[i]);

                guideViews.add(iv);
            }

            guideAdapter.notifyDataSetChanged();
            startButton.setOnClickListener(new SplashClickListener(this));
        } else {
            splashImage.setVisibility(View.VISIBLE);
            // The stored value is a file name inside the image directory. When it is empty, the
            // ImageView keeps the layout's own image.
            String splashUrl = AppPrefs.getIndexImg();
            if (!TextUtils.isEmpty(splashUrl)) {

                Uri uri = Uri.fromFile(new File(AppPathHelper.getImageDir() + File.separator + splashUrl));
                splashImage.setImageURI(uri);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Nop
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Nop
    }

    @Override
    public void onPageSelected(int position) {
        // Position comes from the three-page pager, so it stays within the bounds of the text
        // arrays.
        updateGuideText(position);
    }

    /**
     * Updates guide text according to the specified position
     * 
     * @param position
     */
    private void updateGuideText(int position) {
        titleView.setText(guideTitles[position]);
        summaryView.setText(guideSummaries[position]);
    }

    @Override
    public void onClick(View v) {
        // The clicked view must carry an Integer tag; a missing or non-Integer tag throws here.
        int position = (Integer) v.getTag();
        showGuidePage(position);
    }

    /**
     * Shows the target guide page depending on the specified position
     * 
     * @param position
     */
    private void showGuidePage(int position) {
        // Positions outside 0 to 2 are ignored.
        if (position < 0 || position >= guideImages.length) { // out of boundary
            return;
        }

        guidePager.setCurrentItem(position);
    }

    /**
     * Scans the cached unfinished courses and considers only those of type 1. A course flagged
     * live, or one whose start and end times put it in ONLIVE state, sets showMyCourseTab and
     * stops the scan. An ApiException is only printed, and the flag keeps its earlier value.
     */
    final void checkLiveCourses() {
        try {
            UnFinishCourseData data = YYEduApplication.dataCache.getUnFinishCourseData();
            if (data != null) {
                List<Course> list = data.getCourseList();
                for (Course course : list) {
                    if (course.getCourseType() == 1) {
                        if (course.getIsLive() == 1) {
                            showMyCourseTab = true;
                            break;
                        } else {
                            CourseLiveStateEnum state = TimeUtils2.getCourseLiveState(course.getStartTime(),
                                    course.getEndTime());
                            if (state == CourseLiveStateEnum.ONLIVE) {
                                showMyCourseTab = true;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    /**
     * 后台清理缓存任务
     */
    private void startBackgroundWork() {
        // Clear expired whiteboard files
        SplashClearCacheTask task = new SplashClearCacheTask(this);
        // Cache cleanup runs on its own plain thread, so onCreate does not wait for it.
        new Thread(task).start();

    }

    /**
     * 找出所有的缓存文件，除了今天的
     */
    final List<File> listStaleCacheFiles() {
        // Returns null when the whiteboard directory listing is null. Otherwise, it returns every
        // file modified before now on a different local calendar day. Example: at 10:00, a file
        // from 23:59 yesterday is stale, while one from 08:00 today is kept. Files stamped later
        // than now are always kept.
        List<File> oldFileList = new ArrayList<File>();
        List<File> files = FileUtils2.listFilesRecursive(AppPathHelper.getWhiteboardDir());
        Date now = new Date();
        if (files == null) {
            return null;
        }
        for (File file : files) {
            long lastModifiedTime = file.lastModified();
            Date modifiedDate = new Date(lastModifiedTime);
            if (modifiedDate.before(now)) {
                // Year, month and day-of-month are compared, so only files from today are kept.
                if (modifiedDate.getYear() != now.getYear() || modifiedDate.getMonth() != now.getMonth()
                        || modifiedDate.getDate() != now.getDate()) {
                    oldFileList.add(file);
                }
            }
        }
        return oldFileList;
    }

}
