/*
 * Bottom popup dialog with two share buttons and a cancel button. The constructor inflates the
 * share layout, sets the bottom animation, and widens the root view to the full screen width in
 * pixels from DensityUtils. It wires each button to a small listener class that forwards the click
 * to the ShareListener given through setListener. Until a listener is set, clicks do nothing.
 * show() without arguments always anchors the dialog at the bottom.
 */
package com.yy.android.yyedu.coursedetail;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StyleRes;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.util.DensityUtils;
import com.yy.android.yyedu.widget.PopupDialog;

public class ShareDialog extends PopupDialog {
    /**
     * Null until setListener is called; the three button listeners read it on each click, so it
     * can be replaced while the dialog is open.
     */
    ShareListener listener = null;

    public ShareDialog(Context context) {
        super(context, StyleRes.PopMenu);
        setContentView(LayoutIds.dialog_layout_weixin_share);
        setAnimation(StyleRes.BottomDialogAnimation);
        LinearLayout root = (LinearLayout) findViewById(ViewIds.root_view);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        params.width = DensityUtils.getScreenWidth(context);
        root.setLayoutParams(params);

        findViewById(ViewIds.btn_cancel).setOnClickListener(new CancelClickListener(this));
        findViewById(ViewIds.share_weixin).setOnClickListener(new WeixinShareClickListener(this));
        findViewById(ViewIds.share_wechat).setOnClickListener(new WechatShareClickListener(this));
    }

    @Override
    public void show() {
        show(Gravity.BOTTOM);
    }

    @Override
    protected void onShow() {

    }

    @Override
    protected void onDismiss() {

    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }
}
