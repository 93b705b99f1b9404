/*
 * Drives the consult screen: an avatar playing welcome and listen frame animations, welcome text,
 * an auto-scrolling list of preset questions and a banner for incoming IM messages.
 * refreshConsultData lazily starts a background HandlerThread and posts numbered requests to a
 * ConsultHandler. loadConsultInfo fills welcomeInfo, the avatar animations and a role-filtered
 * questionPool, from which pickQuestionSubset takes rotating groups of up to 15 that
 * publishQuestions broadcasts. A FragmentHandler delivers refresh ticks to onHandleMessage, which
 * pages the list or swaps in the next subset. Listener objects are built with this fragment and
 * share its package-visible fields.
 */
package com.yy.android.yyedu.im.ui;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.AlphaAnimationResourceIds;
import com.yy.android.yyedu.DimenResourceIds;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.RawIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.activity.YYClassCenterActivity;
import com.yy.android.yyedu.activity.fragment.BaseFragment;
import com.yy.android.yyedu.activity.fragment.FragmentHandler;
import com.yy.android.yyedu.common.file.JsonCache;
import com.yy.android.yyedu.common.file.ZipExtractor;
import com.yy.android.yyedu.data.event.ConsultQuestionEvent;
import com.yy.android.yyedu.download.model.DownloadFile2;
import com.yy.android.yyedu.download.task.DownloadManager;
import com.yy.android.yyedu.im.adapter.ConsultQuestionAdapter;
import com.yy.android.yyedu.im.protocol.consult.ConsultQuestion;
import com.yy.android.yyedu.im.protocol.consult.ConsultQuestions;
import com.yy.android.yyedu.im.protocol.consult.WelcomeInfo;
import com.yy.android.yyedu.im.protocol.im.common.IMInfo;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.util.FileUtils2;

import java.io.File;
import java.util.ArrayList;

/**
 * 问答选项Fragment，展示系统配置的问答列表（配置在raw目录下）
 *
 */
public class ConsultFragment extends BaseFragment {

    /**
     * Set only when the host is a YYClassCenterActivity; resources, animators, raw files and the
     * adapter are all obtained through it, so those paths need that host.
     */
    YYClassCenterActivity centerActivity;

    TextView serviceName;

    TextView introduceText;

    private ImageView serviceImage;

    private View mainView;

    TextView helpTips;
    TextView helpTipsSecond;

    /**
     * Unread IM messages since the last clearUnread; the first one triggers the slide animation,
     * later ones only restart the listen animation.
     */
    private int unreadCount = 0;

    View questionView;

    ConsultQuestionAdapter adapter;

    private ListView questionListView;

    Button consultButton;

    View imMessageView;

    ImageView bgImage1;
    ImageView bgImage2;

    private TextView imMessageText;

    private TextView messageCountText;

    private View rootView;

