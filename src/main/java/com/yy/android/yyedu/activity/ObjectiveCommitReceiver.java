/*
 * Handles commit-state broadcasts for objective items, acting only on the commit-state action for
 * the item shown and only once the commit is done. A failed commit reopens the item in editable
 * mode and finishes this instance. A successful one completes and dismisses the upload dialog, if
 * present, and then finishes.
 */
package com.yy.android.yyedu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class ObjectiveCommitReceiver extends BroadcastReceiver {
	final ObjectivelyItemActivity activity;
	
	ObjectiveCommitReceiver(ObjectivelyItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Bundle bundle = intent.getExtras();
		if ("com.yy.android.yyedu.commitItemState.broadcastaction".equals(action)) {
			boolean isDone = bundle.getBoolean("isDone");
			boolean isFail = bundle.getBoolean("isFail");
			long itemId = bundle.getLong("itemId");
			// Broadcasts for other item ids are ignored, so each open item screen reacts only to
			// its own item.
			if(activity.itemDetail.getItemId() == itemId) {
				if(isDone) {
					if(isFail){
						// 提交失败
						ObjectivelyItemActivity.editable = true;
						ObjectivelyItemActivity.launch(activity,
										activity.itemDetail, activity.itemType,
										ObjectivelyItemActivity.editable,
										activity.state,
										ObjectivelyItemActivity.courseId,
										activity.fid);
								activity.finish();
					}else{
						// 提交成功
						if(activity.questionFragment!=null && activity.questionFragment.uploadDialog != null){
							activity.questionFragment.uploadDialog.setProgress(100);
							activity.questionFragment.uploadDialog.setButtonA("完成");
							activity.questionFragment.uploadDialog.dismiss();
						}
						activity.finish();
					}
				} 
			}
			
		}
	}
	
}
