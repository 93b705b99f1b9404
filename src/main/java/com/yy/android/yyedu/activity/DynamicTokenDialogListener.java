/*
 * Button listener for the hardware-token dialog shown during login: it keeps the last text typed
 * into the dialog and, on confirm, sends it with the callback bytes for verification.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.util.StringUtils2;
import com.yy.android.yyedu.util.UiUtils;
import com.yy.android.yyedu.widget.PicAndEditDialog;

class DynamicTokenDialogListener implements PicAndEditDialog.OnButtonClickListener{

    final LoginEventHandler outer;
    /**
     * Bytes supplied by the login event handler and passed unchanged to the verification call.
     */
    final byte[] callBack;
    String inputText;

    DynamicTokenDialogListener(LoginEventHandler outer, byte[] callBack) {
        this.outer = outer;
        this.callBack = callBack;
        inputText = null;
    }

    @Override
    public boolean onLeftButtonClick(View v) {
        return true;
    }

    @Override
    public boolean onRightButtonClick(View v) {
        // inputText is null until onTextEdit first reports text; empty or missing input shows a
        // toast and returns false without sending anything.
        if (StringUtils2.isEmpty(inputText)) {
            UiUtils.showToast(outer.activity, "请输入硬件令牌.");
            return false;
        }
        // The progress dialog is shown before the request, since the outcome only arrives later
        // through the activity's listeners.
        outer.activity.showProgressDialog();
        // Uses the activity's login and permission listeners, so the result comes back through
        // LoginEventHandler.
        LoginController.getInstance().verifyDynamicToken(callBack, inputText, outer.activity.loginListener, outer.activity.permissionListener);
        return true;
    }

    @Override
    public void onTextEdit(String str) {
        inputText = str;
    }
    
}
