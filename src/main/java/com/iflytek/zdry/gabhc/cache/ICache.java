/*
 * Key-value store: put saves a serializable value under a string key, and get returns it.
 */
package com.iflytek.zdry.gabhc.cache;

import java.io.Serializable;

public interface ICache {
	void put(String key,Serializable value);
	Object get(String key);
}
