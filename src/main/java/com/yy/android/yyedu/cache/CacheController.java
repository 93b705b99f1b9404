/*
 * Wraps one DiskLruCache as a process-wide singleton for string values. init must run before set
 * or get; without it they only log an error, and set does nothing while get returns null. Every
 * failure is caught and printed, so callers never see an exception.
 */
package com.yy.android.yyedu.cache;

import android.content.Context;

import com.jakewharton.disklrucache.DiskLruCache;
import com.yy.android.educommon.log.Logger2;

import java.io.File;
import java.io.IOException;

public class CacheController {
	private DiskLruCache diskLruCache;

	private File cacheDir;
	private File journalFile;
	private File journalBkpFile;

	private static CacheController cacheController = null;

	private CacheController() {
	}

	/**
	 * Creates the single instance lazily, with a second null check inside the lock so two threads
	 * racing past the first check build only one.
	 */
	public static CacheController getInstance() {
		if (cacheController == null) {
			synchronized (CacheController.class) {
				if (cacheController == null) {
					cacheController = new CacheController();
				}
			}
		}
		return cacheController;
	}

	/**
	 * 初始化
	 * 
	 * @param appVersion
	 *            版本号
	 */
	public void init(Context context, int appVersion) {
		// 定义缓存文件路径
		cacheDir = context.getExternalCacheDir();
		// getExternalCacheDir returns null when shared storage is unavailable, so the app-private
		// cache directory is used instead.
		if (cacheDir == null) {
			cacheDir = context.getCacheDir();
		}
		journalFile = new File(cacheDir, "journal");
		journalBkpFile = new File(cacheDir, "journal.bkp");
		// Opens with one value per entry and no practical size limit; a different appVersion from
		// the one on disk makes DiskLruCache discard the old entries. On failure diskLruCache
		// stays null.
		try {
			// 打开DiskLruCache
			diskLruCache = DiskLruCache.open(cacheDir, appVersion, 1, Integer.MAX_VALUE);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 缓存数据
	 * 
	 * @param key
	 *            缓存健
	 * @param value
	 *            缓存的内容
	 */
	public void set(String key, String value) {
		set(key, 0, value);
	}

	/**
	 * 缓存数据
	 * 
	 * @param key
	 *            缓存健
	 * @param value
	 *            缓存的内容
	 */
	public void set(String key, int index, String value) {
		try {
			if (diskLruCache == null) {
				Logger2.error(this, "DiskLruCache init error!");
			} else {
				// edit returns null while another editor for the same key is open, and in that
				// case the write is dropped silently.
				DiskLruCache.Editor editor = diskLruCache.edit(key);
				if (editor != null) {
					editor.set(index, value);
					editor.commit();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读取缓存
	 * 
	 * @param key
	 *            缓存健
	 * @return value 缓存键值对应的缓存内容
	 */
	public String get(String key, int index) {
		// Returns null when the key is absent, the cache is uninitialised or reading fails; the
		// snapshot is closed to release its file streams.
		String value = null;
		try {
			if (diskLruCache == null) {
				Logger2.error(this, "DiskLruCache init error!");
			} else {
				DiskLruCache.Snapshot snapShot = diskLruCache.get(key);
				if (snapShot != null) {
					value = snapShot.getString(index);
					snapShot.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}
	
	/**
	 * 读取缓存
	 * 
	 * @param key 缓存健
	 * @return value 缓存键值对应的缓存内容
	 */
	public String get(String key) {
		return get(key, 0);
	}
}
