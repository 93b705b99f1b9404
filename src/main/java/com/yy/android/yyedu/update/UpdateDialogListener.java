/*
 * Handles the update dialog. Button 1 closes it and downloads the new APK into the app directory,
 * named from the server's version: "2.1" gives YYEdu2.1.apk. Button 2 only closes it.
 */
package com.yy.android.yyedu.update;

import com.yy.android.yyedu.widget.UpdateDialog;
import com.yy.android.yyedu.widget.UpdateDialog.ButtonClickListener;
import com.yy.android.yyedu.util.AppPathHelper;

class UpdateDialogListener implements ButtonClickListener {
	final UpdateCheckTask owner;
	final UpdateDialog dialog;
	final ApkUpdater apkUpdater;
	
	/**
	 * Constructor
	 */
	UpdateDialogListener(UpdateCheckTask owner, UpdateDialog dialog, ApkUpdater apkUpdater) {
		this.owner = owner;
		this.dialog = dialog;
		this.apkUpdater = apkUpdater;
	}

	@Override
	public void onButtonClick(int id) {
		switch (id) {
		case 1:
	        // 执行升级逻辑。
			dialog.dismiss();
            String savePath = AppPathHelper.getAppDir();
            String fileName = "YYEdu" + owner.upgradeRes.getVersion() + ".apk";
            apkUpdater.setDownloadInfo(owner.upgradeRes.getDownloadUrl(), savePath, fileName);
            apkUpdater.start();
            // The listener is attached after the download starts. The cancel handler checks it for
            // null, so an early cancel still works.
            apkUpdater.setListener(new NoOpDownloadListener(this));
			break;

		case 2:
			dialog.dismiss();
			break;
		}
	}

}
