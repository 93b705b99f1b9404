/*
 * Runs the classroom screen. onCreate reads the intent extras and joins the channel through
 * CourseApp. It then reacts to session, service, whiteboard, remote-desktop and speaker events
 * through its package-private and public on… methods. setAppId picks the content shown: the
 * whiteboard, whiteboard video or audio, desktop-share video, a remote desktop through VncWrapper,
 * or a shared web page, with a status overlay for tips and loading. Incoming and local chat lines
 * go into the bounded chatLineWrappers list and are redrawn after message 101 is posted to
 * messageHandler, while SpeakController state feeds refreshMicState and refreshStudentPodium for
 * the mic, hand-up and podium views. onDestroy leaves the course and cancels the timers, handler
 * work, video, whiteboard and remote-desktop session that the lifecycle methods started.
 */
package com.yy.android.yyedu.course.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.duowan.mobile.mediaproxy.PlayNotify;
import com.duowan.mobile.mediaproxy.YSpVideoView;
import com.duowan.mobile.mediaproxy.YVideoViewLayout;
import com.media.channel.AudioSpeakerInfo;
import com.yy.android.educommon.app.AppActivityManager;
import com.yy.android.educommon.log.Logger2;
import com.yy.android.educommon.util.DimenUtils;
import com.yy.android.yyedu.util.UiUtils;
import com.yy.android.educommon.widget.CommonDialog2;
import com.yy.android.educommon.widget.CommonDialogBuilder;
import com.yy.android.rdsdk.RdsdkNative;
import com.yy.android.rdsdk.VncCallback;
import com.yy.android.rdsdk.VncError;
import com.yy.android.rdsdk.VncStatus;
import com.yy.android.rdsdk.VncWrapper;
import com.yy.android.yyedu.course.data.KeyValueString;
import com.yy.android.whiteboard.model.data.broadcast.BroadcastOpaqueReqPacket;
import com.yy.android.whiteboard.model.data.broadcast.GoFrameReqPacket;
import com.yy.android.whiteboard.model.data.resp.AddFrameRespPacket;
import com.yy.android.whiteboard.model.data.resp.LoginResp;
import com.yy.android.whiteboard.protocol.WhiteboardService;
import com.yy.android.whiteboard.utils.ScreenTool;
import com.yy.android.whiteboard.view.WhiteboardView;
import com.yy.android.yyedu.activity.LoginKickoffFragmentActivity;
import com.yy.android.yyedu.course.CourseApp;
import com.yy.android.yyedu.course.CourseGuideUrls;
import com.yy.android.yyedu.course.R;
import com.yy.android.yyedu.course.answercard.AnswerCardManager;
import com.yy.android.yyedu.course.answercard.EduSuitHandler;
import com.yy.android.yyedu.course.answercard.FlowerCallback;
import com.yy.android.yyedu.course.answercard.RobotSuitHandler;
import com.yy.android.yyedu.course.constants.ProtoConstants;
import com.yy.android.yyedu.course.controller.ChannelVideoController;
import com.yy.android.yyedu.course.controller.SpeakController;
import com.yy.android.yyedu.course.controller.YYSdkController;
import com.yy.android.yyedu.course.models.AtmosphereIndex;
import com.yy.android.yyedu.course.models.ChatLineWrapper;
import com.yy.android.yyedu.course.models.ConfigInfoList;
import com.yy.android.yyedu.course.models.KeyValueIntString;
import com.yy.android.yyedu.data.PrivilegeItem;
import com.yy.android.yyedu.data.PrivilegeJsonData;
import com.yy.android.yyedu.course.models.UserChatInfo;
import com.yy.android.yyedu.course.protocol.ChatEXTUserMedalInfo;
import com.yy.android.yyedu.course.protocol.ChatExtInfo;
import com.yy.android.yyedu.course.protocol.ChatExtUserNickInfo;
import com.yy.android.yyedu.course.protocol.card.GetUserInfoResp;
import com.yy.android.yyedu.course.protocol.edusuit.req.AddOnReadyReq;
import com.yy.android.yyedu.course.protocol.edusuit.req.ClassroomBehaviorReq;
import com.yy.android.yyedu.course.protocol.edusuit.req.ClassroomBehaviorUserListReq;
import com.yy.android.yyedu.course.protocol.edusuit.resp.AtmosphereResp;
import com.yy.android.yyedu.course.stat.StatReporter;
import com.yy.android.yyedu.course.utils.ChatSpanUtils;
import com.yy.android.yyedu.course.utils.LeakUtils;
import com.yy.android.yyedu.course.utils.LimitArrayList;
import com.yy.android.yyedu.course.utils.LimitQueue;
import com.yy.android.yyedu.course.utils.LoadingAnimation;
import com.yy.android.yyedu.course.utils.NumberUtils;
import com.yy.android.yyedu.course.utils.PathUtils;
import com.yy.android.yyedu.course.utils.PrefUtils;
import com.yy.android.yyedu.course.utils.SmileysUtils;
import com.yy.android.yyedu.course.utils.StringUtils;
import com.yy.android.yyedu.course.widget.AdvProgressDlg;
import com.yy.android.yyedu.course.widget.Ballon;
import com.yy.android.yyedu.course.widget.BallonView;
import com.yy.android.yyedu.course.widget.BarrageWindow;
import com.yy.android.yyedu.course.widget.ChatHistoryWindow;
import com.yy.android.yyedu.course.widget.ChatInputDialog;
import com.yy.android.yyedu.course.widget.ChatLineLayout;
import com.yy.android.yyedu.widget.CommonDialogWithEditText;
import com.yy.android.yyedu.course.widget.CourseNoticePopwindow;
import com.yy.android.yyedu.course.widget.DrawWaveform;
import com.yy.android.yyedu.course.widget.GuideWindow;
import com.yy.android.yyedu.course.widget.HandupView;
import com.yy.android.yyedu.course.widget.MicCountdonwView;
import com.yy.android.yyedu.course.widget.MicImageView;
import com.yy.android.yyedu.course.widget.QuickReplyWindow;
import com.yy.protocol.sdk.ProtoPacket;
import com.bratevik.db.ITable;
import com.bratevik.db.ProtoTable;
import com.bratevik.outlet.SessEvent;
import com.bratevik.outlet.SessMicEvent;
import com.bratevik.outlet.SessRequest;
import com.bratevik.outlet.SvcEvent;
import com.bratevik.outlet.SvcRequest;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.SAXException;

/**
 * 课堂界面 Activity
 */
public class ChannelActivity extends LoginKickoffFragmentActivity implements VncCallback {

    private static final String TAG = "ChannelActivity";

    /**
     * Static, so it outlives any single screen instance; onWhiteboardLogin restores this topic
     * session when it is set instead of creating a new whiteboard session.
     */
    private static String topicSessionId;
    /**
     * Public static flag set true in onCreate and false at the start of onDestroy.
     */
    public static boolean channelActive;
    /**
     * Created with a limit of 4 entries; onChannelText offers expression strings from role "25"
     * senders, showQuickReply lists them ahead of the preset phrases, and resetChannel clears
     * them.
     */
    private static LimitQueue<CharSequence> recentExpressions;

    static {
        // The static block loads the native remote-desktop libraries once per class load, before
        // any instance can build a VncWrapper, and resets the shared statics to their start
        // values.
        RdsdkNative.loadLibrary("gnustl_shared");
        RdsdkNative.loadLibrary("rdsdk");
        topicSessionId = null;
        channelActive = false;
        recentExpressions = new LimitQueue<CharSequence>(4);
    }

    private long setupTime;
    /**
     * Passed to StatReporter.reportMicAction with each mic and hand-up event.
     */
    long reportUid;
    private int statSource;
    private int statSourceId;
    private String courseName;
    private int roomType;
    private long startTime;
    private long endTime;
    private long lessonId;
    private long courseId;
    private long classId;
    private int lessonIdx;
    private int isCharge;
    /**
     * Read only by showCourseEvaluation: a non-zero value skips the rating screen at lesson end.
     */
    private int appraised;
    private String remark;
    int roomState;
    PopupWindow topPopup;
    private TextView classNameView;
    private ImageView exitButton;
    private ImageView settingButton;
    View bottomView;
    View chatToolsPanel;
    PopupWindow fullScreenPopup;
    private ImageView fullScreenExitButton;
    private ImageView fullScreenCameraButton;
    /**
     * Last count reported for subSid by onOnlineCount; updateTitle shows it plus extraOnlineCount.
     */
    private int onlineCount;
    int flowerCount;
    int onlinePingCount;
    boolean networkWarnShown;
    long lastBubbleClickTime;
    int extraOnlineCount;
    /**
     * Robot heartbeat period in milliseconds; startRobotHeartBeat raises any value of 30000 or
     * less to 30000.
     */
    int heartBeatPeriod;
    /**
     * startRobotHeartBeat starts the robot heartbeat only when this is 1.
     */
    private int robotState;
    private LinearLayout vncView;
    private SurfaceView vncSurfaceView;
    ChannelVideoController channelVideoController;
    FrameLayout channelParent;
    View clickShowChat;
    /**
     * Minimum gap between chat messages in seconds, filled from the sub-channel info and
     * multiplied by 1000 in isChatTimeAllowed.
     */
    private int textTimeLimit;
    /**
     * Maximum chat length as counted by SmileysUtils.getRealTextLength, filled from the
     * sub-channel info.
     */
    private int textLengthLimit;
    // 上次发言时间
    private long lastChatSentTime;
    /**
     * Time of the last showChatLines call; a new line within 500 ms of it widens the visible chat
     * lines.
     */
    private long lastChatLineTime;
    /**
     * True when the whole channel's text chat is off (reason 5 or 7, or channel text status 2);
     * checkChatLimit blocks every send while it is set.
     */
    boolean chatMutedAll;
    /**
     * True when only the local user is muted (reason 6 or a type-1 disable event for localUid).
     */
    boolean chatMutedSelf;
    /**
     * The camera layout params saved on entering the full-screen mode, so that leaving it can
     * restore them exactly.
     */
    private ViewGroup.LayoutParams savedCameraLayoutParams;
    private PowerManager.WakeLock wakeLock;
    EduSuitHandler eduSuitHandler;
    AnswerCardManager answerCardManager;
    RobotSuitHandler robotSuitHandler;
    /**
     * Runs ChannelSyncTimerTask every 10 s while no teacher is on the podium; startStatusReport
     * recreates it and setPodiumStudent cancels it.
     */
    private Timer statusTimer;
    private WhiteboardService whiteboardService;
    private RelativeLayout whiteboardContainer;
    private View statusParentView;
    private ImageView statusImage;
    private TextView statusTipsText;
    private View statusLoadingView;
    WhiteboardView whiteboardView;
    private View whiteboardVideoView;
    private View whiteboardVideoPauseTips;
    private View platformView;
    private View toolbarBg;
    View studentPodiumView;
    private TextView studentPodiumTipsView;
    private ImageView studentPodiumUserImage;
    private ImageView defaultTeacherImage;
    private View studentPodiumSpeakTimeView;
    private View studentPodiumSpeakTimeViewBg;
    private TextView studentPodiumName;
    private TextView studentPodiumTime;
    View speakTipsView;
    private TextView speakTipsTextView;
    private GestureTouchListener gestureTouchListener;
    private BarrageWindow barrageWindow;
    WebView beforeClassWebView;
    private WebView shareWebView;
    private LoadingAnimation loadingAnimation;
    /**
     * The drawable of the last status overlay shown; several methods compare it with
     * channel_start_class so they keep the start-class loading view up until the class is ready.
     */
    private int statusImageRes;
    private AnimationDrawable audioAnimation;
    private TimerHandler timerHandler;
    ImageView answerAnimView;
    HandupView handupView;
    private QuickReplyWindow quickReplyWindow;
    ChatInputDialog chatInputDialog;
    MicImageView micImageView;
    Button chatButton;
    Button quickReplyButton;
    Button balloonButton;
    private CheckBox chatSwitch;
    View chatPanelContent;
    private PrivilegeItem privilegeItem;
    /**
     * Bound to the main looper and added to the app's handler manager in onCreate; also carries
     * the ping, heartbeat and top-bar tasks.
     */
    ChannelHandler uiHandler;
    /**
     * Receives message 101, which redraws the chat lines; callers remove any pending 101 before
     * sending so only one redraw is queued.
     */
    ChannelMessageHandler messageHandler;
    public long localUid;
    private HandlerThread workThread;
    /**
     * Bound to the background "channel_work_thread" looper; receives messages 1, 2 and 3 for the
     * ready, robot-login and status checks.
     */
    ChannelUiHandler workHandler;
    private int screenWidth;
    private int screenHeight;
    ChatHistoryWindow chatHistoryWindow;
    private BallonView balloonView;
    /**
     * The three animators of the current countdown step; cancelCountdown drops the reference.
     */
    Animator[] countdownAnimators;
    ChannelAnimationHandler animationHandler;
    AnimatorSet countdownAnimatorSet;
    MicCountdonwView micCountdownView;
    private TextView countdownTextView;
    private RelativeLayout countdownLayout;
    ViewStub micCountdownStub;
    DrawWaveform waveformView;
    private TextView balloonCountTipsView;
    private AbsoluteSizeSpan smallSizeSpan;
    private AbsoluteSizeSpan largeSizeSpan;
    private StyleSpan boldSpan;
    long bottomViewTime;
    public YVideoViewLayout whiteboardVideoLayout;
    public YVideoViewLayout cameraVideoLayout;
    public YVideoViewLayout podiumVideoLayout;
    public YVideoViewLayout desktopShareVideoLayout;
    public VncWrapper vncWrapper;
    public SpeakController speakController;
    private int[] userDcUids;
    Runnable onlinePingTask;
    Runnable lessonHeartBeatTask;
    Runnable robotHeartBeatTask;
    /**
     * Stored through setLastAckSeq; not read elsewhere in this class.
     */
    long lastAckSeq;
    String nickName = "";
    /**
     * Shown in onCreate only if the course is not yet joined; onJoinResult dismisses it whatever
     * the outcome.
     */
    private AdvProgressDlg joinProgressDialog = null;
    public int sid = 0;
    private int asid = 0;
    public int subSid = 0;
    int tipStep = 0;
    /**
     * refreshLayout takes the side-camera layout only when this and teacherCameraOn are both true
     * (or in the full-screen mode).
     */
    boolean cameraEnabled = true;
    private boolean teacherCameraOn = false;
    private boolean studentCameraOn = false;
    /**
     * -1 until the first setAppId call; onBroadcastOpaque, onGoFrame and the remote-desktop
     * callbacks check it before acting.
     */
    private int currentAppId = -1;
    private int lastAppId = -1;
    String teacherName = "";
    private String podiumAvatarUrl = "";
    /**
     * Stops sendRobotLogin from sending again once set; onDestroy sets it to stop any further
     * retries.
     */
    private boolean robotLoggedIn = false;
    /**
     * Stops sendOnReadyRequest from sending again once set; onDestroy also sets it.
     */
    private boolean readySent = false;
    private boolean statusLoaded = false;
    /**
     * Uid of the teacher on the podium; a value above 0 means a lesson is running, and
     * resetLessonState sets it back to 0.
     */
    public long podiumUid = 0L;
    /**
     * The three highlight dots animated by loadingAnimation while the status overlay shows
     * loading.
     */
    private View[] statusProgressPoints = new View[3];
    // 是否全屏正在播放Vnc
    private boolean vncFullScreen = false;
    /**
     * Side length of the square camera tile, computed in initPodiumViews; cameraHeight always
     * equals it after that.
     */
    private int cameraWidth = 0;
    private int cameraHeight = 0;
    /**
     * With firstLimitInfo, this keeps the first sub-channel info from adding chat-limit warnings;
     * only later updates announce a limit.
     */
    private boolean limitInfoReady = true;
    private boolean firstLimitInfo = true;
    // 是否限时
    private boolean isTextTimeLimited = false;
    // 是否限制长度
    private boolean isTextLengthLimited = false;
    // 可见聊天行数
    private int visibleChatLines = 2;
    boolean destroyed = false;
    public CourseApp courseApp = null;
    boolean joinPending = false;
    /**
     * Second underscore-separated part of the last frame id, such as "video" or "audio"; setAppId
     * uses it to pick the view when switching back to the whiteboard.
     */
    private String whiteboardFrameType = null;
    /**
     * Capacity 6 matches the six chatLineLayouts; refreshChatLines indexes the layouts by list
     * position, so the capacity must not exceed the layout count.
     */
    LimitArrayList<ChatLineWrapper> chatLineWrappers = new LimitArrayList<ChatLineWrapper>(6);
    private ChatLineLayout[] chatLineLayouts = new ChatLineLayout[6];
    /**
     * The last three texts that were actually sent; isRepeatedChat compares a new message with
     * them.
     */
    LimitArrayList<String> recentChatTexts = new LimitArrayList<String>(3);
    /**
     * Set while a teacher is on the podium: URLs are refused in chat and the before-class web page
     * stays hidden.
     */
    private boolean chatUrlLimited = false;
    /**
     * Reset by loginWhiteboard and resetChannel, and set by onStartClassReady, so the start-class
     * overlay is hidden only once per lesson.
     */
    private boolean classStarted = false;
    /**
     * Hides the top bar; showTopBar posts it 5 s later when auto-hiding, and hideTopBar and
     * onDestroy remove it.
     */
    private Runnable hideTopBarTask = new ChannelDeferredTask(this);
    private boolean chatToolsVisible = false;
    private ChatLineLayout.OnChatClickListener chatLineClickListener = new ChatUrlClickListener(this);
    private BroadcastReceiver networkReceiver = new NetworkChangeReceiver(this);
    private FlowerCallback flowerCallback = new FlowerCardListener(this);
    private boolean vncJoined = false;
    /**
     * Zero-length array used only as the monitor that serializes joinVnc and leaveVnc.
     */
    private byte[] vncLock = new byte[0];
    /**
     * Set by setVncToken; joinVnc refuses to start while it is empty.
     */
    private String vncToken = null;
    private CourseNoticePopwindow courseNoticePopup = null;
    private String shareWebUrl = null;
    /**
     * 0 hides the shared page and shows its tip, and 1 loads and shows shareWebUrl; only applied
     * while the app id is 22.
     */
    private int shareWebState = 0;
    private SpeakController.SpeakModeEventCallback speakModeCallback = new SpeakModeCallback(this);
    /**
     * -1 means nobody is on the speaking platform; otherwise the uid of the student invited to
     * talk.
     */
    public long platformUid = -1L;
    private String platformAvatarUrl = "";
    private String platformUserName = "";
    /**
     * uptimeMillis when the current platform speaker was set, or -1; onTeacherEndDialog resets it.
     */
    long platformStartTime = -1L;
    /**
     * Set by onMeCannotSpeak and cleared at the start of onMeCanSpeak; checked there before the
     * countdown starts.
     */
    private boolean cancelOpenMic = false;
    /**
     * Guards onMeCanSpeak and onMeCannotSpeak so repeated events report and toggle the mic state
     * once.
     */
    private boolean micOn = false;
    private View.OnClickListener handUpClickListener = new HandUpClickListener(this);
    /**
     * True while the local mic waveform is stopped; onResume turns the mic back on when it is
     * false.
     */
    boolean micStopped = true;
    /**
     * False while the mic countdown animation runs; refreshMicState does nothing until it is true
     * again.
     */
    boolean countdownIdle = true;
    /**
     * Whether the local user's mic is open while on the platform; onResume uses it to pick the
     * waveform source.
     */
    boolean userMicOpen = false;
    private View.OnClickListener micToggleClickListener = new MicToggleClickListener(this);
    /**
     * Set only through setPodiumMode, which redraws the podium layout when the value changes.
     */
    private boolean podiumMode = false;
    private View.OnClickListener balloonClickListener = new ClickThrottleListener(this);
    /**
     * Cleared at lesson end and driven by onAtmosphereResp; hideStatusLoading restores the enabled
     * balloon button only when this is true.
     */
    boolean balloonEnabled = true;
    private PlayNotify.PlayListner whiteboardVideoListener = new WhiteboardPlayListener(this);
    private PlayNotify.PlayListner desktopVideoListener = new DesktopSharePlayListener(this);
    private PlayNotify.PlayListner cameraVideoListener = new EmptyPlayListener(this);
    private PlayNotify.PlayListner podiumCameraVideoListener = new NoopPlayListener(this);
    /**
     * The surface of the content now shown (whiteboard animation, whiteboard video, desktop share
     * or remote desktop); setVncVisible hides or shows it.
     */
    private SurfaceView currentVideoSurface = null;

