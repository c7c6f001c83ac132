/*
 * Stores text values as files named by their key inside a cache directory that init picks lazily.
 * get and put both go through isOnDisk, which runs init and resolves the key with fileOf, so only
 * files under that directory are used. A value is written once, because put never replaces an
 * existing file.
 */
package com.iflytek.zdry.ebga.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

/**
 * 缓存接口的默认实现类
 */
public class SimpleCache implements ICache {
	
	private String cacheDir;		// 缓存目录
	
	private File cache = null;		// 目录
	
	public void setCacheDir(String cacheDir) {
		this.cacheDir = cacheDir;
	}
	
	/**
	 * 初始化
	 */
	public void init() {
		// This runs only once, so later changes to cacheDir are ignored after cache is set.
		if (cache == null) {
			cache = new File(cacheDir);
			if (!cache.isDirectory()) {
				// Falls back to the JVM temp directory when cacheDir is not an existing directory.
				cache = new File(System.getProperty("java.io.tmpdir"));
			}
		}
	}
	/**
	 * 写入缓存
	 * @param key
	 * @param value
	 */
	protected void write(String key, Serializable value) {
		init();
		File target = fileOf(key);
		if (target == null) return;
		FileOutputStream os = null;
		try {
			os = new FileOutputStream(target);
			// Only the toString text is stored, so get later returns a String, not the original
			// object.
			os.write(value.toString().getBytes());
			os.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (os != null) os.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 读取缓存
	 * @param key
	 * @return
	 */
	protected Object read(String key) {
		init();
		FileInputStream is = null;
		String image = "";
		try {
			File file = fileOf(key);
			if (file == null || !file.exists() || file.isDirectory()) {
				return image;
			}
			byte[] bytes = new byte[(int) file.length()];
			is = new FileInputStream(file);
			is.read(bytes);
			image = new String(bytes);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (is != null) is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return image;
	}
	/**
	 * 查询缓存是否可用
	 * @param key
	 * @return
	 */
	public boolean isOnDisk(String key) {
		if (key == null || key.trim().equals("")) return false;
		init();	// 初始化缓存目录
		File target = fileOf(key);
		return target != null && target.exists();
	}
	
	/**
	 * 获取缓存目录下对应的文件，不在缓存目录内时返回null
	 * @param key
	 * @return
	 */
	private File fileOf(String key) {
		if (key == null) return null;
		try {
			String base = cache.getCanonicalPath();
			// Canonical resolution removes .. parts, so key "../x" lands beside the cache
			// directory, fails the prefix test and yields null.
			File target = new File(cache, key).getCanonicalFile();
			// The trailing separator stops a sibling such as /tmp/cache2/x from matching base
			// /tmp/cache, and a key resolving to the directory itself also fails.
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			if (target.getPath().startsWith(prefix)) {
				return target;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public Object get(String key) {
		if (isOnDisk(key)) {
			return read(key);
		}
		return null;
	}
	
	public void put(String key, Serializable value) {
		if (key == null || key.trim().equals("")) return;
		if (value == null || value.equals("")) return;
		if (!isOnDisk(key)) {
			write(key, value);
		}
	}
	

}
