/*
 * Decodes H.264 frames with a hardware MediaCodec decoder and renders them onto the surface of a
 * YVideoView. The decoder name is chosen once per process by a static scan of the device's codecs.
 * reset builds and starts a decoder at the current width and height, PushFrame feeds one frame and
 * drains at most one output buffer, and release stops the decoder, all under the instance lock.
 * Timestamps of queued input are kept in qpts in order, and each rendered output returns the
 * oldest one. Around each decoder lifetime the modification times of two marker files in the
 * shared directory mDir are updated.
 */
package com.duowan.mobile.media;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import com.duowan.mobile.mediaproxy.YVideoView;
import com.duowan.mobile.utils.YLog;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class H264DecRender {
    MediaCodec mDecoder;
    MediaFormat mFormat;
    YVideoView mYv;
    Surface mSurface;
    /**
     * True after each successful reset until ConfigDone clears it; read through IsNeedConfig.
     */
    boolean mNeedConfig = true;
    int mWidth = 480, mHeight = 360;
    boolean mInitialized = false;
    /**
     * Timestamps of frames accepted into input buffers, oldest first; emptied by ConfigDone and
     * release, and one is taken per rendered output.
     */
    LinkedList<Long> qpts = new LinkedList<Long>();
    ByteBuffer[] mInputBuffers;
    MediaCodec.BufferInfo mInfo;
    static String mCodecName = null;
    /**
     * Shared by all instances and overwritten by each constructor, so the marker files go to the
     * directory given last.
     */
    static String mDir = "";
    /**
     * Set when decodingFile has been touched since initFile was last touched; the delayed thread
     * checks it.
     */
    static AtomicBoolean mSecondFileWriten = new AtomicBoolean(false);
    /**
     * Order matters: findCodecName returns a decoder for the earliest prefix in this list that any
     * usable decoder matches.
     */
    private final static String[] supportedH264HwCodecPrefixes = { "OMX.qcom.video.",
                                                                   "OMX.TI.",
                                                                   "OMX.SEC.",
                                                                   "OMX.Exynos.AVC.Decoder",
                                                                   "OMX.Nvidia.",
                                                                   "OMX.IMG." };
    
    static {
        // Runs once at class load, so every instance uses the same decoder name; null makes
        // IsAvailable false.
        mCodecName = findCodecName("video/avc");
    }
    
    public H264DecRender(YVideoView yv, int w, int hh, String dir) {
        mDir   = dir;
        mYv    = yv;
        mWidth = w;
        mHeight = hh;
        // reset reads mYv for the surface, so mYv is assigned first; noFrameCnt is static, so each
        // new instance zeroes the count for all.
        reset(mWidth, mHeight);
        noFrameCnt = 0;
    }
    
    public H264DecRender(YVideoView yv, String dir) {
        mDir = dir;
        mYv = yv;
        reset(mWidth, mHeight);
        noFrameCnt = 0;
    }
    
    /**
     * Counts calls that rendered no frame because output was not ready or an exception occurred.
     */
    static int noFrameCnt = 0;
    public static boolean IsAvailable() {
        // MediaCodec needs API level 16.
        if (Build.VERSION.SDK_INT >= 16 && mCodecName != null)
			return true;
		else
			return false;
    }
    
    public static int getNoFrameCnt() {
        return noFrameCnt;
    }
    
    public static String getCodecName() {
        return mCodecName;
    }
    
    public boolean IsNeedConfig() {
        return mNeedConfig;
    }
    
    public void ConfigDone() {
        // Dropping the queued timestamps here means timestamps queued before ConfigDone are never
        // matched to later output.
        synchronized (this) {
            qpts.clear();
            mNeedConfig = false;
        }
    }
    
    public long PushFrame(byte[] rgb, long sec, boolean isConfig) {
        long pts = 0;
        synchronized (this) {
            // An uninitialized decoder is rebuilt instead of fed, and -1 tells the caller this
            // frame was not decoded.
            if (!mInitialized) {
                reset(mWidth, mHeight);
                pts = -1;
            } else {
                try {
                    int index;
                	// Waits up to 200000 microseconds (200 ms) for an input buffer; if none frees
                	// up, the frame is dropped without its timestamp being queued, so qpts holds
                	// only frames that reached the decoder.
                	int inIndex = mDecoder.dequeueInputBuffer(200000);
                    if (inIndex >= 0) {
                        ByteBuffer buffer = mInputBuffers[inIndex];
                        qpts.add(sec);
                        buffer.clear();
                        buffer.put(rgb);
                        // Parameter-set data goes in with the codec-config flag so the decoder
                        // treats it as setup rather than a picture.
                        if (isConfig)
                        	mDecoder.queueInputBuffer(inIndex, 0, rgb.length, sec, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
                        else
                        	mDecoder.queueInputBuffer(inIndex, 0, rgb.length, sec, 0);
                    }
                    while (true) {
                        // Polls without waiting. The loop continues past buffer-change and
                        // format-change notices and ends at the first rendered frame, at
                        // try-again, or at any other negative code.
                        index = mDecoder.dequeueOutputBuffer(mInfo, 0);
                        if (index >= 0) {
                        	mYv.DrawNotify();
                            // Render on screen.
                        	mDecoder.releaseOutputBuffer(index, true);
                            // The oldest queued timestamp is returned for this frame: after
                            // pushing 40, 80 and 120, the first rendered frame returns 40.
                            pts = qpts.getFirst();
                            qpts.removeFirst();
                            break;
                        }
                        else if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                        	YLog.debug("H264DecRender", "INFO_OUTPUT_BUFFERS_CHANGED");
                        } 
                        else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        	mFormat = mDecoder.getOutputFormat();
                        	// The new output size is kept so that a later reset with no arguments
                        	// rebuilds the decoder at that size.
                        	mWidth = mFormat.getInteger("width");
                        	mHeight = mFormat.getInteger("height");
                        	YLog.debug("H264DecRender","New mFormat " + mDecoder.getOutputFormat());
                        } 
                        else if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                        	noFrameCnt++;
                        	// 0 means no frame was rendered on this call.
                        	pts = 0;
                        	YLog.debug("H264DecRender", "INFO_TRY_AGAIN_LATER");
                            break;
                        }
                        else {
                            break;
                        }
                    }
                } catch (Exception e) {
                	noFrameCnt++;
                    // Any codec failure rebuilds the decoder at the current size; the frame is
                    // lost.
                    reset(mWidth, mHeight);
                    YLog.error(this, e);
                }
            }
            
            return pts;
        }
    }
    
    final public static String initFile = "hw264init";
    final public static String decodingFile = "hw264decoding";
    /**
     * Updates or creates initFile and clears mSecondFileWriten, marking the start of a decoder
     * lifetime; errors are only logged.
     */
    private static void touchTsFilesFirst() {
        try {
            YLog.info("Hw264Config", "touchTsFilesFirst");
            final File fd = new File(mDir + "/" + initFile);
            if(fd.exists()) 
                fd.setLastModified(System.currentTimeMillis());
            else
                fd.createNewFile();
            mSecondFileWriten.set(false);
        } catch (Exception e) {
            YLog.error("touchTsFiles", e);
        }
    }
    
    static void touchTsFilesSecondInstant() {
        try {
            YLog.info("Hw264Config", "touchTsFilesSecond");
            final File fd = new File(mDir + "/" + decodingFile);
            if(fd.exists()) 
                fd.setLastModified(System.currentTimeMillis());
            else
                fd.createNewFile();
            // Records that decodingFile was touched, so a pending delayed touch is skipped.
            mSecondFileWriten.set(true);
        } catch (Exception e) {
            YLog.error("touchTsFiles", e);
        }
    }
    
    private static void touchTsFilesSecond(boolean inmid) {
        // When inmid is false the touch happens on a new thread after 10 seconds, and only if
        // mSecondFileWriten is still false; when it is true the touch happens at once.
        if (!inmid) {
            new Thread(new Runnable() {
                public void run() {
                    try {
                        Thread.sleep(1000 * 10);
                        if (!mSecondFileWriten.get())
                            touchTsFilesSecondInstant();
                    } catch (Exception e) {
                        YLog.error("touchTsFiles", e);
                    }
                }
            }).start();
        }
        else {
            touchTsFilesSecondInstant();
        }
        
        
    }

    public int reset() {
        return reset(mWidth, mHeight);
    }
    
    public int reset(int w, int hh) {
        synchronized (this) {
            try {
                // Returns -1 without touching any existing decoder when no hardware decoder was
                // found.
                if (!IsAvailable()) {
                    YLog.error("H264DecRender", "h264 hardware decoder is not available");
                    return -1;
                }
                // Order in a successful reset: release touches decodingFile and sets the flag,
                // touchTsFilesFirst then touches initFile and clears the flag, and afterwards a
                // thread touches decodingFile 10 s later unless a release has done so first.
                release();
                YLog.info("H264DecRender", "Init.");
                touchTsFilesFirst();
                mWidth = w;
                mHeight = hh;
                // Output buffers are rendered straight into the view's surface, which is
                // configured below with no crypto and no flags.
                mSurface = mYv.getHolder().getSurface();
                mFormat = MediaFormat.createVideoFormat("video/avc", mWidth, mHeight);
                mDecoder = MediaCodec.createByCodecName(mCodecName);
                mDecoder.configure(mFormat, mSurface, null, 0);
                mDecoder.start();
                // Input buffers are fetched once per decoder and indexed by PushFrame.
                mInputBuffers = mDecoder.getInputBuffers();
                mInfo = new MediaCodec.BufferInfo();
                mInitialized = true;
                mNeedConfig = true;
                YLog.info("H264DecRender", "codec=" + mCodecName + " start success.");
            } catch (Exception e) {
                // A failure leaves mInitialized false, so the next PushFrame returns -1 and tries
                // to rebuild.
                YLog.error(this, "decoder=" + mCodecName + ",  " + e);
            }
            // Runs after success or failure, but not after the early return above.
            touchTsFilesSecond(false);
            return (mInitialized ? 0 : -1);
        }
    }
    
    public void release() {
        synchronized (this) {
            try {
                if (mDecoder != null) {
                    // Cleared before stopping, so the flag is already false if stop or release
                    // throws.
                    mInitialized = false;
                    qpts.clear();
                    mDecoder.stop();
                    mDecoder.release();
                    mDecoder = null;
                    mInputBuffers = null;
                }
            }
            catch (Exception e) {
                YLog.error(this, e);
                // If stop threw, the codec is still released and dropped; the finally block runs
                // even on this return.
                if (mDecoder != null) {
                    try {
                        mDecoder.release();
                        mDecoder = null;
                    } catch (Exception e2) {
                        YLog.error(this, e2);
                    }
                    return;
                }
            }
            finally {
                touchTsFilesSecond(true);
            }
        }
        
    }
    
    private static String findCodecName(String mimetype) {
    	String foundCodec = null;
        if (Build.VERSION.SDK_INT >= 16) {
            List<String> rc = new ArrayList<String>();
            int ncodecs = MediaCodecList.getCodecCount();
            // Walks the codecs from the last index down, so within one prefix the match with the
            // highest index wins.
            for (int i = ncodecs-1; i >= 0; i--) {
                MediaCodecInfo codec = MediaCodecList.getCodecInfoAt(i);
                if (!codec.isEncoder()) {
                    if (isSupportMime(codec, mimetype) && !isDisabledCodec(codec.getName())) {
                        rc.add(codec.getName());  
                    }
                }
            }
            outerloop:
            for (int i = 0; i < supportedH264HwCodecPrefixes.length; i ++) {
                for (String c : rc) {
                    if (c.startsWith(supportedH264HwCodecPrefixes[i])) {
                        foundCodec = c;
                        break outerloop;
                    }
                }
            }
        }
        return foundCodec;
    }

	private static boolean isDisabledCodec(String name) {
		// Rejects any name not starting with "OMX." as well as names with the listed prefixes or
		// the ".sw.dec" suffix.
		return name.startsWith("OMX.google.")
				|| name.startsWith("OMX.PV.")
				|| name.startsWith("OMX.ittiam")
				|| name.endsWith(".sw.dec")
				|| !name.startsWith("OMX.");
	}
    
    private static boolean isSupportMime(MediaCodecInfo ci, String mime) {
    	boolean support = false;
        for (String type : ci.getSupportedTypes()) {
            // MIME types are compared ignoring case.
            if (mime.equalsIgnoreCase(type)) {
                support = true;
                break;
            }
        }
        return support;
    }
}
