/*
 * Declares string-returning lookups keyed by gmsfhm and hcbh, with overloads that add
 * currentPageNo, tabdm and state.
 */
package com.iflytek.zdry.ryhc.interfaces;

public interface RyhcManager {

	public abstract String loadTabSubItemPzByTabDm(String code);
	
	public abstract String loadHcxx(String gmsfhm, String hcbh);
	
	public abstract String loadHcxx(String gmsfhm, String hcbh,String currentPageNo);
	
	/**
	 * Every parameter is a String, so the compiler cannot catch arguments passed in the wrong
	 * order.
	 */
	public abstract String loadHcxx(String gmsfhm, String hcbh,String tabdm,String currentPageNo,String state);
	
	public abstract String loadHcxx(String gmsfhm, String hcbh,String currentPageNo,String state);

	public abstract String loadRyxx(String kv,String gmsfhm,String dxtable);
	
	/**
	 * 判断是否是某个版本的V
	 * */
	public abstract boolean versionOf(String v);
	
}
