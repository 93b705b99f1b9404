/*
 * Computes the CRC-32 checksum of a whole file by streaming its bytes through a
 * CheckedInputStream, returning -1 for a null file or a failed read.
 */
package com.yy.android.whiteboard.utils;

import com.yy.android.whiteboard.log.YLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

public class CRCUtils {
  public CRCUtils() {
  }

  /**
   * 获取文件的 crc32码
   * @param file 文件
   * @return crc码，失败时为-1
   */
  public static long getFileCRCCode(File file) throws IOException{
        // -1 can never be a real CRC-32 value, because getValue ranges over 0 to 2^32-1, so it
        // marks failure.
        long originalValue = -1; // crc码, 默认-1
        if(file!=null){
          FileInputStream alzBuffer = null;
            try {
              CRC32 crc32 = new CRC32();
              alzBuffer = new FileInputStream(file);
                CheckedInputStream check = new CheckedInputStream(alzBuffer, crc32);

                /* Read in the stream */
                int len = 0;
                // Each single-byte read feeds the CRC32, so the empty loop just drains the file.
                while ((len = check.read()) != -1) {
                    // reading updates the checksum
                }
                originalValue = crc32.getValue();
          } catch (Exception e) {
                // Open or read errors are logged and swallowed, so the caller gets -1.
                YLog.error("CRCUtil get crc fail, fileName:{}", file.getName(), e);
            } finally {
              if (alzBuffer != null) {
                // Only this close call can throw the declared IOException out of the method.
                alzBuffer.close();
              }
            }
        }
        return originalValue;
    }
}
