/*
 * Logs, once a second, the bytes received so far divided by the number of ticks, then reschedules
 * itself on CameraWrap's handler.
 */
package com.duowan.mobile.media;

import com.duowan.mobile.utils.YLog;

class CalcBitRateTask implements Runnable{
	final CameraWrap cameraWrap;
	
	CalcBitRateTask(CameraWrap cameraWrap) {
		this.cameraWrap = cameraWrap;
	}
	@Override
	public void run() {
		cameraWrap.count++;
		YLog.debug(this, "bitRate %d", cameraWrap.bitRate/cameraWrap.count);
		
		cameraWrap.mHandler.postDelayed(cameraWrap.mCalcBitRateTask, 1000);
	}
}
