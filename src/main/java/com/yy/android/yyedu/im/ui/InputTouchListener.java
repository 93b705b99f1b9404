/*
 * Tracks whether a finger is on the view by setting the fragment's userScrolling on down and
 * clearing it on up or cancel.
 */
package com.yy.android.yyedu.im.ui;

import android.view.MotionEvent;
import android.view.View;

class InputTouchListener implements View.OnTouchListener{
    final ConsultFragment owner;
    InputTouchListener(ConsultFragment owner){
        this.owner = owner;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()){
        case MotionEvent.ACTION_DOWN:
            owner.userScrolling = true;
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            owner.userScrolling = false;
            break;
        default:
            break;
        }
        // Returning false leaves the event unconsumed, so the view's own scrolling and clicks
        // still work.
        return false;
    }
    
}
