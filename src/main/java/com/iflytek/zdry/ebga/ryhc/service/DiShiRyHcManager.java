/*
 * Forwards each RyhcManager query to a remote service at serviceUrl, calling the remote operation
 * of the same name with the string arguments. Each call opens its own Client and closes it in
 * finally. It returns the first result as text, and returns null when no result comes back or any
 * exception is thrown.
 */
package com.iflytek.zdry.ebga.ryhc.service;

import com.iflytek.zdry.ryhc.service.RyhcManager;

import java.net.MalformedURLException;
import java.net.URL;

import org.codehaus.xfire.client.Client;

/**
 *	地市人员核查相关的接口
 */
public class DiShiRyHcManager implements RyhcManager {

	/**
	 * This must be set before any load method runs, and an invalid URL is caught and yields null.
	 */
	private String serviceUrl;

	public void setServiceUrl(String serviceUrl) {
		this.serviceUrl = serviceUrl;
	}

	@Override
	public String loadTabSubItemPzByTabDm(String tabdm) {
		Client client = null;
		try {
			client = new Client(new URL(serviceUrl));
			Object[] results = client.invoke("loadTabSubItemPzByTabDm", new String[] {tabdm});
			if (results == null) return null;
			// Any results after the first are ignored.
			return results[0].toString();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (client != null) client.close();
		}
		return null;
	}

	@Override
	public String loadHcxx(String sfzh, String dxtable) {
		Client client = null;
		try {
			client = new Client(new URL(serviceUrl));
			Object[] results = client.invoke("loadHcxx", new String[] { sfzh, dxtable });
			if (results == null) return null;
			return results[0].toString();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (client != null) client.close();
		}
		return null;
	}

	@Override
	public String loadRyxx(String kv, String sfzh, String dxtable) {
		Client client = null;
		try {
			client = new Client(new URL(serviceUrl));
			Object[] results = client.invoke("loadRyxx", new String[] { kv, sfzh, dxtable });
			if (results == null) return null;
			return results[0].toString();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (client != null) client.close();
		}
		return null;
	}

	/**
	 * 地市版本接口版本为"1"
	 */
	@Override
	public boolean versionOf(String version) {
		// Matches only the exact string "1", and version must not be null.
		return version.equals("1");
	}

}
