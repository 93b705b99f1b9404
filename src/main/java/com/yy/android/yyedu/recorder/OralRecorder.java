/*
 * Captures microphone audio with AudioRecord, encodes it to MP3 as it is read and reports progress
 * to listeners. The constructor probes a working capture format and configures the encoder to
 * match; start runs the read loop on a handler thread and a level poll on the main thread. The
 * read loop encodes each block, stores its peak level in an atomic shared with the poll, and
 * advances elapsed time that fires position callbacks. Stopping ends both loops; finish also
 * flushes, and getRecordedFile writes the buffered MP3 to a temporary file.
 */
package com.yy.android.yyedu.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.util.AppPathHelper;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class OralRecorder {
    /**
     * Bound to the Looper of the thread that first loads the class; all listener callbacks are
     * posted through it.
     */
    private static Handler mainHandler = new Handler();
    /**
     * Full-scale magnitudes used to scale a peak sample into the 0..gain level range.
     */
    private final int shortMax = 32768;
    private final int byteMax = 256;

    private final int pollIntervalMs = 50;
	private final int gain = 6;

	private AudioRecord audioRecord = null;
	private Mp3Encoder encoder = new Mp3Encoder();
	private boolean needsResume = false;
    private volatile boolean readLoopStop = false;
    private boolean levelLoopStop = false;
	private VolumeListener volumeListener;
	private AtomicInteger level = new AtomicInteger(0);
	private HandlerThread recordThread = null;
	private Handler recordHandler = null;
    private Runnable readRunnable = new ReadRunnable(OralRecorder.this);
    private Runnable levelRunnable = new LevelRunnable(OralRecorder.this);
    private AtomicLong elapsedMs = new AtomicLong(0);
	private ArrayList<PositionEntry> positionListeners = new ArrayList<PositionEntry>();

	/**
	 * -1 means no capture format has been chosen yet; createAudioRecord fills all four together.
	 */
	private int sampleRate = -1;
	private short audioFormat = -1;
	private short channelMode = -1;
	private int bufferSize = -1;
	private long bufferDurationMs = 0;
	private long startTimeMs;

	/**
	 * Starts the record thread once and creates its handler on first use, clears earlier MP3
	 * output and the elapsed counter, then begins capture and both loops.
	 */
	public boolean start() {
		if (needsResume) {
			resume();
		}

		if (!recordThread.isAlive()) {
			recordThread.start();
		}
		if(recordHandler == null){
			recordHandler = new Handler(recordThread.getLooper());
		}

		encoder.clearBuffer();
		this.resetElapsed();
		if (audioRecord != null) audioRecord.startRecording();
		markStarted();
		return true;
	}



	public boolean stopRecording() {
		markStopped();
		if (audioRecord != null)
			audioRecord.stop();
		return true;
	}

    public boolean finishRecording() {
        markStopped();
        if (audioRecord != null)
            audioRecord.stop();
        // Taking the encoder lock waits for any encode in progress, so the flushed tail follows
        // the last block.
        synchronized (encoder) {
            encoder.flush();
        }
        return true;
    }

    public File getRecordedFile() {
        File file = createOutputFile();
        if (file != null) {
            Logger2.info(this, "recode mp3: %s", file.getAbsolutePath());
        }
        return file;
    }




    public boolean finish() {
        return finishRecording();
    }

	/**
	 * Relies on recordHandler, which only start creates, so start must have run first.
	 */
	public boolean resume() {
		if (audioRecord != null) audioRecord.startRecording();
		markStarted();
		return true;
	}

	/**
	 * Frees capture and the native encoder and quits the record thread; afterwards encoder is
	 * null, so the recorder is not usable again.
	 */
	public void release() {
		if (audioRecord != null)
			audioRecord.release();
		audioRecord = null;
		if (encoder != null)
			encoder.release();
		encoder = null;
		recordThread.quit();
	}

	/**
	 * @return the recordHandler.
	 */
	public Handler getRecordHandler() {
		return this.recordHandler;
	}

	public void addElapsedMs(long durationMs) {
		elapsedMs.addAndGet(durationMs);
	}

	public void resetElapsed() {
		elapsedMs.set(0);
	}

	public synchronized void addPositionListener(PositionListener pl, long positionMs,
			int value, boolean oneShot) {
		PositionEntry pe = new PositionEntry(this, pl, positionMs, value, oneShot);
		positionListeners.add(pe);
	}

	/**
	 * Fires each entry whose position has been reached by posting a CallbackNotifier to the main
	 * thread; one-shot entries are removed, others fire again after every later block. Nothing
	 * fires while elapsed time is zero.
	 */
	private synchronized void notifyPositions() {
		long position = elapsedMs.get();
		if (position > 0) {
			for (Iterator<PositionEntry> it = positionListeners.iterator(); it.hasNext();) {
				PositionEntry pe = it.next();
				if (pe.positionMs <= position) {
					CallbackNotifier cb = new CallbackNotifier(OralRecorder.this, pe.listener,pe.callbackValue);
					mainHandler.post(cb);
					if (pe.oneShot) {
						it.remove();
					}
				}
			}
		}
	}

	/**
	 * Runs on the record thread until readLoopStop is set; returns at once if no capture format
	 * was found.
	 */
	final void readLoop() {
        int len;
        int amp;
		int aamp=0;
		if (bufferSize < 0) return;
		// bufferSize is in bytes, so half as many shorts hold one minimum buffer of 16-bit
		// samples.
		short[] buffer = new short[bufferSize / 2];
		ByteBuffer bytebuffer = null;
		while (!readLoopStop) {
			try {
				len = audioRecord.read(buffer, 0, buffer.length);
                synchronized (encoder) {
                    // Rechecks the flag under the lock so that once finishRecording has set it and
                    // taken the lock, no later block is appended after the flush.
                    if (!readLoopStop) encoder.encode(buffer,len);
                }

                if(len > 0) {
					// peak amplitude scaled to 0..gain
					if (audioFormat == AudioFormat.ENCODING_PCM_16BIT) {
						amp = 0;
						for (int i = 0; i < len; i++) {
							amp = Math.max(Math.abs(buffer[i]), amp);
						}
						// For example a peak of 16384 gives 16384 * 6 / 32768 = 3; the level
						// ranges from 0 to 6.
						aamp = amp * gain / shortMax;
					} else {
						// Repacks the shorts as bytes so the peak is taken over byte values; a
						// peak byte of 128 gives 128 * 6 / 256 = 3.
						bytebuffer = ByteBuffer.allocate(2 * len);
						for (short s : buffer) {
							bytebuffer.putShort(s);
						}
						byte[] array = bytebuffer.array();
						amp = 0;
						for (int i = 0; i < len; i++) {
							amp = Math.max(Math.abs(array[i]), amp);
						}
						aamp = amp * gain / byteMax;
					}
					// Each non-empty block is counted as one full buffer duration whatever its
					// length.
					addElapsedMs(bufferDurationMs);
					notifyPositions();
				} else {
					aamp = 0;
				}
                if(!levelLoopStop)
				    level.getAndSet(aamp);

			} catch (Exception e) {
				Logger2.exception("OralRecorderV2", e);
			}

		}
        level.set(0);
	}

	/**
	 * Runs on the main thread, reports the current level and reschedules itself every 50 ms until
	 * markStopped sets levelLoopStop.
	 */
	final void pollLevel() {
		if (volumeListener != null) {
			volumeListener.onVolume(level.get());
		}
        if(!levelLoopStop){
            mainHandler.postDelayed(levelRunnable, pollIntervalMs);
        }
	}

	private File createOutputFile() {
		String wavPath = AppPathHelper.getTempPathWithSuffix("mp3");
		File wav = new File(wavPath);
		if (!wav.getParentFile().exists()) {
			wav.getParentFile().mkdirs();
		}
		return (encoder.saveToFile(wav)) ? wav : null;
	}

	public void setVolumeListener(VolumeListener volumeListener) {
		this.volumeListener = volumeListener;
	}

	public AudioRecord createAudioRecord(){
		final int[] mSampleRates = new int[]{8000, 11025, 22050, 44100};
		AudioRecord audioRecord = null;
		if(this.sampleRate != -1 && this.audioFormat != -1 && this.channelMode != -1 && this.bufferSize != -1){
			audioRecord = new AudioRecord (
					MediaRecorder.AudioSource.DEFAULT, this.sampleRate, this.channelMode,
					this.audioFormat, this.bufferSize);
		} else{
			// probe for the first configuration the device accepts
			for (int rate : mSampleRates) {
				for (short aformat : new short[]{AudioFormat.ENCODING_PCM_16BIT, AudioFormat.ENCODING_PCM_8BIT}) {
					for (short channelConfig : new short[]{AudioFormat.CHANNEL_IN_MONO, AudioFormat.CHANNEL_IN_STEREO}) {
						try {
							int bufferLengthBytes = AudioRecord.getMinBufferSize(rate, channelConfig, aformat);
							// A rate or format the device rejects is skipped before any
							// AudioRecord is built.
							if (bufferLengthBytes == AudioRecord.ERROR_BAD_VALUE) {
								continue;
							}
							audioRecord = new AudioRecord(
									MediaRecorder.AudioSource.DEFAULT, rate, channelConfig,
									aformat, bufferLengthBytes);
							// The first combination that initializes wins, tried with rates low to
							// high, 16-bit before 8-bit, mono before stereo.
							if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
								this.sampleRate = rate;
								this.audioFormat = aformat;
								this.channelMode = channelConfig;
								this.bufferSize = bufferLengthBytes;
								Logger2.info("recorder", "sampleRates:%d audioFormat:%hd channelConfig:%hd bufferSize:%d",
										this.sampleRate, this.audioFormat, this.channelMode, this.bufferSize);
								this.bufferDurationMs = computeBufferDurationMs();
								return audioRecord;
							}
							audioRecord.release();

						} catch (Exception e) {
							// Any exception resets all four format fields to -1 and probing moves
							// on to the next combination.
							this.audioFormat = -1;
							this.channelMode = -1;
							this.bufferSize = -1;
							this.sampleRate = -1;
						}
					}
				}
			}
			audioRecord = null;
		}

		return audioRecord;
	}

	/**
	 * Bytes per second is rate times channels times bytes per sample; for example 1280 bytes at
	 * 8000 Hz, mono, 16-bit give 1280 * 1000 / 8000 / 1 / 2 = 80 ms. Unknown formats give 0.
	 */
	private long computeBufferDurationMs(){
		int bitChoice = 0;
		int channelChoice = 0;
		long rslt = 0;
		if(bufferSize > 0 && sampleRate > 0 && audioFormat >= 0 && channelMode >= 0){
			switch(audioFormat){
				case AudioFormat.ENCODING_PCM_16BIT:
					bitChoice = 16;
					break;
				case AudioFormat.ENCODING_PCM_8BIT:
					bitChoice = 8;
					break;
				default:
					bitChoice = 0;
					break;
			}
			bitChoice = bitChoice/8;
			switch(channelMode){
				case AudioFormat.CHANNEL_IN_STEREO:
					channelChoice = 2;
					break;
				case AudioFormat.CHANNEL_IN_MONO:
					channelChoice = 1;
					break;
				default:
					channelChoice = 0;
					break;
			}
			if(bitChoice == 0 || channelChoice == 0){
				rslt = 0;
			}else{
				rslt = bufferSize*1000/sampleRate/channelChoice/bitChoice; //1000 change to ms
			}
		}
		return rslt;
	}

    private void markStopped() {
        readLoopStop = true;
        levelLoopStop = true;
    }
    
    /**
     * Clears each flag before posting its loop, since a loop that saw its flag still set would
     * exit at once.
     */
    private void markStarted() {
        readLoopStop = false;
        recordHandler.post(readRunnable);
        
        levelLoopStop = false;
        mainHandler.post(levelRunnable);
    }
    
    /**
     * The AudioRecord is probed before configure because the encoder is set up with the sample
     * rate and channel mode that probing stores.
     */
    public OralRecorder() {
        recordThread = new HandlerThread("recordThrad");
        startTimeMs = YYEduApplication.getCurrentUid();
        needsResume = false;
        audioRecord = createAudioRecord();
        encoder.configure(sampleRate, channelMode);
    }
}
