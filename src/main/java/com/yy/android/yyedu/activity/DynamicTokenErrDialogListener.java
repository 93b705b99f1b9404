/*
 * Button listener for a second hardware-token dialog that behaves like the first: typed text is
 * kept from onTextEdit, and confirm sends it with the callback bytes for verification.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.util.StringUtils2;
import com.yy.android.yyedu.util.UiUtils;
import com.yy.android.yyedu.widget.PicAndEditDialog;

class DynamicTokenErrDialogListener implements PicAndEditDialog.OnButtonClickListener{

    final LoginEventHandler outer;
    final byte[] callBack;
    String inputText;

    DynamicTokenErrDialogListener(LoginEventHandler outer, byte[] callBack) {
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
        // Null or empty input shows a toast and returns false; otherwise a progress dialog is
        // shown and verification starts.
        if (StringUtils2.isEmpty(inputText)) {
            UiUtils.showToast(outer.activity, "请输入硬件令牌.");
            return false;
        }
        outer.activity.showProgressDialog();
        // Results come back through the activity's login and permission listeners, not through
        // this object.
        LoginController.getInstance().verifyDynamicToken(callBack, inputText, outer.activity.loginListener, outer.activity.permissionListener);
        return true;
    }

    @Override
    public void onTextEdit(String str) {
        inputText = str;
    }
    
}
