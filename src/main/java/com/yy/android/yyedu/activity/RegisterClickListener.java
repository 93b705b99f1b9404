/*
 * Click handler for the login screen that starts the registration activity with a plain intent
 * carrying no extras or flags.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.view.View;

/**
 * <br> Location: com.yy.android.yyedu.activity
 */
class RegisterClickListener implements View.OnClickListener {
    
    final LoginActivity activity;

    RegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
    }
}
