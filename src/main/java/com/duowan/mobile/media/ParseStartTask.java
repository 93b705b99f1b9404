/*
 * Runs after the one-second test recording to file. It creates a native H.264 parse handle, feeds
 * the recorded file into it in 1024-byte chunks, reads the parameters, destroys the handle and
 * sends RECORD_READY.
 */
package com.duowan.mobile.media;

import com.duowan.mobile.utils.YLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

class ParseStartTask implements Runnable{

	
	final CameraWrap cameraWrap;
	ParseStartTask(CameraWrap cameraWrap) {
		this.cameraWrap = cameraWrap;
	}
	@Override
	public void run() {
		YLog.debug(this, "ParseStart Task run");
		cameraWrap.CreateH264ParseHandle();
		File file = new File("/sdcard/temp.mp4");
		try {
			InputStream is = new FileInputStream(file);
			byte[] buffer = new byte[1024];
			int size = -1;
			
			while( (size = is.read(buffer)) != -1) {
				// Only the first size bytes of buffer are fresh, which matters on the last,
				// shorter read.
				cameraWrap.ParseH264Data(buffer, size);
			}
			
			is.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// On a read failure the handle is still destroyed, but RECORD_READY is not sent.
			cameraWrap.DestoryH264ParseHandle();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			cameraWrap.DestoryH264ParseHandle();
			return;
		}
		 
		cameraWrap.GetH264Param();
		cameraWrap.DestoryH264ParseHandle();
		if (cameraWrap.mEventHandler != null)
			cameraWrap.mEventHandler.onEvent(CameraWrap.RECORD_READY);
		
		YLog.debug(this, "ParseTask done");
		
	}

}