    /**
     * Static entry to the private setAlive so other classes in the package can start the entrance
     * sequence.
     */
    static void runSetAlive(ConsultFragment fragment, boolean showMain) {
        fragment.setAlive(showMain);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host leaves centerActivity null, and the methods that load resources
        // dereference it.
        if (activity instanceof YYClassCenterActivity) {
            centerActivity = (YYClassCenterActivity) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delayed refresh messages from scheduleRefresh go through this handler, so it must
        // exist before any view is created.
        refreshHandler = new FragmentHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cleared on every view creation so refresh ticks are handled again.
        destroyed = false;
        //把view缓存到类变量中
        if (rootView == null) {
            View mView = inflater.inflate(LayoutIds.fragment_consult, container, false);
            serviceImage = (ImageView) mView.findViewById(ViewIds.service_image);
            serviceName = (TextView) mView.findViewById(ViewIds.service_name);
            introduceText = (TextView) mView.findViewById(ViewIds.introduce_text);
            mainView = mView.findViewById(ViewIds.main_view);
            helpTips = (TextView) mView.findViewById(ViewIds.help_tips);
            helpTipsSecond = (TextView) mView.findViewById(ViewIds.help_tips1);

            imMessageView = mView.findViewById(ViewIds.im_message_view);
            imMessageText = (TextView) mView.findViewById(ViewIds.im_message_text);

            questionView = mView.findViewById(ViewIds.question_view);

            questionListView = (ListView) mView.findViewById(ViewIds.question_listview);

            questionListView.setOnItemClickListener(itemClickListener);
            questionListView.setOnScrollListener(new ScrollStateListener(this));

            consultButton = (Button) mView.findViewById(ViewIds.btn_consult);

            bgImage1 = (ImageView) mView.findViewById(ViewIds.bg1);
            bgImage2 = (ImageView) mView.findViewById(ViewIds.bg2);

            messageCountText = (TextView) mView.findViewById(ViewIds.message_count);

            imMessageView.setOnClickListener(messageClickListener);
            consultButton.setOnClickListener(consultButtonListener);
            questionListView.setOnTouchListener(listTouchListener);

            rootView = mView;

        } else {
            // A View can have only one parent, so the cached root is detached from the container
            // it was last added to before being returned again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }

            // 重新开始问题列表的自动轮播计时
            scheduleRefresh();

            // While the welcome sequence has not run, a RefreshRunnable is posted on the avatar
            // view 500 ms later.
            if (!welcomeShown) {
                serviceImage.postDelayed(new RefreshRunnable(this), 500);
            }
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Every new view runs refreshConsultData, which loads once and afterwards only asks for a
        // reload when the remark target has changed.
        super.onViewCreated(view, savedInstanceState);
        //这里启动请求数据
        refreshConsultData();
    }

    /**
     * Hides the texts and main panel, rewinds the avatar to the first welcome frame and slides it
     * up 200 px over 800 ms; AnimationEndListener is handed showMain for when the slide finishes.
     */
    private void setAlive(final boolean showMain) {

        mainView.setVisibility(View.GONE);

        serviceName.setVisibility(View.GONE);

        introduceText.setVisibility(View.GONE);

        serviceImage.setVisibility(View.VISIBLE);

        if (welcomeAnimation != null) {
            serviceImage.setBackgroundDrawable(welcomeAnimation);
            welcomeAnimation.selectDrawable(0);
        }

        ObjectAnimator translate = ObjectAnimator.ofFloat(serviceImage, "translationY", 200, 0);
        // 设置动画执行时间
        translate.setDuration(800);
        translate.addListener(new AnimationEndListener(this, showMain));

        translate.start();
    }

    /**
     * Both start methods stop the other animation, install their own as the avatar background and
     * rewind to frame 0 before start, because AnimationDrawable.start does nothing while that
     * drawable is already running.
     */
    final void startWelcomeAnimation() {

        if (listenAnimation != null) {
            listenAnimation.stop();
        }

        if (welcomeAnimation != null) {
            welcomeAnimation.stop();
            serviceImage.setBackgroundDrawable(welcomeAnimation);
            welcomeAnimation.selectDrawable(0);
            welcomeAnimation.start();
        }
    }

    /**
     * Built by the frame loaders in loadConsultInfo; null until then, which the start methods
     * tolerate by skipping.
     */
    private AnimationDrawable welcomeAnimation;

    private AnimationDrawable listenAnimation;

    private void startListenAnimation() {
        if (welcomeAnimation != null) {
            welcomeAnimation.stop();
        }

        if (listenAnimation != null) {
            listenAnimation.stop();
            serviceImage.setBackgroundDrawable(listenAnimation);
            listenAnimation.selectDrawable(0);
            listenAnimation.start();
        }
    }

    /**
     * Checked on view re-creation; while false a delayed RefreshRunnable is posted.
     */
    boolean welcomeShown = false;

    final void fadeInServiceName() {
        serviceName.setVisibility(View.VISIBLE);
        // The inflated animator's own duration is overridden to 500 ms; FadeInListener receives
        // its events.
        Animator alphaAnim = AnimatorInflater.loadAnimator(centerActivity,
                AlphaAnimationResourceIds.view_fade_in);
        alphaAnim.setDuration(500);
        alphaAnim.setTarget(serviceName);
        alphaAnim.addListener(new FadeInListener(this));
        alphaAnim.start();
    }

    final void showMainView() {
        serviceImage.setVisibility(View.VISIBLE);
        serviceName.setVisibility(View.GONE);
        introduceText.setVisibility(View.GONE);
        mainView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift while
        // the panel slides up 200 px over 1000 ms.
        consultButton.setVisibility(View.INVISIBLE);
        ObjectAnimator translate = ObjectAnimator.ofFloat(mainView, "translationY", 200, 0);
        // 设置动画执行时间
        translate.setDuration(1000);
        translate.addListener(new CrossFadeListener(this));
        translate.start();
    }

    private void playNewMessageAnimation() {
        // The shift is half the button margin dimension with integer division before the float
        // conversion: a 45 px margin gives 22, not 22.5.
        float px = centerActivity.getResources().getDimensionPixelSize(DimenResourceIds.consult_btn_margin_buttom) / 2;
        ObjectAnimator messageTranslate = ObjectAnimator
                .ofFloat(questionView, "translationY", 0, px);
        // 设置动画执行时间
        messageTranslate.setDuration(1000);

        ObjectAnimator consultButtoTranslate = ObjectAnimator.ofFloat(consultButton, "translationY", 0, px);
        // 设置动画执行时间
        consultButtoTranslate.setDuration(1000);

        ObjectAnimator helpHide = ObjectAnimator.ofFloat(helpTips, "alpha", 0.5f, 0.0f);
        helpHide.setDuration(300);
        helpHide.addListener(new FadeOutListener(this));

        ObjectAnimator helpHide1 = ObjectAnimator.ofFloat(helpTipsSecond, "alpha", 1f, 0.0f);
        helpHide1.setDuration(300);

        // The background swap itself is immediate; only bgImage2's fade from 0.3 to full alpha is
        // animated.
        bgImage1.setVisibility(View.GONE);
        bgImage2.setVisibility(View.VISIBLE);

        ObjectAnimator fade = ObjectAnimator.ofFloat(bgImage2, "alpha", 0.3f, 1.0f);
        fade.setDuration(1000);

        // All five animators run in parallel; the 300 ms help-tip fades end well before the 1000
        // ms moves, and FadeOutListener hears the first tip's fade.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(messageTranslate, consultButtoTranslate, helpHide, helpHide1, fade);
        set.start();

        startListenAnimation();
    }

    /**
     * Fades the message banner out over 500 ms; ShowPanelListener receives the animator's events.
     */
    private void hideMessageView() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(imMessageView, "alpha", 1.0f, 0.0f);
        // 设置动画执行时间
        alpha.setDuration(500);
        alpha.addListener(new ShowPanelListener(this));
        alpha.start();
    }

    /** 欢迎信息：欢迎语、介绍和头像 */
    WelcomeInfo welcomeInfo = null;

    /**
     * Posts code 2 to the background handler; before refreshConsultData has created that handler
     * the request is dropped.
     */
    final void requestWelcomeLoad() {
        if (workHandler != null) {
            workHandler.sendEmptyMessage(2);
        }
    }

    private ConsultQuestions consultQuestions = null;

    /**
     * Remark target seen by the previous refreshConsultData call; -1 is its value before any call.
     */
    private int lastRole = -1;

    /**
     * Posts code 3 to the background handler; dropped if the handler does not exist yet.
     */
    final void requestQuestionLoad() {
        if (workHandler != null) {
            workHandler.sendEmptyMessage(3);
        }
    }

    private void refreshConsultData() {
        // Code 1 asks for the full load while either part is missing; once both exist, code 4 is
        // sent only when the remark target differs from lastRole.
        if (welcomeInfo == null || consultQuestions == null) {
            // 在后台线程中加载数据
            if (workHandler == null) {
                // The thread is created once, runs at background priority and is reused; onDestroy
                // quits its looper.
                HandlerThread thread = new HandlerThread("consult", Process.THREAD_PRIORITY_BACKGROUND);
                thread.start();
                workHandler = new ConsultHandler(this, thread.getLooper());
            }
            workHandler.sendEmptyMessage(1);

        } else if (lastRole != AppPrefs.getRemarkTarget()) {
            workHandler.sendEmptyMessage(4);
        }

        lastRole = AppPrefs.getRemarkTarget();
    }

    /**
     * Needs welcomeInfo and consultQuestions loaded; the serviceName check skips the update until
     * the view exists, and a fresh adapter is installed on each call.
     */
    final void updateViews() {
        if (serviceName != null) {
            serviceName.setText(welcomeInfo.getWelcome());
            introduceText.setText(welcomeInfo.getIntroduction());

            adapter = new ConsultQuestionAdapter(centerActivity);
            questionListView.setAdapter(adapter);
            adapter.setData(consultQuestions.getQuestions());
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new QuestionItemClickListener(this);

    private View.OnClickListener messageClickListener = new ConsultClickListener(this);

    private View.OnClickListener consultButtonListener = new AskNowClickListener(this);

    /**
     * While true the refresh tick keeps rescheduling itself but leaves the list position alone.
     */
    boolean userScrolling = false;

    private static final int MSG_HANDLER_REFRESH = 0;

    private View.OnTouchListener listTouchListener = new InputTouchListener(this);

    private Handler refreshHandler;

    /**
     * Set in onDestroy so queued refresh ticks return without touching views.
     */
    private boolean destroyed = false;

    /**
     * Generation number of the refresh chain: each scheduleRefresh increments it and stamps it
     * into arg1, so ticks from older chains are dropped in onHandleMessage.
     */
    private int tickCounter = 0;

    /** 调度问题列表的下一次自动刷新 */
    final void scheduleRefresh() {
        Message msg = refreshHandler.obtainMessage(MSG_HANDLER_REFRESH);
        msg.arg1 = ++tickCounter;
        // The first tick of a new chain fires after 10 s; onHandleMessage then re-posts with the
        // same arg1 every 8 s.
        refreshHandler.sendMessageDelayed(msg, 10 * 1000);
    }

    private ConsultHandler workHandler;

    /** 加载欢迎信息和问题列表：<br/>
     * 优先使用缓存，缓存不存在时使用raw目录下的 welcomeinfo 和 consultquestions<br/>
     * */
    final void loadConsultInfo() {
        try {
            WelcomeInfo welcome = null;
            ConsultQuestions questions = null;
            // Cached data is used only once the welcome animator flag is set; otherwise everything
            // comes from raw resources with the built-in avatar frames.
            if (AppPrefs.isWelcomeAnimatorShown()) {
                welcome = JsonCache.loadCache(WelcomeInfo.class);

                // Custom avatar frames are tried only when a cached WelcomeInfo exists; without
                // one the raw welcome text and default frames are used.
                if (welcome == null) {
                    welcome = new Gson().fromJson(
                            FileUtils2.readRawResource(centerActivity, RawIds.welcomeinfo, "UTF-8"),
                            WelcomeInfo.class);

                    loadDefaultWelcomeFrames();
                    loadDefaultListenFrames();
                } else {
                    loadCustomWelcomeFrames();
                    loadCustomListenFrames();
                }

                questions = JsonCache.loadCache(ConsultQuestions.class);
                if (questions == null) {
                    questions = new Gson().fromJson(
                            FileUtils2.readRawResource(centerActivity, RawIds.consultquestions, "UTF-8"),
                            ConsultQuestions.class);
                }

            } else {
                welcome = new Gson().fromJson(
                        FileUtils2.readRawResource(centerActivity, RawIds.welcomeinfo, "UTF-8"),
                        WelcomeInfo.class);

                loadDefaultWelcomeFrames();
                loadDefaultListenFrames();

                questions = new Gson().fromJson(
                        FileUtils2.readRawResource(centerActivity, RawIds.consultquestions, "UTF-8"),
                        ConsultQuestions.class);
            }

            // Assigned before the pool is rebuilt, so if the filtering step throws, the new
            // welcome text is kept while consultQuestions keeps its old value.
            welcomeInfo = welcome;

            questionPool.clear();

            for (ConsultQuestion questionCate : questions.getQuestions()) {
                // Only questions whose category id equals the remark target are kept, for targets
                // 1 and 2; any other target leaves the pool empty, and duplicates in the source
                // are kept.
                if (AppPrefs.getRemarkTarget() == 2
                        && questionCate.getCategoryId() == 2) {
                    questionPool.add(questionCate);

                } else if (AppPrefs.getRemarkTarget() == 1
                        && questionCate.getCategoryId() == 1) {
                    questionPool.add(questionCate);
                }
            }

            // questionCursor is not reset on reload, so rotation continues from its previous
            // offset, wrapping to 0 if the pool shrank below it.
            consultQuestions = pickQuestionSubset();
            publishQuestions();

        } catch (Exception e) {
            Logger2.error("Consult", e);
        }
    }

    /**
     * All questions for the current role; every subset, initial or on refresh, is drawn from it.
     */
    private ArrayList<ConsultQuestion> questionPool = new ArrayList<ConsultQuestion>();

    /**
     * Next pool index for pickQuestionSubset, kept across calls so successive subsets rotate
     * through the pool.
     */
    private int questionCursor = 0;

    /**
     * 抽取15条问题，做为子集
     */
    private ConsultQuestions pickQuestionSubset() {
        // With more than 15 questions it takes 15 consecutive entries from questionCursor,
        // wrapping to 0: for a pool of 20 the first call yields 0–14 and leaves the cursor at 15,
        // the next yields 15–19 then 0–9 and leaves it at 10. With 15 or fewer the whole pool is
        // copied and the cursor is untouched.
        ConsultQuestions subset = new ConsultQuestions();
        subset.setQuestions(new ArrayList<ConsultQuestion>());
        if (questionPool.size() > 15) {
            for (int i = 0; i < 15; ++i) {
                if (questionCursor >= questionPool.size()) {
                    questionCursor = 0;
                }
                subset.getQuestions().add(questionPool.get(questionCursor));
                ++questionCursor;
            }
        } else {
            subset.getQuestions().addAll(questionPool);
        }
        return subset;
    }

    private void loadDefaultWelcomeFrames() {
        int[] resourceIds = new int[] {
                DrawableResources.service_avator_normal,
                DrawableResources.service_avator_welcome_1,
                DrawableResources.service_avator_welcome_2,
                DrawableResources.service_avator_welcome_3,
                DrawableResources.service_avator_welcome_4,
                DrawableResources.service_avator_welcome_5,
                DrawableResources.service_avator_welcome_6
        };

        welcomeAnimation = new AnimationDrawable();
        // Seven frames played forward then backward give 14 frames of 1000/7 = 142 ms each; the
        // last frame shows twice at the turn and the first frame at both ends.
        int duration = 1000 / resourceIds.length;
        for (int r : resourceIds) {
            welcomeAnimation.addFrame(centerActivity.getResources().getDrawable(r), duration);
        }
        for (int i = resourceIds.length - 1; i >= 0; --i) {
            welcomeAnimation.addFrame(centerActivity.getResources().getDrawable(resourceIds[i]), duration);
        }
    }

    private void loadCustomWelcomeFrames() {
        Drawable[] drawables = loadAvatarFrames("service_avator_welcome_");

        if (drawables != null && drawables.length > 0) {
            // The duration is split over the whole array including null slots, which are then
            // skipped; with no custom frames the default set is loaded instead.
            int duration = 1000 / drawables.length;
            welcomeAnimation = new AnimationDrawable();
            for (Drawable r : drawables) {
                if (r != null) {
                    welcomeAnimation.addFrame(r, duration);
                }
            }
            for (int i = drawables.length - 1; i >= 0; --i) {
                if (drawables[i] != null) {
                    welcomeAnimation.addFrame(drawables[i], duration);
                }
            }
        } else {
            loadDefaultWelcomeFrames();
        }

    }

    private void loadDefaultListenFrames() {
        int[] resourceIds = new int[] {
                DrawableResources.service_avator_normal,
                DrawableResources.service_avator_listen_1,
                DrawableResources.service_avator_listen_2,
                DrawableResources.service_avator_listen_3,
                DrawableResources.service_avator_listen_4,
                DrawableResources.service_avator_listen_5,
                DrawableResources.service_avator_listen_6,
                DrawableResources.service_avator_listen_7,
                DrawableResources.service_avator_listen_8
        };

        listenAnimation = new AnimationDrawable();
        // Nine frames give 1000/9 = 111 ms each and 18 frames forward and back.
        int duration = 1000 / resourceIds.length;
        for (int r : resourceIds) {
            listenAnimation.addFrame(centerActivity.getResources().getDrawable(r), duration);
        }
        for (int i = resourceIds.length - 1; i >= 0; --i) {
            listenAnimation.addFrame(centerActivity.getResources().getDrawable(resourceIds[i]), duration);
        }
    }

    private void loadCustomListenFrames() {
        Drawable[] drawables = loadAvatarFrames("service_avator_listen_");
        if (drawables != null && drawables.length > 0) {
            int duration = 1000 / drawables.length;
            listenAnimation = new AnimationDrawable();
            for (Drawable r : drawables) {
                if (r != null) {
                    listenAnimation.addFrame(r, duration);
                }
            }
            for (int i = drawables.length - 1; i >= 0; --i) {
                if (drawables[i] != null) {
                    listenAnimation.addFrame(drawables[i], duration);
                }
            }

        } else {
            loadDefaultListenFrames();
        }
    }

    /**
     * Counts cached .jpg/.png files whose name starts with the prefix and returns null when there
     * are none. Otherwise slot 0 is the normal avatar, .png preferred over .jpg, and each further
     * slot holds the next numbered frame found.
     */
    private Drawable[] loadAvatarFrames(final String match) {
        int fileCound = 0;
        int fileIndex = 1;
        String avatarDir = AppPathHelper.getAppDir() + "/cache/avator/";

        File avatarDirFile = new File(avatarDir);
        Drawable[] drawables = null;

        if (avatarDirFile.exists()) {
            File[] avatorFiles = FileUtils2.listDirectoryFiles(avatarDirFile.getAbsolutePath());
            for (File file : avatorFiles) {
                if (!file.getAbsolutePath().endsWith(".jpg") && !file.getAbsolutePath().endsWith(".png")) {
                    continue;
                }

                if (file.getName().startsWith(match)) {
                    ++fileCound;
                }
            }
        }

        if (fileCound > 0) {
            // 第一帧为普通头像，其后按序号依次查找匹配的帧
            drawables = new Drawable[fileCound + 1];
            if (FileUtils2.isFileExists(avatarDir + "service_avator_normal.png")) {
                drawables[0] = Drawable.createFromPath(avatarDir + "service_avator_normal.png");
            } else {
                drawables[0] = Drawable.createFromPath(avatarDir + "service_avator_normal.jpg");
            }

            for (int i = 1; i < drawables.length; ++i) {
                String filePath = null;
                // fileIndex keeps advancing past found frames so gaps are skipped: with frames 1
                // and 3, slot 1 gets 1, and slot 2 tries 2 and then gets 3. The search for one
                // slot stops once the index passes 100.
                do {
                    filePath = findFramePath(avatarDir, match, fileIndex);
                } while (++fileIndex <= 100 && filePath == null);
                drawables[i] = Drawable.createFromPath(filePath);
            }
        }

        return drawables;
    }

    /**
     * Returns the .png path for that index if it exists, else the .jpg path, else null.
     */
    private String findFramePath(String avatarDir, final String match, int fileIndex) {
        String filePath = null;
        if (FileUtils2.isFileExists(avatarDir + match + fileIndex + ".png")) {
            filePath = avatarDir + match + fileIndex + ".png";
        } else if (FileUtils2.isFileExists(avatarDir + match + fileIndex + ".jpg")) {
            filePath = avatarDir + match + fileIndex + ".jpg";
        }
        return filePath;
    }

    /**
     * Queues a download of the welcome avatar URL to targetFilePath, using the URL also as the
     * task's file name and key; MessageEventListener receives its events, and welcomeInfo must be
     * loaded.
     */
    final void downloadAvatarTo(final String targetFilePath) {
        DownloadFile2 avatarDownload = new DownloadFile2();
        avatarDownload.setResUrl(welcomeInfo.getAvator());
        avatarDownload.setFilePath(targetFilePath);
        avatarDownload.setFileName(welcomeInfo.getAvator());
        avatarDownload.setFileType(3);
        avatarDownload.setKey(welcomeInfo.getAvator());
        avatarDownload.setListener(new MessageEventListener(this));

        DownloadManager.getInstance().addTask(avatarDownload);
    }

    /**
     * Before extracting, every .jpg/.png beside the zip is deleted so frames left from an earlier
     * pack do not mix with the new ones; if extraction throws, the zip itself is deleted.
     */
    final void unzipAvatarPack(final String zipFile) {
        ZipExtractor ze = new ZipExtractor();
        File zip = new File(zipFile);
        if (zip.exists()) {
            File[] files = FileUtils2.listDirectoryFiles(zip.getParent());
            for (File file : files) {
                if (file.getAbsolutePath().endsWith(".jpg") || file.getAbsolutePath().endsWith(".png")) {
                    file.delete();
                }
            }
            try {
                ze.unzip(zip, zip.getParent());
            } catch (Exception e) {
                Logger2.error("Consult", e);
                FileUtils2.deleteFile(zipFile);
            }
        }
    }

    /**
     * The first unread message slides the question panel and plays the listen animation; later
     * ones only restart the listen animation. The count badge appears from 2 upward, so the third
     * message shows "3".
     */
    public void onNewMessage(IMInfo im) {
        ++unreadCount;
        if (unreadCount == 1) {
            playNewMessageAnimation();

        } else {
            startListenAnimation();
        }
        if (unreadCount > 1) {
            messageCountText.setVisibility(View.VISIBLE);
            messageCountText.setText("" + unreadCount);
        } else {
            messageCountText.setVisibility(View.GONE);
        }

        // msg_meta is checked before the image markup; other messages show their content as-is,
        // and content must be non-null once msg_meta is empty.
        if (im.ext != null && im.ext.msg_meta != null && im.ext.msg_meta.size() > 0) {
            // 课程卡片IM消息
            imMessageText.setText("顾问向你推荐了一门课程，点击查看");
        } else if (im.content.startsWith("[img]") && im.content.endsWith("[/img]")) {
            // 图片IM消息
            imMessageText.setText("顾问发了一张图片，点击查看");
        } else {
            imMessageText.setText(im.content);
        }
    }

    /**
     * Only a non-zero count triggers the fade-out, so repeated calls do not replay it.
     */
    public void clearUnread() {
        if (unreadCount > 0) {
            unreadCount = 0;
            hideMessageView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marks the fragment so queued refresh ticks return early, then quits the worker looper so
        // the background thread can end.
        destroyed = true;
        refreshHandler.removeCallbacks(null);
        if (workHandler != null) {
            workHandler.getLooper().quit();
        }
    }

    @Override
    protected void onHandleMessage(BaseFragment baseFragment, Handler handler,
            Message msg) {
        if (destroyed) {
            return;
        }

        // 只处理最新一轮计时的消息
        if (tickCounter != msg.arg1) {
            return;
        }

        // 1) 如果列表未滚动，继续刷新问题组
        if (!userScrolling) {
            // 如果到最后一帧：先刷新成新的数据，再从头开始轮播
            if (questionListView.getLastVisiblePosition() >= questionListView.getCount() - 1) {
                // Each wrap takes the next rotating subset from questionPool.
                adapter.setData(pickQuestionSubset().getQuestions());
                questionListView.setSelection(0);
            } else {
                // Otherwise the row just above the last visible one becomes the first: with rows
                // 0–4 visible the selection is 3, so rows 3 and 4 stay on screen as overlap.
                int selectionIndex = questionListView.getFirstVisiblePosition()
                        + (questionListView.getLastVisiblePosition()
                                - questionListView.getFirstVisiblePosition() - 1);
                questionListView.setSelection(selectionIndex);
            }
        }

        // 2）重新调度刷新
        Message followingMsg = refreshHandler.obtainMessage(MSG_HANDLER_REFRESH);
        // The follow-up keeps the same generation in arg1, so this chain continues only until
        // scheduleRefresh starts a newer one.
        followingMsg.arg1 = msg.arg1;
        refreshHandler.sendMessageDelayed(followingMsg, 8 * 1000);
    }

    /**
     * Posts the current subset on the default EventBus; nothing is posted before the first
     * successful load.
     */
    public void publishQuestions() {
        if (consultQuestions != null) {
            ConsultQuestionEvent event = new ConsultQuestionEvent();
            event.consultQuestions = consultQuestions.getQuestions();
            de.greenrobot.event.EventBus.getDefault().post(event);
        }
    }

    /**
     * Public entry to the same load-or-role-check logic that runs on view creation.
     */
    public void onRefresh() {
        refreshConsultData();
    }

}
