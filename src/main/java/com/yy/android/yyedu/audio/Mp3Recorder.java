/*
 * Records microphone audio to an MP3 file at outputPath. The constructor probes for a working
 * AudioRecord configuration and caches it in package fields. startRecording() builds an encoder
 * from those values and starts a RecordingTask thread that reads, encodes and writes the audio.
 * stopRecording(), pauseRecording() and resumeRecording() only change volatile flags that the task
 * polls. When the task finishes it clears recordThread and audioRecord, so a later
 * startRecording() rebuilds the AudioRecord from the cached values; status goes to an optional
 * Handler as integer messages.
 */
package com.yy.android.yyedu.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import com.velrono.garage.android.lame.Encoder;
import com.velrono.garage.android.lame.EncoderSettings;
import com.velrono.garage.android.lame.c_2;
import com.yy.android.yyedu.util.FileUtils2;

import java.util.concurrent.atomic.AtomicLong;

/**
 * mp3 录音机
 * 
 * 使用方法： 1. new Mp3Recorder(outputPath); 2. 监听录音进度
 * 
 */
public class Mp3Recorder extends c_2 {

	private final int scaleFactor = 6;

	private final int maxAmplitude = 32768;// 16位pcm,android系统可产生的最大振幅 = 32768

	private final int byteMaxAmplitude = 256;// 8位pcm，android系统可产生的最大振幅 = 8位256

	String outputPath;

	// { 录音参数 - 录音完成后的mp3文件参数
	int sampleRate = -1;// 录音完成后的mp3文件的采样率
	/**
	 * The four parameter fields stay -1 until a probe succeeds; once all four are set,
	 * createAudioRecord() reuses them instead of probing again.
	 */
	short audioFormat = -1;// 录音完成后的mp3文件的bit位数
	short channelConfig = -1;// 录音完成后的mp3文件的声道
	/**
	 * The minimum buffer size from getMinBufferSize, which RecordingTask also uses as the length
	 * of its short buffer.
	 */
	int bufferSize = -1;
	// End }

	AudioRecord audioRecord = null;
	Encoder encoder;
	Thread recordThread;
	/**
	 * Set true by RecordingTask once the output file is open and cleared by stopRecording(); the
	 * task keeps looping while it is true.
	 */
	volatile boolean recording = false;
	volatile boolean paused = false;// 暂停标识 true时 暂停录音 false时 正在录音

	long frameDuration = 0;// 帧时长(ms)
	/**
	 * Atomic because the task thread adds to it while stopRecording() may reset it from the
	 * caller's thread.
	 */
	AtomicLong elapsedTime = new AtomicLong(0);// 已录制时长(ms)

	/** 录音器初始化/状态监听器 */
	Handler handler;

	/** 录音音量监听器 */
	VolumeListener volumeListener;

	/** 录音时间监听器 */
	TimeListener timeListener;

	public Mp3Recorder(String outputPath) {
		this.outputPath = outputPath;
		this.initRecorder();
	}

	private void initRecorder() {
		this.audioRecord = createAudioRecord();
	}

