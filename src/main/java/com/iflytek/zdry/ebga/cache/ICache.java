package com.iflytek.zdry.ebga.cache;

import java.io.Serializable;

/**
 * 缓存接口
 */
public interface ICache {

	/**
	 * 放入缓存
	 * 
	 * @param key
	 * @param value
	 */
	public void put(String key, Serializable value);

	/**
	 * 获取缓存
	 * 
	 * @param key
	 * @return
	 */
	public Object get(String key);
}
