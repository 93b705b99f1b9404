/*
 * Runnable that ChatEventListener posts to the UI thread when a session is accepted.
 */
package com.yy.android.yyedu.im.ui;

class AcceptRunnable implements Runnable{
    final ChatEventListener owner;
    AcceptRunnable(ChatEventListener owner){
        this.owner = owner;
    }
    @Override
    public void run() {
        
    }
}
