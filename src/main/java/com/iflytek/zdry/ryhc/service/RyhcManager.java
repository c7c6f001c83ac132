package com.iflytek.zdry.ryhc.service;

/**
 * 人员核查模块 接口定义
 */
public interface RyhcManager {

	
	/**
	 * 查询表的数据项配置
     *
	 * @param tabdm 表代码
     */
	String loadTabSubItemPzByTabDm(String tabdm);

	/**
	 * 获取人员核查信息
	 * @param sfzh 公民身份证号 
	 * @param dxtable 地县表名称
	 * @return
	 */
	String loadHcxx(String sfzh, String dxtable);

	/**
	 * 获取人员信息
	 * 
	 * @param kv 视图名
	 * @param sfzh 公民身份证号
	 * @param dxtable 地县表名称
	 * @return
	 */
	String loadRyxx(String kv, String sfzh, String dxtable);

	/**
	 * 判断版本
	 * @param version 版本号
	 * @return 符合返回true，否则返回false
	 */
	boolean versionOf(String version);

}
