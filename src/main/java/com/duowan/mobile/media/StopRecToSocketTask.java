/*
 * Stops socket recording when it is active, clears isRecording and closes the server, receiver and
 * sender sockets.
 */
package com.duowan.mobile.media;

import com.duowan.mobile.utils.YLog;

class StopRecToSocketTask implements Runnable{

	final CameraWrap cameraWrap;
	
	StopRecToSocketTask(CameraWrap cameraWrap) {
		this.cameraWrap = cameraWrap;
	}
	@Override
	public void run() {
		YLog.debug(this, "Stop Rec Task");
		if (cameraWrap.isRecording) {
			cameraWrap.mMediaRecorder.stop();  // stop the recording
			cameraWrap.releaseMediaRecorder(); // release the MediaRecorder object
		}
		// Cleared so that ReadSocketTask's loop ends after its current read.
		cameraWrap.isRecording = false;
		
		// Each close has its own try, so one failure does not skip the others.
		try {
			cameraWrap.lss.close();
		} catch (Exception e) {
			YLog.debug(this, "Stop Rec Task failed: " + e.getMessage());
		}
		try {
			cameraWrap.receiver.close();
		} catch (Exception e) {
			YLog.debug(this, "Stop Rec Task failed: " + e.getMessage());
		}
		try {
			cameraWrap.sender.close();
		} catch (Exception e) {
			YLog.debug(this, "Stop Rec Task failed: " + e.getMessage());
		}
		
		YLog.debug(this, "Stop Rec Task done");
	}

}
