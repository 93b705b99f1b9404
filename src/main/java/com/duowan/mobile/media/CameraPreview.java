/*
 * A camera preview surface that keeps its measured size at a set aspect ratio. The view registers
 * itself as its own holder's callback. Each surface change stops the preview, rebinds the holder,
 * restarts it, notifies the event handler and asks the camera wrapper for preview frames. It then
 * takes the ratio from the wrapper's video width and height, which triggers a re-layout through
 * onMeasure. Destroying the surface only stops the preview.
 */
package com.duowan.mobile.media;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.duowan.mobile.utils.YLog;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private Camera mCamera;
    private Context mContext;
    private SurfaceHolder mHolder;
    /**
     * Set true only after startPreview returns, and set false if any step of the restart throws;
     * surfaceDestroyed does not reset it.
     */
    public boolean mCameraStarted = false;
    public boolean mOnSurfaceChanged = false;
    private CameraWrap$OnCameraEventHandler mEventHandler = null;
    private CameraWrap mCameraInst=null;
    public CameraPreview(Context context, Camera camera, CameraWrap$OnCameraEventHandler eventHandler,CameraWrap cameraInst) {
        super(context);
        YLog.debug(this,"CameraPreview create");
        mCamera = camera;
        mContext = context;
        mHolder = getHolder();
        mHolder.addCallback(this);
        // Push buffers were required for camera preview on older Android versions; newer versions
        // ignore the type and set it automatically.
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mEventHandler = eventHandler;
        mCameraInst = cameraInst;
        YLog.debug(this,"CamearaPreview create done");
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        YLog.debug(this,"SurfaceChanged");
        // A mismatch is only logged: the rest of the method keeps using mHolder, not the holder
        // passed in.
        if (mHolder != holder) {
            YLog.debug(this,"Not the same holder");
        }
        if (mHolder.getSurface() == null) {
            YLog.debug(this,"Get surface failed");
            return;
        }

        // stop preview before making changes
        try {
            // Any failure here is swallowed, so the restart below still runs even if stopping
            // failed.
            mCamera.stopPreview();
        } catch (Exception e){
           YLog.debug(this,"1");
        }

        // start preview with new settings
        try {
            if(mHolder!=null){
                mCamera.setPreviewDisplay(mHolder);
                mCamera.startPreview();
                mCameraStarted = true;
                if (mEventHandler != null) {
                    // camera started
                    mEventHandler.onEvent(1);
                }
                // set preview frame callback function
                mCameraInst.setPreviewCallback();
            }else{
                YLog.debug(this,"mHolder is null");
            }
        } catch (Exception e){
            // The aspect ratio is still applied after a failed restart, so the layout updates
            // either way.
            mCameraStarted = false;
            e.printStackTrace();
            if (mEventHandler != null) {
                // native error
                mEventHandler.onEvent(7);
            }
        }
         //Re-adjust view bounds to fit the aspect ratio
         setAspectRatio(mCameraInst.VIDEO_WIDTH, mCameraInst.VIDEO_HEIGHT);
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        YLog.debug(this,"SurfaceDestoryed");
        YLog.debug(this,"Destory Done");

        // Only the preview is stopped; the camera object is not released here.
        if (mCamera!= null){
            mCamera.stopPreview();
        }
    }

    public void surfaceCreated( SurfaceHolder holder )
    {
        YLog.debug(this,"surface created");
    }
    public void setAspectRatio(int width, int height) {
        // Float division, so 640 by 480 gives a ratio of about 1.3333 rather than the integer 1.
        setAspectRatio((float)width / height);
    }

    public void setAspectRatio(float ratio) {
        // Exact float comparison: layout and redraw are requested only when the ratio really
        // changes, so repeated surface changes with the same video size cost nothing.
        if (mAspectRatio != ratio) {
            mAspectRatio = ratio;
            requestLayout();
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        YLog.debug(this,"onMeasure");
        // mAspectRatio starts at 0, which equals DONT_CARE, so the view measures normally until a
        // ratio is set.
        if (mAspectRatio != DONT_CARE) {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            int h = MeasureSpec.getSize(heightMeasureSpec);
            float ratio = 0.0f;
            // One side is enlarged, never shrunk, to match the ratio, and the spec mode is
            // ignored. Example: w=1080, h=1920 gives 0.5625, below 1.3333, so w becomes about 2560
            // while h stays 1920.
            if (w > 0 && h > 0 && (ratio = (float)w / (float)h) > 0.0f) {
                if (ratio > mAspectRatio) {
                    h = (int) (w / mAspectRatio);
                } else if (ratio < mAspectRatio) {
                    w = (int) (h * mAspectRatio);
                }
                Log.i("VideoPreview", "ar " + mAspectRatio + " setting size: " + w + 'x' + h);
                setMeasuredDimension(w, h);
                return;
            }
        }
        // Reached when either spec size is 0 or no ratio is set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * A ratio of 0 means no ratio is enforced.
     */
    public static float DONT_CARE = 0.0f;

    private float mAspectRatio;
}
