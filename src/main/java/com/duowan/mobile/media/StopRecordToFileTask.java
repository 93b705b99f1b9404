/*
 * Ends the test recording and queues ParseStartTask on the same handler thread; it does nothing
 * when no recording is active.
 */
package com.duowan.mobile.media;

import com.duowan.mobile.utils.YLog;

class StopRecordToFileTask implements Runnable{

	final CameraWrap cameraWrap;
	
	StopRecordToFileTask(CameraWrap cameraWrap) {
		this.cameraWrap = cameraWrap;
	}
	@Override
	public void run() {
		YLog.debug(this, "Stop Rec Task");
		if (cameraWrap.isRecording) {
			cameraWrap.mMediaRecorder.stop();  // stop the recording
			cameraWrap.releaseMediaRecorder(); // release the MediaRecorder object
			cameraWrap.isRecording = false;
			cameraWrap.mHandler.post(new ParseStartTask(cameraWrap));
		}
	}

}
