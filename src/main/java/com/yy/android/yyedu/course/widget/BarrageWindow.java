/*
 * Shows message pop-ups one at a time in a panel taken from ChannelActivity. show(parentView,
 * entity) displays an entry at once when the panel is hidden and otherwise queues it; showContent
 * fills the title, answer icon and text, caps the scroll area at three lines, applies the style,
 * makes the panel visible and schedules a dismiss 5000 ms later. The Handler runs dismiss only if
 * the message still carries the current dismissSignal token, and dismiss then shows the next
 * queued entry or hides the panel. Entries of type TYPE_ANSWER_OBJ are also reported to the
 * AnswerListener when shown and dismissed.
 */
package com.yy.android.yyedu.course.widget;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.educommon.util.DimenUtils;
import com.yy.android.yyedu.course.ColorRes;
import com.yy.android.yyedu.course.DimenRes;
import com.yy.android.yyedu.course.Drawable2;
import com.yy.android.yyedu.course.ViewIds;
import com.yy.android.yyedu.course.activity.ChannelActivity;
import com.yy.android.yyedu.course.utils.SmileysUtils;
import com.yy.android.yyedu.course.utils.StringUtils;
import com.yy.android.yyedu.widget.MyScrollView;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 弹幕弹出窗口
 * 
 */
public class BarrageWindow {

    private ChannelActivity mContext;
    private View parentView;
    private View mContentView;

    private ImageView answerIcon;
    private TextView titleTextView;
    private MyScrollView contentParentView;
    private TextView contentTextView;
    /**
     * Widest the text may grow, in pixels; also the divisor for the line estimate in showContent.
     */
    private int contentMaxWidth;

    /**
     * Dismiss token: every increment rebinds it to a different Long, so a pending message matches
     * only while it still holds the exact object stored in it.
     */
    Long dismissSignal = 0L;
    private static final int MSG_DISMISS = 1;
    /** 弹幕显示时间 */
    private static final int DISMISS_DELAY = 3000;

