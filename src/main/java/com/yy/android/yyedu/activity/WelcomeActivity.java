/*
 * Welcome screen with IELTS and TOEFL panels and a skip button, each wired to its own listener
 * class given this activity. The skip button uses WelcomeIeltsDirectListener.
 */
package com.yy.android.yyedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.LayoutIds;

public class WelcomeActivity extends Activity {

    private View.OnClickListener clickListener = new WelcomeCategoryClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_welcome);
        findViewById(ViewIds.ielts_panel).setOnClickListener(new WelcomeIeltsClickListener(this));
        findViewById(ViewIds.tofel_panel).setOnClickListener(new WelcomeToeflClickListener(this));
        findViewById(ViewIds.btn_skip).setOnClickListener(new WelcomeIeltsDirectListener(this));
    }
}
