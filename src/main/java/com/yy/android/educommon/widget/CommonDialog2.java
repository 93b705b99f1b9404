/*
 * A dialog with an optional title, message, custom view and up to two buttons. Each setter stores
 * its value in a field and also updates the matching view if the views already exist. When the
 * dialog is created, initViews reads the stored values, hides every section whose value is empty
 * or null, and wires click handlers to the buttons that have text. Each button handler dismisses
 * the dialog and then calls the left or right OnDialogButtonClickListener with 1 or 2.
 */
package com.yy.android.educommon.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.android.educommon.Layout2;
import com.yy.android.educommon.Style;
import com.yy.android.educommon.ViewIds;

/**
 * 普通的dialog, title、message、左右按钮可以隐藏。可以传入自定义的view
 */
public class CommonDialog2 extends Dialog {

    /**
     * These values are kept until onCreate, when initViews reads them to decide which sections to
     * show.
     */
    private CharSequence title;
    private CharSequence message;
    private CharSequence leftButtonText;
    private CharSequence rightButtonText;


    /**
     * View references stay null until onCreate runs initViews, which is why each setter checks
     * them before writing.
     */
    private TextView titleView;
    private TextView messageView;
    private FrameLayout customPanel;
    private FrameLayout customContainer;
    protected Button leftButton;
    protected Button rightButton;
    private View divider;

    private LinearLayout contentPanel;

    /**
     * Only initViews reads this, so it must be set before the dialog is first created; a later
     * call stores the view but never adds it.
     */
    private View customView;


    /**
     * Package-visible so the button click handlers can read it on each click; a listener set after
     * creation is still used.
     */
    OnDialogButtonClickListener leftListener;

    OnDialogButtonClickListener rightListener;



    public CommonDialog2(Context context) {
        super(context, Style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must follow setContentView, because its findViewById lookups resolve inside
        // this layout.
        setContentView(Layout2.common_dialog);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        leftButton.requestFocus();
    }

    /**
     * Updates text only: a title hidden at creation because it was empty stays GONE after this
     * call.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(this.title);
        }
    }

    /**
     * As with the title, a contentPanel hidden at creation stays hidden; only the text changes.
     */
    public void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(this.message);
        }
    }

    public void setCustomView(View view) {
        this.customView = view;
    }

    /**
     * Visibility and the click handler are decided once in initViews, so this cannot bring back a
     * button hidden at creation.
     */
    public void setLeftButtonText(CharSequence text) {
        leftButtonText = text;
        if (leftButton != null) {
            leftButton.setText(leftButtonText);
        }
    }

    public void setRightButtonText(CharSequence text) {
        rightButtonText = text;
        if (rightButton != null) {
            rightButton.setText(text);
        }

    }

    public void setOnLeftClickListener(OnDialogButtonClickListener listener) {
        this.leftListener = listener;
    }

    public void setOnRightClickListener(OnDialogButtonClickListener listener) {
        this.rightListener = listener;
    }

    private void initViews() {
        titleView = (TextView) findViewById(ViewIds.common_dialog_tv_title);
        // TextUtils.isEmpty treats null and "" the same, so a title never set or set to "" removes
        // the title view.
        if(TextUtils.isEmpty(title)){
            titleView.setVisibility(View.GONE);
        }else{
            titleView.setText(title);
        }



        messageView = (TextView) findViewById(ViewIds.common_dialog_tv_message);
        contentPanel = (LinearLayout) findViewById(ViewIds.common_dialog_content_panel);

        // An empty message hides the whole contentPanel, not just messageView.
        if (TextUtils.isEmpty(message)) {
            contentPanel.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
        }



        customPanel = (FrameLayout) findViewById(ViewIds.common_dialog_custom_panel);
        customContainer = (FrameLayout) findViewById(ViewIds.common_dialog_custom);
        if (customView == null) {
            customPanel.setVisibility(View.GONE);
        } else {
            // The custom view fills its container in both directions, whatever layout params it
            // already had.
            customContainer.addView(customView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        }

        divider = findViewById(ViewIds.common_dialog_divider);


        leftButton = (Button) findViewById(ViewIds.comment_dialog_left_button);
        rightButton = (Button) findViewById(ViewIds.comment_dialog_right_button);

        // The divider starts hidden and becomes visible if at least one button has text; for
        // example, with only right text the divider shows and the left button is GONE.
        divider.setVisibility(View.GONE);
        if (TextUtils.isEmpty(leftButtonText)) {
            leftButton.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
            leftButton.setText(leftButtonText);
            // Only a button with text gets a handler; it dismisses the dialog and reports 1 for
            // left or 2 for right.
            leftButton.setOnClickListener(new LeftButtonClickListener(this));
        }
        if (TextUtils.isEmpty(rightButtonText)) {
            rightButton.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
            rightButton.setText(rightButtonText);
            rightButton.setOnClickListener(new RightButtonClickListener(this));
        }


    }
}
