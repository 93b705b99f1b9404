/*
 * Runs one recording session on the thread started by Mp3Recorder.startRecording() and works
 * directly on the recorder's package fields. It checks the buffer size, opens the output file and
 * starts the AudioRecord. It then loops while recording is set: it reads PCM, reports a volume
 * from 0 to 6, encodes to MP3, appends the bytes and adds frameDuration to the elapsed time. The
 * finally block flushes the encoder, closes the file, releases the AudioRecord and encoder, sends
 * 2 and clears owner.recordThread.
 */
package com.yy.android.yyedu.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;

import com.yy.android.educommon.log.Logger2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 录音任务
 */
class RecordingTask implements Runnable {
	final Mp3Recorder recorder;
	/**
	 * Used only to clear recordThread; startRecording() passes the same recorder for both fields.
	 */
	Mp3Recorder owner;

	public RecordingTask(Mp3Recorder recorder, Mp3Recorder owner) {
		this.recorder = recorder;
		this.owner = owner;
	}

	@Override
	public void run() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

		int realReadSize = 0;// 录音读取的有效数据长度
		short[] audioBuffer = null;// pcm 缓冲区
		byte[] mp3buffer = null;// mp3编码缓冲区

		// { begin 创建音频缓冲区
		int minReadSize = AudioRecord.getMinBufferSize(recorder.sampleRate, recorder.channelConfig,
				recorder.audioFormat);
		Logger2.debug(this, "CurrBufferSize: %d MinBufferSize: %d ", recorder.bufferSize, minReadSize);
		// Early failures release the encoder and clear recordThread so that startRecording() can
		// run again; the AudioRecord is left in place.
		if (minReadSize < 0) {
			if (recorder.handler != null) {
				recorder.handler.sendEmptyMessage(-1);// 获取最小缓冲区大小失败
			}
			recorder.encoder.release();
			owner.recordThread = null;
			return;
		} else {
			audioBuffer = new short[recorder.bufferSize];
			// The encode buffer grows with the PCM buffer: with bufferSize 4000 it is 7200 + 8000
			// * 1.25 = 17200 bytes.
			mp3buffer = new byte[(int) (7200 + (audioBuffer.length * 2) * 1.25)];
		}
		// End }

		// { begin create output file (.mp3)
		FileOutputStream outputStream = null;
		try {
			// The stream does not use append mode, so an existing file is truncated.
			outputStream = new FileOutputStream(new File(recorder.outputPath));
		} catch (FileNotFoundException e) {
			if (recorder.handler != null) {
				recorder.handler.sendEmptyMessage(-2);// 创建文件失败
			}
			recorder.encoder.release();
			owner.recordThread = null;
			return;
		}
		// End }

		// {begin start recording
		recorder.recording = true;
		recorder.paused = false;
		try {
			recorder.audioRecord.startRecording();
			if (recorder.handler != null) {
				recorder.handler.sendEmptyMessage(1);// 录音开始
			}
		} catch (IllegalStateException e) {
			if (recorder.handler != null) {
				recorder.handler.sendEmptyMessage(-3);// 开始录音失败
			}
			recorder.recording = false;
		}
		// End }