	/**
	 * Probing tries 4 rates, 2 encodings and 2 channel layouts, 16 combinations in all, starting
	 * at 8000 Hz 8-bit mono. It keeps the first one whose AudioRecord reaches STATE_INITIALIZED
	 * and returns null if none does.
	 */
	private AudioRecord createAudioRecord() {
		AudioRecord result = null;

		if (sampleRate != -1 && audioFormat != -1 && channelConfig != -1 && bufferSize != -1) {
			result = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, sampleRate, channelConfig, audioFormat,
					bufferSize);
		} else {
			int[] possibleSamplingRates = { 8000, 11025, 22050, 44100 };
			short[] possibleAudioFormats = { AudioFormat.ENCODING_PCM_8BIT, AudioFormat.ENCODING_PCM_16BIT };
			short[] possibleChannelConfigs = { AudioFormat.CHANNEL_IN_MONO, AudioFormat.CHANNEL_IN_STEREO };

			for (int tmpSampleRate : possibleSamplingRates) {
				for (short tmpAudioFormat : possibleAudioFormats) {
					for (short tmpChannelConfig : possibleChannelConfigs) {
						try {
							int tmpBufferSize = AudioRecord.getMinBufferSize(tmpSampleRate, tmpChannelConfig,
									tmpAudioFormat);
							if (tmpBufferSize == AudioRecord.ERROR_BAD_VALUE) {
								continue;
							}

							result = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, tmpSampleRate, tmpChannelConfig,
									tmpAudioFormat, tmpBufferSize);

							if (result != null) {
								if (result.getState() == AudioRecord.STATE_INITIALIZED) {
									sampleRate = tmpSampleRate;
									audioFormat = tmpAudioFormat;

									channelConfig = tmpChannelConfig;
									bufferSize = tmpBufferSize;

									frameDuration = computeFrameDuration();

									return result;
								}
								// An instance that did not initialize is released before the next
								// combination is tried.
								result.release();
							}
						} catch (Exception e) {
							// On an exception the cached parameters go back to -1 and probing
							// moves on to the next combination.
							audioFormat = -1;
							audioFormat = -1;

							channelConfig = -1;
							bufferSize = -1;

							sampleRate = -1;
						}
					}
				}
			}
			// 没有可用的录音参数组合
			result = null;
		}

		return result;
	}

	/**
	 * 计算帧时长(ms)
	 * 
	 * @return 帧时长(ms)
	 */
	private long computeFrameDuration() {
		long result = 0;
		// Any unset parameter, or an unknown encoding or channel layout, leaves the result at 0,
		// so elapsed time does not advance.
		if (bufferSize > 0 && sampleRate > 0 && audioFormat >= 0 && channelConfig >= 0) {
			int bitOfAudio = 0;
			switch (audioFormat) {
			case AudioFormat.ENCODING_PCM_8BIT:
				bitOfAudio = 8;
				break;
			case AudioFormat.ENCODING_PCM_16BIT:
				bitOfAudio = 16;
				break;
			}
			int byteOfAudio = bitOfAudio / 8;

			int channelOfAudio = 0;
			switch (channelConfig) {
			case AudioFormat.CHANNEL_IN_MONO:
				channelOfAudio = 1;
				break;
			case AudioFormat.CHANNEL_IN_STEREO:
				channelOfAudio = 2;
			}

			if (byteOfAudio != 0 && channelOfAudio != 0) {
				// A read takes bufferSize shorts, one sample each: 4000 * 1000 / (1 channel * 8000 Hz)
				// = 500 ms. Integer division truncates.
				result = (bufferSize * 1000) / (channelOfAudio * sampleRate);
			}
		}
		return result;
	}

	/**
	 * Does nothing while a session is recording or its thread has not yet cleared recordThread;
	 * otherwise it deletes the old output file first.
	 */
	public void startRecording() {
		// {begin 状态判断
		if (recording) {
			return;
		}
		if (recordThread != null) {
			return;
		}
		// End }

		FileUtils2.deleteFile(outputPath);

		// {begin 创建录音对象
		if (audioRecord == null) {
			// audioRecord is null after an earlier session because RecordingTask releases and
			// clears it.
			audioRecord = createAudioRecord();
		}

		if (audioRecord == null) {
			// With no working configuration, -4 goes to the handler and no thread is started.
			if (handler != null) {
				handler.sendEmptyMessage(-4);
			}
			return;
		}
		// End }

		// {begin 创建编码器
		encoder = new EncoderSettings(sampleRate, channelConfig, sampleRate, sampleRate).create();
		// End }

		// {begin 开始录音
		RecordingTask recordingTask = new RecordingTask(this, this);
		recordThread = new Thread(recordingTask);
		recordThread.start();
		// End }
	}

	/** 更新已录音时长(ms) */
	public void addElapsedTime(long elapsedTime) {
		this.elapsedTime.addAndGet(elapsedTime);
	}

	/** 重置已录音时长 */
	public void resetElapsedTime() {
		this.elapsedTime.set(0);
	}

	/**
	 * Only clears the flag; the task sees it on its next loop check, then flushes, closes the file
	 * and releases the device.
	 */
	public synchronized void stopRecording() {
		this.recording = false;
		resetElapsedTime();
	}

	/**
	 * While paused, the task loops without reading audio, so elapsed time does not grow.
	 */
	public void pauseRecording() {
		this.paused = true;
	}

	public void resumeRecording() {
		this.paused = false;
	}

	public boolean isRecording() {
		return this.recording;
	}

	/**
	 * stopRecording() does not clear paused, so the flag is reported only while recording.
	 */
	public boolean isPaused() {
		return this.recording ? this.paused : false;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setVolumeListener(VolumeListener volumeListener) {
		this.volumeListener = volumeListener;
	}

	public void setTimeListener(TimeListener timeListener) {
		this.timeListener = timeListener;
	}

}
