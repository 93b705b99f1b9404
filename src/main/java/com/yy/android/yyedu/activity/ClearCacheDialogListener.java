/*
 * Handles the clear-cache confirmation dialog from the settings screen: on selection id 2 it looks
 * up the activity's expired files again, deletes each one and shows a toast with the outcome.
 */
package com.yy.android.yyedu.activity;

import android.widget.Toast;

import com.yy.android.yyedu.util.FileUtils2;
import com.yy.android.yyedu.widget.ICheckBoxListener;

import java.io.File;
import java.util.List;

class ClearCacheDialogListener implements ICheckBoxListener {
	final SettingClickListener owner;

	ClearCacheDialogListener(SettingClickListener settingClickListener) {
		this.owner = settingClickListener;
	}

	@Override
	public void onDialogSelect(int id) {
		switch (id) {
		case 2:
			List<File> files = owner.activity.findExpiredFiles();
			// The list is fetched again at selection time; a null or empty result only shows a
			// toast and deletes nothing.
			if (files == null || files.size() == 0) {
				Toast.makeText(owner.activity, "当前没有需要清理的作业",
						Toast.LENGTH_SHORT).show();
				return;
			}

			// 清除旧文件
			for (File file : files) {
				FileUtils2.deleteFile(file.getPath());
			}
			Toast.makeText(owner.activity, "清理作业缓存成功!", Toast.LENGTH_SHORT)
					.show();

			break;
		}
	}
}
