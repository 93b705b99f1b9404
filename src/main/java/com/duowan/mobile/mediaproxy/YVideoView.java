/*
 * Renders one video stream onto a SurfaceView along one of two paths: hardware H.264 decoding
 * through an H264DecRender bound to this view, or a software path where a direct ByteBuffer is
 * copied into a Bitmap and painted by drawCanvas. The surface callbacks drive the isSurfaceOK flag
 * that h264Init waits on, and they re-create or release the decoder as the surface comes and goes.
 * Whenever the picture size or the view's expected size changes, a runnable is posted that asks
 * the parent YVideoViewLayout to recompute this view's size and margins. Most methods that reach
 * the media context first check MediaVideoImp.isLibraryLoaded and give up with false or nothing
 * when it is not loaded.
 */
package com.duowan.mobile.mediaproxy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewParent;

import com.media.channel.MediaSetup;
import com.media.channel.MediaVideoImp;
import com.duowan.mobile.media.H264DecRender;
import com.duowan.mobile.utils.YLog;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class YVideoView extends SurfaceView implements SurfaceHolder.Callback, YSpVideoView {
	/**
	 * Surface state codes handed to SetSurfaceState from the surface callbacks.
	 */
	private static final int kSurfaceCreated = 0;
	private static final int kSurfaceDestroyed = 1;
	
	/**
	 * Codes that setScaleMode(ScaleMode) maps the enum onto before calling setScaleMode(int).
	 */
	public static final int kScaleModeFillParent = 0;
	public static final int kScaleModeAspectFit = 1;
	public static final int kScaleModeClipToBounds = 2;
	
	/**
	 * Rotation codes in quarter turns, passed through setRotateAngle.
	 */
	public static final int kRotateAngle0 = 0;
	public static final int kRotateAngle90 = 1;
	public static final int kRotateAngle180 = 2;
	public static final int kRotateAngle270 = 3;

	/**
	 * Handle from CreateView that every native-facing helper receives; it is reset to 0 by release
	 * and stays 0 when the library is not loaded.
	 */
	private long context = 0;
	private int bgColor = 0;
	/**
	 * drawBmp and bmpByteBuffer form the software draw path: createByteBuffer allocates them,
	 * drawCanvas copies one into the other, and both are dropped together.
	 */
	private Bitmap drawBmp = null;
	private ByteBuffer bmpByteBuffer = null;
	/**
	 * Decoded picture size, set by OnPicSizeChanged and createByteBuffer and read by PushFrame and
	 * YVideoViewLayout.adjustSize.
	 */
	protected int picWidth = 0;
	protected int picHeight = 0;
	/**
	 * Written by YVideoViewLayout.adjustSize for AspectFit and ClipToBounds only;
	 * getVideoScreenshot returns null while either is 0.
	 */
	protected int screenshotWidth = 0;
	protected int screenshotHeight = 0;
	ScaleMode mScaleMode = ScaleMode.AspectFit;
	PlayNotify playNotify;
	
	/**
	 * Set by h264Init and not cleared anywhere in this class, so after the surface is re-created
	 * surfaceCreated rebuilds the decoder at the last picture size.
	 */
	AtomicBoolean usingHwDecode = new AtomicBoolean(false);
	/**
	 * True between surfaceCreated and surfaceDestroyed; h264Init refuses to start without it.
	 */
	AtomicBoolean isSurfaceOK = new AtomicBoolean(false);
	H264DecRender h264Player;
	
	public YVideoView(Context context) {
		super(context);
		// The one-argument and AttributeSet constructors both pass bSync as true.
		init(context, true);
	}
	
	public YVideoView(Context context, boolean bSync) {
		super(context);
		init(context, bSync);
	}
	
	public YVideoView(Context context, AttributeSet attrs){
		super(context, attrs);
		init(context, true);
	}
	
	public boolean IsUsingHwDecode() {
		return usingHwDecode.get();
	}
	
	public int h264ReInit(){
		return h264Init(picWidth, picHeight);
	}
	
	/**
	 * If the surface is not ready, blocks the calling thread once for one second and checks again,
	 * returning -1 if it is still missing. An existing decoder is reset to the new size rather
	 * than rebuilt; OnPicSizeChanged then posts a relayout only when the size really changed.
	 */
	public int h264Init(int width, int height){
		if(!isSurfaceOK.get()){
			try{
				Thread.sleep(1000);
			}catch (Exception e){
				YLog.error(this, e);
			}
		}
		
		if(!isSurfaceOK.get()){
			YLog.error(this, "[call] surface is not OK");
			return -1;
		}
		
		usingHwDecode.set(true);
		if(h264Player == null){
			h264Player = new H264DecRender(this, width, height, getContext().getFilesDir().getAbsolutePath());
		}else{
			h264Player.reset(width, height);
		}
		OnPicSizeChanged(width, height);
		return 0;
	}
	
	/**
	 * Returns true when no decoder exists yet.
	 */
	public boolean IsNeedConfig() {
		if(h264Player != null){
			return h264Player.IsNeedConfig();
		}
		return true;
	}
	
	public void ConfigDone() {
		if(h264Player != null){
			h264Player.ConfigDone();
		}
	}
	
	/**
	 * Works out the size this view should have in its parent for the current scale mode and posts
	 * a relayout when the actual size differs, then hands the frame to the decoder (-1 without
	 * one). Example: a 1280x720 picture (ratio 1.78) in a 1080x1920 layout (0.5625) under
	 * AspectFit gives lh = 1080/1.78 = 607 with lw staying 1080, so a view currently 1080x1920
	 * triggers reArrangeViews.
	 */
	public long PushFrame(byte[] data, long dataLen, boolean aVideoKeyFrame){
		if(getParent() instanceof YVideoViewLayout){
			// check video size
			YVideoViewLayout yl = (YVideoViewLayout) getParent();
			int lw = yl.getWidth();
			int lh = yl.getHeight();
			
			// Double division does not throw: a zero picHeight yields Infinity, or NaN when both
			// sizes are 0, which makes both ratio comparisons false.
			double picRatio = picWidth*1.0/(picHeight*1.0);
			double viewRatio = lw*1.0/(lh*1.0);
			
			if(ScaleMode.AspectFit == mScaleMode){
				if(picRatio > viewRatio){
					lh = (int)(lw/picRatio);
				}else{
					lw = (int)(picRatio*lh);
				}
			}else if(ScaleMode.ClipToBounds == mScaleMode){
				if(picRatio > viewRatio){
					lw = (int)(picRatio*lh);
				}else{
					lh = (int)(lw/picRatio);
				}
			}

			// Under FillParent, lw and lh stay at the layout's own size.
			int currentW = getWidth();
			int currentH = getHeight();
			if( lh != currentH || lw != currentW ) {
				// The layout change is deferred to the view's message queue instead of being made
				// inside this call.
				post(new Runnable() {
					
					@Override
					public void run() {
						if(getParent() instanceof YVideoViewLayout){
							YVideoViewLayout yl = (YVideoViewLayout) getParent();
							yl.reArrangeViews();
						}
					}
				});
			}
		}
		return h264Player==null?-1:h264Player.PushFrame(data, dataLen, aVideoKeyFrame);
	}
	
	/**
	 * A second call finds h264Player null and does nothing; the result is always 0.
	 */
	public int h264Release() {
	    if(h264Player != null) {
	    	h264Player.release();
	    	h264Player = null;
	    }
	    
		return 0;
	}
	
	public static boolean IsH264Available() {
		return H264DecRender.IsAvailable();
	}
	
	/**
	 * Only a real size change is stored and triggers a relayout; the parent is checked inside the
	 * posted runnable, so a view not yet attached just records the size.
	 */
	public void OnPicSizeChanged(int picWidth, int picHeight) {
		if(this.picWidth != picWidth || this.picHeight != picHeight) {
			this.picWidth = picWidth;
			this.picHeight = picHeight;
			post(new Runnable() {

				@Override
				public void run() {
					ViewParent vl = getParent();
					if(vl instanceof YVideoViewLayout) {
						YVideoViewLayout yl = (YVideoViewLayout)vl;
						yl.reArrangeViews();
					}
				}
				
			});
		}
	}
	
	/**
	 * Without the native library, the surface callback is never registered and context stays 0, so
	 * this view receives no surface events. A notifier setup failure is only logged, which can
	 * leave playNotify null; every later use checks for that.
	 */
	private void init(Context context, boolean bSync) {
		if(!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, YYVideoView.init context: %d", this.context);
			this.context = 0;
			return;
		}
		
		getHolder().addCallback(this);
		setFocusable(true);

		this.context = CreateView(getWidth(), getHeight(), bSync);
		try {
			MediaSetup.ensureInitialized();
			playNotify = new PlayNotify();
			playNotify.Init();
		} catch(Exception e) {
			YLog.error(this, "[call] failed to init notifier");
		}
		YLog.info(this, "[call] YVideoView.init context: %d", this.context);
	}
	
	@Override
	public ViewType getViewType() {
		return ViewType.SFView;
	}
	
	/**
	 * The enum is stored even when the native call fails; a value matching no branch returns
	 * false.
	 */
	@Override
	public boolean setScaleMode(ScaleMode scaleMode){
		mScaleMode = scaleMode;
		boolean ret = false;
		if(scaleMode == ScaleMode.AspectFit){
			ret = setScaleMode(kScaleModeAspectFit);
		}else if(scaleMode == ScaleMode.ClipToBounds){
			ret =setScaleMode(kScaleModeClipToBounds);
		}else if(scaleMode == ScaleMode.FillParent){
			ret = setScaleMode(kScaleModeFillParent);
		}
		
		return ret;
	}

	@Override
	public ScaleMode getScaleMode() {
		return mScaleMode;
	}
	@Override
	public void setPlayListner(PlayNotify.PlayListner listener) {
		if(playNotify != null) {
			playNotify.setPlayListner(listener);
		}
	}
	
	@Override
	public void linkToStream(long groupId, long streamId) {
		linkToVideo(groupId, streamId);
	}
	
	@Override
	public void unLinkFromStream(long groupId, long streamId) {
		unlinkFromVideo(groupId, streamId);
	}
	
	@Override
	public void release() {
		if(!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, YYVideoView.release");
			context = 0;
			return;
		}
		
		YLog.info(this, "[call] YVideoView.release context: %d", context);
		
		try{
			h264Release();
			if(playNotify != null) {
				playNotify.Release();
				playNotify = null;
			}
		}catch (Exception e){
			YLog.error(this, e);
		}
		
		getHolder().removeCallback(this);
		if(drawBmp != null) {
			drawBmp.recycle();
			drawBmp = null;
			bmpByteBuffer = null;
		}
		
		ReleaseView(context);
		context = 0;
		if(drawBmp != null) {
			drawBmp.recycle();
			drawBmp = null;
			bmpByteBuffer = null;
		}
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}
	
	public long getViewContext() {
		return context;
	}
	
	public boolean setScaleMode(int scaleMode) {
		if(!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, YYVideoView.setScaleMode, mode %d", scaleMode);
			return false;
		}
		YLog.info(this, "[call] YYVideoView.setScaleMode, mode %d", scaleMode);
		return SetScaleMode(context, scaleMode);
	}
	
	public boolean setRotateAngle(int rotateAngle) {
		if(!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, YYVideoView.setRotateAngle, rotateAngle %d", rotateAngle);
			return false;
		}
		YLog.info(this, "[call] YYVideoView.setRotateAngle, rotateAngle %d", rotateAngle);
		return SetRotageAngle(context, rotateAngle);
	}
	
	public boolean setClearColor(int color) {
		if(!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, YYVideoView.setClearColor, color %d", color);
			return false;
		}
		YLog.error(this, "[call] YYVideoView setClearColor, color %d", color);
		bgColor = color;
		// Each 0 to 255 component is cast to a signed byte, so red 200 is passed as -56.
		return SetClearColor(context, (byte)(Color.red(color)), (byte)(Color.green(color)),
			(byte)(Color.blue(color)));
	}
	
	/**
	 * Holds this view's lock for the whole link. Log lines split each 64-bit id into its high and
	 * low 32 bits, so 0x0000000500000007 prints as 5 7. The notifier gets EndPlay(false) here and
	 * EndPlay(true) on unlink.
	 */
	public boolean linkToVideo(long groupId, long streamId) {
		synchronized (this) {
			if(!MediaVideoImp.isLibraryLoaded()) {
				YLog.error(this, "[call] LoadLibarary failed, YYVideoView.linkToVideo groupId %d %d, streamId %d %d, context %d",
					groupId>>32, groupId & 0xFFFFFFFFL, streamId>>32, streamId & 0xFFFFFFFFL, context);
				return false;
			}

			int res = LinkToVideoStream(context, groupId, streamId);
			YLog.info(this, "[call] YVideoView.linkFromVideo groupId %d %d, streamId %d %d, res %d, context %d",
				groupId>>32, groupId & 0xFFFFFFFFL, streamId>>32, streamId & 0xFFFFFFFFL,
				res, context);
			if(playNotify != null) {
				playNotify.EndPlay(false);
			}
			return res == 0;
		}
	}
	
	public boolean unlinkFromVideo(long groupId, long streamId) {
		if(!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, YYVideoView.unlinkFromVideo groupId %d %d, streamId %d %d, context %d",
				groupId>>32, groupId & 0xFFFFFFFFL, streamId>>32, streamId & 0xFFFFFFFFL, context);
			return false;
		}

		int res = UnlinkFromVideoStream(context, groupId, streamId);
		
		if(playNotify != null) {
			playNotify.EndPlay(true);
		}
		
		YLog.info(this, "[call] YVideoView.unlinkFromVideo groupId %d %d, streamId %d %d, res %d context %d",
			groupId>>32, groupId & 0xFFFFFFFFL, streamId>>32, streamId & 0xFFFFFFFFL, res, context);
		
		return res == 0;
	}
	
	public boolean isLinkToVideo(long groupId, long streamId) {
		if(!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, YYVideoView.IsLinkToVideoStream");
			return false;
		}
		return IsLinkToVideoStream(context, groupId, streamId);
	}
	
	public void surfaceCreated(SurfaceHolder holder) {
		if(!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, YYVideoView.SetSurfaceState, context %d, state %d", context, kSurfaceCreated);
			return;
		}

		// Marked ready before h264ReInit, since h264Init would otherwise sleep and then fail.
		isSurfaceOK.set(true);
		if(usingHwDecode.get()){
			h264ReInit();
		}
		ChangeSurface(context, holder.getSurface());
		
		YLog.info(this, "[call] YYVideoView.SetSurfaceState, context %d, state %d", context, kSurfaceCreated);
		SetSurfaceState(context, kSurfaceCreated);
	}
	
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if(!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, YYVideoView.ChangeFrame");
			return;
		}
		YLog.info(this, "[call] YYVideoView.ChangeFrame, width: %d, height: %d, context: %d", width, height, context);
		// Reports the whole surface as the frame, anchored at the origin.
		ChangeFrame(context, 0, 0, width, height);
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		if(!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, YYVideoView.SetSurfaceState, context: %d state %d.", context, kSurfaceDestroyed);
			return;
		}
		// The flag is cleared and the decoder released before the state change is reported.
		isSurfaceOK.set(false);
		h264Release();
		YLog.info(this, "[call] YYVideoView.SetSurfaceState, context: %d state %d.", context, kSurfaceDestroyed);
		SetSurfaceState(context, kSurfaceDestroyed);
	}
	
	/**
	 * Replaces any previous bitmap and supports only 16 and 32 bpp; other depths return null.
	 * picWidth and picHeight are updated even when allocation then fails. The buffer holds
	 * bpp/8*w*h bytes, so 640x480 at 32 bpp needs 1,228,800 bytes; if that allocation throws, the
	 * error is logged and null is returned.
	 */
	public ByteBuffer createByteBuffer(int w, int h, int bpp) {
		if(drawBmp != null) {
			drawBmp.recycle();
			drawBmp = null;
			bmpByteBuffer = null;
		}
		
		this.picWidth = w;
		this.picHeight = h;
		try {
			if(bpp == 32) {
				drawBmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			} else if(bpp == 16) {
				drawBmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
			} else {
				return null;
			}
		} catch(OutOfMemoryError oom) {
			YLog.error(this, "[call] createBitmap out of memory! YYVideoView.createByteBuffer");
			return null;
		}
		
		if(bmpByteBuffer != null) {
			return bmpByteBuffer;
		}
		
		try {
			bmpByteBuffer = ByteBuffer.allocateDirect(bpp / 8 * w * h);
		} catch(Throwable ex) {
			YLog.error(this, ex.getMessage());
		}
		
		return bmpByteBuffer;
	}
	
	public Bitmap getVideoScreenshot() {
		Bitmap bitmap = null;
		if(!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, YYVideoView.getVideoScreenshot");
			return bitmap;
		}

		// The returned bytes are read as ARGB_8888 pixels of the size the layout last recorded.
		byte[] bytes = GetCurrentPictureData(context);
		if(bytes != null && screenshotWidth > 0 && screenshotHeight > 0) {
			try {
				bitmap = Bitmap.createBitmap(screenshotWidth, screenshotHeight, Bitmap.Config.ARGB_8888);
				bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(bytes));
			} catch (OutOfMemoryError e) {
				YLog.error(this, "[call] createBitmap out of memory, YYVideoView.getVideoScreenshot!");
				bitmap = null;
			}
		}
		return bitmap;
	}
	
	/**
	 * Copies the buffer into the bitmap, notifies the listener, clears the canvas with bgColor in
	 * SRC mode (replacing alpha as well) and scales the widthOfLayout x picHeight source region
	 * into the given rectangle. When the canvas cannot be locked the frame is skipped; any
	 * exception is logged and swallowed.
	 */
	public void drawCanvas(int leftLayout, int topLayout, int rightLayout, int bottomLayout, int widthOfLayout) {
		if(bmpByteBuffer == null) {
			YLog.error(this, "[call] Invalid draw canvas request, byte buffer is not found!");
			return;
		} else if(drawBmp == null || drawBmp.isRecycled()) {
			YLog.error(this, "[call] Invalid draw canvas request, draw bitmap is not found!");
			return;
		}
		
		Rect src = new Rect(0, 0, widthOfLayout, picHeight);
		Rect dst = new Rect(leftLayout, topLayout, rightLayout, bottomLayout);
		try {
			// copyPixelsFromBuffer reads from the buffer's current position and advances it, so
			// without the rewind the next frame would start at the end.
			bmpByteBuffer.rewind();
			drawBmp.copyPixelsFromBuffer(bmpByteBuffer);
			if(playNotify != null) {
				playNotify.DrawNotify();
			}
	        Canvas canvas = getHolder().lockCanvas();
	        if(canvas != null) {
	        	canvas.drawColor(bgColor, PorterDuff.Mode.SRC);
	        	canvas.drawBitmap(drawBmp, src, dst, null);
	        	getHolder().unlockCanvasAndPost(canvas);
	        } else {
	        	YLog.error(this, "[call] Lock canvas failed!");
	        }
		} catch(Throwable ex) {
			YLog.error(this, ex.getMessage());
		}
	}
	
	public void DrawNotify() {
		if(playNotify != null) {
			playNotify.DrawNotify();
		}
	}

	/**
	 * The size and sync arguments are not used; the handle comes from MediaNative.createContext.
	 */
	private long CreateView(int width, int height, boolean bSync) {
		return MediaNative.createContext();
	}
	private void ReleaseView(long context) {
	}
	private byte[] GetCurrentPictureData(long context) {
		return null;
	}
	private void ChangeSurface(long context, Object surface) {
	}
	private void ChangeFrame(long context, int x, int y, int width, int height) {
	}
	/**
	 * Linking and unlinking share MediaNative.linkStream, with the flag choosing which; callers
	 * treat 0 as success.
	 */
	private int LinkToVideoStream(long context, long groupId, long streamId) {
		return MediaNative.linkStream(context, groupId, streamId, true);
	}
	private int UnlinkFromVideoStream(long context, long groupId, long streamId) {
		return MediaNative.linkStream(context, groupId, streamId, false);
	}
	private boolean IsLinkToVideoStream(long context, long groupId, long streamId) {
		return MediaNative.isLinked(context, groupId, streamId);
	}
	private boolean SetRotageAngle(long context, int angle) {
		return true;
	}
	private boolean SetScaleMode(long context, int scaleMode) {
		return true;
	}
	private boolean SetClearColor(long context, byte r, byte g, byte b) {
		return true;
	}
	private void SetSurfaceState(long context, int state) {
	}
	public static int LoadTest() {
		return MediaNative.loadTest();
	}
}