    /**
     * Builds the launch intent; the extra keys must match those onCreate reads back, including the
     * lowercase "subsid".
     */
    public static Intent buildClassIntent(Activity activity, int sid, int subSid, long startTime, long endTime,
            String courseName, String teacherName, String userNickName) {
        Intent intent = new Intent(activity, ChannelActivity.class);
        intent.putExtra("subsid", subSid);
        intent.putExtra("sid", sid);
        intent.putExtra("nickName", userNickName);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("courseName", courseName);
        intent.putExtra("teacherName", teacherName);
        return intent;
    }

    /* 创建授课界面 */
    public static boolean enterClass(Activity activity, int sid, int subSid, long startTime, long endTime,
            String courseName, String teacherName, String userNickName) {

        Logger2.warn(TAG,
                "enter class sid = " + sid + ", subsid = " + subSid + ", startTime = " + startTime + ", endTime = "
                        + endTime + ", courseName = " + courseName + ", teacherName = " + teacherName);

        // YYSDK初始化未成功时，不能进入课堂
        if (!YYSdkController.getInstance().isSdkInit()) {
            Logger2.warn("", "YYSDK is not init!");
            return false;
        }

        // A null activity or a negative start or end time returns false without starting anything,
        // as does an uninitialized SDK above.
        if (activity != null && startTime >= 0L && endTime >= 0L) {
            startClassActivity(activity, sid, subSid, startTime, endTime, courseName, teacherName, userNickName);
            return true;
        }

        return false;
    }

    private static void startClassActivity(Activity activity, int sid, int subSid, long startTime, long endTime,
            String courseName, String teacherName, String userNickName) {
        // Started for a result with request code 1; onMultiKickNtf returns RESULT_OK with
        // "extra_multi_kick" set to true.
        activity.startActivityForResult(
                buildClassIntent(activity, sid, subSid, startTime, endTime, courseName, teacherName, userNickName), 1);
    }

    private void scheduleStatusCheck() {
        // Posts message 3 to the work thread after 10 s.
        workHandler.sendEmptyMessageDelayed(3, 10000L);
    }

    final void startNetworkCheck() {
        // Starts NetworkCheckTask as an async task with a single null argument.
        new NetworkCheckTask(this).execute(new Void[]{null});
    }

    private void cancelStatusTimer() {
        if (statusTimer != null) {
            statusTimer.cancel();
            statusTimer = null;
        }
    }

    /**
     * Shows a choice dialog when the same account is in use elsewhere; the button labelled OK
     * receives the kick context bytes from the event, and the cancel button its own listener.
     */
    void onMultiKick(SessEvent.ETSessMultiKick event) {
        Logger2.info("YYSDK",
                "ChannelMessage onMultiKick sid=" + event.mSid + " context=" + new String(event.mKickContext));
        byte[] kickContext = event.mKickContext;
        new CommonDialogBuilder(this).setMessage(R.string.multi_kick)
                .setPositiveButton(R.string.common_cancel, new ChannelDialogClickListener(this))
                .setNegativeButton(R.string.common_ok, new ChannelSendClickListener(this, kickContext)).show();
    }

    void onKickOff(SessEvent.ETSessKickoff event) {
        // Kick events for other users are ignored.
        if (event.uid == localUid) {
            String reason = "\u88ab\u7ba1\u7406\u5458\u8bf7\u51fa\u6559\u5ba4";
            int dur = 300;
            if (event != null) {
                reason = new String(event.reason);
                dur = event.secs;
            }
            Logger2.info("YYSDK", "ChannelMessage onKickOff reason=" + reason);
            // The ban time arrives in seconds and is shown in whole minutes by integer division:
            // 300 gives 5 and 90 gives 1.
            int min = dur / 60;
            CommonDialog2 dialog = new CommonDialog2(this);
            dialog.setCancelable(false);
            dialog.setMessage("\u60a8\u88ab\u7ba1\u7406\u5458\u8bf7\u51fa\u8bfe\u5802," + min
                    + "\u5206\u949f\u5185\u65e0\u6cd5\u8fdb\u5165\u3002\n\u7406\u7531:" + reason);
            dialog.setRightButtonText("\u786e\u5b9a");
            // The dialog cannot be cancelled, so its single button is the only way out.
            dialog.setOnRightClickListener(new ChannelFinishListener(this));
            dialog.show();
        }
    }

