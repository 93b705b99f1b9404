/*
 * Writes files and directory trees into one zip archive. zipFiles opens the stream and walks the
 * inputs. addToZip recurses into directories and names each entry by its path below the top-level
 * item, and addFileToZip copies file bytes in 1 KB chunks. The stream is closed in a finally block
 * even when adding fails.
 */
package com.yy.android.yyedu.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Simple helper class to compress files and directories.
 */
public class ZipUtils {

	/**
	 * Compresses the given files and directories into one zip file.
	 * @param fs
	 * @param zipFile
	 * @throws Exception
	 */
	public static void zipFiles(File[] fs, File zipFile) throws Exception {
		// A null or empty array returns before the zip file is created.
		if (fs == null || fs.length < 1) {
			return;
		}
		// Create the ZIP file
		CheckedOutputStream checksum = new CheckedOutputStream(new FileOutputStream(zipFile), new CRC32());
		ZipOutputStream out = new ZipOutputStream(checksum);
		try {
			// Compress the files
			for (File f : fs) {
				// Inputs that don't exist are skipped without an error.
				if (!f.exists()) {
					continue;
				}
				// The root prefix is empty, so entry names start with the top-level item's own
				// name: a directory "logs" holding "a.txt" gives "logs/a.txt".
				addToZip(f, out, "");
			}

			// Complete the ZIP file
			out.flush();
		} finally {
			out.close();
		}
	}

	private static void addToZip(File source, ZipOutputStream out, String sourceRootPath) throws Exception {
		if (source.isDirectory()) {
			addDirectoryToZip(source, out, sourceRootPath);
		} else {
			addFileToZip(source, out, sourceRootPath);
		}
	}

	private static void addDirectoryToZip(File folder, ZipOutputStream out, String sourceRootPath) throws Exception {
		File[] files = folder.listFiles();
		// An empty directory gets its own entry ending in "/" so it is kept in the archive. A
		// non-empty directory gets no entry of its own; its path is implied by its children.
		if (files.length < 1) {
			ZipEntry zipEntry = new ZipEntry(sourceRootPath + folder.getName() + "/");
			out.putNextEntry(zipEntry);
			out.closeEntry();
		}

		for (File child : files) {
			addToZip(child, out, sourceRootPath + folder.getName() + "/");
		}
	}

	private static void addFileToZip(File sourceFile, ZipOutputStream out, String sourceRootPath) throws Exception {

		ZipEntry zipEntry = new ZipEntry(sourceRootPath + sourceFile.getName());
		// Bytes written between putNextEntry and closeEntry become this entry's content.
		out.putNextEntry(zipEntry);

		BufferedInputStream bis = new BufferedInputStream(new FileInputStream(sourceFile));
		int count;
		byte dataBuffer[] = new byte[1024];
		try {
			while ((count = bis.read(dataBuffer, 0, 1024)) != -1) {
				out.write(dataBuffer, 0, count);
			}
		} finally {
			// The input is closed in a finally block. If reading throws, the exception goes up to
			// zipFiles, which closes the archive.
			bis.close();
		}
		out.closeEntry();
	}
}
