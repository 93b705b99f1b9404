/*
 * Displays course notices one at a time in a full-width popup dropped below a parent view, working
 * through a sorted queue. onConfigChangeBroadcast parses the notice list from JSON and keeps the
 * enabled notices whose id is above the last removed one. It then has the UIHandler show the head
 * of the queue. Each shown notice arms a 10 second timer. When the timer fires or the close button
 * is tapped, removeTopNotice drops the head, records its id, and shows the next notice or
 * dismisses the popup. destroy saves that id to preferences and cancels pending messages, and
 * tapping a linked notice offers to open it in a browser.
 */
package com.yy.android.yyedu.course.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yy.android.yyedu.util.IntentUtils;
import com.yy.android.educommon.widget.CommonDialog2;
import com.yy.android.educommon.widget.CommonDialogBuilder;
import com.yy.android.educommon.widget.OnDialogButtonClickListener;
import com.yy.android.yyedu.course.LayoutRes;
import com.yy.android.yyedu.course.StringIds;
import com.yy.android.yyedu.course.StyleIds;
import com.yy.android.yyedu.course.ViewIds;
import com.yy.android.yyedu.course.models.ConfigInfoList;
import com.yy.android.yyedu.course.models.CourseNotice;
import com.yy.android.yyedu.course.models.CourseNotices;
import com.yy.android.yyedu.course.utils.GsonUtils;
import com.yy.android.yyedu.course.utils.PrefUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;

public class CourseNoticePopwindow {

    private static final String LOG_TAG = CourseNoticePopwindow.class.getSimpleName();

    private static final int MSG_UPDATE_NOTICE = 0xf02;
    private static final int MSG_SHOW_NOTICE = 0xf03;
    
    TextView noticeText;
    private ImageView closeButton;
    View parentView;
    Context mContext;
    private LayoutInflater mInflater;
    private View contentView;
    private PopupWindow mPopWindow;
    /**
     * Generation counter, bumped for every timer armed and copied into the timer message, so only
     * the most recent timer can advance the queue.
     */
    int noticeCount;
    /**
     * Pending notices in sorted order; index 0 is the one on screen, and the list's own monitor
     * guards it.
     */
    ArrayList<CourseNotice> notices = new ArrayList<CourseNotice>(0);
    /**
     * The queue head last shown; the text click handler reads its link.
     */
    CourseNotice mCurrentCourseNotice;
    /**
     * Zero-length array used only as the monitor for noticeCount.
     */
    byte[] countLock = new byte[0];
    private UIHandler mHandler;
    private PopupWindow.OnDismissListener mOnDismissListener;
    private boolean isDestroy = false;
    /**
     * Id of the last notice removed from the queue; it is loaded from preferences in setupView,
     * saved in destroy, and used as the lower bound when new notices are filtered.
     */
    private long lastCloseTipsTime = 0;

    public CourseNoticePopwindow(Context context, View parantView) {
        this(context, parantView, null);
    }

    public CourseNoticePopwindow(Context context, View parantView, PopupWindow.OnDismissListener listener) {
        mContext = context;
        mHandler = new UIHandler(this);
        mOnDismissListener = listener;
        parentView = parantView;
        setupView();
    }

