/*
 * Button listener for the picture verification code dialog during login: it keeps the typed code
 * and, on confirm, sends it with the picture id and the wrapped context list to the login
 * controller.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.util.StringUtils2;
import com.yy.android.yyedu.util.UiUtils;
import com.yy.android.yyedu.widget.PicAndEditDialog;

import java.util.List;

class PicCodeDialogListener implements PicAndEditDialog.OnButtonClickListener {

    final LoginEventHandler outer;
    final String picId;
    /**
     * Raw List handed over by the login event handler and passed through unchanged to
     * verifyPicCode.
     */
    final List wrapContext;
    String inputText;

    PicCodeDialogListener(LoginEventHandler outer, String picId, List wrapContext) {
        this.outer = outer;
        this.picId = picId;
        this.wrapContext = wrapContext;
        inputText = null;
    }

    @Override
    public boolean onLeftButtonClick(View v) {
        return true;
    }

    @Override
    public boolean onRightButtonClick(View v) {
        // Null or empty input shows a toast and returns false, so no verification request is sent.
        if (StringUtils2.isEmpty(inputText)) {
            UiUtils.showToast(outer.activity, "请输入验证码.");
            return false;
        }
        outer.activity.showProgressDialog();
        LoginController.getInstance().verifyPicCode(picId, inputText, wrapContext, outer.activity.loginListener, outer.activity.permissionListener);
        // Logged after the request is sent, with the picture id and the code that was typed.
        Logger2.info("LoginActivity",
                "PicCodeVerifyReq send pic code verify req: picId = " + picId + ", valiCode = " + inputText);
        return true;
    }

    @Override
    public void onTextEdit(String str) {
        inputText = str;
    }
}