		boolean pausing = false;
		recorder.resetElapsedTime();
		try {
		while (recorder.recording) {

			// {begin 暂停状态处理
			if (recorder.paused) {// 暂停中
				// Message 3 is sent once per pause, and the loop keeps going without reading until
				// paused is cleared.
				if (!pausing) {
					pausing = true;
					if (recorder.handler != null) {
						recorder.handler.sendEmptyMessage(3);// 已暂停
					}
				}
				continue;
			}
			// The first pass after a resume sends 4 before reading again.
			if (pausing) {// 暂停已结束
				pausing = false;
				if (recorder.handler != null) {
					recorder.handler.sendEmptyMessage(4);// 已恢复
				}
			}
			// End }

			// {begin 读取音频数据流
			realReadSize = recorder.audioRecord.read(audioBuffer, 0, minReadSize);
			// End }

			// {begin 通知当前音量
			int actualVolume = 0;
			int maxPossibleVolume = 0;

			// The volume is the peak absolute value among the samples just read.
			if (recorder.audioFormat == AudioFormat.ENCODING_PCM_16BIT) {
				for (int i = 0; i < realReadSize; i++) {
					// 绝对值比较
					actualVolume = Math.max(Math.abs(audioBuffer[i]), actualVolume);
				}

				maxPossibleVolume = 32768;// 16位pcm最大振幅
			} else {
				// 字节缓冲区
				ByteBuffer byteBuffer = ByteBuffer.allocate(audioBuffer.length * 2);// 1个short = 2个byte
				// For 8-bit audio, the shorts are packed big-endian into bytes and the peak is
				// taken over the first realReadSize bytes.
				for (int i = 0; i < audioBuffer.length; i++) {
					byteBuffer.putShort(audioBuffer[i]);
				}
				byte[] bufferBytes = byteBuffer.array();

				for (int i = 0; i < realReadSize; i++) {
					actualVolume = Math.max(Math.abs(bufferBytes[i]), actualVolume);
				}

				maxPossibleVolume = 256;// 8位pcm最大振幅
			}

			// This scales the peak to 0 through 6; for example, a 16-bit peak of 16384 gives 16384
			// * 6 / 32768 = 3.
			actualVolume = (actualVolume * 6) / maxPossibleVolume;

			if (recorder.volumeListener != null) {
				recorder.volumeListener.onVolume(actualVolume);
			}
			// End }

			if (realReadSize > 0) {
				int encodedSize = recorder.encoder.encodeStereo(audioBuffer, audioBuffer, realReadSize, mp3buffer);
				// A negative result ends the session; 0 means no MP3 bytes are ready yet, so
				// nothing is written.
				if (encodedSize < 0) {
					if (recorder.handler != null) {
						recorder.handler.sendEmptyMessage(-5);// 编码失败
					}
					break;
				} else if (encodedSize != 0) {
					try {
						outputStream.write(mp3buffer, 0, encodedSize);
					} catch (IOException e) {
						if (recorder.handler != null) {
							recorder.handler.sendEmptyMessage(-6);// 写文件失败
						}
						break;
					}
				}

				// Time advances by one frameDuration per read of minReadSize shorts, e.g. 500 ms.
				recorder.addElapsedTime(recorder.frameDuration);

				// { begin 发送当前录制时长(ms)
				if (recorder.timeListener != null) {
					recorder.timeListener.onTime(recorder.elapsedTime.get());
				}
				// End }
			} else {// error on read raw data from device
				// A read that returns 0 or an error code ends the session with -4.
				if (recorder.handler != null) {
					recorder.handler.sendEmptyMessage(-4);
				}
				break;
			}
		}
		} finally {

		// Reached after stop, a break or an exception in the loop; encoded bytes still held by the
		// encoder are appended before the file is closed.
		int flushResult = recorder.encoder.flushRemaining(mp3buffer); // clear buffer
		if (flushResult < 0 && recorder.handler != null) {// error on encoding lame memory
			recorder.handler.sendEmptyMessage(-5);
		}
		if (flushResult > 0) {
			try {
				outputStream.write(mp3buffer, 0, flushResult);
			} catch (Exception e) {
				if (recorder.handler != null) {
					recorder.handler.sendEmptyMessage(-6);
				}
			}
		}

		// { begin close output stream
		try {
			outputStream.close();
		} catch (IOException e) {
			if (recorder.handler != null) {
				recorder.handler.sendEmptyMessage(-7);// 关闭文件失败
			}
		}
		// End }

		// { begin release audioRecord and encoder
		try {
			// All release steps share one try, so if stop() throws, the rest of this block is
			// skipped without a message.
			recorder.audioRecord.stop();
			recorder.audioRecord.release();
			recorder.audioRecord = null;

			recorder.encoder.release();

			recorder.recording = false;
		} catch (Exception e) {
		}
		// End }

		if (recorder.handler != null) {
			recorder.handler.sendEmptyMessage(2);// 录音结束
		}

		// recordThread is cleared last so that a new startRecording() can begin.
		owner.recordThread = null;
		}
	}
}