    private void setupView() {
    	
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = mInflater.inflate(LayoutRes.window_course_notice, null);
        noticeText = (TextView) contentView.findViewById(ViewIds.notice_text);
        closeButton = (ImageView) contentView.findViewById(ViewIds.btn_close);

        noticeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentCourseNotice != null && !TextUtils.isEmpty(mCurrentCourseNotice.getLink())) {
                    // Asks for confirmation first: the common_ok button opens the link, and the
                    // cancel button only closes the dialog.
                    new CommonDialogBuilder(mContext).setMessage("使用浏览器打开网页").setPositiveButton(StringIds.cancel, null).setNegativeButton(StringIds.common_ok, new OnDialogButtonClickListener() {
						
						@Override
						public void onClick(CommonDialog2 dialog, int which) {
							String url = mCurrentCourseNotice.getLink();
							if (!url.startsWith("http://") && !url.startsWith("https://")) {
								url = "http://" + url;
							}
							
							IntentUtils.openUrl(mContext, url);
						}
					}).show();
                }                
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				removeTopNotice();
			}
		});
        // setupView runs only from the constructor, so the window is created exactly once here.
        if (mPopWindow == null) {
            mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopWindow.setOutsideTouchable(true);
            mPopWindow.setOnDismissListener(mOnDismissListener);
            mPopWindow.setAnimationStyle(StyleIds.TopWindowAnimateFade);
            
            // setWindowLayoutType is hidden on older API levels, so it is called through reflection
            Method[] methods = PopupWindow.class.getMethods();
    		// Only the first method with that name is tried; the loop stops after it whether the
    		// call succeeds or throws.
    		for (Method method : methods) {
    			if (method.getName().equals("setWindowLayoutType")) {
    				try {
						method.invoke(mPopWindow, WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
						break;
					} catch (Exception e) {
						e.printStackTrace();
						break;
					}
    				
    			}
    		}   
        }
        
        lastCloseTipsTime = PrefUtils.getLastCloseTipsTime(mContext);
    }
    
    public void dismiss() {
    	if (mPopWindow != null && mPopWindow.isShowing()) {
    		mPopWindow.dismiss();
    	}
    }
    
    public boolean isShow() {
    	return mPopWindow != null && mPopWindow.isShowing();
    }

    public void showAsDropDown(Context context, View view) {
    	mPopWindow.showAsDropDown(view);
    }
    
    public void showAsDropDown(Context context, View view, int x, int y) {
    	mPopWindow.showAsDropDown(view, x, y);
    }
    
    public void showAtLocation(Context context, View parent, int gravity, int x, int y) {
    	mPopWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Example: with noticeCount at 4, this arms a message with arg1 5. If the user closes the
     * notice and the next one is shown before it fires, the count becomes 6, the pending message
     * is removed and a new one with arg1 6 is sent, and a message with arg1 5 would no longer
     * match.
     */
    private void sendUpdateNoticeMessage() {
        synchronized (countLock) {
            noticeCount++;
            mHandler.removeMessages(MSG_UPDATE_NOTICE);
            Message msg = mHandler.obtainMessage(MSG_UPDATE_NOTICE);
            msg.arg1 = noticeCount;
            mHandler.sendMessageDelayed(msg, 10 * 1000);
        }
    }

    /**
     * Only saves state and cancels pending messages; the popup itself is not dismissed here.
     */
    public void destroy() {    
        isDestroy = true;        
        PrefUtils.saveLastCloseTipsTime(mContext, lastCloseTipsTime);
        mHandler.removeMessages(MSG_SHOW_NOTICE);
        mHandler.removeMessages(MSG_UPDATE_NOTICE);
    }

    public void onConfigChangeBroadcast(ConfigInfoList infoList) {
        try {
            // If parsing throws, the catch below prints the exception before the queue is cleared,
            // so the previous queue stays.
            CourseNotices courseNotices = GsonUtils.fromJson(infoList.value, CourseNotices.class);
            synchronized (notices) {
                notices.clear();
                for (CourseNotice notice : courseNotices.getNotices()) {                    
                    // Keeps only notices whose enabled flag is 1 and whose id is above the last
                    // removed one, so a notice that was closed or timed out does not come back.
                    if (notice.getEnabled() == 1 && notice.getId() > lastCloseTipsTime) {
                        notices.add(notice);
                    }
                }
                if (notices.size() > 0) {
                    // CourseNotice's own ordering decides which notice is shown first.
                    Collections.sort(notices);
                    // Showing goes through the handler, so the popup is updated on the handler's
                    // thread.
                    mHandler.sendEmptyMessage(MSG_SHOW_NOTICE);
                } else {
                	// With nothing left to show, an open popup is dismissed, again through the
                	// handler.
                	if (mPopWindow.isShowing()){
                		mHandler.post(new Runnable() {
							
							@Override
							public void run() {
								dismiss();
							}
						});
                	}
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void removeTopNotice() {
        synchronized (notices) {
            if (notices.size() > 0) {
                // The removed id raises the filter threshold used by onConfigChangeBroadcast and
                // is saved by destroy.
                CourseNotice notice = notices.remove(0);
                lastCloseTipsTime = notice.getId();
            }
        }
        // An empty queue dismisses instead of showing, so the banner goes away after the last
        // notice.
        if (notices.size() > 0) {
            showCurrentNotice();
        } else {
            dismiss();
        }
    }

    /**
     * Does nothing if the list is empty. Linked notices are underlined, and every call that shows
     * a notice restarts the 10 s timer.
     */
    final void showCurrentNotice() {    
        synchronized (notices) {
            if (notices.isEmpty()) {
                return;
            }
            // Only the head is read under the lock; the text is set outside it.
            mCurrentCourseNotice = notices.get(0);
        }
        if (!TextUtils.isEmpty(mCurrentCourseNotice.getLink())) {
            // The notice text is embedded in HTML as it is, so any markup it contains is
            // interpreted too.
            CharSequence text = Html.fromHtml("<u>" + mCurrentCourseNotice.getText() + "</u>");
            noticeText.setText(text);
        } else {
            noticeText.setText(mCurrentCourseNotice.getText());
        }
        sendUpdateNoticeMessage();
    }

    /**
     * This class avoid the reference leaks
     *
     */
    static class UIHandler extends Handler {

        private WeakReference<CourseNoticePopwindow> mRef;

        /**
         * Built with the default Handler constructor, so it uses the looper of the thread that
         * constructs the popup.
         */
        public UIHandler(CourseNoticePopwindow noticePopwindow) {
            mRef = new WeakReference<CourseNoticePopwindow>(noticePopwindow);
        }

        @Override
        public void handleMessage(Message msg) {
            CourseNoticePopwindow noticePopwindow = mRef.get();
            // If the popup has already been garbage collected, the message is dropped.
            if (noticePopwindow == null) {
                return;
            }
            int noticeCount;
            switch (msg.what) {
                case CourseNoticePopwindow.MSG_UPDATE_NOTICE :
                    synchronized (noticePopwindow.countLock) {
                        noticeCount = noticePopwindow.noticeCount;
                    }
                    // A stale timer, whose arg1 no longer equals the current count, is ignored.
                    if (msg.arg1 == noticeCount) {      
                        noticePopwindow.removeTopNotice();
                    }
                    break;

                case CourseNoticePopwindow.MSG_SHOW_NOTICE :
                	noticePopwindow.showCurrentNotice();
                	// After the head's text is set, the popup is shown under parentView with no
                	// offset.
                	noticePopwindow.showAsDropDown(noticePopwindow.mContext, noticePopwindow.parentView, 0, 0);
                
                    break;

                default :
                    super.handleMessage(msg);

            }
        }
    }

}
