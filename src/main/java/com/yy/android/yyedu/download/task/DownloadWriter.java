/*
 * Writes downloaded bytes into the target file at given offsets through one RandomAccessFile,
 * which all worker threads of a task share under lock. writeStream reads the HTTP stream through
 * readChunk, which can throttle with a token count. It collects the reads until at least
 * bufferSize bytes are held, writes that chunk at the running offset and reports its length to a
 * ProgressListener. close(true) leaves the writer paused; openFile then refuses to open, so later
 * writes fail and writeStream returns -1.
 */
package com.yy.android.yyedu.download.task;

import com.yy.android.yyedu.download.model.DownloadFile2;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.http.util.ByteArrayBuffer;

public class DownloadWriter {
	private RandomAccessFile file;
	private boolean paused;
	/**
	 * A negative value means unthrottled; zero or more makes readChunk read in steps of 1024 bytes
	 * that are paid for from tokens.
	 */
	private long speedLimit;
	/**
	 * Byte allowance for throttled reads, starting at 51200. Each read subtracts its length, and
	 * readChunk waits while the allowance is zero or less.
	 */
	private AtomicLong tokens = new AtomicLong(1024 * 50);
	/**
	 * Total bytes read by readChunk across all calls.
	 */
	private AtomicLong written = new AtomicLong();	

	private Object lock = new Object();
	
	private int bufferSize;

	private DownloadFile2 downloadFile;
	
	DownloadWriter(DownloadFile2 downloadFile, int bufferSize) {	
		this.downloadFile = downloadFile;
		this.bufferSize = bufferSize;
	}

	public DownloadWriter(DownloadFile2 downloadFile) {
		this(downloadFile, 1024 * 16);
	}
	
	/**
	 * A length above 0 sets the file's size up front, while -1 keeps the current length. Returns
	 * false when paused or when the file cannot be opened; on success it replaces the shared
	 * handle.
	 */
	public boolean openFile(long length) {
		boolean result = false;
				
		if (!paused) {
			synchronized (lock) {
				try {
					RandomAccessFile outPutFile = new RandomAccessFile(downloadFile.getFilePath(), "rw");
					
					if (length > 0) {
						outPutFile.setLength(length);
					}															
					file = outPutFile;
					result = true;
				} catch (Exception ex) {
					
				}
			}
		}
		
		return result;
	}
	
	public void close(boolean paused) {
		synchronized(lock) {
			if (file != null) {
				try {
					file.close();					
				} catch (IOException e) {
				}
				
				file = null;
			}					
		}
		
		this.paused = paused;
	}
		
	/**
	 * The limit is multiplied by 1024, so 100 gives 102400 tokens. A positive balance is replaced,
	 * a balance at or below zero has the amount added to it, and a limit of zero or less sets the
	 * allowance to 0.
	 */
	public void setSpeedLimit(long limit) {
		if (limit <= 0L) {
			this.speedLimit = limit;
			tokens.set(0L);
		} else {
			this.speedLimit = limit;
			if (tokens.get() > 0L) {
				tokens.set((int) limit * 1024);
			} else {
				tokens.getAndAdd((int) limit * 1024);
			}
		}
	}

	public long writeStream(InputStream stream,ProgressListener listener) {
		return writeStream(stream, 0, listener);
	}
	
	/**
	 * Returns the number of bytes read from the stream, or -1 if a write failed, the writer was
	 * paused, or an exception was thrown. Read data piles up until it holds at least bufferSize
	 * bytes, is then written at offset, and offset advances by its length; at the end of the
	 * stream the remainder is written. For example, with full throttled reads and 16384-byte
	 * buffers, a 40000-byte body is written as 16384, 16384 and 7232 bytes.
	 */
	public long writeStream(InputStream stream, long start, ProgressListener listener) {
		long result = 0;
		
		try {
			BufferedInputStream input = new BufferedInputStream(stream);
			byte[] buffer = new byte[bufferSize];
			ByteArrayBuffer outputBuffer = new ByteArrayBuffer(bufferSize);  
			long offset = start;
			byte[] data;
			
			while (true) {									
				int read = readChunk(input, buffer);
				
				if (read == -1) {
					data = outputBuffer.toByteArray();
						
					if (data != null && data.length > 0) {
						if (writeChunk(data, offset, listener) >= 0) {
							outputBuffer.clear();
						}
						else {
							result = -1;
						}
					}
									
					break;
				}
				else {
					result += read;
					
					outputBuffer.append(buffer, 0, read);
					data = outputBuffer.toByteArray();
										
					if (data != null && data.length >= bufferSize) {
						if (writeChunk(data, offset, listener) >= 0) {
							offset += data.length;							
							outputBuffer.clear();		    		
						} 
						else {
							result = -1;
							break;
						}

						// A pause seen after a chunk throws away whatever is buffered and ends the
						// stream with -1.
						if (paused) {
							outputBuffer.clear();
							
							result = -1;
							break;
						}
					}
				}
			}        				
		} catch (Exception e) {
			result = -1;
		}

		return result;
	}

	// 限速读取
	private int readChunk(BufferedInputStream input, byte[] buffer) throws Exception {
		int length_flag = 0;

		length_flag = buffer.length;

		int read;
		int toRead;

		while (length_flag > 0) {

			if(speedLimit >= 0) {
				if(tokens.get() <= 0) {
					Thread.sleep(1);

					continue;
				}
			}

			if(speedLimit < 0) {
				toRead = length_flag;
			}
			else {
				toRead = Math.min(length_flag, 1024);
			}

			read = input.read(buffer, buffer.length - length_flag, toRead);/*将此输入流中最多toRead个字节的数据读入一个byte数组*/
			if (read < 0) {
				if(length_flag == buffer.length) {
					return read;
				}

				break;
			}

			written.getAndAdd(read);
			length_flag -= read;

			if(speedLimit < 0) {
				break;
			}

			tokens.getAndAdd(-read);
		}

		read = buffer.length - length_flag;
		
		return read;
	}

	/**
	 * Reports progress only after a successful write. Returns data.length, or -1 if no file is
	 * open or the write throws.
	 */
	public long writeChunk(byte[] data, long start, ProgressListener listener) {
		long result = -1;
		int length = data.length;
		
		try {
			if (writeAt(start, data) >= 0) {
				if (listener != null) {
					listener.onProgress(length);
				}
				
				result = length;
			}
		} catch (Exception ex) {			
		}

		return result;
	}
		
	private long writeAt(long start, byte[] data) throws IOException {
		long result = -1;
		
		synchronized (lock) {
			// Reopens the file after a close(false); while paused, openFile does nothing and the
			// write returns -1.
			if (file == null) {
				openFile(-1);
			}
			
			if(file != null) {		
				file.seek(start);
				file.write(data);
				result = data.length;		
			}
		}
		
		return result;
	}
}