    /**
     * Created without a Looper, the Handler is bound to the thread that constructs this object, so
     * delayed dismisses run there.
     */
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DISMISS:
                    synchronized (dismissSignal) {
                        // Reference comparison against the current token; a message sent before a
                        // later send or cancel fails it and is dropped.
                        if (msg.obj == dismissSignal) {
                            synchronized (dismissLock) {
                                // Marks no dismiss as pending before dismiss runs, since dismiss
                                // may schedule the next one through showContent.
                                isWantedDismiss = false;
                            }
                            dismiss();
                        }
                    }
                    break;
            }
        }
    };

    /** 弹幕内容实体，表示要显示在弹幕中的每屏数据 */
    public static class ContentEntity {
        /** 老师弹幕 */
        public static final int TYPE_TEACHER = 0;
        /** 学生答案弹幕-客观题 */
        public static final int TYPE_ANSWER_OBJ = 1;
        /** 学生答案弹幕-主观题 */
        public static final int TYPE_ANSWER_SUB = 2;
        /** 学生广播弹幕 */
        public static final int TYPE_STUDENT_BROCAST = 3;

        /** 答案动画类型 无动画 */
        public static final int ANIM_TYPE_NONE = 0;
        /** 答案动画类型 正确 */
        public static final int ANIM_TYPE_RIGHT = 1;
        /** 答案动画类型 错误 */
        public static final int ANIM_TYPE_ERROR = 2;

        /** 弹幕内容类型 @see TYPE_TEACHER */
        int type = TYPE_TEACHER;
        /** 弹幕标题 */
        private CharSequence title;
        /** 弹幕内容 */
        private CharSequence content;

        /** 答案动画类型 */
        private int showAnswerAnimateType = ANIM_TYPE_NONE;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public CharSequence getContent() {
            return content;
        }

        public void setContent(CharSequence content) {
            this.content = content;
        }

        public int getShowAnswerAnimateType() {
            return showAnswerAnimateType;
        }

        public void setShowAnswerAnimateType(int showAnswerAnimateType) {
            this.showAnswerAnimateType = showAnswerAnimateType;
        }

        public CharSequence getTitle() {
            return title;
        }

        public void setTitle(CharSequence title) {
            this.title = title;
        }
    }

    /** 当前显示的弹幕数据 */
    private ContentEntity currentContentQueue = null;
    /**
     * Entries waiting while one is shown, taken in arrival order by dismiss.
     */
    private ConcurrentLinkedQueue<ContentEntity> contentQueue = new ConcurrentLinkedQueue<ContentEntity>();

    /** 是否有消息将要 dismiss 的锁. 你可以在请求 dismiss 之前获取此锁, 以免你不想 dismiss 的时候它却被 dismiss 了 */
    private byte[] dismissLock = new byte[0];
    /** 是否向 handler 发送了需要 dimiss 的消息, 需要在 dismissLock 中使用 */
    private boolean isWantedDismiss = false;

    public interface AnswerListener {
        void onAnswerShow(int answerLevel);

        void onAnswerDismiss(int answerLevel);
    }

    private AnswerListener answerListener = null;

    /**
     * 构造弹幕窗口对象
     */
    public BarrageWindow(ChannelActivity context) {
        mContext = context;
        // The panel must already exist in the activity's view tree when this runs; it starts
        // hidden, which isShowing reads as free.
        mContentView = context.findViewById(ViewIds.barrage_window);
        mContentView.setVisibility(View.GONE);

        answerIcon = (ImageView) mContentView.findViewById(ViewIds.answer_icon);
        titleTextView = (TextView) mContentView.findViewById(ViewIds.title_text);
        contentParentView = (MyScrollView) mContentView.findViewById(ViewIds.content_parent);
        contentTextView = (TextView) mContentView.findViewById(ViewIds.content_text);
        contentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // 0.7 × 0.6 gives 42% of the screen width; on a 1080 px screen the cast leaves 453.
        contentMaxWidth = (int) (DimenUtils.getScreenWidth(context) * 0.7 * 0.6); // 精确到像素
        contentTextView.setMaxWidth(contentMaxWidth);

        // 防止滑动冲突
        contentParentView.setDispatchTouchEvent(new TouchListener(this));
    }

    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    /**
     * 测试方法, 展示两条弹幕
     */
    public void show(View parentView) {
        ContentEntity contentEntity = new ContentEntity();
        StringBuilder mes = new StringBuilder();
        mes.append("正确答案：");
        contentEntity.setType(ContentEntity.TYPE_ANSWER_OBJ);
        mes.append("E");
        int end = mes.length();
        mes.append("\n");
        mes.append("您的答案：");
        mes.append("A");
        contentEntity.setShowAnswerAnimateType(ContentEntity.ANIM_TYPE_RIGHT);
        try {
            SpannableString spanNumberString = new SpannableString(SmileysUtils.getInstance().getExpressionString(mContext, mes.toString()));
            // Colors only the first segment, from 0 up to end, which covers the first line but not
            // the newline after it.
            spanNumberString.setSpan(new ForegroundColorSpan(Color.parseColor("#1cbf62")), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            contentEntity.setContent(spanNumberString);
            // With a non-null parentView this entry becomes visible, so the second one below is
            // queued until the first is dismissed.
            show(parentView, contentEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        contentEntity = new ContentEntity();
        contentEntity.setTitle("学生答案广播");
        contentEntity.setType(ContentEntity.TYPE_STUDENT_BROCAST);
        contentEntity.setContent("我xxx ：松岛枫松岛枫水电费是的地方是东风路健康网儿童节可了看看了看看\u2018lk'lk'k 款了了看看");
        show(parentView, contentEntity);

    }

    /**
     * 显示弹幕窗口，正在显示时放入队列等待。使用 handler 来控制 dismiss 。
     */
    public void show(View parentView, ContentEntity contentEntity) {
        setParentView(parentView);

        // Panel visibility is the only busy state: a hidden panel takes the entry directly.
        if (!isShowing()) {
            // 拿出当前播放的数据
            showContent(contentEntity);
        } else {
            // 放入列表等待 dismiss 取出
            contentQueue.offer(contentEntity);
        }
    }

    /**
     * 弹幕是否正在显示
     */
    private boolean isShowing() {
        synchronized (mContentView) {
            return mContentView.getVisibility() == View.VISIBLE;
        }
    }

    /**
     * 显示弹幕内容，使用 handler 来控制 dismiss
     */
    private void showContent(ContentEntity contentEntity) {
        // Stored before anything else because resetViewsStyle and dismiss read the type from it;
        // dismiss therefore needs showContent to have run once.
        currentContentQueue = contentEntity;

        // Each new entry starts scrolled to the top.
        contentParentView.setScrollY(0);

        // 弹幕标题
        if (contentEntity.type == ContentEntity.TYPE_STUDENT_BROCAST) {
            titleTextView.setText(contentEntity.getTitle());
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        // 显示答案图标
        if (currentContentQueue.type == ContentEntity.TYPE_ANSWER_OBJ || currentContentQueue.type == ContentEntity.TYPE_ANSWER_SUB) {
            answerIcon.setVisibility(View.VISIBLE);
        } else {
            answerIcon.setVisibility(View.GONE);
        }

        // 弹幕内容
        contentTextView.setText(contentEntity.getContent());
        // 判断需要展示的内容大小
        TextPaint paint = contentTextView.getPaint();
        // Estimated lines: text width over contentMaxWidth, rounded, plus one, then a title line
        // for student broadcasts and one per newline. A 1000 px text at width 453 gives round(2.2)
        // + 1 = 3, so a broadcast title or any newline pushes it past three.
        int lineNum = Math.round(Layout.getDesiredWidth(contentEntity.getContent(), paint) / contentMaxWidth) + 1;
        if (currentContentQueue.type == ContentEntity.TYPE_STUDENT_BROCAST) {
            lineNum += 1;// 学生弹幕多一行标题
        }
        lineNum += StringUtils.countStr(contentEntity.getContent().toString(), "\n");
        ViewGroup.LayoutParams params = contentParentView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        if (lineNum > 3 && contentParentView != null) {
            // Above three lines the scroll area is fixed to three text lines, plus padding on both
            // sides, plus 10 px, and the rest is reached by scrolling.
            params.height = contentTextView.getLineHeight() * 3
                    + mContext.getResources().getDimensionPixelSize(DimenRes.barrage_window_content_padding) * 2 + 10;
        }
        contentParentView.setLayoutParams(params);

        resetViewsStyle();

        // Without a parentView the content is filled in, but the panel stays hidden, no listener
        // is called and no dismiss is scheduled.
        if (parentView != null) {
            if (currentContentQueue.type == ContentEntity.TYPE_ANSWER_OBJ && answerListener != null) {
                answerListener.onAnswerShow(currentContentQueue.getShowAnswerAnimateType());
            }

            show();

            // Each entry stays up 5000 ms unless cancelled or replaced.
            sendDismissMessage(5000L);
        }
    }

    /**
     * 重置为普通弹幕样式或者答题弹幕样式
     */
    private void resetViewsStyle() {
        // Answer entries get the answer background and dark text; every other type gets the bar
        // color with white text.
        if (currentContentQueue.type == ContentEntity.TYPE_ANSWER_OBJ || currentContentQueue.type == ContentEntity.TYPE_ANSWER_SUB) {
            mContentView.setBackgroundResource(Drawable2.bg_answer);
            titleTextView.setTextColor(Color.parseColor("#434343"));
            contentTextView.setTextColor(Color.parseColor("#434343"));
        } else {
            mContentView.setBackgroundColor(mContext.getResources().getColor(ColorRes.channel_activity_bar_bg_color));
            titleTextView.setTextColor(Color.WHITE);
            contentTextView.setTextColor(Color.WHITE);
        }
    }

    /**
     * 显示弹幕窗口，独立方法。
     */
    public void show() {
        synchronized (mContentView) {
            mContentView.setVisibility(View.VISIBLE);
            // 位置高度什么的统一到 showContent
        }
    }

    /**
     * 关闭当前弹幕，队列中还有弹幕时显示下一条
     */
    public void dismiss() {
        // The listener hears about the leaving entry before the next one is shown.
        if (currentContentQueue.type == ContentEntity.TYPE_ANSWER_OBJ && answerListener != null) {
            answerListener.onAnswerDismiss(currentContentQueue.getShowAnswerAnimateType());
        }

        if (contentQueue.isEmpty()) {
            synchronized (mContentView) {
                mContentView.setVisibility(View.GONE);
                // Cancelling here voids any dismiss still pending, so it cannot hit an entry shown
                // later.
                cancelDismissMessage();
            }
        } else {
            // The next entry takes over the panel without hiding it and schedules its own dismiss.
            showContent(contentQueue.poll());
        }
    }

    /**
     * 马上隐藏弹幕窗口并取消 dismiss 消息
     */
    public void dismissImmediate() {
        // Hides at once without calling the AnswerListener and without clearing the queue or
        // currentContentQueue.
        synchronized (mContentView) {
            mContentView.setVisibility(View.GONE);
            cancelDismissMessage();
        }
    }

    /**
     * 延时发送 dismiss 消息
     */
    final void sendDismissMessage(long delayMillis) {
        synchronized (dismissLock) {
            // isWantedDismiss is set before the send so cancelDismissMessage knows there is a
            // message to void.
            isWantedDismiss = true;
            synchronized (dismissSignal) {
                // Each send bumps the token; an earlier pending message now fails the check in
                // handleMessage, so only the newest dismiss takes effect.
                dismissSignal++;

                // 无论如何都会有发送 delay dismiss 的消息
                Message message = mUIHandler.obtainMessage(MSG_DISMISS);
                message.obj = dismissSignal;
                mUIHandler.sendMessageDelayed(message, delayMillis);
            }
        }
    }

    /**
     * 取消 dismiss 消息
     */
    final void cancelDismissMessage() {
        synchronized (dismissLock) {
            // When no dismiss is pending, the token is left alone.
            if (isWantedDismiss) {
                isWantedDismiss = false;
                synchronized (dismissSignal) {
                    // 改变信号值，使已发送的 dismiss 消息失效
                    dismissSignal++;
                }
            }
        }
    }

    public void setAnswerListener(AnswerListener listener) {
        answerListener = listener;
    }
}
