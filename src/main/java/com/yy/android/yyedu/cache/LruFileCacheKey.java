package com.yy.android.yyedu.cache;

/**
 * Key of an LruFileCache entry: the id and the JSON file that backs it. Keys built separately for
 * the same id and file are equal, so every lookup finds the entry.
 */
public class LruFileCacheKey<T> {
	private T key;
	private String filePath;

	public T getKey() {
		return key;
	}

	public void setKey(T key) {
		this.key = key;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof LruFileCacheKey)) {
			return false;
		}
		LruFileCacheKey<?> other = (LruFileCacheKey<?>) o;
		return (key == null ? other.key == null : key.equals(other.key))
				&& (filePath == null ? other.filePath == null : filePath.equals(other.filePath));
	}

	@Override
	public int hashCode() {
		return 31 * (key == null ? 0 : key.hashCode()) + (filePath == null ? 0 : filePath.hashCode());
	}
}
