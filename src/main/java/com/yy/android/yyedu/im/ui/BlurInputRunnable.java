/*
 * Resets the title bar to its fixed advisor title; ChatEventListener posts it on blur-input
 * events.
 */
package com.yy.android.yyedu.im.ui;

class BlurInputRunnable implements Runnable{
    final ChatEventListener owner;
    BlurInputRunnable(ChatEventListener owner){
        this.owner = owner;
    }
    
    @Override
    public void run() {
        owner.activity.titleBar.setTitle("备考顾问");
    }
}
