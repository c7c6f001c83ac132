/*
 * Implements RyhcManager with endpoints taken from the database. Each loadHcxx variant first finds
 * a configuration row: a ZdryPzHcQqfw by fwkey, or an active BjhcResource by key. It then builds
 * an XFire client on that row's URL and returns the first remote result as a string, also logged
 * at trace level. Unlike DiShiRyHcManager, failures and missing rows yield "" rather than null.
 * versionOf marks this implementation with "0".
 */
package com.iflytek.zdry.gabhc.ryhc.service;

import com.iflytek.iframework.orm.hibernate.HibernateEntityDao;
import com.iflytek.zdry.base.domain.BjhcResource;
import com.iflytek.zdry.base.domain.ZdryPzHcQqfw;
import com.iflytek.zdry.ryhc.interfaces.RyhcManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import net.sf.json.JSONArray;

import org.apache.commons.lang.StringUtils;
import org.codehaus.xfire.client.Client;

public class STRyhcQqfwManager extends HibernateEntityDao implements RyhcManager {
	public String loadHcxx(String sfzh, String fwkey) {
		// The lookup runs before the try. If it yields null, fw.getFwurl() inside the try throws,
		// and the catch returns "".
		ZdryPzHcQqfw fw = super.findUnique(ZdryPzHcQqfw.class, "fwkey", fwkey);
		Client client = null;
		try { 
			client  = new Client(new URL(fw.getFwurl()));
			// Here the configured fwkey itself is the remote operation name; the other overloads
			// call getloadHcxx.
			Object[] results = client.invoke(fw.getFwkey(),new String[]{sfzh});
			if(results==null)return "";
			logger.trace(results[0].toString());
			return results[0].toString();
		} catch (MalformedURLException e) { 
			e.printStackTrace();
			return "";
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		} finally{
			if(null != client)
				client.close();
		}
	}

	public String loadHcxx(String sfzh, String fwkey, String currentPageNo) {
		String hql  = " from ZdryPzHcQqfw where fwkey=?";
		List<ZdryPzHcQqfw> list = super.createQuery(hql, fwkey).list();
		// No match returns "" before any remote call. When several rows share the fwkey, the first
		// is used.
		if(list==null || list.isEmpty())return "";
		ZdryPzHcQqfw fw = list.get(0);
		Client client = null;
		try { 
			client  = new Client(new URL(fw.getFwurl()));
			Object[] results = client.invoke("getloadHcxx",new String[]{sfzh,fwkey,currentPageNo});
			if(results==null)return "";
			logger.trace(results[0].toString());
			return results[0].toString();
		} catch (MalformedURLException e) { 
			e.printStackTrace();
			return "";
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		} finally{
			if(null != client)
				client.close();
		}
	}

	public String loadHcxx(String querykey, String key,String currentPageNo,
			String state) {
		// Only resources with status '1' are considered; state is not used.
		String hql  = "from BjhcResource where status='1' and  key=?";
		BjhcResource fw = super.findUnique(hql, key);
		Client client = null;
		try { 
			client  = new Client(new URL(fw.getUrl()));
			Object[] results = client.invoke("getloadHcxx",new String[]{querykey,key,currentPageNo});
			if(results==null)return "";
			logger.trace(results[0].toString());
			return results[0].toString();
		} catch (MalformedURLException e) { 
			e.printStackTrace();
			return "";
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		} finally{
			if(null != client)
				client.close();
		}
	}
	
	public String loadRyxx(String kv, String sfzh, String dxtable) {
		return "";
	}
	public String loadTabSubItemPzByTabDm(String tabdm) {
		// Serializes all rows with this tabdm as a JSON array; with no matches the result is "[]".
		List<ZdryPzHcQqfw> data = super.findBy(ZdryPzHcQqfw.class,"tabdm",tabdm);
		return JSONArray.fromObject(data).toString();
	}
	/**
	 * True only for "0"; a null version throws NullPointerException.
	 */
	public boolean versionOf(String version) {
		return version.equals("0");
	}

	@Override
	public String loadHcxx(String sfzh, String fwkey, String tabdm,
			String currentPageNo, String state) {
		// A null or empty fwkey returns "" at once. A non-empty tabdm narrows the query: fwkey A
		// with tabdm T gives "... where fwkey=? and tabdm=?" bound to {A, T}, while an empty tabdm
		// filters by fwkey alone.
		if(StringUtils.isEmpty(fwkey))return "";
		String hql  = " from ZdryPzHcQqfw where fwkey=?";
		Object[] params = new Object[]{fwkey};
		if(StringUtils.isNotEmpty(tabdm)){
			hql+=" and tabdm=?";
			params = new Object[]{fwkey,tabdm};
		}
		List<ZdryPzHcQqfw> list = super.createQuery(hql, params).list();
		if(list==null || list.isEmpty())return "";
		ZdryPzHcQqfw fw = list.get(0);
		Client client = null;
		try { 
			client  = new Client(new URL(fw.getFwurl()));
			// tabdm and state only select the row; the remote call gets the same three arguments
			// as the three-argument overload.
			Object[] results = client.invoke("getloadHcxx",new String[]{sfzh,fwkey,currentPageNo});
			if(results==null)return "";
			logger.trace(results[0].toString());
			return results[0].toString();
		} catch (MalformedURLException e) { 
			e.printStackTrace();
			return "";
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		} finally{
			if(null != client)
				client.close();
		}
	}
}
