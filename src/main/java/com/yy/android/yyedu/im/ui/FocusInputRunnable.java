/*
 * Shows a typing indicator as the chat title; posted by ChatEventListener on focus-input events.
 */
package com.yy.android.yyedu.im.ui;

class FocusInputRunnable implements Runnable{
    final ChatEventListener owner;
    FocusInputRunnable(ChatEventListener owner){
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.activity.titleBar.setTitle("对方正在输入...");
    }
}
