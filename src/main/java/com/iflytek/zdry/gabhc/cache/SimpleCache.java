/*
 * File-backed ICache: each key names a file in a cache directory, and the file holds the value's
 * toString() text. put never overwrites a key already on disk, so the first value stored for a key
 * stays. get reads the file back as a String. init picks the directory lazily, and each access
 * path calls it before touching files.
 */
package com.iflytek.zdry.gabhc.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

public class SimpleCache implements ICache {

	private String cacheDir;
	private File cache = null;

	public void setCacheDir(String cacheDir) {
		this.cacheDir = cacheDir;
	}

	/**
	 * Falls back to java.io.tmpdir when cacheDir is not an existing directory. cacheDir must be
	 * set to a non-null value before first use.
	 */
	public void init(){
		if(null == cache){
			cache = new File(cacheDir);
			if(!cache.isDirectory()){
				cache = new File(System.getProperty("java.io.tmpdir"));
			}
		}
	}
	/**
	 * Returns null when the key resolves outside the cache directory; for example, "../x" yields a
	 * canonical path not under base. The appended separator keeps a sibling such as cache2 from
	 * matching base cache.
	 */
	private File fileFor(String key) {
		try {
			String base = cache.getCanonicalPath();
			if (!base.endsWith(File.separator))
				base = base + File.separator;
			File f = new File(cache, key);
			if (f.getCanonicalPath().startsWith(base))
				return f;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void write(String key, Serializable value) {
		init();
		File target = fileFor(key);
		if (null == target)
			return;
		FileOutputStream os = null;
		try {
			os = new FileOutputStream(target);
			// Encodes with the platform default charset, which read also uses to decode.
			os.write(value.toString().getBytes());
			os.flush();
			
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally{
			try {
				if(null != os)
					os.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	protected Object read(String key) {
		init();
		FileInputStream is = null;
		String image = "";
		try {
			File f = fileFor(key);
			// A missing file or a directory yields the empty string rather than null.
			if(null == f || !f.exists() || f.isDirectory())
				return image;
			byte[] b = new byte[(int)f.length()];
			is = new FileInputStream(f);
			is.read(b);
			image = new String(b);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally{
			try {
				if(null != is)
					is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return image;
		
	}


	public boolean isOnDisk(String key) {
		if(null == key || key.trim().equals(""))
			return false;
		init();
		File target = fileFor(key);
		return null != target && target.exists();
	}

	public Object get(String key) {
		return isOnDisk(key) ? read(key): null;
	}

	public void put(String key, Serializable value) {
		// Blank keys, null values and values equal to "" are ignored.
		if(null == key || key.trim().equals("")
				|| null == value || value.equals(""))
			return;
		
		if(!isOnDisk(key))
			write(key,value);
		
	}
}
