package com.iflytek.zdry.ryhc.interfaces;

public interface RyhcManager {

	public abstract String loadTabSubItemPzByTabDm(String code);
	
	public abstract String loadHcxx(String gmsfhm, String hcbh);
	
	public abstract String loadHcxx(String gmsfhm, String hcbh,String sjxq);
	
	public abstract String loadHcxx(String gmsfhm, String hcbh,String sjxq,String jssj,String qxzz);
	
	public abstract String loadHcxx(String gmsfhm, String hcbh,String sjxq,String jssj);

	public abstract String loadRyxx(String gmsfhm,String xm,String xb);
	
	/**
	 * 判断是否是某个版本的V
	 * */
	public abstract boolean versionOf(String v);
	
}
