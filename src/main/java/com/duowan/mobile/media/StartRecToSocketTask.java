/*
 * Creates a local socket pair named VideoCamera, points MediaRecorder at its sending end, starts
 * recording, and starts ReadSocketTask on the receiving end.
 */
package com.duowan.mobile.media;

import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import com.duowan.mobile.utils.YLog;

import java.io.IOException;

class StartRecToSocketTask implements Runnable{
	final CameraWrap cameraWrap;
	private int width;
	private int height;
	private int frameRate;
	
	public StartRecToSocketTask(CameraWrap cameraWrap, int width, int height, int frameRate){
		this.cameraWrap = cameraWrap;
		this.width = width;
		this.height = height;
		this.frameRate = frameRate;
	}
	@Override
	public void run() {
		cameraWrap.receiver = new LocalSocket();
		try {
			// The server must exist before receiver connects; accept then returns the sender end.
			// Each side's buffers are set to 500000 bytes.
			cameraWrap.lss = new LocalServerSocket("VideoCamera");
			cameraWrap.receiver.connect(new LocalSocketAddress("VideoCamera"));
			cameraWrap.receiver.setReceiveBufferSize(500000);
			cameraWrap.receiver.setSendBufferSize(500000);		   
			cameraWrap.sender = cameraWrap.lss.accept();
			cameraWrap.sender.setReceiveBufferSize(500000);
			cameraWrap.sender.setSendBufferSize(500000);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (cameraWrap.prepareVideoRecorder(width, height, frameRate, false)) {
			// Must be true before the reader thread starts, or its loop exits at once.
			cameraWrap.isRecording = true;
			cameraWrap.mMediaRecorder.start();
			cameraWrap.mReadSocketTask = new ReadSocketTask(cameraWrap, cameraWrap.mUploadDataHandler);
			cameraWrap.mReadSocketTask.start();
			
			YLog.debug(this, "REC Start");
		} else {
			YLog.debug(this, "preprareVideoRecorder Error");
			// On failure the recorder is released and BAD_CAMERA goes to the event handler.
			cameraWrap.releaseMediaRecorder();
			if (cameraWrap.mEventHandler != null) {
				cameraWrap.mEventHandler.onEvent(CameraWrap.BAD_CAMERA);
			}
		}
	}
}
