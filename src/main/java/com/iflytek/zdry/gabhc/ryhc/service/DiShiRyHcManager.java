/*
 * Implements RyhcManager by forwarding lookups to a remote web service at serviceUrl through an
 * XFire client. Each call opens a new client and invokes a named remote operation with string
 * arguments. It returns the first result as a string, and the finally block closes the client. Any
 * exception, or a null result array, yields null. versionOf marks this implementation with "1".
 */
package com.iflytek.zdry.gabhc.ryhc.service;

import com.iflytek.zdry.ryhc.interfaces.RyhcManager;

import java.net.MalformedURLException;
import java.net.URL;

import org.codehaus.xfire.client.Client;

public class DiShiRyHcManager implements RyhcManager{
	private String serviceUrl;
	public void setServiceUrl(String url){
		this.serviceUrl=url;
	}
	/**
	 * 获取标签子项配置
	 * @param tabdm
	 * @return
	 */
	public String loadTabSubItemPzByTabDm(String tabdm) {
		Client client = null;
		try { 
			client  = new Client(new URL(serviceUrl));
			// The remote operation shares this method's name and takes tabdm as its only argument.
			Object[] results = client.invoke("loadTabSubItemPzByTabDm",new String[]{tabdm});
			if(results==null)return null;
			return results[0].toString();
		} catch (MalformedURLException e) { 
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally{
			if(null != client)
				client.close();
		}
	}
	/**
	 * 获取人员身份证号信息
	 * @param sfzh
	 * @param dxtable
	 * @return
	 */
	public String loadHcxx(String sfzh, String dxtable) {
		Client client = null;
		try { 
			client  = new Client(new URL(serviceUrl));
			// The remote loadHcxx takes sfzh and dxtable in that order.
			Object[] results = client.invoke("loadHcxx",new String[]{sfzh,dxtable});
			if(results==null)return null;
			return results[0].toString();
		} catch (MalformedURLException e) { 
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally{
			if(null != client)
				client.close();
		}
    }
    public String loadHcxx(String querykey, String dxtable,String currentPageNo) {
    	Client client = null;
    	try { 
			client  = new Client(new URL(serviceUrl));
			// Calls the remote getloadHcxx, not loadHcxx, and passes the page number as a third
			// string.
			Object[] results = client.invoke("getloadHcxx",new String[]{querykey,dxtable,currentPageNo});
			if(results==null)return null;
			return results[0].toString();
		} catch (MalformedURLException e) { 
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally{
			if(null != client)
				client.close();
		}
    }
	
	/**
	 * 获取人员身份证号或姓名信息
	 * @param kv
	 * @param sfzh
	 * @param dxtable
	 * @return
	 */
	public String loadRyxx(String kv, String sfzh, String dxtable) {
		Client client = null;
		try { 
			client  = new Client(new URL(serviceUrl));
			Object[] results = client.invoke("loadRyxx",new String[]{kv,sfzh,dxtable});
			if(results==null)return null;
			return results[0].toString();
		} catch (MalformedURLException e) { 
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally{
			if(null != client)
				client.close();
		}
	}
	/**
	 * True only for "1"; a null version throws NullPointerException.
	 */
	public boolean versionOf(String version) {
		return version.equals("1");
	}
	/**
	 * Returns an empty string without contacting the service.
	 */
	public String loadHcxx(String sfzh, String fwkey, String tabdm,
			String currentPageNo, String state) {
		return "";
	}
	/**
	 * Makes the same remote call as the three-argument overload; state is not sent.
	 */
	@Override
	public String loadHcxx(String querykey, String dxtable, String currentPageNo,
			String state) {
		Client client = null;
		try { 
			client  = new Client(new URL(serviceUrl));
			Object[] results = client.invoke("getloadHcxx",new String[]{querykey,dxtable,currentPageNo});
			if(results==null)return null;
			return results[0].toString();
		} catch (MalformedURLException e) { 
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally{
			if(null != client)
				client.close();
		}
	}
}
