/*
 * Screen for rating a finished lesson. It reads lesson and teacher details from the launching
 * Intent and closes at once if a required value is missing. Otherwise it shows four star rows and
 * a remark box, registers its EvaluationHandler with the app's handler manager, and subscribes to
 * the course service id. onSvcEvent turns service payloads into JSON text and dispatches them by
 * command number through an AnswerCardManager. The star, submit, remark and close listeners work
 * through the package-visible fields.
 */
package com.yy.android.yyedu.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.yyedu.activity.BaseActivity;
import com.yy.android.yyedu.course.CourseApp;
import com.yy.android.yyedu.course.LayoutRes;
import com.yy.android.yyedu.course.ViewIds;
import com.yy.android.yyedu.course.answercard.AnswerCardManager;
import com.yy.android.yyedu.course.constants.ProtoConstants;
import com.yy.android.yyedu.course.utils.NumberUtils;
import com.yy.android.yyedu.course.utils.StringUtils;
import com.yy.android.yyedu.course.widget.AppraiseStarsView;
import com.yy.android.yyedu.course.widget.AppraiseStarsView.OnStarChoosedListener;
import com.yy.mobile.YYHandler;
import com.bratevik.outlet.SvcEvent.ETSvcData;
import com.bratevik.outlet.SvcRequest.SvcSubscribeReq;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseEvaluationActivity extends BaseActivity {

    private ImageView backButton;
    private TextView teacherText;
    Button submitButton;

    private AppraiseStarsView starsView1;
    private AppraiseStarsView starsView2;
    private AppraiseStarsView starsView3;
    private AppraiseStarsView starsView4;

    /**
     * Package-private, unlike the star views, so other classes in this package can reach the score
     * labels.
     */
    TextView score1Text;
    TextView score2Text;
    TextView score3Text;
    TextView score4Text;

    EditText contentEdit;

    private String lessonName;
    private String teacherName;
    long sid;
    long subSid;
    long teacherUid;
    long courseId;
    long classId;
    long lessonId;
    private int lessonIdx;

    int isCharge;
    String nickname;

    /**
     * These start at 0.0, and no code in this class assigns them.
     */
    double ratingOne;
    double ratingTwo;
    double ratingThree;
    double ratingFour;
    int pendingCount = 0;

    /**
     * Built on the main looper, so its messages are handled on the UI thread. It is cast to
     * YYHandler when registered, so EvaluationHandler has to be that type or the cast fails.
     */
    private Handler handler = new EvaluationHandler(this, Looper.getMainLooper());

    CourseApp app;
    /**
     * Created in onCreate from the app instance; onSvcEvent dispatches every decoded payload
     * through it.
     */
    AnswerCardManager evaluationSender;

    // 星星选择的监听事件
    OnStarChoosedListener starChoosedListener = new CourseEvaluationStarListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_course_evaluation);

        Intent intent = getIntent();

        lessonName = intent.getStringExtra("lessonName");
        teacherName = intent.getStringExtra("teacherName");
        // sid and subSid arrive as int extras with -1 as the default and go through
        // NumberUtils.intToLong. The check below rejects any result that is not positive.
        sid = NumberUtils.intToLong(intent.getIntExtra("sid", -1));
        subSid = NumberUtils.intToLong(intent.getIntExtra("subSid", -1));
        teacherUid = intent.getLongExtra("teacherUid", -1);
        courseId = intent.getLongExtra("courseId", -1);
        classId = intent.getLongExtra("classId", -1);
        lessonId = intent.getLongExtra("lessonId", -1);
        lessonIdx = intent.getIntExtra("lessonIdx", -1);
        isCharge = intent.getIntExtra("isCharge", -1);
        nickname = intent.getStringExtra("nickname");

        // Both names must be non-empty and every id positive, while lessonIdx may be 0. isCharge
        // and nickname are not checked. On failure the activity finishes before any view, listener
        // or subscription is set up.
        if (StringUtils.isNullOrEmpty(lessonName) || StringUtils.isNullOrEmpty(teacherName) || sid <= 0 || subSid <= 0
                || teacherUid <= 0 || courseId <= 0 || classId <= 0 || lessonId <= 0 || lessonIdx < 0) {
            finish();
            return;
        }

        // The views have to be looked up before bindListeners attaches listeners to them.
        initViews();
        bindListeners();

        app = (CourseApp) getApplication();
        evaluationSender = new AnswerCardManager(app);
        app.getHandlerMgr().add((YYHandler) handler);

        // The session and the service are each subscribed to the same ProtoConstants.SERVICE_ID,
        // through separate requests.
        int[] appids = new int[] { ProtoConstants.SERVICE_ID };
        app.getSession().subscribeApp(appids);

        int[] svcPids = new int[] { ProtoConstants.SERVICE_ID };
        SvcSubscribeReq subscribeReq = new SvcSubscribeReq(svcPids);
        app.getService().sendRequest(subscribeReq);
    }

    @Override
    protected void onDestroy() {
        // app is still null when onCreate returned early on invalid extras, and then no handler
        // was registered, so there is nothing to remove.
        if (app != null) {
            app.getHandlerMgr().remove((YYHandler) handler);
        }
        super.onDestroy();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(ViewIds.apprise_back);
        teacherText = (TextView) findViewById(ViewIds.apprise_course_teacher);
        submitButton = (Button) findViewById(ViewIds.submit_appraise);
        starsView1 = (AppraiseStarsView) findViewById(ViewIds.apprise_stars_1);
        starsView2 = (AppraiseStarsView) findViewById(ViewIds.apprise_stars_2);
        starsView3 = (AppraiseStarsView) findViewById(ViewIds.apprise_stars_3);
        starsView4 = (AppraiseStarsView) findViewById(ViewIds.apprise_stars_4);
        score1Text = (TextView) findViewById(ViewIds.apprise_score_1);
        score2Text = (TextView) findViewById(ViewIds.apprise_score_2);
        score3Text = (TextView) findViewById(ViewIds.apprise_score_3);
        score4Text = (TextView) findViewById(ViewIds.apprise_score_4);
        contentEdit = (EditText) findViewById(ViewIds.apprise_text);

        // Example: lessonName "Math", lessonIdx 3 and teacherName "T" produce "Math 第3节 T老师". The
        // guards repeat onCreate's checks, so after that validation every part is appended.
        StringBuilder lessonInfoText = new StringBuilder();
        if (!StringUtils.isNullOrEmpty(lessonName)) {
            lessonInfoText.append(lessonName);
        }
        if (lessonIdx >= 0) {
            lessonInfoText.append(" 第").append(lessonIdx).append("节 ");
        }

        if (!StringUtils.isNullOrEmpty(teacherName)) {
            lessonInfoText.append(teacherName).append("老师");
        }
        teacherText.setText(lessonInfoText.toString());
    }

    private void bindListeners() {
        starsView1.setOnStarChoosedListener(starChoosedListener);
        starsView2.setOnStarChoosedListener(starChoosedListener);
        starsView3.setOnStarChoosedListener(starChoosedListener);
        starsView4.setOnStarChoosedListener(starChoosedListener);

        submitButton.setOnClickListener(new SubmitClickListener(this));
        contentEdit.addTextChangedListener(new RemarkTextWatcher(this));
        backButton.setOnClickListener(new CloseClickListener(this));
    }

    /**
     * Decodes the payload as UTF-8, reads cmd from the JSON, rewrites the text and passes both to
     * evaluationSender. If parsing fails, cmd stays 0 and the text is still dispatched. If "error"
     * is missing, cmd has already been read and keeps its value. A null or empty decoded text is
     * dropped.
     */
    final void onSvcEvent(ETSvcData data) {
        String result = null;
        try {
            result = new String(data.mData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (!StringUtils.isNullOrEmpty(result)) {

            int cmd = 0;
            try {
                JSONObject json = new JSONObject(result);
                cmd = json.getInt("cmd");
                json.getInt("error");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Unescape JSON objects that were embedded as strings
            result = result.replace("\\\"", "\"").replace("\"{", "{").replace("}\"", "}");
            // Example of the rewrite above: "data":"{\"a\":1}" becomes "data":{"a":1}, so the
            // handler gets a nested object.
            evaluationSender.invokeCardHandler(cmd, result);
        }
    }
}
