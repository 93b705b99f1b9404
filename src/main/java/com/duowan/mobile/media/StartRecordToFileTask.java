/*
 * Records a one-second test clip to the analysis file once the preview surface is ready, checking
 * again every second until it is.
 */
package com.duowan.mobile.media;

import com.duowan.mobile.utils.YLog;

class StartRecordToFileTask implements Runnable{
	final CameraWrap cameraWrap;
	private int width;
	private int height;
	private int frameRate;
	
	public StartRecordToFileTask(CameraWrap cameraWrap, int width, int height, int frameRate){
		this.cameraWrap = cameraWrap;
		this.width = width;
		this.height = height;
		this.frameRate = frameRate;
	}
	@Override
	public void run() {
		// The CameraPreview flags choose the branch: surface changed and camera started means
		// record; surface changed without a started camera means BAD_CAMERA; no surface change
		// means retry in 1 s.
		if (cameraWrap.mCameraPrevious.mOnSurfaceChanged && cameraWrap.mCameraPrevious.mCameraStarted) {
			if (cameraWrap.prepareVideoRecorder(width, height, frameRate, true)) {
				cameraWrap.isRecording = true;
				cameraWrap.mMediaRecorder.start();
				// After 1000 ms, StopRecordToFileTask stops the recording and queues
				// ParseStartTask.
				cameraWrap.mHandler.postDelayed(new StopRecordToFileTask(cameraWrap), 1000);
				YLog.debug(this, "Start REC to file");
			} else {
				YLog.debug(this, "preprareVideoRecorder Error");
				cameraWrap.releaseMediaRecorder();
			}
		} else if (cameraWrap.mCameraPrevious.mOnSurfaceChanged && !cameraWrap.mCameraPrevious.mCameraStarted) {
			YLog.debug(this, "Surface ready but camera not started, error");
			if (cameraWrap.mEventHandler != null) {
				cameraWrap.mEventHandler.onEvent(CameraWrap.BAD_CAMERA);
			}
		} else if (!cameraWrap.mCameraPrevious.mOnSurfaceChanged) {
			YLog.debug(this, "Surface not ready, wait 1s");
			cameraWrap.mHandler.postDelayed(new StartRecordToFileTask(cameraWrap, width, height, frameRate), 1000);
		}
	}
}
