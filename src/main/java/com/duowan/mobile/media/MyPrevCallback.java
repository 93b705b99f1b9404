/*
 * Receives each camera preview frame, stores one frame in CameraWrap's snapshot after each reset
 * of its updated flag, and forwards every frame to native code while encoding is on.
 */
package com.duowan.mobile.media;

import android.hardware.Camera;

import com.duowan.mobile.utils.YLog;

class MyPrevCallback implements Camera.PreviewCallback {

	final CameraWrap cameraWrap;
	
	MyPrevCallback(CameraWrap cameraWrap) {
		this.cameraWrap = cameraWrap;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (data == null) {
			YLog.debug(this, "Empty preview frame data");
		} else {
			if (!cameraWrap.mSnapshotInfo.updated) {
				cameraWrap.mSnapshotInfo.data = data;
				cameraWrap.mSnapshotInfo.updated = true;
			}
			
			if (cameraWrap.mEncodeStarted) {
				cameraWrap.PushData(data, data.length, cameraWrap.VIDEO_WIDTH, cameraWrap.VIDEO_HEIGHT);
			}
		}
	}

}
