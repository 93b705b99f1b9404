/*
 * Writes a downloaded stream into a RandomAccessFile at the download's temp path, with optional
 * rate limiting and a counter of bytes read. saveFile(InputStream…) reads chunks through
 * readWithSpeed and gathers them in a ByteArrayBuffer. Each time the gathered data reaches
 * bufferSize, it writes it at an advancing file position through saveFile(byte[]…), which writes
 * under fileLocker and reports the length to the listener. speedSet refills the shared allowance
 * leftBytes, and readWithSpeed spends it. setStop closes the file, and when set true it ends
 * reading and stops the file being reopened.
 */
package com.yy.android.whiteboard.download.http;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.http.util.ByteArrayBuffer;

class FileAccess {

	public static final int DEFAULT_BUFFER_SIZE = 16*1024; // 16K的缓冲
	
	private Object              fileLocker      = new Object();
	private RandomAccessFile    accessFile;

	/**
	 * A negative value means unlimited. Zero or a positive value makes every read draw on
	 * leftBytes, and zero with no allowance left blocks reads.
	 */
	private volatile long       speed;
	/**
	 * The starting allowance is 50*1024 = 51200 bytes. Because speed starts at 0, reads are
	 * metered until speedSet is called, and they wait once these bytes are spent.
	 */
	private AtomicLong 	        leftBytes  = new AtomicLong(50*1024);    // 计数器,用于记录还可以读取多少byte数据
	private AtomicLong 	        savedBytes = new AtomicLong();	         // 记录已经获取了多少byte数据
	
	private DownloadFile		downloadFile;
	
	private volatile boolean	stop;
	
	
	private int bufferSize = DEFAULT_BUFFER_SIZE;
	
	FileAccess(DownloadFile downloadFile, int bufferSize) {
		this.downloadFile = downloadFile;
		this.bufferSize = bufferSize;
	}

	public FileAccess(DownloadFile downloadFile) {
		this(downloadFile, DEFAULT_BUFFER_SIZE);
	}
	
	public boolean openFile(long length) { // 指定了文件的长度
	
		boolean success = false;
		
		if (!stop) {
			synchronized (fileLocker) {
				try {
					RandomAccessFile accessFile = new RandomAccessFile(downloadFile.getTempFilePath(), "rw");
					// A positive length preallocates the file, extending or truncating it. Zero or
					// -1 leaves the current size. Any failure is swallowed and returns false.
					if (length > 0L) {
						accessFile.setLength(length);
					}
					this.accessFile = accessFile;
					success = true;
				} catch (Exception e) {
				}
			}
		}
		return success;
	}
	
	public void setStop(boolean isStop) {
		synchronized (fileLocker) {
			if (accessFile != null) {
				try {
					accessFile.close();
				} catch (IOException e) {
				}
				accessFile = null;
			}
		}
		this.stop = isStop;
	}
	
	public void speedSet(long speed) {
		if (speed <= 0L) {
			this.speed = speed;
			leftBytes.set(0);
		} else {
			this.speed = speed;
			// With allowance left, it is replaced by speed*1024. At zero or below, the new
			// allowance is added to pay off any overdraft. For example, speed 100 with leftBytes
			// -500 gives 102400 - 500 = 101900. The (int) cast truncates speeds beyond int range.
			if (leftBytes.get() > 0) 
				leftBytes.set((int)speed * 1024);
			else
				leftBytes.getAndAdd((int)speed * 1024);
		}
		
	}
	
	public long takeBytes() {
		// Returns the bytes read since the previous call and resets the count. Polling at a fixed
		// interval therefore yields bytes per interval.
		return savedBytes.getAndSet(0);
	}
	
	public long saveFile(InputStream inputStream, FileSaveProgressListener listener) {
		return saveFile(inputStream, 0, listener);
	}
	
