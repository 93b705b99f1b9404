package com.yy.android.yyedu.cache;

import android.support.v4.util.LruCache;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.util.FileUtils2;
import com.yy.android.yyedu.util.JsonUtils;
import com.yy.android.yyedu.util.StringUtils2;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

/**
 * On a miss the value is read from the JSON file named by the key. The sample serves only for its
 * runtime class, which decides the parsed type; for a generic value such as a list, the element
 * classes given to the constructor complete it.
 */
public class LruFileCache<K extends LruFileCacheKey<?>, V> extends LruCache<K, V> {
	private V valueSample;
	private Class<?>[] elementClasses;

	/**
	 * maxSize counts entries, since sizeOf is not overridden.
	 */
	public LruFileCache(int maxSize, V sample, Class<?>... elementClasses) {
		super(maxSize);
		valueSample = sample;
		this.elementClasses = elementClasses;
	}

	/**
	 * Called by get on a miss. A missing path, empty file or parse error gives null, and the entry
	 * stays absent.
	 */
	@Override
	protected V create(K key) {
		if (key != null) {
			String filePath = key.getFilePath();
			if (!StringUtils2.isEmpty(filePath)) {
				String json = FileUtils2.readFileText(filePath);
				if (!StringUtils2.isEmpty(json)) {
					Class mClass = valueSample.getClass();
					try {
						return (V) (elementClasses.length == 0 ? JsonUtils.fromJson(json, mClass)
								: JsonUtils.fromJsonParametric(json, mClass, elementClasses));
					} catch (JsonMappingException e) {
						Logger2.exception(this, e);
					} catch (JsonParseException e) {
						Logger2.exception(this, e);
					} catch (IOException e) {
						Logger2.exception(this, e);
					}
				}
			}
		}
		return null;
	}

	/**
	 * The file is written only when serialisation gives non-empty JSON and the key has a path, but
	 * the memory entry is put either way; returns the previous value.
	 */
	public V putAndSaveToFile(K key, V value) {
		String json = null;
		try {
			json = JsonUtils.toJson(value);
		} catch (JsonGenerationException e) {
			Logger2.exception(this, e);
		} catch (JsonMappingException e) {
			Logger2.exception(this, e);
		} catch (IOException e) {
			Logger2.exception(this, e);
		}
		if (!StringUtils2.isEmpty(json) && !StringUtils2.isEmpty(key.getFilePath())) {
			FileUtils2.writeFileText(key.getFilePath(), json);
		}
		return super.put(key, value);
	}
}
