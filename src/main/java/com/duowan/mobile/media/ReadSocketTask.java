/*
 * A thread that drains the encoder's local socket while recording. It passes each chunk to the
 * data handler and adds its length to the byte total that CalcBitRateTask averages.
 */
package com.duowan.mobile.media;

import com.duowan.mobile.utils.YLog;

import java.io.IOException;
import java.io.InputStream;

class ReadSocketTask extends Thread {
	final CameraWrap cameraWrap;
	private CameraWrap$RecDataHandler dataHandler = null;
	private InputStream fis = null;

	public ReadSocketTask(CameraWrap cameraWrap, CameraWrap$RecDataHandler handler) {
		super();
		this.cameraWrap = cameraWrap;
		dataHandler = handler;
	}

	@Override
	public void run() {
		YLog.debug(this, "ReadSocketThread run");
		try {
			fis = cameraWrap.receiver.getInputStream();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Stops when isRecording is cleared, the stream ends with -1, or a read throws; the flag
		// is checked only after the current read returns.
		while (cameraWrap.isRecording) {
			// Receive from internal socket
			try {
				// A new array for each read, so a handler that keeps temp does not see it
				// overwritten.
				byte[] temp = new byte[cameraWrap.receiver.getReceiveBufferSize()];	
				int DataLength = fis.read(temp);
				if (DataLength < 0) {
					break;
				}
				if (dataHandler != null && DataLength != 0) {
					dataHandler.onData(temp, DataLength);
				}
				cameraWrap.bitRate += DataLength;
			} catch (IOException e) {
				e.printStackTrace();
				break;
			}	    
		}
		YLog.debug(this, "ReadingThread quit");
	}
}
