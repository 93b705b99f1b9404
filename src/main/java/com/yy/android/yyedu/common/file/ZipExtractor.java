package com.yy.android.yyedu.common.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * 解压缩工具类
 */
public class ZipExtractor {

	/**
	 * 解压
	 */
	public void unzip(File zipFile, String outDir) throws ZipException, IOException {
		// Created up front so the canonical path below refers to an existing directory.
		File targetDir = new File(outDir);
		if (!targetDir.exists())
			targetDir.mkdirs();
		ZipFile zip = new ZipFile(zipFile);
		for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements();) {
			ZipEntry entry = entries.nextElement();
			// Directory entries are skipped; folders come from the parent mkdirs for each file.
			if (!entry.isDirectory()) {
				InputStream in = zip.getInputStream(entry);
				String outFileName = outDir + "/" + entry.getName();
				File outFile = new File(outFileName);
				// 跳过会写到目标目录之外的条目
				if (!outFile.getCanonicalPath().startsWith(targetDir.getCanonicalPath() + File.separator)) {
					in.close();
					continue;
				}
				if (!outFile.exists()) {
					File parent = outFile.getParentFile();
					if (!parent.exists()) {
						parent.mkdirs();
					}
					outFile.createNewFile();
				}
				// FileOutputStream truncates, so an existing file is fully replaced.
				OutputStream out = new FileOutputStream(outFile);
				byte[] buf = new byte[2048];
				int len = 0;
				// Stops at end of entry, when read returns -1.
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
				in.close();
				out.close();
			}
		}
	}
}
