/*
 * Runnable that restarts the consult fragment's welcome animation when run.
 */
package com.yy.android.yyedu.im.ui;

class RefreshRunnable implements Runnable{
    final ConsultFragment owner;
    RefreshRunnable(ConsultFragment owner){
        this.owner = owner;
    }
    
    @Override
    public void run() {
        owner.startWelcomeAnimation();
    }
}
