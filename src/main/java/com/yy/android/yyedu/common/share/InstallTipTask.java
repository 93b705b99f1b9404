/*
 * Runnable that shows a long toast on the owner's context asking the user to install the latest
 * WeChat.
 */
package com.yy.android.yyedu.common.share;

import android.widget.Toast;

class InstallTipTask implements Runnable{
	final WeChatShare owner;
	InstallTipTask(WeChatShare o) {
		owner = o;
	}
	@Override
	public void run() {
		Toast.makeText(owner.context, "请安装最新版本的微信!", Toast.LENGTH_LONG).show();
	}
}
