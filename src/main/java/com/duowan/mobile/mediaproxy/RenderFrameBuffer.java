package com.duowan.mobile.mediaproxy;

import android.util.Log;

import com.duowan.mobile.utils.YLog;

import java.nio.ByteBuffer;

/**
 * Holds a native render context handle plus the frame buffer and plane layout that describe the
 * current frame.
 */
public class RenderFrameBuffer {
	/**
	 * Format codes are consecutive from 0; FORMAT_UNKNOWN is last and is the default until a
	 * format is set.
	 */
	public static final int FORMAT_RGB = 0;
	public static final int FORMAT_NV12 = FORMAT_RGB + 1;
	public static final int FORMAT_I420 = FORMAT_NV12 + 1;
	public static final int FORMAT_RGB565 = FORMAT_I420 +1;
	public static final int FORMAT_UNKNOWN = FORMAT_RGB565 + 1;
	
	static {
		MediaNative.loadLibrary("yycommonlib");
		MediaNative.loadLibrary("medialibrary");
	}
	
	public RenderFrameBuffer(boolean isArgb) {
		// With isArgb false the format starts as FORMAT_RGB565; otherwise it stays FORMAT_UNKNOWN
		// until setYUVBufferInfo.
		if(isArgb == false){
			mFrameFormat = FORMAT_RGB565;
		}
		mContext = createRenderFrameBufferContext(isArgb);
	}
	
	public boolean linkToStream(long ssrc, long sessionId) {
		// The native side returns 0 on success; any other code becomes false.
		return linkToVideoStream(mContext, ssrc, sessionId) == 0;
	}
		
	public boolean unLinkFromStream(long ssrc, long sessionId) {
		return unLinkFromVideoStream(mContext, ssrc, sessionId) == 0;
	}
	
	public boolean render() {
		return renderFrame(mContext);
	}
	
	public ByteBuffer getFrame(){
		return mFrameBuffer;
	}
	
	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
	
	public int getPixWidth() {
		return this.mPixWidth;
	}
	
	public int getFrameFormat() {
		return this.mFrameFormat;
	}
	
	public int getWidthY() {
		return this.mWidthY;
	}

	public int getHeightY() {
		return this.mHeightY;
	}
	
	public int getWidthUV() {
		return this.mWidthUV;
	}

	public int getHeightUV() {
		return this.mHeightUV;
	}

	public int getOffsetY() {
		return this.mOffsetY;
	}
	
	public int getOffsetU() {
		return this.mOffsetU;
	}

	public int getOffsetV() {
		return this.mOffsetV;
	}

	
	public ByteBuffer createByteBufferIfNeed(int width, int height, int bitsPerPixel, int pixWidth) {		
		// Reallocates on a size change, when no buffer exists, or when the current buffer is too
		// small for bitsPerPixel. Size is width*height*bitsPerPixel/8 rounded up,
		// e.g. 640x480 at 32 bits is 1,228,800 bytes. If allocation
		// fails, the error is logged, the new sizes are already stored and
		// null is returned.
		int frameSize = (width * height * bitsPerPixel + 7) / 8;
		if(mWidth != width || mHeight != height || mFrameBuffer == null || mFrameBuffer.capacity() < frameSize) {
			mWidth = width;
			mHeight = height;
			mPixWidth = pixWidth;
			Log.d("createByteBufferIfNeed","width "+width+" height "+height+" pixwidth "+pixWidth);
			try {
				mFrameBuffer = ByteBuffer.allocateDirect(frameSize);
			}catch (Throwable e) {
				mFrameBuffer = null;
				YLog.error(this, e.getMessage());
			}
			
		}
		
		return mFrameBuffer;
	}
	
	public void setYUVBufferInfo(int frameFormat, int widthY, int heightY, int widthUV, 
							   int heightUV, int offsetY, int offsetU, int offsetV) {
		this.mFrameFormat = frameFormat;
		this.mWidthY = widthY;
		this.mHeightY = heightY;
		this.mWidthUV = widthUV;
		this.mHeightUV = heightUV;
		this.mOffsetY = offsetY;
		this.mOffsetU = offsetU;
		this.mOffsetV = offsetV;
	}
	
	public void release() {
		release(mContext);
		// After release the context is 0, so later calls pass 0 to the native side.
		mFrameBuffer = null;
		mContext = 0;
	}
	
	public long getContext() {
		return mContext;
	}

	private long createRenderFrameBufferContext(boolean isArgb) {
		return MediaNative.createContext();
	}
	private void release(long context) {
	}
	private boolean renderFrame(long context) {
		return false;
	}
	private int linkToVideoStream(long context, long ssrc, long sessionId) {
		return MediaNative.linkStream(context, ssrc, sessionId, true);
	}
	private int unLinkFromVideoStream(long context, long ssrc, long sessionId) {
		return MediaNative.linkStream(context, ssrc, sessionId, false);
	}
	public static int LoadTest() {
		return MediaNative.loadTest();
	}
	
	private long mContext = -1;
	private ByteBuffer mFrameBuffer = null;	
	private int mWidth = 0;
	private int mHeight = 0;
	private int mPixWidth = 0;
	private int mFrameFormat = FORMAT_UNKNOWN;
	private int mWidthY = 0;
	private int mHeightY = 0;
	private int mWidthUV = 0;
	private int mHeightUV = 0;
	private int mOffsetY = 0;
	private int mOffsetU = 0;
	private int mOffsetV = 0;
}
