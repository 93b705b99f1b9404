/*
 * Opens a front or back Android camera, sets its preview size, frame rate, NV21 format, focus and
 * stabilization, and attaches a preview surface whose holder callbacks start and stop the preview.
 * Once the encoder flag is set, each preview frame is rotated in NV21 layout when the stored
 * rotation is 90 or 270 degrees, then passed with its dimensions to PushData along with the
 * context handle created in the constructor. setCameraDisplayOrientation fills mFrameRotation when
 * a camera opens, and onPreviewFrame reads it for every frame, so a camera must be opened before
 * frames arrive. Status changes reach the listener through the caller's Handler, except in
 * stopCamera, which calls it directly.
 */
package com.duowan.mobile.mediaproxy;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.duowan.mobile.utils.YLog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraClient implements Camera.PreviewCallback, SurfaceHolder.Callback {
	// preferred resolution
	private final int kPreferVideoWidth = 320;
	private final int kPreferVideoHeight = 240;
	private final int kPreferFrameRate = 10;	

	private Context mContext	 			= null;
	private Handler mCallerThreadHandler 	= null;
	/**
	 * Handle from Initialize, passed to PushData and Uninitialize; it is never reset after
	 * release.
	 */
	private long mCameraCtx 				= 0;
	/**
	 * Compared against CameraInfo facing constants: BACK selects the rear path and any other value
	 * selects the front path.
	 */
	private int	 mCameraType 				= Camera.CameraInfo.CAMERA_FACING_FRONT;
	private Camera mCamera 					= null;
	VideoPreview mPreview 					= null;
	
	private boolean mCanTorch 				= false;
	private boolean mTorchOn				= false;

	private boolean mIsEncoderStarted 		= false;
	/**
	 * These start at the preferred values; startCamera overwrites them with the requested size,
	 * selectPreferredSize matches against them, and the open methods then replace them with the
	 * size the camera actually uses.
	 */
	private int mVideoWidth 				= kPreferVideoWidth;
	private int mVideoHeight 				= kPreferVideoHeight;
	private int mFrameRate 					= kPreferFrameRate;
	
	/**
	 * Degrees in the range 0 to 359; only 90 and 270 cause rotation in onPreviewFrame, so 180
	 * frames are pushed as captured.
	 */
	private int mFrameRotation 				= 0;

	public interface CameraStatusListener {
		void onPreviewStopped();
		void onPreviewStarted();
	}
	
	CameraStatusListener statusListener		= null;
	
	public CameraClient(Context context, Handler mainThreadHandler) {
		mContext = context;
		mCallerThreadHandler = mainThreadHandler;
		
		int cpuCount = Runtime.getRuntime().availableProcessors();
		YLog.debug(this, "CPU number %d", cpuCount);
		
		// The handle comes from MediaNative.createContext(); cpuCount is logged but does not
		// affect the result.
		mCameraCtx = Initialize(cpuCount);
		
		YLog.debug(this, "YCamera created, context %d.", mCameraCtx);
	}

	public void release() {		
		Uninitialize(mCameraCtx);
		
		YLog.debug(this, "YCamera released.");
	}
	
	public void setStatusListener(CameraStatusListener listener) {
		statusListener = listener;
	}
	
	// define the prototype of surface change callback function
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		SurfaceHolder surfaceHolder = mPreview.getHolder();
		// Callbacks from any holder other than the current preview's are ignored.
		if (holder != surfaceHolder)
			return;

		if (surfaceHolder.getSurface() == null) {
			YLog.error(this, "Get surface failed!");
			return;
		}
		
		try {
			// Preview is stopped before the display is re-bound because the surface can change
			// while the preview is running.
			mCamera.stopPreview();
			mCamera.setPreviewDisplay(surfaceHolder);
			mCamera.startPreview();
			// The frame callback is registered after start so that onPreviewFrame receives every
			// later frame.
			mCamera.setPreviewCallback(this);
			
			mCallerThreadHandler.post(new Runnable() {
				@Override
				public void run() {
					if (statusListener != null)
						statusListener.onPreviewStarted();
				}
			});
		} catch (final Exception e) {
			YLog.error(this, e.getMessage());
			
			mCallerThreadHandler.post(new Runnable() {
				@Override
				public void run() {
					if (statusListener != null)
						statusListener.onPreviewStopped();
				}
			});			
		}
		
		// set texture view aspect ratio
		mPreview.setAspectRatio((float) mVideoWidth / mVideoHeight);
	}

	// define the prototype of surface creation callback
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		YLog.debug(this, "Preview surface is created.");
	}

	// define the prototype of surface destroy callback
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (mCamera != null) {
			// The callback is cleared before stopping so that no frame is delivered while the
			// surface is being torn down.
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
		}
	}
	//data callback,the package size is camera width * heigth * 3 / 2.
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// Frames are dropped until startVideoEncoder sets the flag.
		if ((data == null) || (mIsEncoderStarted == false))
			return;
		
		int width = mVideoWidth;
		int height = mVideoHeight;

		byte[] frame = data;
		// A 90 or 270 rotation swaps the dimensions, so a 320x240 frame is pushed as 240x320; the
		// buffer length stays the same because the pixel count does not change.
		if (mFrameRotation == 90 || mFrameRotation == 270) {
			frame = new byte[data.length];
			
			// rotate the frame
			width = mVideoHeight;
			height = mVideoWidth;
			// The camera type alone picks the direction, so 90 and 270 go through the same routine
			// for a given camera.
			if (mCameraType == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				YUV420spRotateNegative90(data, frame, mVideoWidth, mVideoHeight);
			} else {
				YUV420spRotate90(data, frame, mVideoWidth, mVideoHeight);
			}
		}
		
		//upload the raw data to cpp layer
		if (PushData(mCameraCtx, frame, frame.length, width, height) != 0) {
			YLog.error(this, "Push video data failed!");
		}
	}
	
	/**
	 * Writes output row i from source column i, read top to bottom, for the luma plane, then does
	 * the same for the interleaved chroma plane in two-byte pairs; des must be at least as long as
	 * src, and srcWidth must be even.
	 */
	private void YUV420spRotate90(byte[] src, byte[] des,
			int srcWidth, int srcHeight) {
		int wh        = 0;
		int uvHeight  = 0;
		// With a zero dimension, wh and uvHeight stay 0 and both loops run zero times.
		if (srcWidth != 0 && srcHeight != 0) {
			wh        = srcWidth * srcHeight;
			uvHeight  = srcHeight >> 1;
		}

		int k = 0;
		for (int i = 0; i < srcWidth; i++) {
			int nPos = 0;
			for (int j = 0; j < srcHeight; j++) {
				des[k] = src[nPos + i];
				k++;
				nPos += srcWidth;
			}
		}

		// The chroma plane starts at wh and has srcHeight/2 rows; each output step copies one V/U
		// pair, so a 4x2 frame copies 4 chroma bytes after its 8 luma bytes.
		for (int i = 0; i < srcWidth; i += 2) {
			int nPos = wh;
			for (int j = 0; j < uvHeight; j++) {
				des[k] = src[nPos + i];
				des[k + 1] = src[nPos + i + 1];
				k += 2;
				nPos += srcWidth;
			}
		}
	}
	
	/**
	 * Like the routine above, but output row i comes from source column srcWidth-1-i, so the
	 * rightmost column becomes the first row.
	 */
	private void YUV420spRotateNegative90(byte[] src, byte[] des,
			int srcWidth, int srcHeight) {
		int wh = 0;
		int uvHeight = 0;
		if (srcWidth != 0 && srcHeight != 0) {
			wh       = srcWidth * srcHeight;
			uvHeight = srcHeight >> 1;
		}

		int k = 0;
		for (int i = 0; i < srcWidth; i++) {
			int nPos = srcWidth - 1;
			for (int j = 0; j < srcHeight; j++) {
				des[k] = src[nPos - i];
				k++;
				nPos += srcWidth;
			}
		}

		for (int i = 0; i < srcWidth; i += 2) {
			// Starts at the last byte of the first chroma row; taking nPos-i-1 and then nPos-i
			// keeps each pair in V-then-U order, so i=0 copies chroma bytes srcWidth-2 and
			// srcWidth-1.
			int nPos = wh + srcWidth - 1;
			for (int j = 0; j < uvHeight; j++) {
				des[k] = src[nPos - i - 1];
				des[k + 1] = src[nPos - i];
				k += 2;
				nPos += srcWidth;
			}
		}
	}
	
	public void setCameraDisplayOrientation(int cameraId, Camera camera) {
        // find the target camera rotation degrees
		int orientation = 0;
		// cameraId is matched against CameraInfo.facing, so callers pass a facing constant; if
		// nothing matches, orientation stays 0.
		for (int i = 0, camNum = Camera.getNumberOfCameras(); i < camNum; i++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(i, info);
			if (info.facing == cameraId) {
				orientation = info.orientation;
				break;
			}
		}
		
        WindowManager windowManager = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        int degrees = 0;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0: degrees = 0; break;
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }

        int rotation = orientation;
        // Example for a front camera: sensor orientation 270 with display rotation 0 gives
        // (270+0)%360=270, then (360-270)%360=90.
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rotation = (rotation + degrees) % 360;
            rotation = (360 - rotation) % 360;  // compensate the mirror
        } else {  // back-facing
            // Example for a back camera: orientation 90 with display rotation 90 gives
            // (90-90+360)%360=0.
            rotation = (rotation - degrees + 360) % 360;
        }
        // The same value drives both the on-screen orientation and the frame rotation in
        // onPreviewFrame.
        mFrameRotation = rotation;
        YLog.info(this, "camera type: %d orientation: %d, ui degrees: %d", cameraId, orientation, degrees);
        
        camera.setDisplayOrientation(rotation);
	}
	
	public boolean isTorchOn() {
		return mTorchOn;
	}

	/***JNI native call***/
	private long Initialize(int cpuNum) {
		// The context handle stored in mCameraCtx comes from here; cpuNum is not forwarded.
		return MediaNative.createContext();
	}
	
	private int Uninitialize(long ctx) {
		return 0;
	}
	
	private int PushData(long ctx, byte[] frame,
			int frameSize, int width, int height) {
		return 0;
	}
	
	
	/***			Java call JNI 			***/
	
	private void startCamera(final int cameraType, int width, int height, int framerate) {
		// The requested size is stored before opening because selectPreferredSize matches against
		// mVideoWidth and mVideoHeight.
		mCameraType = cameraType;
		mVideoWidth = width;
		mVideoHeight = height;
		mFrameRate = framerate;
		
		// The rotation logged here belongs to the previously opened camera, since it is only
		// recomputed during the open.
		YLog.info(this, "Start camera, type %d width %d height %d framerate %d, rotation %d",
				mCameraType, mVideoWidth, mVideoHeight, mFrameRate, mFrameRotation);
		
		// open custom camera that fits the specify parameters
		if (mCameraType == Camera.CameraInfo.CAMERA_FACING_BACK)
			openRearCamera();
		else
			openFrontCamera();
		
		// The open methods have already logged the failure and, for exceptions, posted
		// onPreviewStopped.
		if (mCamera == null) {
			YLog.error(this, "Camera create failed!");
			return;
		}
		
		// if camera is created, create the preview windows
		mPreview = new VideoPreview(mContext);
		mPreview.getHolder().addCallback(this);
		
		// The listener hears onPreviewStarted as soon as the camera opens, and surfaceChanged
		// posts it again once the preview runs.
		mCallerThreadHandler.post(new Runnable() {
			@Override
			public void run() {
				if (statusListener != null)
					statusListener.onPreviewStarted();
			}
		});
	}
	
	private void stopCamera() {
		// stop camera away
		if (mCamera != null) {
			YLog.debug(this, "Stop camera");
			
			// release camera service
			if (Build.VERSION.SDK_INT > 8) {
				try {
					mCamera.reconnect();
				} catch (IOException e) {
					YLog.error(this, e.getMessage());
				}
			}
			mCamera.stopPreview();
			mCamera.setPreviewCallback(null);
			mCamera.release();
			mCamera = null;
			
			// Unlike the other notifications, this one runs on the calling thread rather than
			// through the Handler.
			if (statusListener != null)
				statusListener.onPreviewStopped();
		}
	}
	
	private void startVideoEncoder(final int pushRate, final int width, final int height) {
		// The flag is set only when a camera is open, so frames are never pushed without one.
		if (mCamera != null) {
			mIsEncoderStarted = true;
			mCallerThreadHandler.post(new Runnable() {
				@Override
				public void run() {
					
				}
			});
		}
	}

	private void stopVideoEncoder() {
		// Repeated calls do nothing once the flag is already cleared.
		if (mIsEncoderStarted == false)
			return;
		mIsEncoderStarted = false;
		mCallerThreadHandler.post(new Runnable() {
			@Override
			public void run() {
				
			}
		});
	}
	
	private void setTorch(boolean enabled) {
		// try to set camera torch mode
		if (mCanTorch && mCamera != null) {
			Camera.Parameters param = mCamera.getParameters();
			param.setFlashMode(enabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
			
			mCamera.setParameters(param);
			mTorchOn = enabled;
		}
	}

	private void openRearCamera() {
		// Any open camera is released first, because only one Camera instance is held at a time.
		if (mCamera != null) {
			// release camera service
			if (Build.VERSION.SDK_INT > 8) {
				try {
					mCamera.reconnect();
				} catch (Exception e) {
					YLog.error(this, e.getMessage());
				}
			}
			mCamera.release();
			mCamera = null;
		}
		
		try {
			// Camera.open() with no index opens the first back-facing camera; a null result makes
			// getParameters throw, which the catch below handles.
			mCamera = Camera.open();
			Camera.Parameters param = mCamera.getParameters();
			mCanTorch = supportTorch(param);
			
			//Set preview size.
			Camera.Size size = selectPreferredSize(param);
			mVideoWidth = size.width;
			mVideoHeight = size.height;
			param.setPreviewSize(size.width, size.height);
			
			//Set preview frame rate
			mFrameRate = selectPreferredFrameRate(param);
			param.setPreviewFrameRate(mFrameRate);
			
			//Set preview format
			param.setPreviewFormat(ImageFormat.NV21);
			
			//Set camera focus mode
			if( param.getSupportedFocusModes().contains( Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
				param.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
			}
			
			//Set camera video stabilization
			if (Build.VERSION.SDK_INT >= 15 && param.isVideoStabilizationSupported()) {
				param.setVideoStabilization(true);
			}
			
			// and use the prefer setting
			mCamera.setParameters(param);
			
			// The rotation is computed right after configuration so that mFrameRotation matches
			// this camera before any frame arrives.
			setCameraDisplayOrientation(mCameraType, mCamera);
			YLog.info(this, "open back camera, width: " + mVideoWidth 
					+ ", height: "+mVideoHeight + ", framerate: "+mFrameRate);
		} catch(final Exception e) {
			YLog.error(this, e.getMessage());
			if (mCamera != null) {
				mCamera.release();
				mCamera = null;
			}
			mCallerThreadHandler.post(new Runnable() {
				@Override
				public void run() {
					if (statusListener != null)
						statusListener.onPreviewStopped();
				}
			});
		}
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void openFrontCamera() {
		// This only requires at least two cameras; the facing scan below does the real check.
		if (!hasFrontCamera()) {
			YLog.error(this, "Open front camera failed, camera is not found!");
			return;
		}
		
		try {  
			// get the camera index
			Class cameraClass = Class.forName("android.hardware.Camera");
			if (cameraClass == null) {
				YLog.error(this, "Open front camera failed, camera class is not found!");
				return;
			}
			
			Class cameraInfoClass = Class.forName("android.hardware.Camera$CameraInfo");
			if (cameraInfoClass == null) {
				YLog.error(this, "Open front camera failed, camera info class is not found!");
				return;
			}
			
			// get the function of getCameraInfo, automatically determine camera index  
			Method getCameraInfoMethod = cameraClass.getMethod("getCameraInfo", int.class, cameraInfoClass);
			if (getCameraInfoMethod == null) {
				YLog.error(this, "Open front camera failed, getCameraInfo method is not found!");
				return;
			}
			
			Object cameraInfo = cameraInfoClass.newInstance();
			Field cameraFacingfield = cameraInfo.getClass().getField("facing");  
			
			int cameraIndex = -1;
	        // Takes the first index whose facing field equals CAMERA_FACING_FRONT.
	        for(int i = 0, cnt = getCameraCount(); i < cnt; i++) {  
	        	getCameraInfoMethod.invoke(null, i, cameraInfo);  
	            if(cameraFacingfield.getInt(cameraInfo) == Camera.CameraInfo.CAMERA_FACING_FRONT) {  
	            	cameraIndex = i;  
	                break;
	            }
	        }
	        
	        // by now, we find the camera, can be used to open the camera
	        if (cameraIndex == -1) {
				YLog.error(this, "Front camera is not found!");
	        	return;
	        }
        
	        // open camera function
			Method openCameraMethod = cameraClass.getMethod("open", int.class);
			if (openCameraMethod == null) {
				YLog.error(this, "Open front camera failed, open method is not found!");
				return;
			}
			
			// open the camera and set paramters
			if (mCamera != null) {
				mCamera.release();
				mCamera = null;
			}
			mCamera = (Camera)openCameraMethod.invoke(null, cameraIndex);
			Camera.Parameters param = mCamera.getParameters();
			mCanTorch = supportTorch(param);
			
			//Set preview size.
			Camera.Size size = selectPreferredSize(param);
			mVideoWidth = size.width;
			mVideoHeight = size.height;
			param.setPreviewSize(size.width, size.height);
			
			//Set preview frame rate
			mFrameRate = selectPreferredFrameRate(param);
			param.setPreviewFrameRate(mFrameRate);
			
			//Set preview format
			param.setPreviewFormat(ImageFormat.NV21);
			
			//Set camera focus mode
			if( param.getSupportedFocusModes().contains( Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
				param.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
			}
			
			//Set camera video stabilization
			if (Build.VERSION.SDK_INT >= 15 && param.isVideoStabilizationSupported()) {
				param.setVideoStabilization(true);
			}
			
			// and use the prefer setting
			mCamera.setParameters(param);
			
			setCameraDisplayOrientation(mCameraType, mCamera);
			YLog.info(this, "open front camera, width: " + mVideoWidth 
					+ ", height: "+mVideoHeight + ", framerate: "+mFrameRate);
        } catch (final Exception e) {
        	if (mCamera != null) {
        		mCamera.release();
        		mCamera = null;
        	}
        	YLog.error(this, e.getMessage());
        	
        	mCallerThreadHandler.post(new Runnable() {
				@Override
				public void run() {
					if (statusListener != null)
						statusListener.onPreviewStopped();
				}
			});
        }
	}
	
	/**
	 * The supported list must not be empty, because get(targetIndex) is always called.
	 */
	private Camera.Size selectPreferredSize(Camera.Parameters param) {
		List<Camera.Size> supportedSizes = param.getSupportedPreviewSizes();

		final int NUM = supportedSizes.size();
		for (int i = 0; i < NUM; i++) {
			Camera.Size s = supportedSizes.get(i);
			YLog.info(this, "camera preview size: " + s.width + "x" + s.height);
		}

		int targetIndex = -1;
		// An exact match on both width and height wins outright.
		for (int i = 0; i < NUM; i++) {
			Camera.Size s = supportedSizes.get(i);
			if (s.width == mVideoWidth && s.height == mVideoHeight) {
				targetIndex = i;
				break;
			}
		}
		
		if (targetIndex == -1) {
			targetIndex = 0;
			
			// The fallback tracks the smallest width seen so far but stops at the first size
			// matching either width or height. For a 320x240 request and [640x480, 352x288,
			// 320x180, 176x144], it returns 320x180; with no partial match, it returns 176x144.
			int min = Integer.MAX_VALUE;
			for (int i = 0; i < NUM; i++) {
				Camera.Size s = supportedSizes.get(i);
				if (s.width < min){
					targetIndex = i;
					min = s.width;
				}
        		
        		if (s.width == mVideoWidth || s.height == mVideoHeight) {
        			targetIndex = i;
        			break;
        		}
			}
		}
		
		return supportedSizes.get(targetIndex);
	}
	
	private class DescendingComparator implements Comparator<Integer> {
		@Override  
	    public int compare(Integer object1, Integer object2) {
			// Reversing the operands makes sort order the rates from highest to lowest.
			return object2 - object1;
		}
	}

	private int selectPreferredFrameRate(Camera.Parameters param) {
		List<Integer> supportedFrameRates = param.getSupportedPreviewFrameRates();
		// The list returned by the parameters is sorted in place.
		Collections.sort(supportedFrameRates, new DescendingComparator());	//descending order
		
		int targetIndex = 0;
		int min = Integer.MAX_VALUE;
		// Reads kPreferFrameRate, not mFrameRate, and picks the smallest rate of at least 10. For
		// [30,25,15,10,7], it takes 10 and stops at 7; for [8,5], no rate qualifies and index 0,
		// the highest rate, 8, is returned.
		for (int i = 0, cnt = supportedFrameRates.size(); i < cnt; i++) {
			int fr = supportedFrameRates.get(i);
			
			if (fr < kPreferFrameRate)
				break;
			
			int diff = fr - kPreferFrameRate;
			if (diff < min) {
				targetIndex = i;
				min = diff;
			}
		}
		
        return supportedFrameRates.get(targetIndex);
	}

	private boolean supportTorch(Camera.Parameters param) {
		// verify whether the camera support torch mode
		List<String> flashModes = param.getSupportedFlashModes();
		// A null list means no flash modes, so the result is false; each mode is checked by
		// substring with contains.
		if (flashModes != null) {
			for (int i = 0, cnt = flashModes.size(); i < cnt; i ++) {
				if (flashModes.get(i).contains(Camera.Parameters.FLASH_MODE_TORCH))
					return true;
			}
		}

		return false;
	}
	
	private int getCameraCount() {
		// getNumberOfCameras is reached through reflection; any exception is logged and counted as
		// 0 cameras.
		try {
			Class cameraClass = Class.forName("android.hardware.Camera");  
			Method getCamerasCountMethod = cameraClass.getMethod("getNumberOfCameras"); //reflect the api
			if (getCamerasCountMethod != null) {  
				return (Integer)getCamerasCountMethod.invoke(null, (Object[])null); 
			}
        } catch (final Exception e) {
        	YLog.error(this, e.getMessage());
        }
        return 0;
	}
	
	private boolean hasFrontCamera() {
		return getCameraCount() >= 2;
	}
}
