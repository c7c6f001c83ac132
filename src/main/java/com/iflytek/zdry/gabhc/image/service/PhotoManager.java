/*
 * Returns a photo string for an ID number. It serves the photo from photoCache when present;
 * otherwise it fetches it from the remote getPhoto operation at serviceUrl and caches the result.
 */
package com.iflytek.zdry.gabhc.image.service;

import com.iflytek.zdry.gabhc.cache.ICache;

import java.net.MalformedURLException;
import java.net.URL;

import org.codehaus.xfire.client.Client;
import org.springframework.beans.factory.annotation.Autowired;

public class PhotoManager {
	
	private String serviceUrl;
	
	public void setServiceUrl(String serviceUrl) {
		this.serviceUrl = serviceUrl;
	}
	
	@Autowired
	private ICache photoCache;

	public String getPhoto(String sfzh) {
		Object cached = this.photoCache.get(sfzh);
		String image = null;
		Client client = null;
		if(null == cached){
			try {
				client = new Client(new URL(serviceUrl));
				Object[] results = client.invoke("getPhoto",new String[]{sfzh});
				if(results != null)
					image = results[0].toString();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally{
				if(null != client)
					client.close();
			}
		}else {
			image = cached.toString();
		}
		// A failed call still reaches put with a null image; SimpleCache's put ignores null, so a
		// later request retries the service.
		if(null == cached)
			photoCache.put(sfzh, image);
		return image;
	}
}
