/*
 * Delayed action that switches the consult fragment to its main view, reached through the listener
 * chain.
 */
package com.yy.android.yyedu.im.ui;

class HideRunnable implements Runnable{
    final FadeInDelayListener owner;
    HideRunnable(FadeInDelayListener owner){
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.owner.owner.showMainView();
    }
}
