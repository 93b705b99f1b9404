/*
 * Toggling the settings switch stores its new checked state as the network-warning preference,
 * with no other effect.
 */
package com.yy.android.yyedu.activity;

import android.widget.CompoundButton;

import com.yy.android.yyedu.util.AppPrefs;

class SettingNotifySwitchListener implements
		CompoundButton.OnCheckedChangeListener {
	final SettingActivity activity;

	SettingNotifySwitchListener(SettingActivity settingActivity) {
		this.activity = settingActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		AppPrefs.setNetWorkWarn(isChecked);
	}
}