    void onMultiKickNtf(SessEvent.ETSessMultiKickNtf ntf) {
        Logger2.info("YYSDK", "ChannelMessage onMultiKickNtf sid=" + ntf.mSid);
        // Returns to the caller with extra_multi_kick set, then finishes the screen.
        Intent intent = new Intent();
        intent.putExtra("extra_multi_kick", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Drops the video controller and resets the lesson UI; later callers such as onResume, onPause
     * and refreshLayout check channelVideoController for null.
     */
    void onTuoRen(SessEvent.ETSessTuoRen tuoRen) {
        Log.i(TAG, "ChannelMessage onTuoren, topsid=" + sid + " admin" + tuoRen.admin + " toSid=" + tuoRen.pid);
        if (channelVideoController != null) {
            channelVideoController.destroy();
            channelVideoController = null;
        }
        // Hidden because the camera video it would toggle was just destroyed.
        fullScreenCameraButton.setVisibility(View.GONE);
        resetChannel();
    }

    /**
     * Routes service data by type: 10051 to the whiteboard service, the answer-card service id to
     * the card manager, 10063 to the edu-suit handler, and 50030 to the robot handler; other types
     * and null data are dropped.
     */
    void dispatchSvcData(SvcEvent.ETSvcData svcData) {
        if (svcData != null && svcData.mData != null) {
            Logger2.info("test", "onSvcData type: %d ", Integer.valueOf(svcData.mSvcType));
            if (svcData.mSvcType == 10051) {
                onWhiteboardServiceData(svcData);
            } else if (svcData.mSvcType == ProtoConstants.SERVICE_ID) {
                onAnswerCardData(svcData);
            } else if (svcData.mSvcType == 10063) {
                onEduSuitData(svcData);
            } else if (svcData.mSvcType == 50030) {
                robotSuitHandler.dispatchRobotSuite(svcData.mData);
            }
        }
    }

    void onUInfoPage(SessEvent.ETSessUInfoPage evt) {
        Log.i(TAG, "ChannelMessage get onUInfoPage msg subSid=" + evt.subSid + " pos=" + evt.pos + " uinfos size "
                + evt.uinfos.length);
        StringBuilder builder = new StringBuilder();
        SessEvent.SessUInfoKeyVal[] uinfos = evt.uinfos;
        // One line per user: empty nicknames add only the newline, so the logged list keeps its
        // positions.
        for (SessEvent.SessUInfoKeyVal info : uinfos) {
            byte[] nick = info.getStrVal(100);
            String yyNick = new String(nick);
            if (!TextUtils.isEmpty(yyNick)) {
                builder.append(yyNick);
                builder.append(":");
            }
            builder.append("\n");
        }
        Log.i(TAG, "UInfoPage users:" + builder.toString());
    }

    void onUInfo(SessEvent.ETSessUInfo evt) {
        Log.i(TAG, "ChannelMessage get onUInfo msg uinfos size " + evt.uinfos.length);
        StringBuilder builder = new StringBuilder();
        SessEvent.SessUInfoKeyVal[] uinfos = evt.uinfos;
        for (SessEvent.SessUInfoKeyVal info : uinfos) {
            byte[] nick = info.getStrVal(100);
            builder.append(new String(nick));
            builder.append(":");
            builder.append("\n");
        }
    }

    void onUserDCChanged(int[] uids) {
        Log.i(TAG, "ChannelMessage get onUserDCChanged msg uids size " + uids.length);
        // Nicknames come from the local session user table, looked up by each uid in the changed
        // list.
        ITable uinfos = courseApp.getDatabase().getTable(ProtoTable.TABLE_ID.E_TBL_SESSUINFO.ordinal());
        StringBuilder builder = new StringBuilder();
        for (int uid : uids) {
            String yyNick = uinfos.getRow(uid).getString(ProtoTable.SESSUINFO.strNick.ordinal());
            if (yyNick != null) {
                builder.append(yyNick);
                builder.append(":");
            }
            builder.append("\n");
        }
    }

    void onSetUserSpeakable(SessEvent.ETSessSetUserSpeakable event) {
        Logger2.debug(this, "ChannelMessage onSetUserSpeakable set: ", Boolean.valueOf(event.mSet));
        // The loop stops at the local uid so isMe stays true; otherwise it ends false after the
        // last uid.
        boolean isMe = false;
        for (int uid : event.mUids) {
            Logger2.debug(this, "onSetUserSpeakable uid: %d ", Integer.valueOf(uid));
            isMe = uid == localUid;
            if (isMe) {
                break;
            }
        }

        if (isMe) {
            Logger2.info(TAG, "onSetUserSpeakable " + event.mSet);
            if (event.mSet) {
                onMeCanSpeak();
            } else {
                onMeCannotSpeak();
                // The countdown is hidden first because refreshMicState does nothing while
                // countdownIdle is false.
                if (!countdownIdle) {
                    hideCountdown();
                }
                refreshMicState();
            }
        }
    }

    void onSessMic(SessMicEvent.ETSessMic event) {
    }

    void onTextChatResult(SessEvent.ETTextChatSvcResultRes result) {
        Logger2.info(TAG, "ChannelMessage onTextChatSvcResultRes" + result.toString());

        // Reasons 5 and 7 mute the whole channel and 6 only the local user; both grey out the chat
        // buttons. Reason 8 is a toast only, 12 adds a warning chat line, and any other reason is
        // only logged.
        if (result.reason == 5 || result.reason == 7) {
            UiUtils.showToastResource(this, R.string.chat_limited);
            chatMutedAll = true;
            chatButton.setBackgroundResource(R.drawable.btn_chat_disable);
            quickReplyButton.setBackgroundResource(R.drawable.btn_chat_quick_reply_disable);
        } else if (result.reason == 6) {
            UiUtils.showToastResource(this, R.string.chat_limited_me);
            chatMutedSelf = true;
            chatButton.setBackgroundResource(R.drawable.btn_chat_disable);
            quickReplyButton.setBackgroundResource(R.drawable.btn_chat_quick_reply_disable);
        } else if (result.reason == 8) {
            UiUtils.showToast(this,
                    "\u8001\u5e08\u9650\u5236\u4e86\u521a\u8fdb\u8bfe\u5802\u4e0d\u80fd\u53d1\u8a00\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5O(\u2229_\u2229)O");
        } else if (result.reason == 12) {
            chatLineWrappers.add(new ChatLineWrapper(null, buildWarnText(getString(R.string.chat_filter_limited))));
            // Any pending redraw is removed before a new one is sent so only one message 101 is
            // queued.
            messageHandler.removeMessages(101);
            messageHandler.sendEmptyMessage(101);
        } else {
            Logger2.warn(this, "\u6d88\u606f\u53d1\u9001\u5931\u8d25,reson = %d ", Integer.valueOf(result.reason));
        }
    }

    /**
     * Applies the chat limits and speak mode for the local sub-channel: each entry's key 257 holds
     * a channel id, and only the entry equal to subSid is used.
     */
    void onSubChInfo(SessEvent.ETGetSubChInfoKeyVal getSubChInfoKeyVal) {
        Logger2.debug(this,
                "ChannelMessage get onSubChInfo sid " + sid + " ch size " + getSubChInfoKeyVal.chInfos.length);
        SessEvent.ChInfoKeyVal[] chInfos = getSubChInfoKeyVal.chInfos;

        for (SessEvent.ChInfoKeyVal chInfo : chInfos) {
            Log.d(TAG, "get onSubChInfo sid " + sid + "chInfos size " + chInfo.strVal.size());
            String sidStr = new String(chInfo.getStrVal(257));
            try {
                // A non-numeric id throws NumberFormatException, which the catch below logs before
                // moving on to the next entry.
                if ((int) Long.parseLong(sidStr) == subSid) {
                    new String(chInfo.getStrVal(256));
                    String isTimeLimitedStr = new String(chInfo.getStrVal(288));
                    String isLenLimitedStr = new String(chInfo.getStrVal(297));
                    String timeVal = new String(chInfo.getStrVal(289));
                    String lenVal = new String(chInfo.getStrVal(295));
                    String speakModeStr = new String(chInfo.getStrVal(275));
                    // Each value is applied only when present, so a missing key keeps the earlier
                    // setting.
                    if (!StringUtils.isNullOrEmpty(speakModeStr)) {
                        int speakMode = Integer.parseInt(speakModeStr);
                        speakController.setSpeakMode(speakMode);
                    }
                    if (!StringUtils.isNullOrEmpty(lenVal)) {
                        textLengthLimit = Integer.parseInt(lenVal);
                    }
                    if (!StringUtils.isNullOrEmpty(timeVal)) {
                        textTimeLimit = Integer.parseInt(timeVal);
                    }

                    if (!StringUtils.isNullOrEmpty(isTimeLimitedStr)) {
                        // "1" turns the limit on and any other non-empty value turns it off; an
                        // empty value leaves the flag as it was.
                        if ("1".equals(isTimeLimitedStr)) {
                            isTextTimeLimited = true;
                            // The first info after joining only sets the flags; any later one with
                            // the limit on also adds a warning line to the chat.
                            if (!firstLimitInfo || !limitInfoReady) {
                                CharSequence charSequence = buildWarnText(
                                        getString(R.string.chat_time_limited, Integer.valueOf(textTimeLimit)));
                                chatLineWrappers.add(new ChatLineWrapper(null, charSequence));
                                messageHandler.removeMessages(101);
                                messageHandler.sendEmptyMessage(101);
                            }
                        } else {
                            isTextTimeLimited = false;
                        }
                    }

                    if (!StringUtils.isNullOrEmpty(isLenLimitedStr)) {
                        if ("1".equals(isLenLimitedStr)) {
                            isTextLengthLimited = true;
                            if (!firstLimitInfo || !limitInfoReady) {
                                CharSequence charSequence = buildWarnText(
                                        getString(R.string.chat_len_limited, Integer.valueOf(textLengthLimit)));
                                chatLineWrappers.add(new ChatLineWrapper(null, charSequence));
                                messageHandler.removeMessages(101);
                                messageHandler.sendEmptyMessage(101);
                            }
                        } else {
                            isTextLengthLimited = false;
                        }
                    }
                    // Set after both limits are read, so the warnings above are skipped only for
                    // the first matching entry.
                    firstLimitInfo = false;
                    limitInfoReady = true;
                    Log.i(TAG,
                            "isTextLenLimited = " + isTextLengthLimited + ", isTextTimeLimited = " + isTextTimeLimited
                                    + ", textLenLimited = " + textLengthLimit + ", textTimeLimited = " + textTimeLimit);
                }
            } catch (Exception e) {
                String error = "onSubChInfo parseLong exception sid=" + sidStr;
                Logger2.info(TAG, error);
            }
        }
    }

    void onDisableVoiceText(SessEvent.ETSessDisableVoiceText event) {
        Logger2.debug(this, "ChannelMessage onDisableVoiceText Type: " + event.mType + " Disable: " + event.mDisable
                + " UID: " + event.mUid);
        switch (event.mType) {
            case 0:// 语音
                if (event.mUid == localUid) {
                    speakController.setDisableVoice(event.mDisable);
                    refreshMicState();
                }
                break;
            case 1:// 文字
                // Only an event for the local uid changes chatMutedSelf.
                if (event.mUid == localUid) {
                    chatMutedSelf = event.mDisable;
                }
                // The buttons become active again only when neither the channel-wide nor the
                // personal mute is set.
                if (!chatMutedAll && !chatMutedSelf) {
                    chatButton.setBackgroundResource(R.drawable.btn_chat);
                    quickReplyButton.setBackgroundResource(R.drawable.btn_chat_quick_reply);
                    break;
                }
                chatButton.setBackgroundResource(R.drawable.btn_chat_disable);
                quickReplyButton.setBackgroundResource(R.drawable.btn_chat_quick_reply_disable);
                break;
            default:
                break;
        }
    }

    /**
     * Applies the voice-disable flag from the chat-control reply; refreshMicState then updates the
     * mic button.
     */
    void onUserChatCtrl(SessEvent.ETSessUserChatCtrl event) {
        speakController.setDisableVoice(event.mDisableVoice);
        refreshMicState();
    }

    void onSetChannelText(SessEvent.ETSessSetChannelText event) {
        Logger2.debug(this, "ChannelMessage onSetChannelText Status: " + event.mStatus);
        // Status 2 turns chat off for everyone; any other status turns it back on.
        chatMutedAll = event.mStatus == 2;
        if (chatMutedAll) {
            chatButton.setBackgroundResource(R.drawable.btn_chat_disable);
            quickReplyButton.setBackgroundResource(R.drawable.btn_chat_quick_reply_disable);
        } else {
            chatButton.setBackgroundResource(R.drawable.btn_chat);
            quickReplyButton.setBackgroundResource(R.drawable.btn_chat_quick_reply);
        }
    }

    /**
     * Logs every channel entry and warns with a toast when the local sub-channel uses a template
     * value other than 0 or 33554434.
     */
    void onChInfoKeyVal(SessEvent.ETGetChInfoKeyVal getChInfoKeyVal) {
        Logger2.debug(TAG,
                "ChannelMessage get onChInfoKeyVal msg sid " + sid + "chInfos size " + getChInfoKeyVal.chInfos.length);
        for (SessEvent.ChInfoKeyVal chInfo : getChInfoKeyVal.chInfos) {
            byte[] sidByte = chInfo.getStrVal(257);
            byte[] nameByte = chInfo.getStrVal(256);
            byte[] logoUrlByte = chInfo.getStrVal(292);
            byte[] pidByte = chInfo.getStrVal(262);
            byte[] templateByte = chInfo.getStrVal(8196);

            String sidStr = new String(sidByte);
            // Empty strings keep 0; the comparison below needs both the id and the template value
            // to be non-zero to warn.
            Long chSid = 0L;
            if (!StringUtils.isNullOrEmpty(sidStr)) {
                chSid = Long.valueOf(sidStr);
            }
            String templatePropsStr = new String(templateByte);
            Long templateProps = 0L;
            if (!StringUtils.isNullOrEmpty(templatePropsStr)) {
                templateProps = Long.valueOf(templatePropsStr);
            }
            // subSid is widened through NumberUtils.intToLong before comparing with the parsed
            // channel id.
            if (chSid != null && chSid.longValue() == NumberUtils.intToLong(subSid)
                    && templateProps.longValue() != 33554434L && templateProps.longValue() != 0L) {
                Logger2.debug(TAG, "onChInfoKeyVal.chInfo is not edu template");
                UiUtils.showToast(this,
                        "\u6388\u8bfe\u9891\u9053\u4e0d\u662f\u6559\u80b2\u6a21\u677f\uff0c\u8bf7\u4f7f\u7528Acme\u5ba2\u6237\u7aef\u542c\u8bfe!");
            }
            Logger2.debug(TAG,
                    "onChInfoKeyVal.chInfo sid " + new String(sidByte) + " name " + new String(nameByte)
                            + " logo_url " + new String(logoUrlByte) + " pid " + new String(pidByte)
                            + " template id " + new String(templateByte));
        }
    }

    void onChannelText(SessEvent.ETSessOnText textMessage) {
        // Builds a UserChatInfo from the raw text event; extension key 8 carries Base64
        // ChatExtInfo in the same layout sendTextChat writes.
        UserChatInfo userChatInfo = new UserChatInfo();
        userChatInfo.setYyNick(textMessage.nickname);
        userChatInfo.setText(textMessage.text);
        userChatInfo.setUid(textMessage.uid);
        SparseArray extInfo = textMessage.extInfo;
        try {
            byte[] ext = (byte[]) extInfo.get(8);
            if (ext != null) {
                byte[] decoded = Base64.decode(ext, Base64.NO_WRAP);
                ChatExtInfo chatExtInfo = new ChatExtInfo();
                chatExtInfo.unmarshall(decoded);
                if (chatExtInfo.keyValues != null) {
                    // Key 1001 holds the sender's edu nickname and key 1002 a medal record; other
                    // keys are ignored.
                    for (KeyValueIntString keyValue : chatExtInfo.keyValues) {
                        if (keyValue.key == 1001) {
                            ChatExtUserNickInfo userNickInfo = new ChatExtUserNickInfo();
                            userNickInfo.unmarshall(keyValue.value.getBytes());
                            userChatInfo.setEduNick(userNickInfo.nickUtf8);
                        } else if (keyValue.key == 1002) {
                            ChatEXTUserMedalInfo userMedalInfo = new ChatEXTUserMedalInfo();
                            userMedalInfo.unmarshall(keyValue.value.getBytes());
                            userChatInfo.setChatEXTUserMedalInfo(userMedalInfo);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger2.exception(this, e);
        }
        // Extension key 2 holds the sender role; buildChatLine treats "25" as a plain student and
        // highlights every other role.
        byte[] roleBytes = (byte[]) extInfo.get(2);
        userChatInfo.setRole(new String(roleBytes));

        // Empty messages and messages wrapped in "[Image]"…"[/Image]" are left out of the chat.
        if (!isImageOrEmptyText(userChatInfo.getText())) {
            ChatLineWrapper wrapper = buildChatLine(userChatInfo);
            if (wrapper != null) {
                chatLineWrappers.add(wrapper);
                chatHistoryWindow.addChat(wrapper);
            }
            Log.i(TAG, "onChanText" + userChatInfo.toString());

            // Non-preset expressions from role "25" senders are kept for the quick reply list.
            if ("25".equals(userChatInfo.getRole()) && isExpressionText(textMessage.text)) {
                try {
                    recentExpressions.offer(SmileysUtils.getInstance().getExpressionString(this, textMessage.text));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The redraw is requested only while the chat switch is on; before initTopBar creates
            // the switch, every message redraws.
            if (chatSwitch == null || chatSwitch.isChecked()) {
                messageHandler.sendEmptyMessage(101);
            }
        }
    }

    void onOnlineCount(SessEvent.ETSessOnlineCount event) {
        Logger2.info(TAG, "ChannelMessage onLineStat totalCnt=" + event.mTotalCnt + " context" + event.getCtx()
                + " success = " + event.mSuccess);
        // Only a successful event with a count array updates the title; the count stored is the
        // one for subSid.
        if (event.mSuccess && event.mSidAndOnLineCntArray != null) {
            onlineCount = event.mSidAndOnLineCntArray.get(subSid);
            updateTitle();
        }
    }

    /**
     * On success this subscribes to the services, asks for channel and sub-channel info, starts
     * the background retries and logs into the whiteboard; on failure it shows a dialog chosen by
     * the error id.
     */
    void onJoinResult(SessEvent.ETSessJoinRes event) {
        if (joinProgressDialog != null) {
            joinProgressDialog.dismiss();
        }
        Logger2.info(TAG, "ChannelMessage on Join Channel " + event.mRootSid + " asid " + event.mAsid + " res "
                + event.mErrId + " isSuc " + event.mSuccess);

        // Join counts as successful only when the flag is set and the error id is 200.
        if (event.mSuccess && event.mErrId == 200) {
            asid = event.mAsid;
            startOnlinePing();
            // Two lists are sent: the session app subscription and the service subscription; both
            // include 10051, 10063, 50030 and the answer-card service id, which dispatchSvcData
            // later routes.
            int[] services = {31, 6, 10051, ProtoConstants.SERVICE_ID, 10063, 50030};
            courseApp.getSession().subscribeApp(services);
            int[] svcServices = {15003, 31, 10051, ProtoConstants.SERVICE_ID, 10063, 50030};
            SvcRequest.SvcSubscribeReq subReq = new SvcRequest.SvcSubscribeReq(svcServices);
            courseApp.getService().sendRequest(subReq);
            SessRequest.SessGetChInfoReq getChInfoReq = new SessRequest.SessGetChInfoReq(sid);
            courseApp.getSession().sendRequest(getChInfoReq);
            int[] subSids = {subSid};
            SessRequest.SessGetSubChInfoReq getSubChInfoReq = new SessRequest.SessGetSubChInfoReq(sid, subSids, true);
            courseApp.getSession().sendRequest(getSubChInfoReq);
            // Queues messages 1 and 2 on the work thread; sendOnReadyRequest and sendRobotLogin
            // re-post those same numbers 10 s and 6 s later until their flags are set.
            scheduleWorkTasks();
            loginWhiteboard();
        } else {
            switch (event.mErrId) {
                case 0: {
                    // Error 0 clears the URL limit, runs ChannelStartTask on the UI thread and
                    // shows a dialog that cannot be cancelled.
                    chatUrlLimited = false;
                    runOnUiThread(new ChannelStartTask(this));
                    CommonDialog2 dialog = new CommonDialog2(this);
                    dialog.setCancelable(false);
                    dialog.setMessage(
                            "\u60a8\u88ab\u7ba1\u7406\u5458\u8bf7\u51fa\u8bfe\u5802,\u6682\u65f6\u65e0\u6cd5\u8fdb\u5165\u3002");
                    dialog.setRightButtonText("\u786e\u5b9a");
                    dialog.setOnRightClickListener(new CloseDialogClickListener(this));
                    dialog.show();
                    break;
                }
                case 6: { // 频道有密码
                    Logger2.info(TAG, "subchannel has password !");
                    // The course is left before the password prompt, so the EditTextDialogListener
                    // must rejoin if a password is entered.
                    courseApp.leaveCourse();
                    EditTextDialogListener editTextDialogListener = new EditTextDialogListener(this);
                    new CommonDialogWithEditText.Builder(this)
                            .setTitle("\u8bf7\u8f93\u5165\u5b50\u9891\u9053\u5bc6\u7801:")
                            .setLeftButton("\u53d6\u6d88", editTextDialogListener)
                            .setRightButton("\u786e\u5b9a", editTextDialogListener)
                            .setEditHint("\u8bf7\u8f93\u5165\u5b50\u9891\u9053\u5bc6\u7801").show();
                    break;
                }
                // Errors 17, 19 and 21 each show a non-cancelable single-button dialog, each with
                // its own listener.
                case 17: {
                    CommonDialog2 dialog = new CommonDialog2(this);
                    dialog.setCancelable(false);
                    dialog.setMessage("\u8be5\u8bfe\u5802\u4eba\u6570\u5df2\u8fbe\u4e0a\u9650\uff0c\u60a8\u65e0\u6cd5\u8fdb\u5165");
                    dialog.setRightButtonText("\u6211\u77e5\u9053\u4e86");
                    dialog.setOnRightClickListener(new ExitDialogClickListener(this));
                    dialog.show();
                    break;
                }
                case 19: {
                    CommonDialog2 dialog = new CommonDialog2(this);
                    dialog.setCancelable(false);
                    dialog.setMessage("\u8be5\u8bfe\u5802\u8fdb\u884c\u4e86\u6743\u9650\u8bbe\u7f6e\uff0c\u60a8\u65e0\u6cd5\u8fdb\u5165");
                    dialog.setRightButtonText("\u6211\u77e5\u9053\u4e86");
                    dialog.setOnRightClickListener(new FinishDialogClickListener(this));
                    dialog.show();
                    break;
                }
                case 21: {
                    CommonDialog2 dialog = new CommonDialog2(this);
                    dialog.setCancelable(false);
                    dialog.setMessage("\u540c\u5b66\uff0c\u4f60\u73b0\u5728\u65e0\u6cd5\u8fdb\u5165\u8bfe\u5802\u54e6");
                    dialog.setRightButtonText("\u6211\u77e5\u9053\u4e86");
                    dialog.setOnRightClickListener(new FinishOnDialogClick(this));
                    dialog.show();
                    break;
                }
                default: {
                    // Any other error leaves the course and offers cancel or retry.
                    courseApp.leaveCourse();
                    Logger2.error(this, "leave channel " + sid + " failed res " + event.mErrId);
                    new CommonDialogBuilder(this).setTitle("\u52a0\u5165\u9891\u9053\u5931\u8d25")
                            .setMessage("\u662f\u5426\u91cd\u8bd5\uff1f")
                            .setPositiveButton(R.string.common_cancel, new ExitClickListener(this))
                            .setNegativeButton(R.string.retry, new ClassroomInviteClickListener(this)).show();
                    break;
                }
            }
        }
    }

    private boolean isImageOrEmptyText(String text) {
        // For example "[Image]abc[/Image]" is treated as an image, while "[Image] text" without
        // the closing tag is shown as text.
        return TextUtils.isEmpty(text) || (text.startsWith("[Image]") && text.endsWith("[/Image]"));
    }

    /**
     * Returns true for text that is neither already in recentExpressions nor one of the preset
     * chat_declare phrases; empty text returns false.
     */
    private boolean isExpressionText(String text) {
        if (!TextUtils.isEmpty(text)) {
            boolean isRecentExpr = false;
            // The loop keeps going after a match; the result only depends on whether any recent
            // entry equals the text.
            for (CharSequence charSequence : recentExpressions) {
                if (text.equals(charSequence.toString())) {
                    isRecentExpr = true;
                }
            }
            if (!isRecentExpr) {
                String[] expressionTexts = getResources().getStringArray(R.array.chat_declare);
                for (String expressionText : expressionTexts) {
                    if (text.equals(expressionText)) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The title is the course name followed by the online count in parentheses, onlineCount plus
     * extraOnlineCount, e.g. 30 + 5 gives 35.
     */
    private void updateTitle() {
        String title = courseName + " (" + (onlineCount + extraOnlineCount) + "\u4eba) ";
        SpannableString titleText = new SpannableString(title);
        // lastIndexOf finds the count's own parenthesis even if the course name contains one, and
        // the span shrinks the count part to 0.75 size.
        titleText.setSpan(new RelativeSizeSpan(0.75F), title.lastIndexOf("("), title.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        classNameView.setText(titleText);
    }

    /**
     * Sends the ready request for subSid through service 10063 and posts message 1 again in 10 s;
     * the retries stop once setReadySent(true) is called.
     */
    final void sendOnReadyRequest() {
        if (!readySent) {
            AddOnReadyReq addOnReadyReq = new AddOnReadyReq(0, 2000, subSid, (short) 0);
            byte[] requestByte = addOnReadyReq.marshall();
            SvcRequest.SvcDataReq addonReadyReq = new SvcRequest.SvcDataReq(10063, sid, requestByte);
            courseApp.getService().sendRequest(addonReadyReq);
            Logger2.info(TAG, "sendRequestOnJoin" + addOnReadyReq.toString());
            workHandler.sendEmptyMessageDelayed(1, 10000L);
        }
    }

    /**
     * Sends the robot login and posts message 2 again in 6 s; the retries stop once
     * setRobotLoggedIn(true) is called.
     */
    final void sendRobotLogin() {
        if (!robotLoggedIn) {
            robotSuitHandler.sendLoginRequest(sid, subSid);
            workHandler.sendEmptyMessageDelayed(2, 6000L);
        }
    }

    /**
     * Starts both retry loops by queueing their first messages with no delay.
     */
    private void scheduleWorkTasks() {
        workHandler.sendEmptyMessage(1);
        workHandler.sendEmptyMessage(2);
    }

    private void onEduSuitData(SvcEvent.ETSvcData classData) {
        // The packet is unmarshalled only to read its uri; the handler is given the full raw bytes
        // again.
        ProtoPacket requestPacketBase = new ProtoPacket();
        requestPacketBase.unmarshall(classData.mData);
        Log.i("edu_suit", "requestPacketBase = " + requestPacketBase.toString());
        eduSuitHandler.dispatchEduSuit(requestPacketBase.getUri(), classData.mData);
    }

    /**
     * Decodes the data as UTF-8, reads "cmd" from the JSON, and passes the unescaped text to the
     * card manager; empty data shows nothing.
     */
    private void onAnswerCardData(SvcEvent.ETSvcData answerCardData) {
        String answerCardStr;
        try {
            answerCardStr = new String(answerCardData.mData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            answerCardStr = null;
        }
        if (!StringUtils.isNullOrEmpty(answerCardStr)) {
            Logger2.info("answer_card", "answercard response data : " + answerCardStr);
            // A JSON parse failure leaves cmd at 0, but the card is still shown.
            int cmd = 0;
            try {
                cmd = new JSONObject(answerCardStr).getInt("cmd");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Unescapes nested JSON strings: a fragment "data":"{\"x\":1}" becomes "data":{"x":1}.
            String cardData = answerCardStr.replace("\\\"", "\"").replace("\"{", "{").replace("}\"", "}");
            answerCardManager.showCard(cmd, cardData, this, channelParent, sid, subSid, nickName);
        }
    }

    private void onWhiteboardServiceData(SvcEvent.ETSvcData whiteboardData) {
        // Whiteboard data is dropped when there is no service yet, for example before
        // loginWhiteboard or after onDestroy.
        if (whiteboardService != null) {
            whiteboardService.onServiceData(whiteboardData.mData);
        }
    }

    /**
     * Sets up the handlers and the background thread before anything that may post to them, reads
     * the launch extras, joins the course, then builds the views and starts the timers and the
     * receiver.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger2.info(TAG, ">>ChannelActivity created.");
        super.onCreate(savedInstanceState);
        channelActive = true;
        AppActivityManager.getInstance().register(this);
        // Created on the main looper explicitly, so messages to it run on the UI thread even when
        // sent from the work thread.
        uiHandler = new ChannelHandler(Looper.getMainLooper(), this);
        messageHandler = new ChannelMessageHandler(this);
        // 非UI线程，用于耗时操作
        workThread = new HandlerThread("channel_work_thread");
        workThread.start();
        workHandler = new ChannelUiHandler(workThread.getLooper(), this);
        setContentView(R.layout.activity_channel);

        screenWidth = DimenUtils.getScreenWidth(this);
        screenHeight = DimenUtils.getScreenHeight(this);

        Intent intent = getIntent();
        sid = intent.getIntExtra("sid", 0);
        subSid = intent.getIntExtra("subsid", 0);
        nickName = intent.getStringExtra("nickName");
        startTime = intent.getLongExtra("startTime", 0L);
        endTime = intent.getLongExtra("endTime", 0L);
        courseName = intent.getStringExtra("courseName");
        teacherName = intent.getStringExtra("teacherName");

        Logger2.info(TAG, ">>enterClass sid=" + sid + ",subSid=" + subSid + ",userNick=" + nickName + ",courseName="
                + courseName + ",teacherName=" + teacherName);

        courseApp = (CourseApp) getApplication();

        answerCardManager = new AnswerCardManager(courseApp);
        eduSuitHandler = new EduSuitHandler(this, sid, subSid);
        robotSuitHandler = new RobotSuitHandler(this);
        answerCardManager.setCardListener(flowerCallback);

        // The local uid is the app's session id; every later "is this me" check compares with it.
        localUid = courseApp.getSessionId();
        courseApp.getHandlerMgr().add(uiHandler);
        // The services passed with joinCourse differ from those subscribed after a successful join
        // in onJoinResult.
        ArrayList<Integer> services = new ArrayList<Integer>();
        services.add(Integer.valueOf(10051));
        services.add(Integer.valueOf(10085));
        services.add(Integer.valueOf(ProtoConstants.SERVICE_ID));
        services.add(Integer.valueOf(10039));
        courseApp.joinCourse(sid, subSid, null, services);

        balloonView = (BallonView) findViewById(R.id.ballonview);
        animationHandler = new ChannelAnimationHandler(this);

        whiteboardContainer = (RelativeLayout) findViewById(R.id.whiteboard);
        findStatusViews();

        channelParent = (FrameLayout) findViewById(R.id.channel_parent);
        gestureTouchListener = new GestureTouchListener(this, getApplicationContext());
        channelParent.setOnTouchListener(gestureTouchListener);
        clickShowChat = findViewById(R.id.click_show_chat);
        handupView = (HandupView) findViewById(R.id.handup_view);
        handupView.setOnClickListener(handUpClickListener);

        whiteboardVideoView = findViewById(R.id.whiteboard_video_view);
        whiteboardVideoLayout = (YVideoViewLayout) findViewById(R.id.whiteboard_video_layout);
        whiteboardVideoPauseTips = findViewById(R.id.whiteboard_video_pause_tips);
        desktopShareVideoLayout = (YVideoViewLayout) findViewById(R.id.desktop_share_video_layout);
        vncView = (LinearLayout) findViewById(R.id.vnc_view);
        vncSurfaceView = (SurfaceView) findViewById(R.id.vnc_surface_view);
        if (vncSurfaceView == null) {
            throw new RuntimeException(
                    "Make sure the content of your xml has SurfaceView and its id is R.id.vnc_surface_view");
        }
        // Places the remote-desktop surface above the other video surfaces of the window.
        vncSurfaceView.setZOrderMediaOverlay(true);
        // initPodiumViews sets waveformView and timerHandler, which are used below and in later
        // callbacks, so it must run before them.
        initPodiumViews();

        whiteboardView = (WhiteboardView) findViewById(R.id.white_view);

        speakController = new SpeakController(this);
        speakController.setSpeakModeEventCallback(speakModeCallback);

        channelVideoController = new ChannelVideoController(courseApp.getMediaVideo(), this);
        channelVideoController.setCameraVideoListner(cameraVideoListener);
        channelVideoController.setPodiumCameraVideoListner(podiumCameraVideoListener);
        channelVideoController.setWhiteboardVideoListner(whiteboardVideoListener);
        channelVideoController.setDesktopSharedVideoListner(desktopVideoListener);

        // The waveform reads voice levels through the video controller, so it is attached right
        // after the controller exists.
        waveformView.addChannelVoiceControl(channelVideoController);

        joinProgressDialog = new AdvProgressDlg(this);
        joinProgressDialog.setMessage(getResources().getString(R.string.str_joining));
        joinProgressDialog.setOnCancelListener(new ChannelCancelListener(this));

        // The dialog is shown only while the course is not joined; after 60 s
        // ChannelTimeoutListener runs.
        if (!courseApp.isJoined()) {
            joinProgressDialog.setTimeOut(60000L, new ChannelTimeoutListener(this));
            joinProgressDialog.show();
        }

        initBottomViews();
        initTopBar();
        initFullScreenPopup();
        loadSmileys();
        initBarrage();
        scheduleStatusCheck();
        registerNetworkReceiver();
        initAudioAnimation();

        // With no teacher on the podium yet, status reporting starts here; setPodiumStudent
        // cancels it once a teacher is known.
        if (podiumUid <= 0L) {
            startStatusReport();
        }
        showBeforeClassTip();

        // ChannelStartTask2 runs on the UI thread 3 s after creation.
        uiHandler.postDelayed(new ChannelStartTask2(this), 3000L);

        chatHistoryWindow = new ChatHistoryWindow(getApplicationContext());
        // Posted to channelParent so the chat guide runs after the view is laid out, and only on
        // the first visit.
        if (PrefUtils.isFirstEnterChannel(this)) {
            channelParent.post(new ChatGuideTask(this));
        }
    }

    private void findStatusViews() {
        loadingAnimation = new LoadingAnimation(getApplicationContext());
        statusParentView = findViewById(R.id.status_parent_view);
        statusImage = (ImageView) findViewById(R.id.status_image);
        statusTipsText = (TextView) findViewById(R.id.status_tips_text);
        statusLoadingView = findViewById(R.id.status_loading_view);
        statusProgressPoints[0] = findViewById(R.id.progress_point_hight_light1);
        statusProgressPoints[1] = findViewById(R.id.progress_point_hight_light2);
        statusProgressPoints[2] = findViewById(R.id.progress_point_hight_light3);
    }

    private void initBarrage() {
        barrageWindow = new BarrageWindow(this);
        barrageWindow.setAnswerListener(new AnswerFeedbackListener(this));
        answerAnimView = (ImageView) findViewById(R.id.answer_anim_view);
    }

    /**
     * Sums the frame durations; for audioAnimation, 4 frames of 100 ms give 400 ms.
     */
    public int getFramesDuration(AnimationDrawable animationDrawable) {
        int duration = 0;
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            duration += animationDrawable.getDuration(i);
        }
        return duration;
    }

    public BarrageWindow getBarrageWindow() {
        return barrageWindow;
    }

    /**
     * Cancels any running timer first so at most one reporter runs; the first run is after 10 s
     * and then every 10 s.
     */
    private void startStatusReport() {
        if (statusTimer != null) {
            statusTimer.cancel();
            statusTimer = null;
        }
        statusTimer = new Timer();
        statusTimer.schedule(new ChannelSyncTimerTask(this), 10000L, 10000L);
        Logger2.info(TAG, "startStatusReport  , lessonStartTime = " + startTime + ", lessonEndTime = " + endTime);
    }

    /**
     * Logs into the whiteboard for subSid, creating the service once and reusing it; each call
     * resets classStarted, so the start-class overlay waits for onStartClassReady again. Nothing
     * happens while finishing.
     */
    public void loginWhiteboard() {
        if (!isFinishing()) {
            classStarted = false;
            String whiteBoardFilePath = PathUtils.getWhiteBoardFilePath(localUid);
            File file = new File(whiteBoardFilePath);
            // The per-user whiteboard file directory is created on first use.
            if (!file.exists()) {
                file.mkdirs();
            }
            if (whiteboardService == null) {
                whiteboardService = new WhiteboardService(whiteBoardFilePath, "100_classroom",
                        new WhiteboardHandler(this));
                whiteboardService.attachWhiteboardView(whiteboardView);
                if (whiteboardView.getAnimationView() != null) {
                    // The animation surface is moved to the media overlay layer so it shows above
                    // the other video surfaces.
                    whiteboardView.getAnimationView().setZOrderMediaOverlay(true);
                }
            }
            whiteboardService.login(subSid, localUid);
            whiteboardService.setBackgroundColour(Color.parseColor("#ff313131"));
        }
    }

    void onBroadcastOpaque(BroadcastOpaqueReqPacket packet) {
        if (packet != null) {
            ArrayList<KeyValueString> opaque = packet.opaque;
            if (opaque != null && opaque.size() != 0) {
                for (KeyValueString value : opaque) {
                    // Only "Audio" entries while the whiteboard app (10051) is shown and the
                    // current frame is an audio frame matter; "play" starts the audio animation
                    // and "stop" shows the paused tip.
                    if ("Audio".equals(value.key) && getCurrentAppId() == 10051) {
                        if ("play".equals(value.value) && !StringUtils.isNullOrEmpty(whiteboardFrameType)
                                && "audio".equals(whiteboardFrameType)) {
                            showAudioPlaying();
                        } else if ("stop".equals(value.value) && !StringUtils.isNullOrEmpty(whiteboardFrameType)
                                && "audio".equals(whiteboardFrameType)) {
                            stopAudioAnimation();
                            showAudioPauseTip();
                        }
                    }
                }
            }
        }
        Logger2.info(TAG, "BroadcastOpaqueReq " + packet);
    }

    /**
     * Shows the load-timeout state on the UI thread and logs into the whiteboard again.
     */
    final void onWhiteboardRelogin() {
        runOnUiThread(new WhiteboardLoadTimeoutTask(this));
        Logger2.info(this, "white board relogin");
        reLoginWhiteboard();
    }

    void setTopicSessionId(String sessionId) {
        topicSessionId = sessionId;
    }

    void onWhiteboardLogin(LoginResp resp) {
        // Only when the teacher flag is 2 does the client restore the stored topic session, or
        // create one if none is stored.
        if (resp.getTeacher_online_flag() == 2) {
            if (!TextUtils.isEmpty(topicSessionId)) {
                whiteboardService.sendRestoreTopicSessionReqPacket(topicSessionId);
            } else {
                whiteboardService.createSession();
            }
        }
    }

    void onAddFrame(AddFrameRespPacket packet) {
        if (packet != null) {
            // Moves the board to the frame that was just added.
            whiteboardService.goFrame(packet.getFrameId());
        }
    }

    void onStartClassReady(String msg) {
        // The overlay is hidden only if it still shows the start-class image; other tips stay up.
        if (!classStarted) {
            if (statusImageRes == R.drawable.channel_start_class) {
                hideStatusView();
            }
            classStarted = true;
        }
    }

    void onGoFrame(GoFrameReqPacket packet) {
        // Takes the frame type from the id: "12_video_3" gives "video". Ids with fewer than two
        // parts are ignored, and the view changes only under app 10051 or 10085.
        String frameId = packet.getFrameId();
        if (!StringUtils.isNullOrEmpty(frameId)) {
            String[] parts = frameId.split("_");
            if (parts.length >= 2) {
                String frameType = parts[1];
                whiteboardFrameType = frameType;
                Logger2.info(TAG, "dealWhiteboard.goframe frameType = " + frameType + ", frameId = " + frameId);
                if (getCurrentAppId() == 10051 || getCurrentAppId() == 10085) {
                    // Image, blank and animation frames show the board; video shows the player and
                    // audio the audio tip.
                    if (!"image".equals(frameType) && !"blank".equals(frameType) && !"animation".equals(frameType)) {
                        if ("video".equals(frameType)) {
                            showVideoFrame();
                        } else if ("audio".equals(frameType)) {
                            showAudioPauseTip();
                        }
                    } else {
                        showWhiteboard();
                        // && binds first: the overlay hides for a whiteboard app not showing the
                        // start-class image, or for any blank frame.
                        if (getCurrentAppId() == 10051 && statusImageRes != R.drawable.channel_start_class
                                || "blank".equals(frameType)) {
                            hideStatusView();
                        }
                    }
                }
            }
        }
    }

    /**
     * A video that has played shows the pause tip only while it is paused; one that never played
     * shows the play tip. The video area is shown either way.
     */
    private void showVideoFrame() {
        if (channelVideoController != null && channelVideoController.isWhiteboardVideoEverPlay()) {
            if (!channelVideoController.isWhiteboardVideoPlaying()) {
                showVideoPauseTip();
            }
        } else {
            showPlayVideoTip();
        }
        showVideo();
    }

    public void reLoginWhiteboard() {
        loginWhiteboard();
    }

    private void loadSmileys() {
        try {
            SmileysUtils.getInstance().parseSmileysData(this);
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void startOnlinePing() {
        // The ping task is posted once; SessionOnlinePingTask keeps any repetition itself, and
        // onDestroy removes it.
        onlinePingTask = new SessionOnlinePingTask(this);
        uiHandler.post(onlinePingTask);
    }

    private void startLessonHeartBeat(int period) {
        Logger2.info(TAG, "lessonHeartBeatTask run... heartBeatPeriod = " + period);
        // setPodiumStudent passes 60000 when the server sends 0 or less.
        lessonHeartBeatTask = new LessonHeartBeatTask(this, period);
        uiHandler.post(lessonHeartBeatTask);
    }

    public void startRobotHeartBeat() {
        // For example a period of 10000 becomes 30000, while 45000 is kept; nothing starts unless
        // robotState is 1.
        if (robotState == 1) {
            if (heartBeatPeriod <= 30000) {
                heartBeatPeriod = 30000;
            }
            robotHeartBeatTask = new RobotHeartBeatTask(this);
            uiHandler.post(robotHeartBeatTask);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger2.info(TAG, ">>ChannelActivity onResume.");
        // Resumes the video paused in onPause, then the remote desktop, the whiteboard and the
        // waveform.
        if (channelVideoController != null) {
            channelVideoController.resumeAllVideo();
        }
        if (vncJoined && vncWrapper != null) {
            // onPause removed the surface from vncView, so it is added back before the view is
            // shown; the remote-desktop resume runs on a new thread.
            if (vncSurfaceView.getParent() == null) {
                vncView.addView(vncSurfaceView);
            }
            vncView.setVisibility(View.VISIBLE);
            new Thread(new VncResumeTask(this)).start();
        }
        if (whiteboardService != null) {
            whiteboardService.onResume();
        }
        // While someone is on the platform, the waveform restarts: for the local speaker it
        // follows the uid only when the mic is open, and uses -2 otherwise.
        if (platformUid != -1L) {
            if (waveformView == null) {
                waveformView = (DrawWaveform) findViewById(R.id.waveform);
            }
            waveformView.setVisibility(View.VISIBLE);
            drawMicWaveform();
            if (platformUid == localUid) {
                if (userMicOpen) {
                    waveformView.setStart(platformUid);
                } else {
                    waveformView.setStart(-2L);
                }
            } else if (!waveformView.isRun()) {
                waveformView.setStart(platformUid);
            }
        }
        // onPause keeps micStopped false when the mic was on, so this turns it back on.
        if (!micStopped) {
            turnOnMicIfAllowed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (channelVideoController != null) {
            channelVideoController.pauseAllVideo();
        }
        if (vncJoined && vncWrapper != null) {
            // Removing the surface while paused destroys it; onResume adds it back.
            if (vncSurfaceView.getParent() != null) {
                vncView.removeView(vncSurfaceView);
            }
            vncView.setVisibility(View.GONE);
            new Thread(new VncPauseTask(this)).start();
        }
        if (waveformView != null && waveformView.isRun()) {
            waveformView.setStop();
        }
        // stopMicWaveform sets micStopped to true, so it is set back to false to mark that
        // onResume must reopen the mic.
        if (!micStopped) {
            stopMicWaveform();
            micStopped = false;
        }
        Logger2.info(TAG, ">>ChannelActivity onPause.");
    }

    @Override
    protected void onDestroy() {
        // Cleanup order: flags and the course first, then handler callbacks, video, whiteboard and
        // remote desktop, web views, timers, the work thread and finally the animations and
        // bitmaps.
        channelActive = false;
        platformUid = -1L;
        UiUtils.cancelToast();
        destroyed = true;
        Logger2.error(this, "ChannelActivity onDestroy leave");
        courseApp.leaveCourse();
        if (courseNoticePopup != null) {
            courseNoticePopup.destroy();
        }
        if (joinProgressDialog != null) {
            joinProgressDialog.dismiss();
        }
        courseApp.getHandlerMgr().remove(uiHandler);
        // The recurring tasks are removed from uiHandler so none runs after the screen is gone.
        uiHandler.removeCallbacks(onlinePingTask);
        uiHandler.removeCallbacks(hideTopBarTask);
        uiHandler.removeCallbacks(lessonHeartBeatTask);
        uiHandler.removeCallbacks(robotHeartBeatTask);
        if (channelVideoController != null) {
            channelVideoController.destroy();
            channelVideoController = null;
        }
        if (whiteboardService != null) {
            whiteboardService.logout();
            whiteboardService = null;
        }
        if (vncWrapper != null) {
            // The remote-desktop shutdown runs on its own thread and uses vncWrapper after this
            // method returns.
            new Thread(new VncDestroyTask(this)).start();
        }
        LeakUtils.releaseWebView(shareWebView);
        LeakUtils.releaseWebView(beforeClassWebView);
        cancelStatusTimer();
        unregisterReceiver(networkReceiver);
        stopAudioAnimation();
        // Setting these flags ends the ready and robot-login retry loops even if a message is
        // still queued.
        setReadySent(true);
        setRobotLoggedIn(true);
        setStatusLoaded(true);
        workHandler.removeCallbacks(null);
        // Quits the work looper; messages still queued on it are not handled after this.
        workThread.quit();
        timerHandler.stop();
        timerHandler.removeCallbacksAndMessages(null);
        if (animationHandler != null) {
            animationHandler.removeCallbacksAndMessages(null);
            animationHandler = null;
        }
        if (balloonView != null) {
            balloonView.releaseBitmap();
        }
        cancelCountdown(countdownAnimatorSet);
        micImageView.setStop();
        micImageView.releaseBitmap();
        super.onDestroy();
        Logger2.info(TAG, ">>ChannelActivity destroy.");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger2.info(TAG, ">>ChannelActivity onStart.");
        // A full wake lock keeps the screen on while the screen is visible; onStop releases it.
        wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.FULL_WAKE_LOCK,
                "ChannelActivityWakeLockTag");
        wakeLock.acquire();
        // A remote-desktop session that was joined before the stop is restarted on a background
        // thread.
        if (vncJoined && vncWrapper != null) {
            new Thread(new VncStartTask(this)).start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger2.info(TAG, ">>ChannelActivity onStop.");
        // Released only if held, so an onStop without a matching acquire does not throw.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (vncJoined && vncWrapper != null) {
            new Thread(new VncStopTask(this)).start();
        }
    }

    /**
     * 切换头部显示
     */
    public void toggleTopBar() {
        // Does nothing until initTopBar has created the popup.
        if (topPopup != null) {
            if (topPopup.isShowing()) {
                hideTopBar();
            } else {
                showTopBar(true);
            }
        }
    }

    /**
     * 显示头部，若autoHide为true，则5s后自动隐藏
     */
    private void showTopBar(boolean autoHide) {
        if (topPopup != null) {
            updateTitle();
            // The bar is not dropped down while a speak tip is visible, since the tip occupies the
            // same area; the chat tools panel is shown either way.
            if (!topPopup.isShowing() && !destroyed && speakTipsView.getVisibility() != View.VISIBLE) {
                topPopup.showAsDropDown(findViewById(R.id.class_top_drop_line), 0, 0);
            }
            showChatToolsPanel();
            if (autoHide) {
                // Each auto-hide call posts another hide task 5 s out.
                uiHandler.postDelayed(hideTopBarTask, 5000L);
            }
        }
    }

    /**
     * 隐藏头部
     */
    final void hideTopBar() {
        // The bar stays while the shared web page is visible, because that page sits under it.
        if (!destroyed && topPopup != null
                && (shareWebView == null || shareWebView.getVisibility() != View.VISIBLE)) {
            topPopup.dismiss();
            uiHandler.removeCallbacks(hideTopBarTask);
        }
    }

    /**
     * 初始化上方菜单
     */
    private void initTopBar() {
        // Builds the top popup with the exit, title, settings and chat switch controls; the
        // settings button shows only while the teacher camera is on outside the full-screen mode.
        View topView = getLayoutInflater().inflate(R.layout.popview_channel_top, null);
        exitButton = (ImageView) topView.findViewById(R.id.btn_exit);
        exitButton.setOnClickListener(new ChannelMenuClickListener(this));
        classNameView = (TextView) topView.findViewById(R.id.class_name);
        settingButton = (ImageView) topView.findViewById(R.id.class_setting);
        if (teacherCameraOn && !vncFullScreen) {
            settingButton.setVisibility(View.VISIBLE);
        } else {
            settingButton.setVisibility(View.INVISIBLE);
        }
        updateTitle();
        topPopup = new PopupWindow(topView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty BitmapDrawable background is set with the popup, not focusable and not closed
        // by outside touches.
        topPopup.setBackgroundDrawable(new BitmapDrawable());
        topPopup.setOutsideTouchable(false);
        topPopup.setFocusable(false);
        topPopup.setAnimationStyle(R.style.TopWindowAnimateFade);
        settingButton.setOnClickListener(new ChannelRetryClickListener(this));
        chatSwitch = (CheckBox) topView.findViewById(R.id.chat_switch);
        // The switch starts checked, so incoming chat redraws the panel until the user turns it
        // off.
        chatSwitch.setChecked(true);
        chatSwitch.setOnCheckedChangeListener(new DiscussToggleListener(this));
    }

    void setChatToolsVisible(boolean visible) {
        chatToolsVisible = visible;
    }

    final void showChatToolsPanel() {
        chatToolsPanel.setVisibility(View.VISIBLE);
    }

    void trySendChat(String chat) {
        if (!TextUtils.isEmpty(chat)) {
            // checkChatLimit returns 0 when sending is allowed; 1 to 6 name the limit that blocked
            // it, and its warnings are added to the chat panel because showInChat is true.
            int result = checkChatLimit(chat, true);
            Logger2.debug(this, "Check Chat Limited Result: " + result);
            switch (result) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    break;
                default:
                    sendTextChat(chat);
                    // Only sent texts are recorded, so blocked attempts do not count toward the
                    // repeat check.
                    recentChatTexts.add(chat);
                    break;
            }
        }
    }

    private boolean isChatTimeAllowed() {
        // For example with a 5 s limit, a message 3000 ms after the last one is refused and one
        // after 5000 ms passes.
        return !isTextTimeLimited || System.currentTimeMillis() - lastChatSentTime >= textTimeLimit * 1000;
    }

    private boolean isChatLengthAllowed(String chat) {
        // Empty text always fails; otherwise length is checked only while the limit is on, with
        // emoticons counted by SmileysUtils.
        return !TextUtils.isEmpty(chat)
                && (!isTextLengthLimited || SmileysUtils.getInstance().getRealTextLength(chat) <= textLengthLimit);
    }

    void sendTextChat(String chat) {
        if (!TextUtils.isEmpty(chat)) {
            // Sends the text on service 31 with extension key 8 set to Base64 ChatExtInfo carrying
            // key 1001 (the nickname), the same layout onChannelText decodes.
            SvcRequest.SvcTextChatReq textChatReq = new SvcRequest.SvcTextChatReq(31, sid, subSid, 0, chat);
            StatReporter.reportSendChat(this);
            ChatExtUserNickInfo userNickInfo = new ChatExtUserNickInfo();
            userNickInfo.nickUtf8 = nickName;
            userNickInfo.nick = "2000";
            KeyValueIntString keyValue = new KeyValueIntString();
            keyValue.key = 1001;
            keyValue.value = new String(userNickInfo.marshall());
            ArrayList<KeyValueIntString> keyValues = new ArrayList<KeyValueIntString>();
            keyValues.add(keyValue);
            ChatExtInfo chatExtInfo = new ChatExtInfo();
            chatExtInfo.keyValues = keyValues;
            textChatReq.setExtInfo(8, Base64.encode(chatExtInfo.marshall(), Base64.NO_WRAP));
            textChatReq.setCtx("textChat" + chat);
            courseApp.getSession().sendRequest(textChatReq);
            // Set after the request is queued, so the time limit counts from this send.
            lastChatSentTime = System.currentTimeMillis();
        }
    }

    private void showBottomView(boolean animation) {
        showBottomViewWithAnim(animation, false, null);
    }

    /**
     * With animation, AnimationUtils plays a fade-up or fade-in and ShowOnAnimationListener gets
     * the caller's listener; without it the view is shown at once.
     */
    private void showBottomViewWithAnim(boolean animation, boolean topToBottom, Animation.AnimationListener listener) {
        if (bottomView != null) {
            if (animation) {
                Animation showAnim = AnimationUtils.loadAnimation(this,
                        topToBottom ? R.anim.channel_activity_buttom_view_fade_up
                                : R.anim.channel_activity_buttom_view_fade_in);
                showAnim.setAnimationListener(new ShowOnAnimationListener(this, listener));
                bottomView.startAnimation(showAnim);
            } else {
                bottomView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideBottomView(boolean animation) {
        hideBottomViewWithAnim(animation, false, null);
    }

    /**
     * Mirrors the show path with fade-down or fade-out and HideOnAnimationListener.
     */
    private void hideBottomViewWithAnim(boolean animation, boolean topToBottom, Animation.AnimationListener listener) {
        if (animation) {
            Animation hideAnim = AnimationUtils.loadAnimation(this,
                    topToBottom ? R.anim.channel_activity_buttom_view_fade_down
                            : R.anim.channel_activity_buttom_view_fade_out);
            hideAnim.setAnimationListener(new HideOnAnimationListener(this, listener));
            bottomView.startAnimation(hideAnim);
        } else {
            bottomView.setVisibility(View.GONE);
        }
    }

    public boolean isBottomViewShown() {
        return bottomView != null && bottomView.getVisibility() == View.VISIBLE;
    }

    /**
     * Binds the bottom controls and six chat line views; the mic view is sized to a square using
     * its picture width for both sides.
     */
    private void initBottomViews() {
        bottomView = findViewById(R.id.channel_bottom);
        micImageView = (MicImageView) findViewById(R.id.speak_mode_view);
        setViewSize(micImageView, micImageView.getPictureWidth(), micImageView.getPictureWidth());
        micImageView.setOnClickListener(micToggleClickListener);
        chatButton = (Button) findViewById(R.id.show_chat_view);
        balloonButton = (Button) findViewById(R.id.btn_balloon);
        // The balloon button starts greyed out; hideStatusLoading enables it once loading ends and
        // balloons are allowed.
        balloonButton.setBackgroundResource(R.drawable.btn_balloon_disable);
        balloonButton.setOnClickListener(balloonClickListener);
        bottomViewTime = System.currentTimeMillis();
        quickReplyButton = (Button) findViewById(R.id.btn_quick_reply);
        chatButton.setOnClickListener(new ChatLimitSendClickListener(this));
        quickReplyButton.setOnClickListener(new ChatLimitSendAndStartClickListener(this));
        chatPanelContent = findViewById(R.id.chat_panel_content);
        chatPanelContent.setVisibility(View.GONE);
        chatPanelContent.setOnTouchListener(gestureTouchListener);
        chatToolsPanel = findViewById(R.id.chat_tools_panel);
        chatToolsPanel.setVisibility(View.VISIBLE);
        chatLineLayouts[0] = (ChatLineLayout) findViewById(R.id.chat_line0);
        chatLineLayouts[1] = (ChatLineLayout) findViewById(R.id.chat_line1);
        chatLineLayouts[2] = (ChatLineLayout) findViewById(R.id.chat_line2);
        chatLineLayouts[3] = (ChatLineLayout) findViewById(R.id.chat_line3);
        chatLineLayouts[4] = (ChatLineLayout) findViewById(R.id.chat_line4);
        chatLineLayouts[5] = (ChatLineLayout) findViewById(R.id.chat_line5);
        // All six chat lines start hidden and share one click listener for links.
        for (ChatLineLayout chatLineLayout : chatLineLayouts) {
            chatLineLayout.setOnChatClickListener(chatLineClickListener);
            chatLineLayout.setVisibility(View.GONE);
        }
        quickReplyWindow = new QuickReplyWindow(this);
        quickReplyWindow.setOnChatSelectedListener(new QuickReplySelectedListener(this));
    }

    /**
     * 验证发言是否受限，返回0表示可以发送
     */
    int checkChatLimit(String chat, boolean showInChat) {
        // The checks run in a fixed order and the first match wins: URL limit (5), channel mute
        // (stays 1), personal mute (2), length (4), time (3), repeat (6); 0 means the text may be
        // sent.
        int result = 1;
        if (chatUrlLimited && StringUtils.containURL(chat)) {
            UiUtils.showToastResource(this, R.string.chat_url_limited);
            result = 5;
        } else if (chatMutedAll) {
            chatLineWrappers.add(new ChatLineWrapper(null, buildWarnText(getString(R.string.chat_limited))));
            messageHandler.removeMessages(101);
            messageHandler.sendEmptyMessage(101);
        } else if (chatMutedSelf) {
            chatLineWrappers.add(new ChatLineWrapper(null, buildWarnText(getString(R.string.chat_limited_me))));
            messageHandler.removeMessages(101);
            messageHandler.sendEmptyMessage(101);
            result = 2;
        } else if (!isChatLengthAllowed(chat)) {
            // When showInChat is false the length warning is a toast instead of a chat line.
            if (showInChat) {
                chatLineWrappers.add(new ChatLineWrapper(null,
                        buildWarnText(getString(R.string.chat_len_limited, Integer.valueOf(textLengthLimit)))));
                messageHandler.removeMessages(101);
                messageHandler.sendEmptyMessage(101);
            } else {
                UiUtils.showToast(this, getString(R.string.chat_len_limited, Integer.valueOf(textLengthLimit)));
            }
            result = 4;
        } else if (!isChatTimeAllowed()) {
            chatLineWrappers.add(new ChatLineWrapper(null,
                    buildWarnText(getString(R.string.chat_time_limited, Integer.valueOf(textTimeLimit)))));
            messageHandler.removeMessages(101);
            messageHandler.sendEmptyMessage(101);
            result = 3;
        } else if (isRepeatedChat(chat)) {
            chatLineWrappers.add(new ChatLineWrapper(null, buildWarnText(getString(R.string.chat_repeat_limited))));
            messageHandler.removeMessages(101);
            messageHandler.sendEmptyMessage(101);
            result = 6;
        } else {
            result = 0;
        }
        return result;
    }

    final void showChatInputDialog() {
        // The dialog is created once and reused; the hint is set after show so it reflects the
        // limits in force now.
        if (chatInputDialog == null) {
            chatInputDialog = new ChatInputDialog(this);
            chatInputDialog.setOnChatInputListener(new ChatInputListener(this));
        }
        chatInputDialog.show();
        chatInputDialog.setHint(getChatHint());
    }

    /**
     * 输入框中显示的限制信息
     */
    private String getChatHint() {
        // A length limit takes precedence over a time limit; with neither the hint is empty.
        if (isTextLengthLimited) {
            return getString(R.string.chat_len_limited, Integer.valueOf(textLengthLimit));
        } else if (isTextTimeLimited) {
            return getString(R.string.chat_time_limited, Integer.valueOf(textTimeLimit));
        }
        return "";
    }

    /**
     * Returns true only when three texts have been recorded and all equal the new one: after "ok"
     * was sent three times, a fourth "ok" is refused, while any different text passes.
     */
    private boolean isRepeatedChat(String chat) {
        if (TextUtils.isEmpty(chat)) {
            return false;
        }
        if (recentChatTexts.size() < 3) {
            return false;
        }
        for (int i = 0; i < recentChatTexts.size(); i++) {
            String recentItem = recentChatTexts.get(i);
            if (!chat.equals(recentItem)) {
                return false;
            }
            for (int j = i + 1; j < recentChatTexts.size(); j++) {
                if (!recentItem.equals(recentChatTexts.get(j))) {
                    return false;
                }
            }
        }
        return true;
    }

    final void showQuickReply() {
        // Recent expressions come first and then the preset phrases; the window is shown on the
        // right edge.
        List recentItems = new ArrayList(4);
        for (Object item : recentExpressions) {
            recentItems.add(item);
        }
        String[] expressions = getResources().getStringArray(R.array.chat_declare);
        quickReplyWindow.setTextData(recentItems, expressions);
        quickReplyWindow.showAtLocation(channelParent, Gravity.RIGHT, 0, 0);
    }

    /**
     * Builds the full-screen popup; it is focusable and closes on outside touch, and its exit,
     * camera and background taps each have their own listener.
     */
    private void initFullScreenPopup() {
        View popupView = getLayoutInflater().inflate(R.layout.popview_channel_fullscreen, null);
        fullScreenPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        fullScreenPopup.setBackgroundDrawable(new BitmapDrawable());
        fullScreenPopup.setOutsideTouchable(true);
        fullScreenPopup.setFocusable(true);
        fullScreenExitButton = (ImageView) popupView.findViewById(R.id.full_screen_pop_exit_bt);
        fullScreenCameraButton = (ImageView) popupView.findViewById(R.id.full_screen_pop_camera_bt);
        fullScreenCameraButton.setOnClickListener(new CameraToggleClickListener(this));
        fullScreenExitButton.setOnClickListener(new DismissAndSwitchClickListener(this));
        ((View) fullScreenExitButton.getParent()).setOnClickListener(new DismissClickListener(this));
    }

    final void toggleFullScreen() {
        if (fullScreenPopup != null) {
            if (fullScreenPopup.isShowing()) {
                fullScreenPopup.dismiss();
            } else {
                // The camera button is enabled only while the teacher camera is on.
                fullScreenCameraButton.setEnabled(teacherCameraOn);
                fullScreenPopup.showAtLocation(channelParent, Gravity.NO_GRAVITY, 0, 0);
            }
        }
    }

    private void refreshShareWebState() {
    }

    /**
     * A teacher uid above 0 starts the lesson state: URL chat is limited, the whiteboard is shown
     * and the before-class page hidden, answer-card commands 130, 200 and 208 are sent, the lesson
     * heartbeat starts and status reporting stops.
     */
    public void setPodiumStudent(int uid, int heartBeatPeriod) {
        podiumUid = uid;
        if (uid > 0) {
            chatUrlLimited = true;
            if (!classStarted) {
                showStartClassTip();
            }
            whiteboardContainer.setVisibility(View.VISIBLE);
            hideBeforeClassWeb();
            answerCardManager.invokeCardHandlerNoPayload(130, sid, subSid, uid);
            answerCardManager.invokeCardHandlerNoPayload(200, sid, subSid, uid);
            answerCardManager.invokeCardHandlerNoPayload(208, sid, subSid, uid);
            // A period of 0 or less defaults to 60000 ms.
            startLessonHeartBeat(heartBeatPeriod <= 0 ? 60000 : heartBeatPeriod);
            statusTimer.cancel();
            requestAnswerCardInit();
            answerCardManager.sendEnterChannelReq();
            requestChatCtrl();
        }
    }

    public void setPrivilegeData(PrivilegeJsonData data) {
        if (data != null) {
            ArrayList<PrivilegeItem> list = data.getList();
            if (list != null) {
                for (PrivilegeItem item : list) {
                    // The first item with privilege 1 is kept; if none matches, any earlier item
                    // stays in place.
                    if (item != null && item.getPrivilege() == 1) {
                        privilegeItem = item;
                        return;
                    }
                }
            }
        }
    }

    public void resetChannel() {
        // Order matters: the rating screen is opened before resetLessonState clears podiumUid, and
        // the end-of-class tip is shown before status reporting restarts for the next lesson.
        showCourseEvaluation();
        chatUrlLimited = false;
        classStarted = false;
        setTeacherCameraOn(false);
        answerCardManager.dismissPopup();
        if (uiHandler != null) {
            uiHandler.removeCallbacks(lessonHeartBeatTask);
        }
        if (cameraVideoLayout != null) {
            cameraVideoLayout.setVisibility(View.GONE);
        }
        if (podiumVideoLayout != null) {
            podiumVideoLayout.setVisibility(View.GONE);
        }
        onMeCannotSpeak();
        speakController.reset();
        refreshStudentPodium();
        updateSpeakTip();
        hideShareWeb();
        hideTopBar();
        showEndClassTip();
        settingButton.setVisibility(View.INVISIBLE);
        whiteboardService.clearCache();
        // 重置房间状态
        resetLessonState();
        startStatusReport();
        // Expressions collected during the lesson are not carried into the next one.
        recentExpressions.clear();
    }

    /**
     * At the end of a lesson that the query (card 130/131) found not yet rated, the rating screen
     * opens with the lesson's ids and the teacher (podiumUid, before the reset clears it).
     */
    private void showCourseEvaluation() {
        if (appraised != 0 || courseId <= 0 || podiumUid <= 0) {
            return;
        }
        Intent intent = new Intent(this, CourseEvaluationActivity.class);
        intent.putExtra("lessonName", courseName);
        intent.putExtra("teacherName", teacherName);
        intent.putExtra("sid", sid);
        intent.putExtra("subSid", subSid);
        intent.putExtra("teacherUid", podiumUid);
        intent.putExtra("courseId", courseId);
        intent.putExtra("classId", classId);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("lessonIdx", lessonIdx);
        intent.putExtra("isCharge", isCharge);
        intent.putExtra("nickname", nickName);
        startActivity(intent);
    }

    private void resetLessonState() {
        podiumUid = 0L;
        shareWebState = 0;
    }

    private void requestAnswerCardInit() {
        if (answerCardManager != null) {
            answerCardManager.sendInitRequest(sid, subSid, podiumUid);
        }
    }

    /**
     * Empty values keep the earlier name, teacher and avatar; a user-info request for the teacher
     * follows, and its reply can update the avatar.
     */
    public void setCourseInfo(String courseName, String teacherName, String podiumAvatarUrl) {
        Logger2.info(TAG, "setCourseTitle course_name = " + courseName + "teacherName = " + teacherName);
        if (!StringUtils.isNullOrEmpty(courseName)) {
            this.courseName = courseName;
        }
        if (!StringUtils.isNullOrEmpty(teacherName)) {
            this.teacherName = teacherName;
        }
        if (!TextUtils.isEmpty(podiumAvatarUrl)) {
            this.podiumAvatarUrl = podiumAvatarUrl;
        }
        answerCardManager.sendGetUserInfo(sid, subSid, podiumUid, podiumUid);
        updateTitle();
    }

    /**
     * Switches the visible content by app id: 17 remote desktop, 22 shared web, 10039
     * desktop-share video, 10051 whiteboard, and 10085 only sets the full-screen mode. Every other
     * id also leaves that mode. The id is stored first so the helpers see the new value.
     */
    public void setAppId(int appId) {
        Log.i(TAG, "setNowAppid appid = " + appId);
        currentAppId = appId;
        switch (appId) {
            case 17: {
                Log.i("rdsdk", "open VNC AppId.VNC");
                // The remote-desktop view appears in setVncToken once the token reply arrives;
                // until the session is joined the desktop-share tip is shown.
                requestVncToken();
                if (!vncJoined) {
                    showDesktopShareTip();
                }
                applyAppLayout(appId);
                setVncFullScreen(false);
                break;
            }
            case 22:
                setVncFullScreen(false);
                if (shareWebState == 1) {
                    showShareWeb();
                } else {
                    showShareWebTip();
                }
                applyAppLayout(appId);
                break;
            case 10039:
                showDesktopShare();
                // The tip stays until the desktop-share video is playing; the remote-desktop
                // session is left.
                if (channelVideoController == null || !channelVideoController.isDesktopShareVideoPlaying()) {
                    showDesktopShareTip();
                } else {
                    hideStatusView();
                }
                applyAppLayout(appId);
                leaveVnc();
                setVncFullScreen(false);
                break;
            case 10051:
                // Switching back to the whiteboard restores the view for the last frame type, or
                // the plain board when no frame has been seen.
                if (!StringUtils.isNullOrEmpty(whiteboardFrameType)) {
                    if ("video".equals(whiteboardFrameType)) {
                        showVideoFrame();
                    } else if ("audio".equals(whiteboardFrameType)) {
                        showAudioPauseTip();
                    } else {
                        hideStatusView();
                        showWhiteboard();
                    }
                } else {
                    showWhiteboard();
                }
                applyAppLayout(appId);
                leaveVnc();
                setVncFullScreen(false);
                break;
            case 10085:
                // 大屏模式
                setVncFullScreen(true);
                break;
            default: {
                setVncFullScreen(false);
                Log.w(TAG, "setNowAppid unknown appid:" + appId);
                break;
            }
        }
        // Stored for later comparison; the current value is also kept in currentAppId.
        lastAppId = appId;
    }

    /**
     * 获取当前模式
     */
    public int getCurrentAppId() {
        return currentAppId;
    }

    public void setClickShowChatVisible(boolean visible) {
        if (visible) {
            clickShowChat.setVisibility(View.VISIBLE);
        } else {
            clickShowChat.setVisibility(View.GONE);
        }
    }

    public void setBottomViewVisible(boolean visible, boolean animation) {
        if (bottomView != null) {
            if (visible) {
                showBottomView(animation);
            } else {
                hideBottomView(animation);
            }
        }
    }

    public void setTopBarVisible(boolean visible) {
        if (topPopup != null) {
            if (visible) {
                showTopBar(true);
            } else {
                hideTopBar();
            }
        }
    }

    @Override
    public void onBackPressed() {
        exitChannel(true);
    }

    /**
     * With isConfirm the user must confirm leaving in a dialog; otherwise the screen finishes at
     * once.
     */
    private void exitChannel(boolean isConfirm) {
        if (isConfirm) {
            new CommonDialogBuilder(this).setPositiveButton("\u53d6\u6d88", new NoopDialogListener(this))
                    .setNegativeButton("\u9000\u51fa", new BackPressedDialogListener(this))
                    .setMessage("\u662f\u5426\u9000\u51fa\u8bfe\u5802\uff1f").show();
        } else {
            finish();
        }
    }

    private void refreshChatLines() {
        if (chatLineLayouts[5] != null) {
            int size = chatLineWrappers.size();
            for (int i = 0; i < size; i++) {
                ChatLineWrapper wrapper = chatLineWrappers.get(i);
                chatLineLayouts[i].setChatText(wrapper.nickName, wrapper.text);
                if (i >= size - visibleChatLines) {
                    chatLineLayouts[i].setVisibility(View.VISIBLE);
                } else {
                    chatLineLayouts[i].setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Builds the styled nickname and text for one message, or returns null when the nick or text
     * is empty or formatting fails.
     */
    private ChatLineWrapper buildChatLine(UserChatInfo chatInfo) {
        if (chatInfo == null) {
            return null;
        }
        ChatLineWrapper wrapper = new ChatLineWrapper();
        String text = chatInfo.getText();
        String nick;
        // The edu nickname from the extension is preferred; the base nickname is the fallback.
        if (StringUtils.isNullOrEmpty(chatInfo.getEduNick())) {
            nick = chatInfo.getYyNick();
        } else {
            nick = chatInfo.getEduNick();
        }
        Logger2.debug(this, "NickName: %s ", nick);
        if (!StringUtils.isNullOrEmpty(nick) && !StringUtils.isNullOrEmpty(text)) {
            try {
                StringBuilder builder = new StringBuilder();
                byte[] gbk = nick.getBytes("GBK");
                // Length is measured in GBK bytes: a name of more than 8 bytes keeps its first 6
                // bytes plus "...", so a name of five two-byte characters becomes three characters
                // and "...".
                if (gbk.length > 8) {
                    builder.append(new String(gbk, 0, 6, "GBK"));
                    builder.append("...");
                } else {
                    builder.append(nick);
                }
                String role = chatInfo.getRole();
                boolean highlight;
                // Privileged users get one badge and non-student roles another; both get the green
                // highlight, and plain students get the faded white colour on the nickname only.
                if (isPrivileged(chatInfo.getUid())) {
                    builder.append("[ic_chat_xueba]");
                    highlight = true;
                } else if (!"25".equals(role)) { // 老师或助教
                    builder.append("[ic_chat_zhujiao]");
                    highlight = true;
                } else {
                    highlight = false;
                }
                String nickText = builder.append(":").toString();
                SpannableString span = new SpannableString(
                        SmileysUtils.getInstance().getExpressionString(this, nickText));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#31b066"));
                if (highlight) {
                    span.setSpan(colorSpan, 0, nickText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white_40)), 0,
                            nickText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                wrapper.nickName = ChatSpanUtils.getSpanText(this, span);
                SpannableString expString = SmileysUtils.getInstance().getExpressionString(this, text);
                if (highlight) {
                    // For highlighted senders the message text takes the same colour as the name.
                    expString.setSpan(colorSpan, 0, expString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                wrapper.text = expString;
                return wrapper;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private boolean isPrivileged(long uid) {
        if (privilegeItem == null) {
            return false;
        }
        // getAll() of 1 marks every uid as privileged; otherwise the uid must be in the item's
        // list.
        if (privilegeItem.getAll() == 1) {
            return true;
        }
        for (Long privilegedUid : privilegeItem.getUids()) {
            if (privilegedUid.longValue() == uid) {
                return true;
            }
        }
        return false;
    }

    void shrinkChatLines(Handler handler) {
        // Hides one chat line per call and posts message 102 again after 7 s until none is left;
        // then the panel hides and the first-hide guide may appear.
        if (chatPanelContent != null && visibleChatLines > 0) {
            visibleChatLines--;
            refreshChatLines();
            if (visibleChatLines == 0) {
                chatPanelContent.setVisibility(View.GONE);
                if (PrefUtils.isFisrtChatPanelHide(this) && !destroyed && !isFinishing()) {
                    GuideWindow.show(this, channelParent, R.layout.chat_guide);
                }
            } else {
                handler.sendEmptyMessageDelayed(102, 7000L);
            }
        }
    }

    /**
     * Shows the panel and chooses how many lines to show: a burst (within 500 ms, more than 2
     * entries) adds one up to 6, a fully shrunk panel shows 1, otherwise 2 or fewer when fewer
     * exist.
     */
    void showChatLines(Handler handler) {
        handler.removeMessages(102);
        int size = chatLineWrappers.size();
        if (size > 0) {
            chatPanelContent.setVisibility(View.VISIBLE);
            long now = System.currentTimeMillis();
            // For example 4 entries arriving 300 ms apart with 2 visible raise it to 3; the same 4
            // entries arriving 2 s apart reset it to 2.
            if (now - lastChatLineTime <= 500L && size > 2) {
                visibleChatLines++;
                if (visibleChatLines > 6) {
                    visibleChatLines = 6;
                }
            } else if (visibleChatLines == 0) {
                visibleChatLines++;
            } else if (size > 2) {
                visibleChatLines = 2;
            } else {
                visibleChatLines = size;
            }
            Logger2.debug(this, "Size: %d Chat lines: %d ", Integer.valueOf(size), Integer.valueOf(visibleChatLines));
            lastChatLineTime = now;
            refreshChatLines();
        }
        // The shrink timer restarts after every call, so the lines start fading 7 s after the last
        // message.
        handler.sendEmptyMessageDelayed(102, 7000L);
    }

    public long getPodiumUid() {
        return podiumUid;
    }

    public void setLastAckSeq(long lastAckSeq) {
        this.lastAckSeq = lastAckSeq;
    }

    public void setSetupTime(long setupTime) {
        this.setupTime = setupTime;
    }

    public void setReportUid(long reportUid) {
        this.reportUid = reportUid;
    }

    public void setStatSource(int statSource) {
        this.statSource = statSource;
    }

    public void setStatSourceId(int statSourceId) {
        this.statSourceId = statSourceId;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public void setLessonIdx(int lessonIdx) {
        this.lessonIdx = lessonIdx;
    }

    public void setIsCharge(int isCharge) {
        this.isCharge = isCharge;
    }

    public void setAppraised(int appraised) {
        this.appraised = appraised;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setExtraOnlineCount(int extraOnlineCount) {
        this.extraOnlineCount = extraOnlineCount;
    }

    public void setHeartBeatPeriod(int heartBeatPeriod) {
        this.heartBeatPeriod = heartBeatPeriod;
    }

    public void setRobotState(int robotState) {
        this.robotState = robotState;
    }

    public void setRobotLoggedIn(boolean robotLoggedIn) {
        this.robotLoggedIn = robotLoggedIn;
    }

    public void setReadySent(boolean readySent) {
        this.readySent = readySent;
    }

    public void setStatusLoaded(boolean statusLoaded) {
        this.statusLoaded = statusLoaded;
    }

    public String getTeacherName() {
        return teacherName;
    }

    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        // Connectivity broadcasts go to networkReceiver; onDestroy unregisters it.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, filter);
    }

    @Override
    public void onVncError(VncError error, String description) {
        // Maps the error to a log text; only AUTH_FAILED acts, asking for a new token.
        String msg = "N/A";
        switch (error) {
            case DNS_ERROR:
                msg = "failed to resolve host";
                break;
            case NET_ERROR:
                msg = "network error";
                break;
            case RFB_ERROR:
                msg = "RFB parsing error";
                break;
            case AUTH_TIMEOUT:
                msg = "auth time out";
                break;
            case AUTH_FAILED:
                msg = "auth failed";
                requestVncToken();
                break;
            case INTERNAL_ERROR:
                msg = "internal error";
                break;
            case SESSION_GONE:
                msg = "temp session gone";
                break;
            default:
                break;
        }
        Logger2.info("rdsdk",
                "onVncError --- " + String.format("encounter error:%s, description:%s\n", msg, description));
    }

    @Override
    public void onVncNotification(VncStatus status) {
        // Runs on the SDK's callback thread, so UI changes go through runOnUiThread, and only
        // while app 17 is current. RECONNECT and CONNECTED restart the session.
        String msg = "";
        switch (status) {
            case RECONNECT: {
                Log.d(TAG, "reconnect server.");
                vncWrapper.stopVnc();
                vncWrapper.startVnc();
                msg = "reconnect server.\n";
                if (getCurrentAppId() == 17) {
                    runOnUiThread(new StartChannelRunnable(this));
                }
                break;
            }
            case NOT_SHARING:
                if (getCurrentAppId() == 17) {
                    runOnUiThread(new ResumeChannelRunnable(this));
                }
                msg = "no one has already pulished.\n";
                break;
            case LOADING:
                msg = "keyframe loading.\n";
                runOnUiThread(new StopChannelRunnable(this));
                break;
            case LOADCOMPLETED:
                msg = "keyframe loaded.\n";
                if (getCurrentAppId() == 17) {
                    runOnUiThread(new ChannelRefreshTask(this));
                }
                break;
            case CONNECTED:
                vncWrapper.stopVnc();
                vncWrapper.startVnc();
                msg = "best server has connected.\n";
                break;
            default:
                break;
        }
        Logger2.info("rdsdk", "----" + msg);
    }

    @Override
    public void onChallengeRequest(String msg) {
        Logger2.info("rdsdk", "onChallengeRequest : " + msg);
    }

    final void showVncView() {
        // Makes the remote-desktop surface the current one and hides the other content; in the
        // full-screen mode it is hidden through setVncVisible(true).
        currentVideoSurface = vncSurfaceView;
        vncView.setVisibility(View.VISIBLE);
        vncSurfaceView.setVisibility(View.VISIBLE);
        desktopShareVideoLayout.setVisibility(View.GONE);
        whiteboardView.setVisibility(View.GONE);
        whiteboardView.getAnimationView().setVisibility(View.GONE);
        whiteboardVideoLayout.setVisibility(View.GONE);
        if (vncFullScreen) {
            setVncVisible(true);
        }
    }

    private void hideVncView() {
        vncView.setVisibility(View.GONE);
        vncSurfaceView.setVisibility(View.GONE);
    }

    public void setVncToken(String vncToken) {
        Logger2.info("rdsdk", "setVNCToken");
        this.vncToken = vncToken;
        // The token is stored either way, but the wrapper and view are set up only while app 17 is
        // current; the wrapper is created once and receives the surface callbacks.
        if (getCurrentAppId() == 17) {
            if (vncWrapper == null) {
                vncWrapper = new VncWrapper(this);
                if (vncSurfaceView != null) {
                    vncSurfaceView.getHolder().addCallback(vncWrapper);
                }
            }
            showVncView();
            // DesktopShareOpenCheckTask runs on a new thread.
            new Thread(new DesktopShareOpenCheckTask(this)).start();
        }
    }

    private void requestVncToken() {
        eduSuitHandler.sendVNCTokenRequest(localUid);
    }

    public boolean joinVnc() {
        boolean joined = true;
        Logger2.info("rdsdk", "join channel");
        // Without a token nothing starts and false is returned; otherwise the previous session is
        // stopped before the new one is configured and started under the lock.
        if (TextUtils.isEmpty(vncToken)) {
            Logger2.info("rdsdk", "vnc token is null");
            joined = false;
        } else {
            leaveVnc();
            synchronized (vncLock) {
                vncWrapper.setVncDomain("rdesksvr.example;rdeskstatic.example");
                vncWrapper.setRealm("EDU");
                vncWrapper.setVncPorts(42124, 42123);
                vncWrapper.assignVncToken(vncToken);
                // The local uid is narrowed to int for the channel information.
                vncWrapper.setVnChannelInformation(subSid, (int) localUid);
                vncWrapper.startVnc();
                vncJoined = true;
            }
        }
        return joined;
    }

    public void leaveVnc() {
        // A no-op when no wrapper exists; vncJoined is cleared only after a stop.
        synchronized (vncLock) {
            if (vncWrapper != null) {
                vncWrapper.stopVnc();
                vncJoined = false;
            }
        }
    }

    public void onConfigChanged(ConfigInfoList configInfoList) {
        // The notice popup is created on first use and anchored under the top drop line.
        if (courseNoticePopup == null) {
            courseNoticePopup = new CourseNoticePopwindow(this, findViewById(R.id.class_top_drop_line));
        }
        courseNoticePopup.onConfigChangeBroadcast(configInfoList);
    }

    /**
     * Returns the width left beside the camera column and the full screen height, e.g. 1920 - (480
     * + 2 × 20) = 1400 wide.
     */
    private int[] computeCameraSize() {
        return new int[]{screenWidth - (cameraWidth
                + getResources().getDimensionPixelSize(R.dimen.channel_camera_view_margin) * 2), screenHeight};
    }

    /**
     * Hides whatever the given app does not use; for 10051 the loading view stays while the
     * start-class image is shown.
     */
    public void applyAppLayout(int appId) {
        switch (appId) {
            case 17:
                hideStatusLoading();
                hideWhiteboard();
                hideVideoViews();
                hideDesktopShare();
                hideShareWeb();
                break;
            case 22:
                hideStatusLoading();
                hideWhiteboard();
                hideVideoViews();
                hideDesktopShare();
                hideVncView();
                break;
            case 10039:
                hideStatusLoading();
                hideWhiteboard();
                hideVideoViews();
                hideVncView();
                hideShareWeb();
                break;
            case 10051:
                if (statusImageRes != R.drawable.channel_start_class) {
                    hideStatusLoading();
                }
                hideDesktopShare();
                hideVncView();
                hideShareWeb();
                break;
            default:
                break;
        }
    }

    public void showWhiteboard() {
        // Shows the board and its paint and animation layers, and makes the animation surface
        // current; the full-screen mode hides it again.
        if (statusImageRes != R.drawable.channel_start_class) {
            hideStatusLoading();
        }
        hideVideoViews();
        whiteboardView.setVisibility(View.VISIBLE);
        whiteboardView.getAnimationView().setVisibility(View.VISIBLE);
        currentVideoSurface = whiteboardView.getAnimationView();
        whiteboardView.getPaintView().setVisibility(View.VISIBLE);
        if (vncFullScreen) {
            setVncVisible(true);
        }
    }

    private void hideWhiteboard() {
        whiteboardView.setVisibility(View.GONE);
        whiteboardView.getAnimationView().setVisibility(View.GONE);
    }

    public void showVideo() {
        // Shows the whiteboard video player, makes its surface current and hides the board layers.
        if (whiteboardVideoView != null) {
            whiteboardVideoView.setVisibility(View.VISIBLE);
        }
        if (whiteboardVideoLayout != null) {
            currentVideoSurface = (SurfaceView) whiteboardVideoLayout.getExistingView();
            whiteboardVideoLayout.setVisibility(View.VISIBLE);
            if (vncFullScreen) {
                setVncVisible(true);
            }
        }
        if (whiteboardView != null) {
            whiteboardView.setVisibility(View.GONE);
            whiteboardView.getAnimationView().setVisibility(View.GONE);
        }
    }

    public void hideVideoViews() {
        hideVideoTip();
        if (whiteboardVideoView != null) {
            whiteboardVideoView.setVisibility(View.GONE);
        }
        if (whiteboardVideoLayout != null) {
            whiteboardVideoLayout.setVisibility(View.GONE);
        }
    }

    public void showDesktopShare() {
        // Makes the desktop-share surface current and shows it, hiding the whiteboard layers.
        currentVideoSurface = (SurfaceView) desktopShareVideoLayout.getExistingView();
        desktopShareVideoLayout.setVisibility(View.VISIBLE);
        YSpVideoView videoView = desktopShareVideoLayout.getExistingView();
        if (videoView != null) {
            videoView.setVisibility(View.VISIBLE);
        }
        if (vncFullScreen) {
            setVncVisible(true);
        }
        whiteboardView.setVisibility(View.GONE);
        whiteboardView.getAnimationView().setVisibility(View.GONE);
    }

    public void hideDesktopShare() {
        desktopShareVideoLayout.setVisibility(View.GONE);
        YSpVideoView videoView = desktopShareVideoLayout.getExistingView();
        if (videoView != null) {
            videoView.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    final void initBeforeClassWeb() {
        // Builds the before-class page with JavaScript on and no cache, loads the course guide URL
        // for this channel, and routes touches to the gesture listener.
        beforeClassWebView = (WebView) findViewById(R.id.before_class_view);
        beforeClassWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings settings = beforeClassWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        beforeClassWebView.setWebViewClient(new ChannelWebViewClient(this));
        String url = CourseGuideUrls.buildCourseGuideUrl(this, sid, subSid);
        Logger2.info(TAG, "before class url : " + url);
        beforeClassWebView.loadUrl(url);
        beforeClassWebView.setOnTouchListener(gestureTouchListener);
    }

    public void showBeforeClassWeb() {
        // The page is not shown while a teacher is on the podium.
        if (beforeClassWebView != null && !chatUrlLimited) {
            beforeClassWebView.setVisibility(View.VISIBLE);
        }
    }

    public void hideBeforeClassWeb() {
        if (beforeClassWebView != null) {
            beforeClassWebView.setVisibility(View.GONE);
        }
    }

    public void showBeforeClassTip() {
        showStatusWithText(R.drawable.channel_before_class, "Acme\u6b22\u8fce\u60a8");
    }

    public void showEndClassTip() {
        // Shows the end tip, disables balloons, and ChannelReloadTask runs 5 s later.
        showStatusWithText(R.drawable.channel_end_class, "\u4e0b\u8bfe\u54af");
        balloonEnabled = false;
        balloonButton.setBackgroundResource(R.drawable.btn_balloon_disable);
        // Balloons are disabled and ChannelReloadTask shows the before-class page after 5 s.
        uiHandler.postDelayed(new ChannelReloadTask(this), 5000L);
    }

    public void setShareWebUrl(String shareWebUrl) {
        this.shareWebUrl = shareWebUrl;
        // Re-applies the current state with the new URL so a visible page reloads.
        setShareWebState(shareWebState);
    }

    public void setShareWebState(int shareWebState) {
        this.shareWebState = shareWebState;
        // Only acts under app 22: state 0 hides the page and shows its tip, state 1 with a
        // non-empty URL lays out, loads and shows the page.
        if (getCurrentAppId() == 22) {
            if (shareWebState == 0) {
                hideShareWeb();
                showShareWebTip();
            } else if (shareWebState == 1 && !TextUtils.isEmpty(shareWebUrl)) {
                applyAppLayout(22);
                loadShareWeb(shareWebUrl);
                showShareWeb();
            }
        }
    }

    public void showShareWebTip() {
        showStatusWithText(R.drawable.channel_share_web, "\u7f51\u9875\u5206\u4eab");
    }

    public void showShareWeb() {
        // If the web view does not exist yet, setShareWebState creates and loads it when the state
        // and URL allow.
        hideStatusView();
        if (shareWebView != null) {
            refreshShareWebState();
            showTopBar(false);
            shareWebView.setVisibility(View.VISIBLE);
        } else {
            setShareWebState(shareWebState);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadShareWeb(String url) {
        // The web view is built once, placed under the top bar by its top margin, and added hidden
        // to the whiteboard container.
        if (shareWebView == null) {
            shareWebView = new WebView(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.channel_activity_top_bar_height);
            shareWebView.setLayoutParams(params);
            WebSettings settings = shareWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDefaultTextEncodingName("utf-8");
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            shareWebView.setWebViewClient(new ChannelWebViewFinishClient(this));
            shareWebView.setBackgroundColor(Color.WHITE);
            shareWebView.setVisibility(View.GONE);
            whiteboardContainer.addView(shareWebView);
        }
        Logger2.info(TAG, "share web url : " + url);
        String fullUrl = !url.startsWith("http://") && !url.startsWith("https://") ? "http://" + url : url;
        shareWebView.loadUrl(fullUrl);
    }

    public void hideShareWeb() {
        if (shareWebView != null) {
            // Hiding the page lets the top bar auto-hide again after 5 s, since hideTopBar keeps
            // it while the page is visible.
            refreshShareWebState();
            shareWebView.setVisibility(View.GONE);
            if (topPopup != null && topPopup.isShowing()) {
                uiHandler.postDelayed(hideTopBarTask, 5000L);
            }
        }
    }

    public void hideStatusView() {
        statusParentView.setVisibility(View.GONE);
        hideStatusLoading();
    }

    private void showStatusWithText(int statusImageRes, String text) {
        // The image resource is remembered so later checks know which tip is up.
        this.statusImageRes = statusImageRes;
        statusParentView.setVisibility(View.VISIBLE);
        statusImage.setBackgroundResource(statusImageRes);
        statusTipsText.setVisibility(View.VISIBLE);
        statusLoadingView.setVisibility(View.GONE);
        statusTipsText.setText(text);
    }

    private void showStatusWithLoading(int statusImageRes) {
        this.statusImageRes = statusImageRes;
        statusParentView.setVisibility(View.VISIBLE);
        statusImage.setBackgroundResource(statusImageRes);
        statusTipsText.setVisibility(View.GONE);
        startStatusLoading();
    }

    private void startStatusLoading() {
        statusLoadingView.setVisibility(View.VISIBLE);
        loadingAnimation.startLoadingAnimation(statusProgressPoints);
    }

    private void hideStatusLoading() {
        // Ending the loading view also re-enables the balloon button look when balloons are
        // allowed.
        if (balloonEnabled) {
            balloonButton.setBackgroundResource(R.drawable.btn_balloon_bg);
        }
        statusLoadingView.setVisibility(View.GONE);
        loadingAnimation.stopLoadingAnimation();
    }

    public void showStartClassTip() {
        balloonEnabled = true;
        showStatusWithLoading(R.drawable.channel_start_class);
    }

    public void showPlayVideoTip() {
        showStatusWithText(R.drawable.channel_play_video, "\u89c6\u9891\u64ad\u653e");
    }

    public void showVideoLoading() {
        // Both branches show the loading view; a video that has played also hides its pause tip.
        if (channelVideoController.isWhiteboardVideoEverPlay()) {
            showStatusWithLoading(R.drawable.channel_play_video);
            hideVideoTip();
        } else {
            showStatusWithLoading(R.drawable.channel_play_video);
        }
    }

    public void showDesktopShareTip() {
        showStatusWithText(R.drawable.channel_vnc_on, "\u684c\u9762\u5206\u4eab");
    }

    public void showDesktopShareLoading() {
        showStatusWithLoading(R.drawable.channel_vnc_on);
    }

    public void showAudioPauseTip() {
        showStatusWithText(R.drawable.channel_audio_pause, "\u97f3\u9891");
    }

    private void initAudioAnimation() {
        // Frames 0, 1, 2, 1 at 100 ms each loop every 400 ms.
        audioAnimation = new AnimationDrawable();
        audioAnimation.addFrame(getResources().getDrawable(R.drawable.channel_audio_play), 100);
        audioAnimation.addFrame(getResources().getDrawable(R.drawable.channel_audio_play_1), 100);
        audioAnimation.addFrame(getResources().getDrawable(R.drawable.channel_audio_play_2), 100);
        audioAnimation.addFrame(getResources().getDrawable(R.drawable.channel_audio_play_1), 100);
        audioAnimation.setOneShot(false);
    }

    public void showAudioPlaying() {
        showStatusWithText(R.drawable.channel_audio_play, "\u97f3\u9891");
        // The animation is stopped and reset to frame 0 before it restarts, so a second play
        // starts from the first frame.
        audioAnimation.stop();
        statusImage.setBackgroundDrawable(audioAnimation);
        audioAnimation.selectDrawable(0);
        audioAnimation.start();
    }

    public void stopAudioAnimation() {
        if (audioAnimation != null) {
            audioAnimation.stop();
        }
    }

    public void showVideoPauseTip() {
        showPlayVideoTip();
    }

    public void hideVideoTip() {
        whiteboardVideoPauseTips.setVisibility(View.GONE);
    }

    /**
     * 构造聊天区的警告文字
     */
    CharSequence buildWarnText(String text) {
        return ChatSpanUtils.getSpanText(this, "[ic_chat_warn] " + text);
    }

    public void hideAllPanels() {
        if (quickReplyWindow != null && quickReplyWindow.isShowing()) {
            quickReplyWindow.dismiss();
        }
        setTopBarVisible(false);
        setClickShowChatVisible(false);
        hideBottomView(false);
    }

    final void updateSpeakTip() {
        // State 3 shows the waiting-for-mic tip; otherwise the tip shows the hand-up count or the
        // waiting-for-hands tip when none are raised.
        if (speakController.getSpeakState() == 3) {
            studentPodiumTipsView.setText("\u7b49\u5f85\u8001\u5e08\u7ed9\u9ea6\u53d1\u8a00");
        } else {
            int handUpTotalCount = speakController.getHandUpStudentList().size();
            if (handUpTotalCount > 0) {
                studentPodiumTipsView.setText(
                        "\u5df2\u6709" + handUpTotalCount + "\u4eba\u4e3e\u624b\n\u7b49\u5f85\u8001\u5e08\u7ed9\u9ea6");
            } else {
                studentPodiumTipsView.setText("\u7b49\u5f85\u5b66\u751f\u4e3e\u624b\n\u53c2\u4e0e\u4e92\u52a8...");
            }
        }
    }

    final void scheduleTimerTick() {
        // Message 0 to timerHandler after 300 ms.
        timerHandler.sendEmptyMessageDelayed(0, 300L);
    }

    void updatePodiumInfo(String timeStr) {
        studentPodiumName.setText(platformUserName);
        studentPodiumTime.setText(timeStr);
    }

    private void onMeCanSpeak() {
        // Reports the mic and shows the chat tools once per mic grant, and starts the countdown
        // only when none is running and the grant was not cancelled meanwhile.
        cancelOpenMic = false;
        if (!micOn) {
            StatReporter.reportMicAction(this, "mic_on", reportUid);
            micOn = true;
            setChatToolsVisible(true);
            showChatToolsPanel();
            if (countdownIdle) {
                if (topPopup != null && topPopup.isShowing()) {
                    hideTopBar();
                }
                refreshMicState();
                if (!cancelOpenMic) {
                    Logger2.info(TAG, "start mWaveform by onMeCanSpeak");
                    startMicCountdown();
                } else {
                    Logger2.info(TAG, " CancelOpenMic ");
                }
            }
        }
    }

    private void onMeCannotSpeak() {
        // Marks the grant as cancelled and the mic as stopped, then reports and turns speaking off
        // once per grant.
        cancelOpenMic = true;
        micStopped = true;
        if (micOn) {
            StatReporter.reportMicAction(this, "mic_off", reportUid);
            micOn = false;
            speakController.setUserSpeakable(false);
            if (speakController.getSpeakState() == 3) {
                setChatToolsVisible(false);
            }
        }
    }

    void onUserPutToPlatform(long uid) {
        // A new speaker triggers a user-info request for the name and avatar, and the speak time
        // starts if not already counting; a repeat for the same uid only refreshes the mic state.
        handupView.setVisibility(View.INVISIBLE);
        if (platformUid != uid) {
            Logger2.info(TAG, "onUserPutToPlatform sendGetUserInfo: " + uid + " / " + localUid);
            answerCardManager.sendGetUserInfo(sid, subSid, podiumUid, uid);
            platformUid = uid;
            if (platformStartTime == -1L) {
                platformStartTime = SystemClock.uptimeMillis();
            }
            if (platformUid == localUid) {
                onMeCanSpeak();
            } else {
                if (platformStartTime == -1L) {
                    platformStartTime = SystemClock.uptimeMillis();
                }
                if (micImageView.getVisibility() != View.VISIBLE) {
                    refreshMicState();
                }
                if (waveformView == null) {
                    waveformView = (DrawWaveform) findViewById(R.id.waveform);
                }
                waveformView.addChannelVoiceControl(channelVideoController);
                Logger2.info(TAG, "start mWaveform by onUserPutToPlatform");
                // Other students see the chat tools only in a speak state above 0 other than 3.
                if (speakController.getSpeakState() > 0 && speakController.getSpeakState() != 3) {
                    setChatToolsVisible(true);
                    showChatToolsPanel();
                } else {
                    setChatToolsVisible(false);
                }
            }
            scheduleTimerTick();
        }
        refreshMicState();
    }

    final void onTeacherEndDialog() {
        // The local speaker loses the mic and gets a thank-you tip; others get a shorter tip. The
        // platform fields are cleared after the podium view is refreshed.
        if (platformUid == localUid) {
            if (!countdownIdle) {
                hideCountdown();
            }
            speakController.setUserSpeakable(false);
            showSpeakTip(
                    "\u8001\u5e08\u5df2\u7ecf\u7ed3\u675f\u672c\u6b21\u5bf9\u8bdd\uff0c\u611f\u8c22\u60a8\u7684\u53c2\u4e0e",
                    true);
            onMeCannotSpeak();
            refreshMicState();
        } else {
            showSpeakTip("\u8001\u5e08\u5df2\u7ecf\u7ed3\u675f\u672c\u6b21\u5bf9\u8bdd", true);
        }
        refreshStudentPodium();
        platformUid = -1L;
        platformStartTime = -1L;
    }

    public void onSpeakerStateChanged(AudioSpeakerInfo speakerState) {
        // State 1 starts the waveform for the platform speaker and 2 stops it; other uids are
        // ignored.
        switch (speakerState.state) {
            case 1:
                if (platformUid != -1L && platformUid == speakerState.uid && waveformView != null
                        && !waveformView.isRun()) {
                    waveformView.setStart(platformUid);
                }
                break;
            case 2:
                if (platformUid != -1L && platformUid == speakerState.uid && waveformView != null) {
                    waveformView.setStop();
                }
                break;
            default:
                break;
        }
    }

    public void onUserInfoResp(GetUserInfoResp getUserInfoResp) {
        Logger2.info(TAG, "onGetUserInfoResp getUserInfoResp :" + getUserInfoResp);
        // A reply for the platform speaker sets the name and avatar; one for the teacher with both
        // avatars set refreshes the teacher image.
        if (getUserInfoResp.getYyuid() == platformUid) {
            // The second avatar is used only when both avatar fields are non-empty; otherwise the
            // default image is shown.
            if (!TextUtils.isEmpty(getUserInfoResp.getAvator()) && !TextUtils.isEmpty(getUserInfoResp.getAvator2())) {
                platformAvatarUrl = getUserInfoResp.getAvator2();
            } else {
                platformAvatarUrl = "";
            }
            platformUserName = getUserInfoResp.getUname();
            if (platformUid != localUid) {
                showSpeakTip("\u8001\u5e08\u5df2\u7ecf\u9080\u8bf7" + platformUserName + "\u5bf9\u8bdd", true);
            }
            refreshStudentPodium();
        } else if (getUserInfoResp.getYyuid() == podiumUid && !TextUtils.isEmpty(getUserInfoResp.getAvator())
                && !TextUtils.isEmpty(getUserInfoResp.getAvator2())) {
            podiumAvatarUrl = getUserInfoResp.getAvator2();
            refreshLayout();
        }
    }

    final void showSpeakTip(String tip, boolean autoHide) {
        speakTipsView.setVisibility(View.VISIBLE);
        speakTipsTextView.setText(tip);
        // The top bar is dismissed because the tip shows in the same place; auto-hide sends
        // message 1 after 3 s.
        if (topPopup.isShowing()) {
            topPopup.dismiss();
        }
        if (autoHide) {
            timerHandler.sendSignalMessageDelayed(timerHandler.obtainMessage(1), 3000L);
        }
    }

    /** 取消倒计时动画 */
    private void cancelCountdown(AnimatorSet animatorSet) {
        // Clears targets and listeners so no finished animation holds the views; the array
        // reference is dropped too.
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet.setTarget(null);
            for (Animator animator : animatorSet.getChildAnimations()) {
                animator.removeAllListeners();
                animator.setTarget(null);
            }
        }
        if (countdownAnimators != null) {
            countdownAnimators = null;
        }
    }

    private void turnOnMicIfAllowed() {
        // The waveform follows the local speaker only outside speak mode 0; the mic icon turns on
        // in every case.
        micStopped = false;
        if (waveformView != null && localUid == platformUid && speakController.getSpeakMode() != 0) {
            drawMicWaveform();
            Logger2.debug(TAG, "start mWaveform by drawMicWaveform");
        }
        micImageView.turnonMic(channelVideoController, localUid);
    }

    final void stopMicWaveform() {
        micStopped = true;
        if (waveformView != null && localUid == platformUid && speakController.getSpeakMode() != 0
                && waveformView.isRun()) {
            waveformView.setStop();
            Logger2.debug(TAG, "stop mWaveform by stopMicWaveform");
        }
        micImageView.setStop();
    }

    private void drawMicWaveform() {
        // Only a visible waveform is changed: a running one switches to the platform uid and a
        // stopped one starts.
        if (waveformView != null && waveformView.getVisibility() == View.VISIBLE) {
            if (waveformView.isRun()) {
                waveformView.setplatformUserUid(platformUid);
            } else {
                waveformView.setStart(platformUid);
            }
        }
    }

    private void hideCountdown() {
        // Marks the countdown as idle so refreshMicState works again, then cancels the animation
        // and hides the stub.
        countdownIdle = true;
        cancelCountdown(countdownAnimatorSet);
        micCountdownStub.setVisibility(View.GONE);
    }

    final void resetHandupView() {
        handupView.setScaleX(1.0F);
        handupView.setScaleY(1.0F);
        handupView.setTranslationX(0.0F);
        handupView.setTranslationY(0.0F);
        handupView.resetView();
    }

    private void hideHandUpView() {
        countdownIdle = true;
        cancelCountdown(countdownAnimatorSet);
        handupView.setVisibility(View.GONE);
    }

    private void showAtmosphereEffect(int symbolIndex) {
        // Schedules the balloon effects by level, e.g. level 3 sends message 23 at 0 and 500 ms,
        // message 22 at 1000 and 1500 ms, and message 21 at 2000 ms.
        switch (symbolIndex) {
            case 1:
                releaseBalloons(1);
                break;
            case 2:
                releaseBalloons(2);
                for (int i = 1; i < 5; i++) {
                    animationHandler.sendEmptyMessageDelayed(22, i * 500);
                }
                break;
            case 3: {
                for (int i = 0; i < 2; i++) {
                    animationHandler.sendEmptyMessageDelayed(23, i * 500);
                }
                for (int i = 2; i < 4; i++) {
                    animationHandler.sendEmptyMessageDelayed(22, i * 500);
                }
                animationHandler.sendEmptyMessageDelayed(21, 2000L);
                break;
            }
            case 4: {
                releaseBalloons(3);
                animationHandler.sendEmptyMessageDelayed(24, 500L);
                for (int i = 2; i < 4; i++) {
                    animationHandler.sendEmptyMessageDelayed(22, i * 500);
                }
                animationHandler.sendEmptyMessageDelayed(21, 2000L);
                break;
            }
            case 5:
                for (int i = 0; i < 6; i++) {
                    animationHandler.sendEmptyMessageDelayed(24, i * 500);
                }
                break;
            default:
                break;
        }
    }

    void releaseBalloons(int count) {
        // Each balloon gets type 0 to 7, horizontal speed in [-10, 10), upward speed in [0, 20)
        // and scale 8 to 10, starting at the bottom centre of balloonView.
        Random random = new Random();
        for (int i = 0; i < count; i++) {
            int type = random.nextInt(8);
            float speedX = random.nextFloat() * 20.0F - 10.0F;
            float speedY = random.nextFloat() * 20.0F;
            float startX = balloonView.getWidth() / 2;
            float startY = balloonView.getHeight();
            int scale = 10 - random.nextInt(3);
            Ballon ballon = new Ballon(type, startX, startY, speedX, speedY, 0, scale);
            balloonView.startBullon(ballon);
        }
    }

    private void startMicCountdown() {
        // If the chat input is open, a top toast with the mic icon tells the user they were
        // invited, and message 4 follows after 1 s.
        if (chatInputDialog != null && chatInputDialog.isShowing()) {
            Toast toast = Toast.makeText(this, "\u8001\u5e08\u5df2\u9080\u8bf7\u4f60\u5bf9\u8bdd", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            LinearLayout toastView = (LinearLayout) toast.getView();
            ImageView micIcon = new ImageView(this);
            micIcon.setImageResource(R.drawable.getmic);
            toastView.addView(micIcon, 0);
            toast.show();
            animationHandler.sendEmptyMessageDelayed(4, 1000L);
        }
        if (micCountdownStub == null) {
            micCountdownStub = (ViewStub) findViewById(R.id.miccountdown);
        }
        // The stub is inflated on first use; the hand-up and mic views are hidden while the
        // countdown shows.
        micCountdownStub.setVisibility(View.VISIBLE);
        countdownIdle = false;
        if (handupView != null && handupView.getVisibility() == View.VISIBLE) {
            handupView.setVisibility(View.INVISIBLE);
        }
        micImageView.setVisibility(View.INVISIBLE);
        countdownTextView = (TextView) findViewById(R.id.tv2);
        countdownTextView.setAlpha(1.0F);
        countdownTextView.setScaleX(1.0F);
        countdownTextView.setScaleY(1.0F);
        micCountdownView = (MicCountdonwView) findViewById(R.id.myview);
        micCountdownView.startRun(0.0F, 0.0F, null, null);
        micCountdownView.setTranslationX(0.0F);
        micCountdownView.setTranslationY(0.0F);
        ((TextView) findViewById(R.id.tv1)).setAlpha(1.0F);
        countdownLayout = (RelativeLayout) findViewById(R.id.rl);
        countdownLayout.setVisibility(View.VISIBLE);
        // A new animation handler replaces the old one for this countdown.
        animationHandler = new ChannelAnimationHandler(this);
        countdownTextView.setText("3");
        // Starts the countdown 50 ms after the text shows "3".
        countdownTextView.postDelayed(new HandUpAnimationStartTask(this), 50L);
    }

    /**
     * Animates one countdown number for 1 s (scale up then down, then fade out);
     * HandUpCountdownAnimationListener receives the number and moves to the next step.
     */
    void animateCountdown(int seconds) {
        countdownTextView.setText("" + seconds);
        countdownTextView.setTypeface(Typeface.createFromAsset(getAssets(), "HelveticaNeueLTPro-Roman.otf"));
        countdownAnimators = new Animator[3];
        countdownAnimators[0] = ObjectAnimator.ofFloat(countdownTextView, "scaleX", new float[]{1.0F, 1.5F, 0.8F});
        countdownAnimators[1] = ObjectAnimator.ofFloat(countdownTextView, "scaleY", new float[]{1.0F, 1.5F, 0.8F});
        countdownTextView.setPivotX(countdownTextView.getWidth() / 2);
        countdownTextView.setPivotY(countdownTextView.getHeight() / 2);
        countdownAnimators[2] = ObjectAnimator.ofFloat(countdownTextView, "alpha", new float[]{1.0F, 1.0F, 0.0F});
        countdownAnimatorSet = new AnimatorSet();
        countdownAnimatorSet.playTogether(countdownAnimators);
        countdownAnimators[0].setDuration(1000L);
        countdownAnimators[1].setDuration(1000L);
        countdownAnimators[2].setDuration(1000L);
        countdownAnimatorSet.addListener(new HandUpCountdownAnimationListener(this, seconds));
        countdownAnimatorSet.start();
    }

    final void onCountdownFinished() {
        countdownLayout.setVisibility(View.GONE);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.getmic);
        // The bitmap size is scaled to two thirds in integer arithmetic: 90 × 60 gives 60 × 40.
        float width = bitmap.getWidth() * 2 / 3;
        float height = bitmap.getHeight() * 2 / 3;
        micCountdownView.startRun(width, height, animationHandler, bitmap);
    }

    void sendHandUp(boolean handUp) {
        // Operation 1 raises the hand and 2 lowers it; the request goes through service 10063.
        ClassroomBehaviorReq behaviorReq = new ClassroomBehaviorReq(subSid, (short) 0);
        behaviorReq.setBehavior((byte) 1);
        behaviorReq.setOperation((byte) (!handUp ? 2 : 1));
        behaviorReq.setUid((int) localUid);
        byte[] requestByte = behaviorReq.marshall();
        SvcRequest.SvcDataReq dataReq = new SvcRequest.SvcDataReq(10063, sid, requestByte);
        courseApp.getService().sendRequest(dataReq);
        Logger2.info(TAG, "\u53d1\u9001\u4e3e\u624b\u8bf7\u6c42\uff1a " + behaviorReq.toString());
        StatReporter.reportMicAction(this, handUp ? "hand_up" : "hand_down", reportUid);
    }

    public void onHandUpSuccess() {
        refreshMicState();
        Logger2.info(TAG, "\u53d1\u9001\u4e3e\u624b\u6216\u8005\u53d6\u6d88\u4e3e\u624b\u6210\u529f");
    }

    final void refreshMicState() {
        // Does nothing while the countdown runs. Otherwise there are four cases: free speak mode
        // 0, a granted speaker, hand-up mode for those not yet granted, and no speaking at all.
        if (countdownIdle) {
            if (speakController.getSpeakMode() == 0) {
                setChatToolsVisible(true);
                showChatToolsPanel();
                micImageView.setVisibility(View.VISIBLE);
                if (speakController.isDisableVoice()) {
                    stopMicWaveform();
                    micImageView.turnoffMicByTeacher();
                } else if (speakController.isUserOpenMic()) {
                    turnOnMicIfAllowed();
                } else {
                    micImageView.turnoffMic();
                    userMicOpen = false;
                    stopMicWaveform();
                }
            } else if (speakController.isUserSpeakable()) {
                setChatToolsVisible(true);
                showChatToolsPanel();
                micImageView.setVisibility(View.VISIBLE);
                if (speakController.isUserOpenMic()) {
                    // The mic is turned on only if it was stopped, so repeated refreshes do not
                    // restart it.
                    if (micStopped) {
                        turnOnMicIfAllowed();
                    }
                    userMicOpen = true;
                } else {
                    userMicOpen = false;
                    stopMicWaveform();
                    micImageView.turnoffMic();
                }
            } else if (speakController.getSpeakState() > 0 && speakController.getSpeakState() != 3) {
                // The mic button is not shown over the hand-up view.
                if (handupView.getVisibility() != View.VISIBLE) {
                    micImageView.setVisibility(View.VISIBLE);
                }
                if (speakController.isUserHandUp(localUid)) {
                    setChatToolsVisible(true);
                    showChatToolsPanel();
                    micImageView.Handup();
                } else {
                    micImageView.preHandup();
                }
            } else {
                setChatToolsVisible(false);
                micImageView.setStop();
                micImageView.setVisibility(View.INVISIBLE);
            }
        }
    }

    final void requestChatCtrl() {
        // Asks for the local chat control and then for the hand-up user list.
        SessRequest.SessUserChatCtrlReq userChatCtrlReq = new SessRequest.SessUserChatCtrlReq((int) localUid, sid,
                subSid);
        courseApp.getSession().sendRequest(userChatCtrlReq);
        requestUserList();
    }

    private void requestUserList() {
        ClassroomBehaviorUserListReq userListReq = new ClassroomBehaviorUserListReq(subSid, (short) 0);
        byte[] requestByte = userListReq.marshall();
        SvcRequest.SvcDataReq dataReq = new SvcRequest.SvcDataReq(10063, sid, requestByte);
        courseApp.getService().sendRequest(dataReq);
        Logger2.info(TAG, "\u53d1\u9001\u67e5\u8be2\u4e0a\u9ea6\u72b6\u6001\u8bf7\u6c42\uff1a " + userListReq.toString());
    }

    private void initPodiumViews() {
        platformView = findViewById(R.id.platform_view);
        platformView.setVisibility(View.GONE);
        speakTipsView = findViewById(R.id.speak_tips_view);
        speakTipsTextView = (TextView) findViewById(R.id.speak_tips_text_view);
        cameraVideoLayout = (YVideoViewLayout) findViewById(R.id.camera_video_layout);
        defaultTeacherImage = (ImageView) findViewById(R.id.default_teacher_image);
        toolbarBg = findViewById(R.id.toolbar_bg);
        waveformView = (DrawWaveform) findViewById(R.id.waveform);
        studentPodiumView = findViewById(R.id.student_podium_view);
        podiumVideoLayout = (YVideoViewLayout) findViewById(R.id.student_podium_camera_video_layout);
        studentPodiumTipsView = (TextView) findViewById(R.id.student_podium_tips_view);
        studentPodiumUserImage = (ImageView) findViewById(R.id.student_podium_user_image);
        studentPodiumSpeakTimeView = findViewById(R.id.student_podium_speak_time_view);
        studentPodiumSpeakTimeViewBg = findViewById(R.id.student_podium_speak_time_view_bg);
        studentPodiumName = (TextView) findViewById(R.id.student_podium_name);
        studentPodiumTime = (TextView) findViewById(R.id.student_podium_time);
        ScreenTool.Screen screenPix = ScreenTool.getScreenPix(this);
        int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.channel_chat_toolbar_height);
        int cameraViewMargin = getResources().getDimensionPixelSize(R.dimen.channel_camera_view_margin);
        // The camera tile is square and half the free height: (1080 - 100 - 20) / 2 = 480 for a
        // 1080 px screen with a 100 px toolbar and 20 px margin.
        cameraHeight = cameraWidth = (screenPix.heightPixels - toolbarHeight - cameraViewMargin) / 2;
        setViewSize(toolbarBg, cameraViewMargin * 2 + cameraWidth, toolbarHeight);
        setViewSize(cameraVideoLayout, cameraWidth, cameraHeight);
        setViewSize(defaultTeacherImage, cameraWidth, cameraHeight);
        setViewSize(studentPodiumView, cameraWidth, cameraHeight);
        setViewSize(balloonView, cameraWidth, cameraHeight * 2);
        timerHandler = new TimerHandler(this, this);
        balloonCountTipsView = (TextView) findViewById(R.id.balloon_count_tips_view);
    }

    private void setViewSize(View view, int width, int height) {
        // Views without layout params are left unchanged.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    final void setPodiumMode(boolean podiumMode) {
        // Acts only on a real change: hides any countdown, refreshes mic, podium and layout, and
        // ends any open dialog when leaving podium mode.
        if (this.podiumMode != podiumMode) {
            this.podiumMode = podiumMode;
            updateSpeakTip();
            if (!countdownIdle) {
                hideHandUpView();
                hideCountdown();
            }
            refreshMicState();
            refreshStudentPodium();
            refreshLayout();
            if (!podiumMode && platformUid != -1L) {
                onTeacherEndDialog();
            }
        }
    }

    public void setTeacherCameraOn(boolean teacherCameraOn) {
        this.teacherCameraOn = teacherCameraOn;
        refreshLayout();
    }

    public void setStudentCameraOn(boolean studentCameraOn) {
        this.studentCameraOn = studentCameraOn;
        refreshStudentPodium();
    }

    private void refreshStudentPodium() {
        // Three cases: a student camera shows the video and waveform; a student on the platform
        // without camera shows the avatar and "00:00"; otherwise the waiting tip shows and the
        // waveform stops.
        if (podiumVideoLayout != null) {
            if (studentCameraOn) {
                podiumVideoLayout.setVisibility(View.VISIBLE);
                studentPodiumSpeakTimeView.setVisibility(View.VISIBLE);
                studentPodiumSpeakTimeViewBg.setVisibility(View.VISIBLE);
                waveformView.setVisibility(View.VISIBLE);
                drawMicWaveform();
                studentPodiumTipsView.setVisibility(View.GONE);
                studentPodiumUserImage.setVisibility(View.GONE);
            } else if (speakController.getPlatformStudentList().size() > 0) {
                podiumVideoLayout.setVisibility(View.GONE);
                studentPodiumSpeakTimeView.setVisibility(View.VISIBLE);
                if (podiumMode) {
                    waveformView.setVisibility(View.VISIBLE);
                    drawMicWaveform();
                } else {
                    if (waveformView.isRun()) {
                        waveformView.setStop();
                        Logger2.debug(TAG, "stop mWaveform by refreshStudentPodiumView1");
                    }
                    waveformView.setVisibility(View.INVISIBLE);
                }
                studentPodiumSpeakTimeViewBg.setVisibility(View.VISIBLE);
                studentPodiumTipsView.setVisibility(View.GONE);
                studentPodiumUserImage.setVisibility(View.VISIBLE);
                updatePodiumInfo("00:00");
                Glide.with(this).load(platformAvatarUrl).centerCrop().placeholder(R.drawable.channel_user_default_avator)
                        .into(studentPodiumUserImage);
            } else {
                podiumVideoLayout.setVisibility(View.GONE);
                if (waveformView.isRun()) {
                    waveformView.setStop();
                    Logger2.debug(TAG, "stop mWaveform by refreshStudentPodiumView2");
                }
                if (!micOn) {
                    stopMicWaveform();
                }
                waveformView.setVisibility(View.GONE);
                studentPodiumSpeakTimeView.setVisibility(View.GONE);
                studentPodiumSpeakTimeViewBg.setVisibility(View.GONE);
                studentPodiumTipsView.setVisibility(View.VISIBLE);
                studentPodiumUserImage.setVisibility(View.GONE);
            }
        }
    }

    public final void refreshLayout() {
        // Three layouts: podium mode puts the teacher tile above the student tile beside the
        // content; camera-on or full-screen mode centres the camera beside the content; otherwise
        // the content fills the screen.
        if (teacherCameraOn && !vncFullScreen && !podiumMode) {
            settingButton.setVisibility(View.VISIBLE);
        } else {
            settingButton.setVisibility(View.INVISIBLE);
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) whiteboardContainer.getLayoutParams();
        FrameLayout.LayoutParams tipsParams = (FrameLayout.LayoutParams) speakTipsView.getLayoutParams();
        if (podiumMode) {
            int[] size = computeCameraSize();
            if (params != null) {
                params.width = size[0];
                params.height = size[1];
                whiteboardContainer.setLayoutParams(params);
                if (channelVideoController != null) {
                    channelVideoController.reArrangeViews();
                }
                if (tipsParams != null) {
                    tipsParams.width = size[0];
                    speakTipsView.setLayoutParams(tipsParams);
                }
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cameraVideoLayout
                    .getLayoutParams();
            if (layoutParams != null) {
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                layoutParams.width = cameraWidth;
                layoutParams.height = cameraHeight;
                cameraVideoLayout.setLayoutParams(layoutParams);
            }
            platformView.setVisibility(View.VISIBLE);
            studentPodiumView.setVisibility(View.VISIBLE);
            toolbarBg.setVisibility(View.VISIBLE);
            if (speakController.isOnSpeakingMode()) {
                showChatToolsPanel();
            }
            if (teacherCameraOn) {
                cameraVideoLayout.setVisibility(View.VISIBLE);
                defaultTeacherImage.setVisibility(View.GONE);
            } else {
                cameraVideoLayout.setVisibility(View.GONE);
                defaultTeacherImage.setVisibility(View.VISIBLE);
                Glide.with(this).load(podiumAvatarUrl).centerCrop().placeholder(R.drawable.channel_user_default_avator).into(defaultTeacherImage);
            }
        } else if (teacherCameraOn && cameraEnabled || vncFullScreen) {
            int[] size = computeCameraSize();
            if (params != null) {
                params.width = size[0];
                params.height = size[1];
                whiteboardContainer.setLayoutParams(params);
                if (channelVideoController != null) {
                    channelVideoController.reArrangeViews();
                }
            }
            platformView.setVisibility(View.VISIBLE);
            cameraVideoLayout.setVisibility(View.VISIBLE);
            defaultTeacherImage.setVisibility(View.GONE);
            studentPodiumView.setVisibility(View.GONE);
            toolbarBg.setVisibility(View.GONE);
            if (!vncFullScreen) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cameraVideoLayout
                        .getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    layoutParams.width = cameraWidth;
                    layoutParams.height = cameraHeight;
                    cameraVideoLayout.setLayoutParams(layoutParams);
                }
                if (tipsParams != null) {
                    tipsParams.width = size[0];
                    speakTipsView.setLayoutParams(tipsParams);
                }
            } else if (tipsParams != null) {
                tipsParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                speakTipsView.setLayoutParams(tipsParams);
            }
        } else {
            platformView.setVisibility(View.GONE);
            cameraVideoLayout.setVisibility(View.GONE);
            podiumVideoLayout.setVisibility(View.GONE);
            studentPodiumView.setVisibility(View.GONE);
            toolbarBg.setVisibility(View.GONE);
            if (waveformView != null) {
                waveformView.setVisibility(View.GONE);
            }
            if (!countdownIdle) {
                hideCountdown();
            }
            if (params != null) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                whiteboardContainer.setLayoutParams(params);
                if (channelVideoController != null) {
                    channelVideoController.reArrangeViews();
                }
                if (tipsParams != null) {
                    tipsParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    speakTipsView.setLayoutParams(tipsParams);
                }
            }
        }
    }

    void setVncFullScreen(boolean isFullscreen) {
        // Entering saves the camera params and stretches the camera to the full parent; leaving
        // restores the saved params, and returns early if nothing was ever saved.
        if (isFullscreen && !vncFullScreen) {
            savedCameraLayoutParams = cameraVideoLayout.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(savedCameraLayoutParams);
            layoutParams.topMargin = 0;
            layoutParams.leftMargin = 0;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            cameraVideoLayout.setLayoutParams(layoutParams);
            vncFullScreen = true;
            refreshLayout();
            setVncVisible(true);
        } else if (!isFullscreen) {
            if (savedCameraLayoutParams == null) {
                return;
            }
            cameraVideoLayout.setLayoutParams(savedCameraLayoutParams);
            vncFullScreen = false;
            refreshLayout();
            setVncVisible(false);
        }
        // The camera stays visible only while its video plays; otherwise it is hidden whatever the
        // mode.
        if (channelVideoController != null && channelVideoController.isCameraVideoPlaying()) {
            refreshLayout();
        } else {
            cameraVideoLayout.setVisibility(View.GONE);
        }
    }

    /** 显示气球数量提示 */
    void showBalloonCount(String count) {
        // The spans are created once and reused: prefix at 16 dp and the count at 20 dp bold; the
        // tip hides after 3 s through message 3.
        if (smallSizeSpan == null) {
            smallSizeSpan = new AbsoluteSizeSpan(DimenUtils.dipToPx(this, 16.0F));
            boldSpan = new StyleSpan(Typeface.BOLD);
            largeSizeSpan = new AbsoluteSizeSpan(DimenUtils.dipToPx(this, 20.0F));
        }
        String prefix = "\u606d\u559c\uff0c\u672c\u8282\u8bfe\u6c14\u7403\u6570\u8fbe\u5230 ";
        Spannable span = new SpannableString(prefix + count);
        span.setSpan(smallSizeSpan, 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(largeSizeSpan, prefix.length(), prefix.length() + count.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(boldSpan, prefix.length(), prefix.length() + count.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        balloonCountTipsView.setText(span);
        balloonCountTipsView.setVisibility(View.VISIBLE);
        timerHandler.sendSignalMessageDelayed(timerHandler.obtainMessage(3), 3000L);
    }

    final void hideBalloonCount() {
        balloonCountTipsView.setVisibility(View.GONE);
    }

    public void onAtmosphereIndexes(ArrayList<AtmosphereIndex> indexList) {
        if (indexList != null && indexList.size() > 0) {
            for (AtmosphereIndex index : indexList) {
                // Only symbol 1 triggers effects; others are ignored.
                switch (index.symbolId) {
                    case 1:
                        showAtmosphereEffect(index.symbolIndex);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public void onAtmosphereCounts(ArrayList<AtmosphereIndex> indexList) {
        if (indexList != null && indexList.size() > 0) {
            for (AtmosphereIndex index : indexList) {
                switch (index.symbolId) {
                    case 1:
                        // Counts are rounded down to a threshold: 1500 shows "1000", 10500 shows
                        // "10000", and under 100 nothing is shown.
                        if (index.symbolCount >= 10000) {
                            showBalloonCount("10000");
                        } else if (index.symbolCount >= 1000) {
                            showBalloonCount("1000");
                        } else if (index.symbolCount >= 100) {
                            showBalloonCount("100");
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public void setBalloonEnabled(boolean enable) {
        // Only a change adds a chat line, a toast and the new button look, then redraws the chat.
        if (balloonEnabled != enable) {
            balloonEnabled = enable;
            if (enable) {
                String tip = getString(R.string.chat_balloon_open);
                chatLineWrappers.add(new ChatLineWrapper(null, buildWarnText(tip)));
                UiUtils.showToast(this, tip);
                balloonButton.setBackgroundResource(R.drawable.btn_balloon_bg);
            } else {
                String tip = getString(R.string.chat_balloon_close);
                chatLineWrappers.add(new ChatLineWrapper(null, buildWarnText(tip)));
                UiUtils.showToast(this, tip);
                balloonButton.setBackgroundResource(R.drawable.btn_balloon_disable);
            }
            messageHandler.removeMessages(101);
            messageHandler.sendEmptyMessage(101);
        }
    }

    public void onAtmosphereResp(AtmosphereResp atmosphereResp) {
        // Code 0 enables balloons and 1 disables them; any other code changes nothing.
        switch (atmosphereResp.getRespCode()) {
            case 0:
                if (!balloonEnabled) {
                    setBalloonEnabled(true);
                }
                break;
            case 1:
                if (balloonEnabled) {
                    setBalloonEnabled(false);
                }
                break;
            default:
                break;
        }
    }

    public void setVncVisible(boolean hide) {
        // True hides the current content surface and false shows it again.
        if (hide) {
            if (currentVideoSurface != null) {
                currentVideoSurface.setVisibility(View.GONE);
            }
        } else if (currentVideoSurface != null) {
            currentVideoSurface.setVisibility(View.VISIBLE);
        }
    }
}
