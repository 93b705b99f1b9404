package com.yy.android.yyedu.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.login.LoginListener;
import com.yy.android.yyedu.util.UiUtils;
import com.yy.android.yyedu.widget.PicAndEditDialog;
import com.bratevik.outlet.LoginEvent;
import com.bratevik.outlet.ReportEvent;

import java.util.List;

/**
 * Turns login events into UI on LoginActivity. It then forwards each event to
 * activity.onLoginListener when one is set.
 */
class LoginEventHandler implements LoginListener {

    final LoginActivity activity;

    LoginEventHandler(LoginActivity activity) {
        this.activity = activity;
    }

    // ------------------------- login related callback ----------------------

    @Override
    public void onLoginSuccess(int requestId, String account, long yyuid) {
        // Closes the current dialog and records the account and uid. It then opens a
        // non-cancellable dialog, which is left open here.
        activity.dismissProgressDialog();
        activity.userInfo.setPassport(account);
        activity.userInfo.setYyuid(yyuid);
        if (activity.onLoginListener != null) {
            activity.onLoginListener.onLoginSuccess(requestId, account, yyuid);
        }
        activity.showCannotCancelProgressDialog("正在验证用户权限, 请稍候...");
    }

    @Override
    public void onLoginError(int requestId, int resCode) {
        activity.dismissProgressDialog();

        // requestId 0, 1 and 2 each get a fixed message and resCode is ignored for them. Any other
        // requestId picks the message by resCode.
        switch (requestId) {
            case 0:
                UiUtils.showToast(activity, "登陆失败,网络异常,请检查网络");
                break;
            case 1:
                UiUtils.showToast(activity, "登陆失败,登陆冲突被踢下线");
                break;

            case 2:
                UiUtils.showToast(activity, "登陆超时");
                break;

            default:
                switch (resCode) {
                    case 97:
                        UiUtils.showToast(activity, "登陆失败用户不存在");
                        break;
                    case 3:
                        UiUtils.showToast(activity, "登陆失败,账号或密码错误");
                        break;
                    case 10:
                        UiUtils.showToast(activity, "登陆失败,图片验证码错误");
                        break;
                    case 5:
                        UiUtils.showToast(activity, "登陆失败,用户被封禁");
                        break;
                    default:
                        UiUtils.showToast(activity, "登陆失败");
                        break;
                }
                break;
        }
        // Forwarded only after the toast, for every error branch.
        if(activity.onLoginListener != null){
            activity.onLoginListener.onLoginError(requestId, resCode);
        }
    }

    @Override
    public void onLogout(LoginEvent.ETLogout logout) {
        activity.dismissProgressDialog();
        if(activity.onLoginListener != null){
            activity.onLoginListener.onLogout(logout);
        }
    }

    /**
     * A timeout is shown inline on the login screen rather than as a toast.
     */
    @Override
    public void onReportTimeout(ReportEvent.ETReportTimeout event) {
        Logger2.warn(this, "Report timeout context: %s ", event.context);
        activity.dismissProgressDialog();
        activity.showLoginError(activity.getString(StringRes.login_timeout));
        if(activity.onLoginListener != null){
            activity.onLoginListener.onReportTimeout(event);
        }
    }

    @Override
    public void onPicCodeRequired(LoginEvent.ETPicCode picCode) {
        activity.dismissProgressDialog();
        // picId and reason arrive as bytes and are decoded with the platform default charset.
        String codeId = new String(picCode.picId);
        String reason = new String(picCode.reason);
        List wrapContext = picCode.wrapContext;
        // decodeByteArray returns null for bytes it cannot decode, and the dialog then gets a null
        // bitmap.
        Bitmap codeBitmap = BitmapFactory.decodeByteArray(picCode.picCode, 0, picCode.picCode.length);
        Logger2.info("LoginActivity", "onPicCode codeId=" + codeId + ", reason=" + reason);

        PicAndEditDialog picDialog = new PicAndEditDialog(activity);
        picDialog.setEditTextShowable(true);
        picDialog.setPicBitmap(codeBitmap);
        picDialog.setNoticeTextText(reason);
        picDialog.setLeftButtonText("取消");
        picDialog.setRightButtonText("确定");
        // codeId and wrapContext are kept so they can be sent back with the typed code.
        PicCodeDialogListener picCodeDialogListener = new PicCodeDialogListener(this, codeId, wrapContext);
        picDialog.setOnButtonClickListener(picCodeDialogListener);
        picDialog.show();
        if(activity.onLoginListener != null){
            activity.onLoginListener.onPicCodeRequired(picCode);
        }
    }

    @Override
    public void onDynamicTokenRequired(LoginEvent.ETDynamicToken dynToken) {
        activity.dismissProgressDialog();
        byte[] callBack = dynToken.callBack;
        PicAndEditDialog picDialog = new PicAndEditDialog(activity);
        picDialog.setEditTextShowable(true);
        picDialog.setNoticeTextText("请输入硬件令牌");
        picDialog.setLeftButtonText("取消");
        picDialog.setRightButtonText("确定");
        // The callBack bytes are sent back unchanged with the typed token.
        DynamicTokenDialogListener dynamicTokenDialogListener = new DynamicTokenDialogListener(this, callBack);
        picDialog.setOnButtonClickListener(dynamicTokenDialogListener);
        picDialog.show();
        if(activity.onLoginListener != null){
            activity.onLoginListener.onDynamicTokenRequired(dynToken);
        }
    }

    /**
     * After a rejected token, the toast appears and the token dialog opens again with the callBack
     * from this error.
     */
    @Override
    public void onDynamicTokenError(LoginEvent.ETDynamicTokenErr err) {
        activity.dismissProgressDialog();
        UiUtils.showToast(activity.getApplicationContext(), "令牌错误，请重新输入");
        byte[] callBack = err.callBack;
        PicAndEditDialog picDialog = new PicAndEditDialog(activity);
        picDialog.setEditTextShowable(true);
        picDialog.setNoticeTextText("请输入硬件令牌");
        picDialog.setLeftButtonText("取消");
        picDialog.setRightButtonText("确定");
        DynamicTokenErrDialogListener dynamicTokenErrDialogListener = new DynamicTokenErrDialogListener(this, callBack);
        picDialog.setOnButtonClickListener(dynamicTokenErrDialogListener);
        picDialog.show();
        if(activity.onLoginListener != null){
            activity.onLoginListener.onDynamicTokenError(err);
        }
    }
}
