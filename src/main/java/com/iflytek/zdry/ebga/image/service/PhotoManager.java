/*
 * Returns photo data for an identity number from the injected cache when present, otherwise
 * fetches it from a remote service and then caches the result.
 */
package com.iflytek.zdry.ebga.image.service;

import com.iflytek.zdry.ebga.cache.ICache;

import java.net.MalformedURLException;
import java.net.URL;

import org.codehaus.xfire.client.Client;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 用于获取图片数据信息
 */
public class PhotoManager {
	
	@Autowired
	private ICache photoCache;

	private String serviceUrl;
	
	public void setServiceUrl(String serviceUrl) {
		this.serviceUrl = serviceUrl;
	}

	/**
	 * 根据身份证号获取图片数据
	 * @param sfzh
	 * @return
	 */
	public String getPhoto(String sfzh) {
		Object cache = photoCache.get(sfzh);
		String image = null;
		Client client = null;
		if (cache == null) {
			// 通过远程服务获取图片数据
			try {
				client = new Client(new URL(serviceUrl));
				Object[] results = client.invoke("getPhoto", new String[] { sfzh });
				if (results != null) {
					// Only the first returned value is used, as its text.
					image = results[0].toString();
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (client != null) client.close();
			}
		} else {
			image = cache.toString();
		}
		if (cache == null) { 
			// image may be null after a failed call, and SimpleCache.put skips null or empty
			// values, so failures are not cached.
			photoCache.put(sfzh, image);		// 缓存图片数据
		}
		return image;
	}
	
}
