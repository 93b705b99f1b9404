/*
 * Shows a non-cancelable two-button dialog whose taps and back presses all go to one
 * ButtonClickListener as the codes UserSelect_A, UserSelect_B and UserClickBack. Views are bound
 * in the constructor, each button is wired only once its setButtonA or setButtonB is called, and
 * nothing here dismisses the dialog, so the listener must.
 */
package com.yy.android.yyedu.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StyleRes;
import com.yy.android.yyedu.ViewIds;

public class UpdateDialog extends Dialog {
    
    private Button updateButton;
    private Button cancelButton;
    private TextView   updateNotice;
    
    /**
     * Codes passed to onButtonClick: 1 for the update button, 2 for the cancel button, 3 for back.
     */
    public static final int UserSelect_A = 0x01;
    public static final int UserSelect_B = 0x02;
    public static final int UserClickBack = 0x03;
    
    ButtonClickListener mListener = null;

    public UpdateDialog(Context context) {
        super(context, StyleRes.update_dialog);
        setContentView(LayoutIds.update_dialog);
        
        updateButton = (Button) findViewById(ViewIds.update_button);
        cancelButton = (Button) findViewById(ViewIds.cancel_button);
        updateNotice = (TextView) findViewById(ViewIds.update_notice);
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops touches outside the window from dismissing the dialog.
        setCancelable(false);
    }
    
    public void setButtonA(final String message){
        updateButton.setText(message);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener is read at tap time, so setClickListener may be called before or after
                // setButtonA.
                if(mListener != null){
                    mListener.onButtonClick(UserSelect_A);
                }
            }
        });
    }
    
    public void setButtonB(final String message){
        cancelButton.setText(message);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onButtonClick(UserSelect_B);
                }
            }
        });
    }
    
    public void setMessage(final String message){
        updateNotice.setText(message);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the dialog; it only reports UserClickBack.
        if(mListener != null){
            mListener.onButtonClick(UserClickBack);
        }
    }
    
    public UpdateDialog setClickListener(ButtonClickListener l){
       mListener = l;
       return this;
    }

    @Override
    public void show() {
        super.show();
    }
    
    public static interface ButtonClickListener {
        public void onButtonClick(int index);
    }

}
