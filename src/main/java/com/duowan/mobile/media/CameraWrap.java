/*
 * Holds one Android camera as a process-wide singleton and drives H.264 capture through
 * MediaRecorder, either to a file or to a local socket. startCamera opens the front or rear
 * camera. getPara runs on every open and sets VIDEO_WIDTH, VIDEO_HEIGHT, FRAME_RATE and mCanTorch.
 * Preview frames go to MyPrevCallback, which fills the snapshot and, while encoding is on, hands
 * frames to native code. Recording steps run as tasks on the private HandlerThread and share
 * package fields such as isRecording, mMediaRecorder and the sockets. Results reach the app as
 * onEvent codes.
 */
package com.duowan.mobile.media;

import android.annotation.SuppressLint;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.mobile.YYApp;
import com.duowan.mobile.utils.YLog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class CameraWrap {
	/**
	 * switchCamera treats index 0 as front and any other value as rear.
	 */
	public static final int REAR_CAMERA = 1;
	public static final int FRONT_CAMERA = 0;
	// Camera event
	public static final int PREVIEW_STARTED = 1;
	public static final int PREVIEW_STOPPED = 2;
	public static final int RECORD_READY = 3;
	public static final int REC_START = 5;
	public static final int REC_STOP = 6;
	/**
	 * Sent when the camera cannot be opened, socket recording cannot be prepared, or the surface
	 * is ready while the camera is not started.
	 */
	public final static int BAD_CAMERA = 7;

	/**
	 * Target for getPara's frame-rate choice; FRAME_RATE holds the supported rate it picks.
	 */
	private static final int EXPECT_FRAME_RATE = 10;
	/**
	 * ParseStartTask reads the same path, written there as its own literal.
	 */
	@SuppressLint("SdCardPath")
	private final static String ANALYSIS_FILE_PATH = "/sdcard/temp.mp4";
	
	//for videojni
	private int anchorNativePointer = 0;
    private Camera mCamera = null;
    CameraPreview mCameraPrevious = null;
    MediaRecorder mMediaRecorder =null;
    /**
     * Set by the start tasks once MediaRecorder starts and cleared by the stop tasks;
     * ReadSocketTask loops while it is true.
     */
    boolean isRecording = false; 
	private int mCurrentCam = REAR_CAMERA;
	private boolean mHasFrontCamera = false;
	private boolean mCanTorch = false;
	/**
	 * StartRecToSocketTask connects this pair: MediaRecorder writes into sender and ReadSocketTask
	 * reads from receiver.
	 */
	LocalSocket receiver, sender;
	LocalServerSocket lss;
	private HandlerThread mHandlerThread = null;
	/**
	 * Handler on mHandlerThread; tasks posted here run one after another on that single thread.
	 */
	Handler mHandler = null;

	private int h264HandlerNativePointer = 0;
	private int mAppId = 0;
	
	private int CPU_TYPE = 1;

	public int VIDEO_WIDTH = 320;
	public int VIDEO_HEIGHT = 240;
	private int FRAME_RATE = 10;

	CameraWrap$OnCameraEventHandler mEventHandler = null;
	/**
	 * A single reused object whose updated flag works as a latch, so MyPrevCallback stores one
	 * frame after each reset.
	 */
	CameraWrap$SnapshotInfo mSnapshotInfo = new CameraWrap$SnapshotInfo();

	private boolean mUseFrontFacingCamera = false;
	private CameraWrap$OnSurfaceCreatedHandler mSurfaceHandler = null;
	private MyPrevCallback mPrevCallback = new MyPrevCallback(this);
	
	/**
	 * While true, MyPrevCallback passes every preview frame to PushData.
	 */
	boolean mEncodeStarted = false;
	CameraWrap$UploadDataHandler mUploadDataHandler = new CameraWrap$UploadDataHandler(this);
	/**
	 * ReadSocketTask adds the bytes it reads to bitRate; CalcBitRateTask counts its ticks in count
	 * and divides bitRate by it.
	 */
	int bitRate = 0;
	int count = 0;
	CalcBitRateTask mCalcBitRateTask = new CalcBitRateTask(this);
	
	private static CameraWrap mCameraWrap = null;
	
	
	ReadSocketTask mReadSocketTask;
	boolean isAvailableSprintFFC = true;
	boolean useFront = true;
	
	private boolean mTorchMode = false;
	
	/**
	 * InitJNI runs first; the handler thread is then started so that mHandler gets a running
	 * looper.
	 */
	private CameraWrap() {
		InitJNI(this);
		YLog.debug(this, "CameraWrap created");
		mHandlerThread = new HandlerThread("CameraWrap HandlerThread");
		mHandlerThread.start();
		mHandler = new Handler(mHandlerThread.getLooper());
		CPU_TYPE = Runtime.getRuntime().availableProcessors();
		YLog.debug(this, "CPU number %d", CPU_TYPE);
	}

	public void setEventHandler(CameraWrap$OnCameraEventHandler eventHandler) {
		mEventHandler = eventHandler;
	}

	/**
	 * Returns the shared object, not a copy; updated tells whether data was filled since the last
	 * reset.
	 */
	public CameraWrap$SnapshotInfo getSnapshot() {
		mSnapshotInfo.width = VIDEO_WIDTH;
		mSnapshotInfo.height = VIDEO_HEIGHT;
		return mSnapshotInfo;
	}

	public boolean isTorchModeOn() {
		return mTorchMode;
	}

	/**
	 * Looks up getNumberOfCameras by reflection; two or more cameras count as true, and any
	 * exception yields false.
	 */
	public boolean hasFrontCamera() {
		boolean result;
		try {
			Method getNumberOfCameras = Camera.class.getMethod(
					"getNumberOfCameras", (Class[]) null);
			YLog.debug(this, "Got method");
			int num = (Integer) getNumberOfCameras.invoke(null, (Object[]) null);
			YLog.debug(this, "has %d camera", num);
			if (num >= 2) {
				result = true;
			} else {
				result = false;
			}
		} catch (Exception e) {
			YLog.debug(this, "Failed");
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	public static CameraWrap getCameraWrap() {
		if (mCameraWrap == null) {
			mCameraWrap = new CameraWrap();
		}
		return mCameraWrap;
	}

	public void useFrontFacingCamera(boolean use) {
		mUseFrontFacingCamera = use;
	}

	/**
	 * Quits the handler thread and drops mHandler, so tasks still queued on it never run.
	 */
	public void release() {
		DeinitJNI();
		mHandlerThread.quit();
		if (mHandler != null)
			mHandler = null;

		YLog.debug(this, "CameraWrap released");
	}
	
	public void setSurfaceHandler(CameraWrap$OnSurfaceCreatedHandler handler) {
		mSurfaceHandler = handler;
	}
	
	/**
	 * Opens the camera chosen by mUseFrontFacingCamera, then builds the preview from mCamera,
	 * which is null if the open failed.
	 */
	private void startCamera() {	
		YLog.debug(this, "Start camera");
	    if (!mUseFrontFacingCamera) {
	        openRearCamera();
	    } else {
	    	openFrontFacingCamera();
	    }
		mCameraPrevious = new CameraPreview(YYApp.gContext, mCamera, mEventHandler, this);
		if (mSurfaceHandler != null) {
			mSurfaceHandler.surfaceCreated(mCameraPrevious);
		}
	}

	/**
	 * On SDK 8 and above, reconnect is tried before the camera is stopped and released; event 2
	 * (PREVIEW_STOPPED) is sent even when no camera was open.
	 */
	private void stopCamera() {
		YLog.debug(this, "Stop Camera");
        if(mCamera != null){
        	if(Integer.parseInt(android.os.Build.VERSION.SDK)>=8){
        		try {
					mCamera.reconnect();
				} catch (IOException e) {
					e.printStackTrace();
				}
        	}
        	mCamera.stopPreview();
        	mCamera.release();
        	mCamera=null;
        }
        
		if (mEventHandler != null) {
			mEventHandler.onEvent(2);
		}
	}

	public void setPreviewCallback() {
		YLog.debug(this, "Set CamerPrev func");
		mCamera.setPreviewCallback(mPrevCallback);
	}

	/**
	 * Only sets flags: clearing updated lets the next frame become the snapshot, and
	 * mEncodeStarted starts PushData calls. REC_START is sent even when no camera is open.
	 */
	private void startVideoEncoder(int width, int height, int rate) {
		YLog.debug(this, "Start Video Encoder");
		if (mCamera != null) {
			mSnapshotInfo.updated = false;
			mEncodeStarted = true;
		} else {
			YLog.debug(this, "Camera empty");
		}
		
		if (mEventHandler != null) {
			mEventHandler.onEvent(REC_START);
		}
	}

	private void stopVideoEncoder() {
		YLog.debug(this, "Stop Video Encoder");
		mEncodeStarted = false;
		mSnapshotInfo.updated = false;
		
		if (mEventHandler != null) {
			mEventHandler.onEvent(REC_STOP);
		}
	}
	
	/**
	 * Has no effect unless a camera is open and getPara found torch support; mTorchMode changes
	 * only after setParameters succeeds.
	 */
	private void setTorch(boolean on) {
		if (mCamera != null && mCanTorch) {
			try {
				Camera.Parameters params = mCamera.getParameters();
				if (on)
					params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				else 
					params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				mCamera.setParameters(params);	
				mTorchMode = on;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Only records the choice, which takes effect the next time startCamera opens a camera.
	 */
	private boolean switchCamera(int index) {
		YLog.debug(this, "Switch Camera to %d", index);
		
		if (index == 0) {
			mUseFrontFacingCamera = true;
		} else {
			mUseFrontFacingCamera = false;
		}
		
		return true;
	}

	/**
	 * Needs an open camera. MediaRecorder's state rules set the order: unlock the camera, set the
	 * camera and the source, set the format before the file, size and encoder, then prepare. When
	 * toFile is false the output is sender's descriptor, so the sockets must already be connected.
	 * Returns false, with the recorder already released, if prepare throws.
	 */
	final boolean prepareVideoRecorder(int width, int height, int rate, boolean toFile){
		YLog.debug(this, "prepare VideoRecorder %d %d %d", width, height, rate);

    	if (mMediaRecorder == null) {
    		mMediaRecorder = new MediaRecorder();
    	} else {
    		mMediaRecorder.reset();
    	}

    	mCamera.unlock();
    	
    	// Set relevant MediaRecorder attributes

    	// Step 1: Connect camera to MediaRecorder. The camera needs to be unlocked 
    	// and ready for recording.
    	mMediaRecorder.setCamera(mCamera);

    	// Step 2: Set video source.
    	mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

    	// Step 3: Set output format and encoding.
    	mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
    	if (toFile) {
        	mMediaRecorder.setOutputFile(ANALYSIS_FILE_PATH);
    	} else {
        	mMediaRecorder.setOutputFile(sender.getFileDescriptor());
    	}
    	
    	mMediaRecorder.setVideoSize(width, height);
    	mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
    	mMediaRecorder.setVideoFrameRate(rate);

    	// Step 6: Prepare configured MediaRecorder
    	try {
    		mMediaRecorder.prepare();
    	} catch (IllegalStateException e) {
    		YLog.debug(this, "IllegalStateException preparing MediaRecorder: " + e.getMessage());
    		releaseMediaRecorder();
    		return false;
    	} catch (IOException e) {
    		YLog.debug(this, "IOException preparing MediaRecorder: " + e.getMessage());
    		releaseMediaRecorder();
    		return false;
    	}
    	
    	return true;
	}

	/**
	 * Nulls the field so the next prepare creates a new recorder; a second call does nothing.
	 */
	final void releaseMediaRecorder(){
    	if (mMediaRecorder != null) {
    		mMediaRecorder.reset();   // clear recorder configuration
    		mMediaRecorder.release(); // release the recorder object
    		mMediaRecorder = null;
    	}
	}
	
	private void checkForCamera() {
		try {
			Class.forName("android.hardware.HtcFrontFacingCamera");
			isAvailableSprintFFC=true;
        } catch (Exception e) {
            isAvailableSprintFFC=false;
        }
	}
	
	/**
	 * Releases any camera it already holds, trying reconnect first on SDK 8 and above, and then
	 * Camera.open opens the default back-facing camera.
	 */
	private void openRearCamera() {
    	YLog.debug(this, "getCameraInstance");
	    if (mCamera != null) {
	    	if(Integer.parseInt(android.os.Build.VERSION.SDK) >= 8){
	    		try {
					mCamera.reconnect();
				} catch (Exception e) {
					e.printStackTrace();
				}
	    	}
	    	mCamera.release();
	    	mCamera = null;
	    }
	    
	    try{
	    	mCamera = Camera.open();
	    	Camera.Parameters parameters = mCamera.getParameters();
	    	
	    	// getPara must run before setPreviewFrameRate, because it is what updates FRAME_RATE.
	    	Camera.Size size = getPara(parameters);
	    	mSnapshotInfo.dataWidth = size.width;
	    	mSnapshotInfo.dataHeight = size.height;
	    	parameters.setPreviewSize(size.width, size.height);
	    	parameters.setPreviewFrameRate(FRAME_RATE);
	    	parameters.setPreviewFormat(ImageFormat.NV21);
	    	mCamera.setParameters(parameters);    	
	    } catch(Exception e){
	    	e.printStackTrace();
	    	if (mEventHandler != null) {
	    		mEventHandler.onEvent(BAD_CAMERA);
    		}
	    }
    }
	
	/**
	 * Uses reflection to find the camera count, CameraInfo and open(int). It opens a camera whose
	 * facing is 1, the front-facing value, and configures it the same way as the rear path.
	 */
	@SuppressWarnings({ "rawtypes" })
	private void openFrontFacingCamera() {
	    int cameraCount = 0;
	    try {
	    	Class cameraClass = Class.forName("android.hardware.Camera");
	    	
	    	Method getNumberOfCameras = cameraClass.getMethod("getNumberOfCameras");
	    	if (null != getNumberOfCameras) {
	    		cameraCount = (Integer) getNumberOfCameras.invoke(null, (Object[]) null);
	    	}
	    	
	    	Class cameraInfoClass = Class.forName("android.hardware.Camera$CameraInfo");
	    	if (null != cameraInfoClass)
	    	{
	    		Object cInfo = cameraInfoClass.newInstance();
	    		Field facing = null;
	    		if (null != cInfo) {
	    			facing = cInfo.getClass().getField("facing");
	    		}
	    
	    		Method getCameraInfo = cameraClass.getMethod("getCameraInfo", int.class, cameraInfoClass);
	    		if ((null != getCameraInfo) && (null != cameraInfoClass) && (null != facing)) {
	    			for (int i = 0; i < cameraCount; i++) {
	    				getCameraInfo.invoke(null, i, cInfo);
	    				if(facing.getInt(cInfo)== 1){ //FRONT
							try
							{
						        Method method = cameraClass.getMethod("open", int.class);
						        if (null != method) {
						            	mCamera = (Camera) method.invoke(null, i);
						            	Camera.Parameters parameters = mCamera.getParameters();
								    	
								    	Camera.Size size = getPara(parameters);
								    	mSnapshotInfo.dataWidth = size.width;
								    	mSnapshotInfo.dataHeight = size.height;
								    	parameters.setPreviewSize(size.width, size.height);
								    	parameters.setPreviewFrameRate(FRAME_RATE);
								    	parameters.setPreviewFormat(ImageFormat.NV21);
								    	mCamera.setParameters(parameters);    
						        }
							}
					   		catch (RuntimeException e) {
					   			YLog.debug(this, "Camera failed to open: " + e.getLocalizedMessage());
					   		}
	    		        }
	    			}
	    		}
	    	}
	    }
	    catch (ClassNotFoundException e) {
	    	YLog.debug(this, "ClassNotFoundException" + e.getLocalizedMessage());
	    }
	    catch (NoSuchMethodException e) {
	    	YLog.debug(this, "NoSuchMethodException" + e.getLocalizedMessage());
	    }
	    catch (NoSuchFieldException e) {
	    	YLog.debug(this, "NoSuchFieldException" + e.getLocalizedMessage());
	    }
	    catch (IllegalAccessException e) {
	    	YLog.debug(this, "IllegalAccessException" + e.getLocalizedMessage());
	    }
	    catch (InvocationTargetException e) {
	    	YLog.debug(this, "InvocationTargetException" + e.getLocalizedMessage());
	    }
	    catch (InstantiationException e) {
	    	YLog.debug(this, "InstantiationException" + e.getLocalizedMessage());
	    }
	    catch (SecurityException e) {
	    	YLog.debug(this, "SecurityException" + e.getLocalizedMessage());
	    }
	    
		if (mCamera == null) { // default to use back facing camera
			YLog.debug(this, "Open Front Camera fail, fallback to open rear camera");
			openRearCamera();
		}
	}
	
	
	/**
	 * Besides returning the chosen preview size, it writes VIDEO_WIDTH, VIDEO_HEIGHT, FRAME_RATE
	 * and mCanTorch.
	 */
	private Camera.Size getPara(Camera.Parameters mParameters){
		int size = Integer.MAX_VALUE;
		int idx = 0;
		Camera.Size sel = null;
		List<Camera.Size>list = mParameters.getSupportedPreviewSizes();
		YLog.debug(this, ">>Supported Previous Size");		
		boolean foundTarget = false;
		// Example: sizes 640x480, 176x144 and 320x240 give 320x240; without 320x240, the first
		// size with the smallest width, 176x144, is used.
		for(int i=0; i < list.size(); i ++) {
			// remember the smallest width as a fallback
			if (list.get(i).width < size) {
				size = list.get(i).width;
				idx = i;
			}
			
			if (list.get(i).width == 320 && list.get(i).height == 240) {
				sel = list.get(i);
				foundTarget = true;
			}
		}
		// An empty size list makes this get throw, and the calling open method catches it.
		if (!foundTarget) {
			sel = list.get(idx);
		}
		
		List<Integer>list2 = mParameters.getSupportedPreviewFormats();
		for (int i = 0; i<list2.size(); i++) {
		}
		
		List<Integer>list3 = mParameters.getSupportedPreviewFrameRates();
		
		// pick the lowest supported frame rate not below the expected one
		int rate = Integer.MAX_VALUE;
		// Example: rates 7, 15 and 30 give 15; if no rate reaches 10, idx stays 0 and the first
		// listed rate is used.
		idx = 0;
		for (int i = 0; i < list3.size(); i++) {
			int r = list3.get(i);
			if (r >= EXPECT_FRAME_RATE) {
				int tmp = r - EXPECT_FRAME_RATE; 
				if (tmp < rate) {
					rate = tmp;
					idx = i;
				}
			}
		}
		
		FRAME_RATE = list3.get(idx);
		YLog.debug(this, "Find Target FrameRate %d", FRAME_RATE);
		
		// getSupportedFlashModes returns null when flash is unsupported; the catch then leaves
		// mCanTorch false.
		List<String>list4 = mParameters.getSupportedFlashModes();
		try {
			mCanTorch = false;
			for (int i = 0; i < list4.size(); i++) {
				if ((list4.get(i)).contains(new StringBuffer("torch"))) {
					YLog.debug(this, "Support TorchMode");
					mCanTorch = true;
					break;
				}
			}
		} catch (Exception e) {
			
		}
		
		VIDEO_WIDTH = sel.width;
		VIDEO_HEIGHT = sel.height;
		
		YLog.debug(this, "width %d height %d", VIDEO_WIDTH, VIDEO_HEIGHT);
		return sel;
	}

	private native void DeinitJNI();
	private native void InitJNI(Object o);
	final native void PushData(byte[] data, int size, int width, int height);
	
	final native int CreateH264ParseHandle();
	final native int ParseH264Data(byte[] data, int size);
	final native int GetH264Param();
	final native int DestoryH264ParseHandle();
}