	public long saveFile(InputStream inputStream, long startPos, FileSaveProgressListener listener) {
		long readTotal   = 0; // 读取了大小
		long position    = startPos; // 开始位置
		try {
			BufferedInputStream bufInputStream = new BufferedInputStream(inputStream);
			int numRead        = 0;
			byte[] tmpDataBuf  = new byte[bufferSize];
			ByteArrayBuffer byteArrayBuffer  = new ByteArrayBuffer(bufferSize);
			
			while (true) {
				// At end of stream, the partial buffer left over is written at the current
				// position.
				if ((numRead = readWithSpeed(bufInputStream, tmpDataBuf)) == -1) {// 如果读入的字节数为-1
					byte[] bytes = byteArrayBuffer.toByteArray(); // 此时byteArrayBuffer中的数据是最后剩余的数据
					if (bytes != null && bytes.length > 0) {
						if (saveFile(bytes, position, listener) < 0) {
							return -1;
						}
						byteArrayBuffer.clear();
					}
					return readTotal;
				}
				readTotal += numRead;
				byteArrayBuffer.append(tmpDataBuf, 0, numRead); // 将数据添加到ByteArrayBuffer中
				
				byte[] bytes = byteArrayBuffer.toByteArray(); // 将ByteBuffer中的内容转换成byte[]
				// A throttled read fills tmpDataBuf completely, so a flush usually follows. Short
				// unlimited reads accumulate here until at least bufferSize bytes are gathered.
				if (bytes != null && bytes.length >= bufferSize) {
					if (saveFile(bytes, position, listener) < 0) {
						return -1;
					}
					position += bytes.length;
					byteArrayBuffer.clear();
					// stop is checked only after a flush. In that case -1 is returned even though
					// the data was already written.
					if (stop) {
						byteArrayBuffer.clear();
						return -1;
					}
				}
			}

		} catch (Exception e) {
			// Any exception, including the "stopped" IOException from readWithSpeed, makes the
			// result -1.
			readTotal = -1;
		}

		return readTotal;
	}
	
	private int readWithSpeed(BufferedInputStream inputStream, byte[] buffer) throws Exception {
		int readTotal = 0;
		int numRead = 0;
		int wanted  = buffer.length;
		
		while (wanted > 0) {
			// 限速时等待可读取的额度
			if (speed < 0 || leftBytes.get() > 0) {
			} else {
				// With no allowance left, the loop polls every 1 ms and checks stop on each pass,
				// so a stop request can end the wait.
				if (stop) {
					throw new IOException("stopped");
				}
				Thread.sleep(1);
				continue;
			}
			// Unlimited reads ask for the whole remainder and return after a single read.
			// Throttled reads take at most 1024 bytes each and loop until the buffer is full.
			int requestedBytes = speed < 0 ? wanted : Math.min(wanted, 1024);
			if ((numRead = inputStream.read(buffer, buffer.length - wanted, requestedBytes)) < 0) {
				// -1 is returned only when the stream ends before any byte was read. Otherwise the
				// partial count is returned.
				if (wanted == buffer.length) {
					return numRead;
				}
				break;
			} else {
				savedBytes.getAndAdd(numRead);
				wanted -= numRead;
				if (speed < 0)  {
					break;
				}
				// The allowance can go negative, because one read may take up to 1024 bytes when
				// fewer remain.
				leftBytes.getAndAdd(-numRead);
			}
		}

		readTotal = buffer.length - wanted;
		return readTotal;
	}
	
	
	public long saveFile(byte[] dataBuf, FileSaveProgressListener listener) {
		return saveFile(dataBuf, 0, listener);
	}
	
	public long saveFile(byte[] dataBuf, long position, FileSaveProgressListener listener) {
		long ret = -1;
		int dataLen = dataBuf.length;
		try {
			long tmpRet = saveDataToFile(position, dataBuf);
			// saveDataToFile returns -1 when no file could be opened. In that case the listener is
			// not called and -1 is returned.
			if (tmpRet >= 0) {
				// 通过回调机制，以便获知下载数据保存的进度
				if (listener != null) {
					listener.onProgressChanged(dataLen);
				}
				ret = dataLen;
			}
		} catch (Exception e) {
			return ret;
		}
		return ret;
	}
	
	private long saveDataToFile(long position, byte[] dataBuf) throws IOException {
		long ret = -1;

		synchronized (fileLocker) {
			if (accessFile == null) {
				// Opens the file lazily without preallocating. The nested lock on fileLocker is
				// re-entrant. After stop, openFile refuses, so the write is skipped.
				openFile(-1);
			}

			if (accessFile != null) {
				// Holding the lock makes seek and write one step, so threads sharing this instance
				// cannot interleave positions.
				accessFile.seek(position);
				accessFile.write(dataBuf);
				ret = dataBuf.length;
			} 
		}
		return ret;
	}

	public interface FileSaveProgressListener {
		void onProgressChanged(int length);
	}
}
